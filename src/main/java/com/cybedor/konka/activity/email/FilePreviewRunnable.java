/*
 * Downloads the attachment URL to its local path, then reports an error through the activity if
 * its recorded progress is still below 100.
 */
package com.cybedor.konka.activity.email;

class FilePreviewRunnable implements Runnable
{
	final FilePeviewAcitity previewActivity;

	FilePreviewRunnable(FilePeviewAcitity activity)
	{
		previewActivity = activity;
	}

	@Override
	public void run()
	{
		previewActivity.downloadFile(previewActivity.url, previewActivity.localPath);
		if (previewActivity.progress < 100.0)
		{
			previewActivity.showDownloadError();
		}
	}
}
