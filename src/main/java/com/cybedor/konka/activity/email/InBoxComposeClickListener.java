/*
 * Opens SendMailActivity from the inbox screen when the bound compose view is clicked.
 */
package com.cybedor.konka.activity.email;

import android.view.View;

import com.cybedor.konka.util.IntentUtil;

class InBoxComposeClickListener implements View.OnClickListener
{
	final InBoxAcitity inboxActivity;

	InBoxComposeClickListener(InBoxAcitity activity)
	{
		inboxActivity = activity;
	}

	@Override
	public void onClick(View view)
	{
		IntentUtil.startActivity(inboxActivity.context, SendMailActivity.class);

	}

}
