/*
 * Reads the trimmed real name and passes it to saveRealName. An empty or whitespace-only entry
 * shows the input_real_name toast instead, and nothing is saved.
 */
package com.cybedor.konka.activity;

import android.text.TextUtils;
import android.view.View;

import com.cybedor.konka.R;
import com.cybedor.konka.util.ToastUtil;

class EditRealNameClickListener implements View.OnClickListener {

    final EditRealNameActivity activity;

    EditRealNameClickListener(EditRealNameActivity editrealnameactivity) {
        super();
        activity = editrealnameactivity;
    }

    @Override
    public void onClick(View view) {
        String realName = activity.realNameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(realName)) {
            ToastUtil.show(activity, activity.getString(R.string.input_real_name));
        } else {
            activity.saveRealName(realName);
        }
    }
}
