/*
 * Shows the album_options string array as a list dialog over CircleActivity. AlbumOptionListener
 * handles the pick and reaches the activity through this listener.
 */
package com.cybedor.konka.activity;

import android.view.View;

import com.cybedor.konka.R;
import com.cybedor.konka.util.DialogHelper;

class ShowOptionsClickListener implements View.OnClickListener {

    final CircleActivity activity;

    ShowOptionsClickListener(CircleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String[] options = activity.getResources().getStringArray(
                R.array.album_options);
        DialogHelper.showListDialog(activity, options, new AlbumOptionListener(
                this));
    }

}
