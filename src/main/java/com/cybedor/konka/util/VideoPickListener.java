/*
 * Handles the video source list: index 0 opens VideoRecodeActivity for a recording and index 1
 * opens a system chooser for any openable video, each for a result. Every click dismisses the
 * dialog.
 */
package com.cybedor.konka.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cybedor.konka.activity.VideoRecodeActivity;
import com.cybedor.konka.widget.ConfirmDialog;
import com.cybedor.konka.widget.DialogClickListener;

final class VideoPickListener implements DialogClickListener {
	final Context context;

	VideoPickListener(Context context){
		this.context = context;
	}

	@Override
	public void onClick(ConfirmDialog dialog, int confirmType, Object result) {
		switch (confirmType) {
		case 0:
			// The caller's onActivityResult must expect code 13 here and 14 for the chooser; the
			// chooser path also casts the context to Activity.
			IntentUtil.startActivityForResult(context, VideoRecodeActivity.class, 13);
			break;
		case 1:
			Intent photoPickerIntent = new Intent(Intent.ACTION_GET_CONTENT);
			photoPickerIntent.addCategory(Intent.CATEGORY_OPENABLE);
			photoPickerIntent.setType("video/*");
			((Activity)context).startActivityForResult(Intent.createChooser( photoPickerIntent, "Select Video" ), 14);
			break;
		}
		dialog.dismiss();
	}
}
