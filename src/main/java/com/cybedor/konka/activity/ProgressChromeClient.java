/*
 * Reports page progress and titles from the web view to the web screen. Progress sets a marker on
 * its container, and a received title updates the title bar, fills the share text and enables the
 * right button.
 */
package com.cybedor.konka.activity;

import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProgressChromeClient extends WebChromeClient
{
    final AudistyleWebView webView;

    ProgressChromeClient(AudistyleWebView webView)
    {
        super();
        this.webView = webView;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress)
    {
        if (newProgress == 100)
        {
            webView.webContainer.setProgress(8);
        }
        else
        {
            // Only a container still at 8 from a finished load is reset to 0, so a new load after
            // one that reached 100 starts over, while any other value is left alone.
            if (webView.webContainer.getProgress() == 8)
            {
                webView.webContainer.setProgress(0);
            }
        }
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title)
    {
        webView.titleView.setTitle(title);
        // The title becomes the share text only when no share text was set.
        if (TextUtils.isEmpty(webView.shareText))
        {
            webView.shareDialog.setShareText(title);
        }

        webView.titleView.setRightButtonEnabled(true);
        super.onReceivedTitle(view, title);
    }
}
