/*
 * Filters the blocked users as the search text changes. After each edit it rebuilds filteredUsers
 * from allBlackUsers, then rebuilds the adapter's letter index and refreshes the list.
 */
package com.cybedor.konka.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.cybedor.konka.bean.ContactBean3;

class BlackManageSearchWatcher implements TextWatcher {

    final BlackManageActivity activity;

    BlackManageSearchWatcher(BlackManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.filteredUsers.clear();
        // The key is trimmed and upper-cased, and indexOf is case-sensitive, so typing "zh" looks
        // for "ZH" in each field.
        String key = activity.searchInput.getText().toString().trim().toUpperCase();
        // An empty key, including text made only of spaces, restores the full list.
        if (TextUtils.isEmpty(key)) {
            activity.filteredUsers.addAll(activity.allBlackUsers);
        } else {
            for (int i = 0; i < activity.allBlackUsers.size(); i++) {
                ContactBean3 bean = activity.allBlackUsers.get(i);
                // A user matches if the key appears anywhere in the nickname, the full pinyin or
                // the head pinyin. Each user is added at most once, in the order of allBlackUsers.
                if (bean.getNickName().indexOf(key) != -1 || bean.getPinyin().indexOf(key) != -1 || bean.getHeadPinyin().indexOf(key) != -1) {
                    activity.filteredUsers.add(bean);
                }
            }
        }
        activity.blackAdapter.rebuildIndex();
        activity.blackAdapter.notifyDataSetChanged();

    }
}
