/*
 * Keeps each link the page follows inside the same WebView. It loads the URL there and returns
 * true, so the WebView's own loading of that URL is skipped.
 */
package com.cybedor.konka.fragment;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class UrlOverrideClient extends WebViewClient {
	final WebViewFragment fragment;

	UrlOverrideClient(WebViewFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
