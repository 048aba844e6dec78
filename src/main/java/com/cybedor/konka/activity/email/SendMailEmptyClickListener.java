/*
 * Click listener for the compose screen whose handler takes no action.
 */
package com.cybedor.konka.activity.email;

import android.view.View;

class SendMailEmptyClickListener implements View.OnClickListener
{
	final SendMailActivity sendMailActivity;

	SendMailEmptyClickListener(SendMailActivity activity)
	{
		sendMailActivity = activity;
	}

	@Override
	public void onClick(View v)
	{
	}
}
