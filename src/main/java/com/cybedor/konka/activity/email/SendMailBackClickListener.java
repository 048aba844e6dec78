/*
 * Routes clicks on the compose screen's back control to the activity's confirmExit step.
 */
package com.cybedor.konka.activity.email;

import android.view.View;

class SendMailBackClickListener implements View.OnClickListener
{
	final SendMailActivity sendMailActivity;

	SendMailBackClickListener(SendMailActivity activity)
	{
		sendMailActivity = activity;
	}

	@Override
	public void onClick(View v)
	{
		sendMailActivity.confirmExit();
	}
}
