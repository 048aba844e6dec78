/*
 * On click, opens the attachment from its local path using the attachment's type if that file
 * already exists; otherwise it starts the download.
 */
package com.cybedor.konka.activity.email;

import android.view.View;

import java.io.File;

class FilePreviewClickListener implements View.OnClickListener
{
	final FilePeviewAcitity previewActivity;

	FilePreviewClickListener(FilePeviewAcitity activity)
	{
		previewActivity = activity;
	}

	@Override
	public void onClick(View v)
	{
	    if (new File(previewActivity.localPath).exists())
        {
            previewActivity.openFile(previewActivity.localPath, previewActivity.attachment.getType());
        } else
        {
            previewActivity.startDownload();
        }
	}

}
