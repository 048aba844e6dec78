/*
 * Drives the mail web view. It shows a loading dialog while a page loads and dismisses it when
 * loading finishes or fails. The view is visible only on the mail home view. On the single sign-on
 * login page it injects script that fills in the activity's username and password and submits the
 * form. tryTime on the activity counts these injections, so reaching the login page again after
 * one attempt is treated as wrong credentials and sends the user back to binding.
 */
package com.cybedor.konka.activity.email;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cybedor.konka.R;
import com.cybedor.konka.task.LoadingDialog;
import com.cybedor.konka.util.IntentUtil;
import com.cybedor.konka.util.ToastUtil;

class SendMailWebViewClient extends WebViewClient
{
	final SendMailWebActivity webActivity;

	SendMailWebViewClient(SendMailWebActivity activity)
	{
		webActivity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url)
	{
		super.onPageFinished(view, url);

		LoadingDialog.dismiss();

		if (url.contains("iNotes/Mail/?OpenDocument&Form=m_HomeView"))
		{
			view.setVisibility(View.VISIBLE);
		} else
		{
			view.setVisibility(View.GONE);
		}
		if (isLoginPage(url))
		{

			if (webActivity.tryTime >= 1)
			{
				ToastUtil.show(webActivity, "密码错误请重新绑定！");
				IntentUtil.startActivity(webActivity, EmailBindActivity.class);
				webActivity.finish();
				return;
			}

			webActivity.tryTime++;
			// Both values pass through escapeJs so that quotes, backslashes or line breaks in them
			// cannot end the single-quoted literals.
			String javascript = "javascript:var script = document.createElement('script');"
					+ "script.type = 'text/javascript';" + "script.text = "
					+ "document.getElementById('username').value = '" + escapeJs(webActivity.username) + "';"
					+ "document.getElementById('password').value = '" + escapeJs(webActivity.password) + "';"
					+ "document.getElementsByName('submit')[0].click();"
					+ "document.getElementsByTagName('head')[0].appendChild(script);";

			view.loadUrl(javascript);
		}

	}

	// 仅当主机与路径均为单点登录页时才自动填写账号
	private static boolean isLoginPage(String url)
	{
		if (url == null)
		{
			return false;
		}
		Uri uri = Uri.parse(url);
		String host = uri.getHost();
		String path = uri.getPath();
		return host != null && host.equalsIgnoreCase("sso.company.example")
				&& path != null && path.startsWith("/sso/login");
	}

	// 转义后再放入单引号包围的 JS 字符串
	private static String escapeJs(String value)
	{
		if (value == null)
		{
			// Placed inside quotes by the caller, so a null value fills the field with the text
			// null.
			return "null";
		}
		return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon)
	{
		super.onPageStarted(view, url, favicon);

		LoadingDialog.show(webActivity, webActivity.getString(R.string.loading), true);
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
	{
		super.onReceivedError(view, errorCode, description, failingUrl);
		LoadingDialog.dismiss();
	}
}
