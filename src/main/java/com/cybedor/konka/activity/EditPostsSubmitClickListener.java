/*
 * Publishes a photo post: the trimmed text, even when empty, is passed as title with the current
 * user's id and type "1", where the text-only editor passes "0".
 */
package com.cybedor.konka.activity;

import android.view.View;

import com.cybedor.konka.interf.TApplication;

class EditPostsSubmitClickListener implements View.OnClickListener {
    final EditPostsActivity activity;

    EditPostsSubmitClickListener(EditPostsActivity editpostsactivity) {
        activity = editpostsactivity;
    }

    @Override
    public void onClick(View view) {

        String title = activity.contentEdit.getText().toString().trim();
        activity.publish(TApplication.currentUser.getUserId(), title, "1");
    }
}
