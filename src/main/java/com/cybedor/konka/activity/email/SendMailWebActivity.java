/*
 * Shows the employee mail web client in a WebView. initData recovers the username and password
 * from the DES-encrypted, '#'-joined string stored on the current user. It then enables
 * JavaScript, storage and zoom, sends an iPhone Safari user agent, attaches the chrome and view
 * clients, and loads the user's mail URL.
 */
package com.cybedor.konka.activity.email;

import android.webkit.WebSettings;
import android.webkit.WebView;

import com.cybedor.konka.R;
import com.cybedor.konka.activity.BaseActivity;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.DesCipher;

/**
 * 邮件处理web界面
 */
public class SendMailWebActivity extends BaseActivity {

	private WebView wv;
	public String username;
	public String password;
	int tryTime = 0;

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_webviw;
	}

	@Override
	protected void initViews() {
		wv = (WebView) findViewById(R.id.webView1);
	}

	@Override
	protected void initData() {
		try {
			// Any exception here, such as a stored value without '#', leaves both fields empty and
			// lets the screen load anyway.
			String encrypt = DesCipher.decrypt(TApplication.currentUser.getEmailAccount());
			username = encrypt.split("#")[0];
			password = encrypt.split("#")[1];
		} catch (Exception e) {
			username = "";
			password = "";
			e.printStackTrace();
		}
		titleView.setTitle(R.string.work_email);
		wv.getSettings().setJavaScriptEnabled(true);

		wv.getSettings().setBuiltInZoomControls(true);
		wv.getSettings().setDomStorageEnabled(true);
		wv.getSettings().setDatabaseEnabled(true);
		wv.getSettings().setAllowFileAccess(true);

		wv.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		wv.getSettings().setPluginState(WebSettings.PluginState.ON);

		wv.getSettings().setLoadWithOverviewMode(true);
		// With this mobile Safari agent string, the server sees the request as coming from an
		// iPhone browser.
		wv.getSettings()
				.setUserAgentString(
						"Mozilla/5.0 (iPhone; CPU iPhone OS 7_0 like Mac OS X; en-us) AppleWebKit/537.51.1 (KHTML, like Gecko) Version/7.0 Mobile/11A465 Safari/9537.53");
		// The chrome client shows the page's confirm() prompts as app dialogs.
		wv.setWebChromeClient(new SendMailWebChromeClient(this));
		wv.setWebViewClient(new SendMailWebViewClient(this));

		wv.loadUrl(TApplication.currentUser.getEmployeeMailUrl());

	}

	@Override
	protected void initListeners() {
		titleView.setRightBtnVisibility(android.view.View.GONE);
	}

}
