package com.cybedor.konka.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps links of the browsed page inside the WebBrowseActivity web view.
 */
class BrowserWebViewClient extends WebViewClient {

	/**
	 * Returning true after loading the url here keeps the navigation from being handed to another
	 * app.
	 */
	final WebBrowseActivity activity;

	BrowserWebViewClient(WebBrowseActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}

}
