/*
 * Intercepts every page navigation in ShareActivity's WebView and maps the link host to an action.
 * tuijian posts message 1 and shenqing posts 0 to shareHandler, while submitaction is just
 * consumed.
 */
package com.cybedor.konka.activity.recruit;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.URI;
import java.net.URISyntaxException;

class ShareWebViewClient extends WebViewClient {
	
	final ShareActivity activity;
	
	ShareWebViewClient(ShareActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		try {
			URI uri = new URI(url);
			// getHost() can return null for some URLs, so the literal is compared first.
			if ("submitaction".equals(uri.getHost())) {
				return true;

			} else if ("tuijian".equals(uri.getHost())) {
				activity.shareHandler.sendEmptyMessage(1);
				return true;
				
			} else if ("shenqing".equals(uri.getHost())) {
				activity.shareHandler.sendEmptyMessage(0);
				return true;
			}
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}
		// Returning true for all other links and unparsable URLs as well keeps the WebView from
		// loading them.
		return true;
	}

}
