/*
 * Hands downloads requested by the web view to another app through a VIEW intent.
 */
package com.cybedor.konka.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

class WebDownloadListener implements DownloadListener {
    final WebBrowseActivity activity;

    WebDownloadListener(WebBrowseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Only http and https links are forwarded; null and other schemes are ignored, and the
        // other arguments are unused.
        if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
            this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        }
    }
}
