/*
 * When its view is clicked, returns the select screen's chosen contacts to the caller under
 * "intent_bean" with RESULT_OK and finishes that screen.
 */
package com.cybedor.konka.activity.email;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class ContactsSelectConfirmClickListener implements View.OnClickListener
{
	final ContactsSelectActivity selectActivity;

	ContactsSelectConfirmClickListener(ContactsSelectActivity activity)
	{
		selectActivity = activity;
	}

	@Override
	public void onClick(View v)
	{
		selectActivity.setResult(Activity.RESULT_OK, new Intent().putExtra("intent_bean", selectActivity.selectedContacts));
		
		selectActivity.finish();
	}
}
