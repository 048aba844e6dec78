/*
 * Keeps link navigation inside the web view instead of handing it to the system.
 */
package com.cybedor.konka.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class RobotNewsWebViewClient extends WebViewClient {
	
	final RobotNewsActivity activity;
	
	RobotNewsWebViewClient(RobotNewsActivity activity){
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {

		// 电话链接不在页面内加载
		if (url.indexOf("tel:") < 0) {
			view.loadUrl(url);
		}

		// Returning true takes over every URL, so a link containing "tel:" is neither loaded here
		// nor passed on.
		return true;
	}

}
