/*
 * Hands a download started in the web view to another app through an ACTION_VIEW intent, instead
 * of downloading it in place.
 */
package com.cybedor.konka.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

class RobotNewsDownloadListener implements DownloadListener {
	
	final RobotNewsActivity activity;
	
	RobotNewsDownloadListener(RobotNewsActivity activity){
		this.activity = activity;
	}

	@Override
	public void onDownloadStart(String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {

		if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse(url)));
		}

	}

}
