/*
 * Keeps link navigation inside the web view: each requested URL is loaded into the same view, and
 * returning true stops the system from handling it elsewhere.
 */
package com.cybedor.konka.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class UrlOverrideClient extends WebViewClient
{
    final AudistyleWebView webView;

    UrlOverrideClient(AudistyleWebView webView)
    {
        super();
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        view.loadUrl(url);
        return true;
    }
}
