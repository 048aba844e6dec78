package com.cybedor.konka.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Sends web view downloads to an outside app through an ACTION_VIEW intent.
 */
class NewsDownloadListener implements DownloadListener {

    final NewsContantActivity activity;

    NewsDownloadListener(NewsContantActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {

        if(url!=null){
            if(url.startsWith("http://") || url.startsWith("https://")){
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        }
    }

}
