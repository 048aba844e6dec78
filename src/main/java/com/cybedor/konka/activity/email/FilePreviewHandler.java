/*
 * Turns download messages into updates on the preview screen: -1 sets the progress bar's maximum,
 * 0 shows progress as a bar and percent, 1 finishes, 2 reports an error.
 */
package com.cybedor.konka.activity.email;

import android.os.Handler;
import android.os.Message;

class FilePreviewHandler extends Handler
{
	final FilePeviewAcitity previewActivity;

	FilePreviewHandler(FilePeviewAcitity activity)
	{
		previewActivity = activity;
	}

	@Override
	public void handleMessage(Message msg)
	{
		super.handleMessage(msg);
		switch (msg.what)
		{
		case -1:
			previewActivity.progressBar.setMax(previewActivity.totalLength);
			break;
		case 0:
			previewActivity.progressBar.setProgress(previewActivity.downloaded);
			// Integer percent. For example, 512 downloaded of 2048 total gives 51200 / 2048 = 25,
			// shown as "25%".
			int progress = (previewActivity.downloaded * 100) / previewActivity.totalLength;
			previewActivity.sizeView.setText(progress + "%");
			break;

		case 1:
			previewActivity.onDownloadComplete();
			break;
		case 2:
			previewActivity.showDownloadError();
			break;

		}
	}
}
