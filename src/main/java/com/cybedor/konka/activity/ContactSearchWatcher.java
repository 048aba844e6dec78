/*
 * Filters the contact list as the search text changes. It rebuilds displayList from allFriends and
 * then rebuilds the adapter index before redrawing.
 */
package com.cybedor.konka.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.cybedor.konka.bean.ContactBean3;

class ContactSearchWatcher implements TextWatcher {

    final ContactsActivity activity;

    ContactSearchWatcher(ContactsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.displayList.clear();
        // Trimmed and upper-cased; indexOf below is case-sensitive, so typing "li" looks for "LI"
        // in each field.
        String es = activity.searchEdit.getText().toString().trim()
                .toUpperCase();
        // An empty query restores the full list with systemContacts back at the top, the same
        // layout ContactsLoader builds.
        if (TextUtils.isEmpty(es)) {
            activity.displayList.addAll(activity.allFriends);
            activity.displayList.addAll(0, activity.systemContacts);
        } else {
            // A friend is kept if the query appears anywhere in the nickname, pinyin or head
            // pinyin, and system contacts never appear in filtered results.
            for (int i = 0; i < activity.allFriends.size(); i++) {
                ContactBean3 f = activity.allFriends.get(i);
                if (f.getNickName().indexOf(es) != -1
                        || f.getPinyin().indexOf(es) != -1
                        || f.getHeadPinyin().indexOf(es) != -1) {
                    activity.displayList.add(f);
                }
            }
        }
        // The index is rebuilt before notifying, since row positions have changed.
        activity.adapter.rebuildIndex();
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

}
