/*
 * Handles taps on contact search results by showing the tapped contact's key and value in the
 * activity's search box, then adding it to the activity's selected list when enabled, or otherwise
 * removing selected entries that share its value.
 */
package com.cybedor.konka.activity.email;

import android.view.View;
import android.widget.AdapterView;

import com.cybedor.konka.model.chat.GroupSetting;

class ContactsSeekItemClickListener implements AdapterView.OnItemClickListener
{
	final ContactsSeekActivity seekActivity;

	ContactsSeekItemClickListener(ContactsSeekActivity activity)
	{
		seekActivity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id)
	{
		GroupSetting contact = (GroupSetting) parent.getItemAtPosition(position);
		seekActivity.searchInput.setText(contact.getKey() + " "
				+ contact.getValue());
		if (contact.isEnabled())
		{
			seekActivity.selectedContacts.add(contact);
		} else
		{
			for (int i = 0; i < seekActivity.selectedContacts.size(); i++)
			{
				// Matches by value rather than by object, so a different instance of the same
				// contact is also found.
				if (contact.getValue().equals(
						seekActivity.selectedContacts.get(i).getValue()))
				{
					seekActivity.selectedContacts.remove(i);
				}
			}
		}
	}
}
