/*
 * Removes the photo at index i from the activity's items and refreshes imageAdapter so the grid
 * redraws without it. i must be a valid index into items.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.adapter.PhotoActionListener;

class EditPostsDeleteListener implements PhotoActionListener {

    final EditPostsActivity activity;

    EditPostsDeleteListener(EditPostsActivity editpostsactivity) {
        super();
        activity = editpostsactivity;
    }

    @Override
    public void onRemove(int i) {
        activity.items.remove(i);
        activity.imageAdapter.notifyDataSetChanged();
    }
}
