/*
 * On long press, opens EditPostsTextActivity for a result under request code 19. It returns false,
 * so the long press is not consumed and a normal click can still follow.
 */
package com.cybedor.konka.activity;

import android.view.View;

import com.cybedor.konka.util.IntentUtil;

class EditPostsLongClickListener implements View.OnLongClickListener {

    final CircleActivity activity;

    EditPostsLongClickListener(CircleActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        IntentUtil.startActivityForResult(activity, EditPostsTextActivity.class,
                19);
        return false;
    }

}
