/*
 * Opens the department picker from the add button with request code 34;
 * ContactsFragment.onActivityResult uses the chosen department to reload the staff page.
 */
package com.cybedor.konka.fragment;

import android.view.View;

import com.cybedor.konka.activity.SelectDeparmentActivity;
import com.cybedor.konka.util.IntentUtil;

class SelectDepartmentClickListener implements View.OnClickListener {

    final ContactsFragment contacts;

    SelectDepartmentClickListener(final ContactsFragment contacts) {
        this.contacts = contacts;
    }

    @Override
    public void onClick(final View v) {
        IntentUtil.startActivityForResult(contacts.getActivity(), SelectDeparmentActivity.class, 34);
    }
}
