/*
 * Opens the photo pick dialog when the tapped grid cell is the placeholder item; taps on real
 * photos do nothing here.
 */
package com.cybedor.konka.activity;

import android.view.View;
import android.widget.AdapterView;

import com.cybedor.konka.util.DialogHelper;

class EditPostsItemClickListener implements AdapterView.OnItemClickListener {
    final EditPostsActivity activity;

    EditPostsItemClickListener(EditPostsActivity editpostsactivity) {
        activity = editpostsactivity;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        // The "add" entry is the placeholder cell for picking another photo
        if (activity.items.get(i).getImagePath().equals("add"))
            DialogHelper.showPhotoPickDialog(activity);
    }
}
