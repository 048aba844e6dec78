/*
 * Removes a picked image from the activity's selection list by index and refreshes the image grid.
 * Once exactly one entry remains, the image hint is made visible again.
 */
package com.cybedor.konka.activity;

import android.view.View;

import com.cybedor.konka.adapter.PhotoActionListener;

class AddQuestionDeleteListener implements PhotoActionListener {

    final AddQuestionActivity activity;

    AddQuestionDeleteListener(AddQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRemove(int id) {
        activity.selectedImages.remove(id);
        activity.imageAdapter.notifyDataSetChanged();
        if (activity.selectedImages.size() == 1) {
            activity.imageHint.setVisibility(View.VISIBLE);
        }
    }
}
