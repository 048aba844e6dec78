/*
 * Drives the sequence of pages shown in an AudistyleWebView by counting finished loads on that
 * view's shared loadCount field and reacting at fixed counts. Its loading flag and hiddenMarker
 * URL decide which branch runs. Links ending in "#public_view" are reloaded with an openid header
 * taken from the current user.
 */
package com.cybedor.konka.activity;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cybedor.konka.interf.TApplication;

import java.util.HashMap;
import java.util.Map;

class AudistyleWebClient extends WebViewClient
{
    final AudistyleWebView webView;

    AudistyleWebClient(AudistyleWebView webView)
    {
        super();
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url)
    {
        super.onPageFinished(view, url);
        // Every finished load raises the shared counter, so each check below depends on how many
        // pages have finished since the host last set it.
        webView.loadCount++;
        // the page is shown only after the expected number of loads
        if (url.contains("/app/systemsso") && webView.loadCount == 3)
        {
            // Once loading is true, the hiddenMarker branch below is skipped for every later
            // finish.
            webView.loading = true;
            webView.webView.setVisibility(View.VISIBLE);
        }
        if (!webView.loading)
        {
            if (!TextUtils.isEmpty(webView.hiddenMarker)
                && webView.loadCount == 5)
            {
                Map<String, String> header = new HashMap<String, String>();
                header.put("openid", TApplication.getCurrentUser().getUserNo());
                // For example, the fifth finish loads hiddenMarker with the openid header, and the
                // following finish, at count 6, makes the view visible.
                webView.webView.loadUrl(webView.hiddenMarker, header);
            }
            if (!TextUtils.isEmpty(webView.hiddenMarker)
                && webView.loadCount == 6)
            {
                webView.webView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        if (url.endsWith("#public_view"))
        {
            Map<String, String> header = new HashMap<String, String>();
            header.put("openid", TApplication.getCurrentUser().getUserNo());
            view.loadUrl(url, header);
            // Returning true marks the URL as handled here, so WebView does not also load it
            // without the header.
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }
}
