/*
 * Opens DialogHelper's photo pick dialog over CircleActivity whenever the bound view is clicked.
 */
package com.cybedor.konka.activity;

import android.view.View;

import com.cybedor.konka.util.DialogHelper;

class CircleSearchClickListener implements View.OnClickListener {

    final CircleActivity activity;

    CircleSearchClickListener(CircleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogHelper.showPhotoPickDialog(activity);
    }

}
