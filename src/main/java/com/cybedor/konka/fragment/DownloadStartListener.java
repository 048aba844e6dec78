package com.cybedor.konka.fragment;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands downloads to an external app via a view intent.
 */
class DownloadStartListener implements DownloadListener {
	final WebViewFragment fragment;

	DownloadStartListener(WebViewFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
			long contentLength) {
		// Only http and https links are passed on; other schemes are ignored.
		if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
			fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		}
	}
}
