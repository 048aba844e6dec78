/*
 * Returns the contacts picked on the seek screen to the activity that started it for a result,
 * under the "intent_bean" extra, then closes the screen.
 */
package com.cybedor.konka.activity.email;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class ContactsSeekConfirmClickListener implements View.OnClickListener
{
	final ContactsSeekActivity seekActivity;

	ContactsSeekConfirmClickListener(ContactsSeekActivity activity)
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
