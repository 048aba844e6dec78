/*
 * Publishes a text-only post. Empty trimmed text shows a toast; otherwise the keyboard is hidden
 * and publish gets the user id, the text as title, type "0" and an empty content string.
 */
package com.cybedor.konka.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.cybedor.konka.R;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.ToastUtil;

class EditPostsTextClickListener implements View.OnClickListener {
    final EditPostsTextActivity activity;

    EditPostsTextClickListener(EditPostsTextActivity editpoststextactivity) {
        activity = editpoststextactivity;
    }

    @Override
    public void onClick(View view) {
        String title = activity.contentEdit.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtil.show(activity, activity.getString(R.string.posts_text_is_null));
        } else {
            ((InputMethodManager) activity.getSystemService("input_method")).hideSoftInputFromWindow(
                    activity.contentEdit.getWindowToken(), 0);
            activity.publish(TApplication.currentUser.getUserId(), title, "0", "");
        }
    }
}
