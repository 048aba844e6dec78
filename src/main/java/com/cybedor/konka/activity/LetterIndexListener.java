/*
 * Links the letter index to the contact list. onFailure shows the given name in floatingHint and
 * jumps to its row when indexByName has it, and onSuccess hides the hint.
 */
package com.cybedor.konka.activity;

import android.view.View;

import com.cybedor.konka.interf.OnResultListener;

class LetterIndexListener implements OnResultListener {

    final ContactsActivity activity;

    LetterIndexListener(ContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.floatingHint.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(String msg) {
        activity.floatingHint.setVisibility(View.VISIBLE);
        activity.floatingHint.setText(msg);
        // Names with no entry in the index only update the hint, and the list stays where it is.
        if (activity.adapter.indexByName.containsKey(msg)) {
            activity.listView
                    .setSelection(activity.adapter.indexByName.get(msg));
        }
    }

}
