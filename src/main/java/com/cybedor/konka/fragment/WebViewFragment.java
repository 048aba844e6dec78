/*
 * Shows a titled page in an embedded WebView, whose URL comes from UrlLoadTask. initViews must run
 * first so webView is set. setListeners installs the client that keeps navigation in the view.
 * loadData applies the WebView settings and download listener, then fetches the URL.
 */
package com.cybedor.konka.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.cybedor.konka.R;
import com.cybedor.konka.task.PoolExecutor;
import com.cybedor.konka.view.TitleView;
import com.cybedor.konka.widget.CustomWebView;

public class WebViewFragment extends BaseFragment {
	private TitleView titleView;
	private CustomWebView webContainer;
	WebView webView;

	private void initWebSettings() {
		webView.getSettings().setUseWideViewPort(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSupportZoom(true);
		// Pinch zoom works through the built-in controls, while the on-screen zoom buttons are
		// hidden.
		webView.getSettings().setDisplayZoomControls(false);
		webView.getSettings().setBuiltInZoomControls(true);
		// Cached content is used whenever it is present, even if expired, and the network only on
		// a cache miss.
		webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		webView.setDownloadListener(new DownloadStartListener(this));
	}

	private void fetchUrl() {
		PoolExecutor.execute(new UrlLoadTask(this, getActivity(), getString(R.string.loading), true));
	}

	@Override
	protected View createView() {
		rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_webview, null);
		return rootView;
	}

	@Override
	protected void initViews() {
		titleView = (TitleView) rootView.findViewById(R.id.topTitleView);
		webContainer = (CustomWebView) rootView.findViewById(R.id.webContainer);
		webView = webContainer.getWebView();
	}

	@Override
	protected void setListeners() {
		webView.setWebViewClient(new UrlOverrideClient(this));
	}

	@Override
	protected void loadData() {
		titleView.setTitle(R.string.about_app_title);
		initWebSettings();
		fetchUrl();
	}
}
