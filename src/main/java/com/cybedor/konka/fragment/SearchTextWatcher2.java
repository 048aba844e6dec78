/*
 * Filters the list on the current pager page as the search text changes. The key is the trimmed,
 * upper-cased text. An empty key restores the full list, with header rows for friends; otherwise
 * entries whose name, pinyin or head pinyin contain the key are kept in their existing order. The
 * adapter index is rebuilt before notifying so letter jumps match the filtered rows.
 */
package com.cybedor.konka.fragment;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.cybedor.konka.bean.ContactBean3;
import com.cybedor.konka.bean.StaffBean;

class SearchTextWatcher2 implements TextWatcher {

    final ContactsFragment contacts;

    SearchTextWatcher2(final ContactsFragment contacts) {
        this.contacts = contacts;
    }

    @Override
    public void afterTextChanged(final Editable s) {
        if (contacts.viewPager.getCurrentItem() == 0) {
            contacts.displayFriends.clear();
            final String key = contacts.searchEdit.getText().toString().trim()
                    .toUpperCase();
            // Header rows appear only when the key is empty.
            if (TextUtils.isEmpty(key)) {
                contacts.displayFriends.addAll(contacts.friendList);
                contacts.displayFriends.addAll(0, contacts.headerItems);
            } else {
                for (int i = 0; i < contacts.friendList.size(); ++i) {
                    final ContactBean3 contactBean3 = contacts.friendList.get(i);
                    // Matching is case-sensitive against the upper-cased key: key "ZH" matches
                    // pinyin "ZHANG" but not "zhang".
                    if (contactBean3.getNickName().indexOf(key) != -1
                            || contactBean3.getPinyin().indexOf(key) != -1 || contactBean3.getHeadPinyin().indexOf(key) != -1) {
                        contacts.displayFriends.add(contactBean3);
                    }
                }
            }
            contacts.friendsAdapter.rebuildIndex();
            contacts.friendsAdapter.notifyDataSetChanged();
        } else {
            // Any page other than 0 filters staff the same way.
            contacts.displayEmployees.clear();
            final String key = contacts.searchEdit.getText().toString().trim()
                    .toUpperCase();
            if (TextUtils.isEmpty(key)) {
                contacts.displayEmployees.addAll(contacts.employees);
            } else {
                // selfItem has empty pinyin fields, so it stays only if its department name
                // contains the key.
                for (int i = 0; i < contacts.employees.size(); ++i) {
                    final StaffBean staffBean = contacts.employees.get(i);
                    // Employees are matched on getName, not the nickname used for friends.
                    if (staffBean.getName().indexOf(key) != -1
                            || staffBean.getPinyin().indexOf(key) != -1 || staffBean.getHeadPinyin().indexOf(key) != -1) {
                        contacts.displayEmployees.add(staffBean);
                    }
                }
            }
            contacts.employeeAdapter.buildIndex();
            contacts.employeeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
    }
}
