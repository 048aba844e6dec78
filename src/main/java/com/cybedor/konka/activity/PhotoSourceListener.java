package com.cybedor.konka.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.cybedor.konka.config.AppPaths;
import com.cybedor.konka.widget.ConfirmDialog;
import com.cybedor.konka.widget.DialogClickListener;

import java.io.File;

/**
 * Portrait source dialog of the profile: item 0 takes a picture into the temp photo path
 * (request code 10), item 1 picks one from the gallery (request code 11); the calling activity
 * (UserInfoActivity, EditGroupInfoActivity, the application form's ApplicantApplyActivity) crops
 * either result.
 */
public class PhotoSourceListener implements DialogClickListener {

    final Activity activity;

    final Context context;

    protected PhotoSourceListener(Activity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onClick(ConfirmDialog dialog, int which, Object data) {
        switch (which) {
            case 0:
                // With EXTRA_OUTPUT the camera writes the photo to the temp path, so the caller
                // reads that file, not the result intent.
                Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                camera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(AppPaths.tempPhotoPath)));
                // Request codes 10 and 11 must match the ones the calling activity's
                // onActivityResult checks.
                this.activity.startActivityForResult(camera, 10);
                break;
            case 1:
                Intent pick = new Intent(Intent.ACTION_PICK);
                // The picked image comes back as a content URI in the result intent's data.
                pick.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                this.activity.startActivityForResult(pick, 11);
                break;
            default:
                break;
        }
        // Dismissed after either request starts, and also for any other item.
        dialog.dismiss();
    }
}
