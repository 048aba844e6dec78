/*
 * Displays a web page whose URL arrives in the intent_data extra. The WebView has JavaScript, DOM
 * storage, database, file access, zoom and wide viewport turned on. The settings are applied and
 * the page is loaded in onAfterSetup, and only when the intent carries extras.
 */
package com.cybedor.konka.activity.recruit;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.cybedor.konka.R;
import com.cybedor.konka.activity.BaseActivity;

public class CompanyIntroducedActivity extends BaseActivity {

	private WebView webView;
	private String url;

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_company_introduced;
	}

	@Override
	protected void initViews() {
		webView = (WebView)findViewById(R.id.ci_introduce);
	}

	@Override
	protected void initData() {
		titleView.setTitle(R.string.recruit_company_introduced);
	}

	@Override
	protected void initListeners() {
		titleView.showBackButton();
	}

	@Override
	protected void onAfterSetup() {
		Bundle extras = getIntent().getExtras();

		if (extras != null) {
			url = extras.getString(getString(R.string.intent_data));
			webView.getSettings().setJavaScriptEnabled(true);
			webView.getSettings().setBuiltInZoomControls(true);
			webView.getSettings().setDomStorageEnabled(true);
			webView.getSettings().setDatabaseEnabled(true);
			webView.getSettings().setAllowFileAccess(true);
			webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
			webView.getSettings().setLoadWithOverviewMode(true);
			webView.getSettings().setUseWideViewPort(true);
			webView.loadUrl(url);
		}
	}

}
