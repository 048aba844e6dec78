/*
 * When its view is clicked, hands the seek screen's selected contacts back under "intent_bean"
 * with RESULT_OK and finishes that screen.
 */
package com.cybedor.konka.activity.email;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class ContactsSeekDoneClickListener implements View.OnClickListener
{
	final ContactsSeekActivity seekActivity;

	ContactsSeekDoneClickListener(ContactsSeekActivity activity)
	{
		seekActivity = activity;
	}

	@Override
	public void onClick(View v)
	{
		seekActivity.setResult(Activity.RESULT_OK, new Intent().putExtra("intent_bean", seekActivity.selectedContacts));
		seekActivity.finish();
	}
}
