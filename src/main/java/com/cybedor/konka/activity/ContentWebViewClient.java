package com.cybedor.konka.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps links of the article page inside its web view and ends the title bar's loading state once
 * a page has finished loading.
 */
class ContentWebViewClient extends WebViewClient {

    final NewsContantActivity activity;

    ContentWebViewClient(NewsContantActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    /**
     * Runs for every finished page, including links opened through shouldOverrideUrlLoading;
     * nothing here turns loading back on.
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.titleBar.setLoading(false);
    }
}
