/*
 * Handles the title bar's back button for the contacts screen. It deactivates the title view,
 * finishes the host activity, and then applies the shrink-back transition so it animates that
 * closing.
 */
package com.cybedor.konka.fragment;

import android.view.View;

import com.cybedor.konka.R;

class BackClickListener implements View.OnClickListener {

    final ContactsFragment contacts;

    BackClickListener(final ContactsFragment contacts) {
        this.contacts = contacts;
    }

    @Override
    public void onClick(final View v) {
        contacts.titleView.setActive(false);
        contacts.getActivity().finish();
        contacts.getActivity().overridePendingTransition(R.anim.from_big_to_normal_enter, R.anim.from_big_to_normal_exit);
    }
}
