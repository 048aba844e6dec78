/*
 * Opens the phone dialer with the tapped contact's hotline number.
 */
package com.cybedor.konka.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

class KonkaHotLineItemClickListener implements AdapterView.OnItemClickListener {
    final KonkaHotLineActivity activity;
    KonkaHotLineItemClickListener(KonkaHotLineActivity a) {
        activity = a;
    }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position indexes filteredContacts, the list shown after a search, not the full contacts
		// list; ACTION_DIAL only fills in the number.
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + activity.filteredContacts.get(position).getHotlineNumber()));
		activity.startActivity(intent);
	}
	
}
