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
        if (contacts.viewPager.getCurrentItem() == 0) {
            if (contacts.friendsAdapter.letterPositions.containsKey(text)) {
                final int position = contacts.friendsAdapter.letterPositions.get(text);
                contacts.friendsListView.setSelection(position);
            }
        } else {
            if (contacts.employeeAdapter.letterPositions.containsKey(text)) {
                final int position = contacts.employeeAdapter.letterPositions.get(text);
                contacts.employeeListView.setSelection(position);
            }
        }
    }
}
