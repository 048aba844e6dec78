/*
 * Reads the trimmed nickname and hands it to saveNickName. An empty or all-whitespace entry, such
 * as "   ", shows a toast instead and saves nothing.
 */
package com.cybedor.konka.activity;

import android.text.TextUtils;
import android.view.View;

import com.cybedor.konka.R;
import com.cybedor.konka.util.ToastUtil;

class EditNickNameClickListener implements View.OnClickListener {

    final EditNickNameActivity activity;

    EditNickNameClickListener(EditNickNameActivity editnicknameactivity) {
        super();
        activity = editnicknameactivity;
    }

    @Override
    public void onClick(View view) {
        String nickName = activity.nickNameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(nickName)) {
            ToastUtil.show(activity, activity.getString(R.string.input_nick_name));
        } else {
            activity.saveNickName(nickName);
        }
    }
}
