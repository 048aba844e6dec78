package com.cybedor.konka.widget;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Shows the progress view of a CustomWebView while a page loads and hides it when loading is done.
 */
class ProgressChromeClient extends WebChromeClient {

    final CustomWebView webView;

    ProgressChromeClient(CustomWebView webView) {
        super();
        this.webView = webView;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // At 100 the progress view is hidden (8). A lower value shows it (0) only when hidden, so
        // a new load after a finished one shows progress again.
        if (newProgress == 100) {
            webView.setProgress(8);
        } else {
            if (webView.getProgress() == 8) {
                webView.setProgress(0);
            }
        }
        super.onProgressChanged(view, newProgress);
    }
}
