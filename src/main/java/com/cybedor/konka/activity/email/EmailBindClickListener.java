/*
 * On click, does nothing unless the activity's input check passes. Source type "2" binds with
 * account and password; any other type binds with account and type.
 */
package com.cybedor.konka.activity.email;

import android.view.View;

class EmailBindClickListener implements View.OnClickListener
{
	final EmailBindActivity bindActivity;

	EmailBindClickListener(EmailBindActivity activity)
	{
		bindActivity = activity;
	}

	@Override
	public void onClick(View v)
	{
		if (bindActivity.validateInput())
		{
			if ("2".equals(bindActivity.sourceType))
			{
				bindActivity.bindEmail(bindActivity.account, bindActivity.password);
			} else
			{
				bindActivity.doBind(bindActivity.account, bindActivity.sourceType);
			}
		}
	}
}
