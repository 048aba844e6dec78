/*
 * Receives letter-index events. onSuccess hides the floating letter hint, while onFailure with a
 * letter shows that letter in the hint and scrolls the visible page's list to the letter's stored
 * position.
 */
package com.cybedor.konka.fragment;

import android.view.View;

import com.cybedor.konka.interf.OnResultListener;

class LetterIndexListener implements OnResultListener {

    final ContactsFragment contacts;

    LetterIndexListener(final ContactsFragment contacts) {
        this.contacts = contacts;
    }

    @Override
    public void onSuccess() {
        contacts.letterHint.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(final String text) {
        contacts.letterHint.setVisibility(View.VISIBLE);
        contacts.letterHint.setText(text);
        // Page 0 looks up the friends adapter's indexByName and any other page the staff adapter's
        // indexMap; a letter with no entry leaves the list where it is.
        if (contacts.viewPager.getCurrentItem() == 0) {
            if (contacts.friendsAdapter.indexByName.containsKey(text)) {
                final int position = contacts.friendsAdapter.indexByName.get(text);
                contacts.friendsListView.setSelection(position);
            }
        } else {
            if (contacts.employeeAdapter.indexMap.containsKey(text)) {
                final int position = contacts.employeeAdapter.indexMap.get(text);
                contacts.employeeListView.setSelection(position);
            }
        }
    }
}
