/*
 * Accept handler for a page's JavaScript confirm prompt. It confirms the shared JsResult, so the
 * page's confirm() call returns true, and then it dismisses the dialog.
 */
package com.cybedor.konka.activity.email;

import android.webkit.JsResult;

import com.cybedor.konka.widget.ConfirmDialog;
import com.cybedor.konka.widget.DialogClickListener;

class JsConfirmDialogListener implements DialogClickListener
{
	final SendMailWebChromeClient chromeClient;
	final JsResult result;

	JsConfirmDialogListener(SendMailWebChromeClient chromeClient, JsResult result)
	{
		this.chromeClient = chromeClient;
		this.result = result;
	}

	@Override
	public void onClick(ConfirmDialog dialog, int dialogAction, Object dialogData)
	{
		result.confirm();
		dialog.dismiss();
	}
}
