/*
 * Copies an image file into a target folder and reports the result to the activity's handler,
 * which shows a toast. Mode 0 sends code 10 or 11 and, on success, sets resultChanged so that
 * going back returns RESULT_OK. Any other mode sends code 16 with a message string.
 */
package com.cybedor.konka.activity;

import java.io.File;

import com.cybedor.konka.R;
import com.cybedor.konka.util.DirectoryUtils;
import com.cybedor.konka.util.HandlerUtil;

class ImageBrowseSaveTask implements Runnable {
    final String sourcePath;
    final String targetDir;
    final int mode;
    final ImageBrowseActivity activity;
    ImageBrowseSaveTask(ImageBrowseActivity a, String sp, String td, int m) {
        activity = a;
        sourcePath = sp;
        targetDir = td;
        mode = m;
    }

	@Override
	public void run() {
		File sourceFile = new File(sourcePath);
		// The target path is built by plain concatenation, so targetDir needs its trailing
		// separator; for example "dir/" plus "a.jpg" gives "dir/a.jpg".
		String target = targetDir + sourceFile.getName();
		File destFile = new File(target);
		boolean success = new DirectoryUtils().copyFile(sourceFile, destFile);
		if (success) {
			if (mode == 0) {
				HandlerUtil.sendMessage(activity.handler, 10);
				activity.resultChanged = true;
			} else {
				String message = String.format(activity.getString(R.string.image_save_format), destFile.getPath());
				HandlerUtil.sendMessage(activity.handler, 16, message);
			}

		} else {
			if (mode == 0) {
				HandlerUtil.sendMessage(activity.handler, 11);
			} else {
				HandlerUtil.sendMessage(activity.handler, 16, activity.getString(R.string.image_save_error));
			}
		}
	}
}
