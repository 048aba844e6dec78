/*
 * Acts on the choice made in the long-press list dialog. Entry 0 saves the photo of the current
 * page to AppPaths.imageSavePath, and the dialog is dismissed after any choice.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.R;
import com.cybedor.konka.config.AppPaths;
import com.cybedor.konka.util.DateUtils;
import com.cybedor.konka.util.ToastUtil;
import com.cybedor.konka.widget.ConfirmDialog;
import com.cybedor.konka.widget.DialogClickListener;

import java.io.File;

class DetailsBrowseOptionDialogListener implements DialogClickListener {
	final DetailsBrowseOptionsClickListener optionsListener;

	DetailsBrowseOptionDialogListener(DetailsBrowseOptionsClickListener detailsbrowseoptionsclicklistener) {
		optionsListener = detailsbrowseoptionsclicklistener;
	}

	@Override
	public void onClick(ConfirmDialog dialog, int which, Object event) {
		String s;
		// Only index 0 has an action; every other entry falls through to the dismiss.
		switch (which) {
		case 0:
			// Only a photo already in the local cache can be saved
			s = DateUtils.getCachePath(optionsListener.activity.chatSessions
					.get(optionsListener.activity.viewPager.getCurrentItem()).getImgPath());
			// getCachePath maps the page's image path to its cache file; when that file is absent,
			// a toast reports it instead of starting the download.
			if (new File(s).exists()) {
				optionsListener.activity.downloadImage(s, AppPaths.imageSavePath, 1);
			} else {
				ToastUtil.show(optionsListener.activity, optionsListener.activity.getString(R.string.error_photo_not_cached));
			}
			break;
		}
		dialog.dismiss();
	}
}
