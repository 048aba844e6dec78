/*
 * Shows the about screen: a title bar with a back button above a WebView that loads the bundled
 * about.html page.
 */
package com.cybedor.konka.activity;

import android.webkit.WebView;

import com.cybedor.konka.R;
import com.cybedor.konka.view.TitleView;

/**
 * 功能描述：关于界面
 */
public class AboutActivity extends BaseActivity {

	private WebView webView;// 网页视图
	private TitleView titleView;

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_feedback;
	}

	@Override
	protected void initViews() {
		titleView = (TitleView) findViewById(R.id.header_title);
		webView = (WebView) findViewById(R.id.webView);
	}

	@Override
	protected void initData() {
		titleView.setTitle(R.string.setting_about);
		webView.loadUrl("file:///android_asset/about.html");

	}

	@Override
	protected void initListeners() {
		titleView.showBackButton();
	}
}
