/*
 * Dialog callback for the email details screen that only dismisses the dialog, whatever action or
 * data it receives.
 */
package com.cybedor.konka.activity.email;

import com.cybedor.konka.widget.ConfirmDialog;
import com.cybedor.konka.widget.DialogClickListener;

class EmailDetailsDialogListener implements DialogClickListener
{
	final EmailDetailsActivity detailsActivity;

	EmailDetailsDialogListener(EmailDetailsActivity activity)
	{
		detailsActivity = activity;
	}

	@Override
	public void onClick(ConfirmDialog dialog, int dialogAction, Object dialogData)
	{
		dialog.dismiss();
	}
}
