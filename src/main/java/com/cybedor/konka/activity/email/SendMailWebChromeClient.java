/*
 * Shows a page's JavaScript confirm prompts in the app's own confirm dialog, while alerts keep
 * WebView's default handling.
 */
package com.cybedor.konka.activity.email;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.cybedor.konka.util.DialogHelper;

class SendMailWebChromeClient extends WebChromeClient
{
	final SendMailWebActivity webActivity;

	SendMailWebChromeClient(SendMailWebActivity activity)
	{
		webActivity = activity;
	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message, JsResult result)
	{
		return super.onJsAlert(view, url, message, result);
	}

	@Override
	public boolean onJsConfirm(WebView view, String url, String message, JsResult result)
	{
		// Returning true tells WebView the prompt is handled here, so the page waits until one of
		// the two listeners resolves the shared JsResult.
		DialogHelper.showConfirmDialog(view.getContext(), null, message,
				new JsConfirmDialogListener(this, result), new JsCancelDialogListener(this, result));

		// 确认结果由自定义对话框处理
		return true;
	}
}
