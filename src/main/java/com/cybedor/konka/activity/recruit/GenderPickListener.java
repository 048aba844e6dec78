package com.cybedor.konka.activity.recruit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.cybedor.konka.config.AppPaths;
import com.cybedor.konka.widget.ConfirmDialog;
import com.cybedor.konka.widget.DialogClickListener;

import java.io.File;

/**
 * Photo dialog of the application form: item 0 takes a picture into the temp photo path
 * (request code 10), item 1 picks one from the gallery (request code 11); the activity crops
 * either result.
 */
class GenderPickListener implements DialogClickListener {

    final ApplicantApplyActivity activity;

    final Context context;

    GenderPickListener(ApplicantApplyActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onClick(ConfirmDialog dia, int option, Object obj) {
        switch (option) {
        case 0:
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            camera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(AppPaths.tempPhotoPath)));
            this.activity.startActivityForResult(camera, 10);
            break;
        case 1:
            Intent pick = new Intent(Intent.ACTION_PICK);
            pick.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            this.activity.startActivityForResult(pick, 11);
            break;
        default:
            break;
        }
        dia.dismiss();
    }

}
