/*
 * Opens the add-contact screen from the host activity when the title bar's right button is tapped,
 * with no extras and no result expected back.
 */
package com.cybedor.konka.fragment;

import android.view.View;

import com.cybedor.konka.activity.ContactAddActivity;
import com.cybedor.konka.util.IntentUtil;

class ContactAddClickListener implements View.OnClickListener {

    final ContactsFragment contacts;

    ContactAddClickListener(final ContactsFragment contacts) {
        this.contacts = contacts;
    }

    @Override
    public void onClick(final View v) {
        IntentUtil.startActivity(contacts.getActivity(), ContactAddActivity.class);
    }
}
