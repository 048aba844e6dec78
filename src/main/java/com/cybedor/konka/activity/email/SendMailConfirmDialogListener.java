/*
 * Dialog handler that first dismisses the dialog and then asks the compose screen to send the
 * mail.
 */
package com.cybedor.konka.activity.email;

import com.cybedor.konka.widget.ConfirmDialog;
import com.cybedor.konka.widget.DialogClickListener;

class SendMailConfirmDialogListener implements DialogClickListener
{
	final SendMailActivity sendMailActivity;

	SendMailConfirmDialogListener(SendMailActivity activity)
	{
		sendMailActivity = activity;
	}

	@Override
	public void onClick(ConfirmDialog dialog, int dialogAction, Object dialogData)
	{
		dialog.dismiss();
		sendMailActivity.sendMail();
	}
}
