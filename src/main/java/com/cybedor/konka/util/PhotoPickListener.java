/*
 * Handles the photo source list: index 0 launches the camera and index 1 the in-app album, each
 * for a result. Every click dismisses the dialog.
 */
package com.cybedor.konka.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.cybedor.konka.activity.PhotoAlbumActivity;
import com.cybedor.konka.config.AppPaths;
import com.cybedor.konka.widget.ConfirmDialog;
import com.cybedor.konka.widget.DialogClickListener;

import java.io.File;

final class PhotoPickListener implements DialogClickListener {
	final Context context;

	PhotoPickListener(Context context){
		this.context = context;
	}

	@Override
	public void onClick(ConfirmDialog dialog, int confirmType, Object result) {
		switch (confirmType) {
		case 0:
			// The camera writes the full image to AppPaths.cameraPhotoPath. The Activity must
			// handle request code 10 for the camera and 29 for the album.
			Uri uri = Uri.fromFile(new File(AppPaths.cameraPhotoPath));
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); // 调用android的相机
			intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
			((Activity)context).startActivityForResult(intent, 10);
			break;
		case 1:
			IntentUtil.startActivityForResult(context, PhotoAlbumActivity.class, 29);
			break;
		}
		dialog.dismiss();
	}
}
