/*
 * Filters the phone contact list as the search text changes: it rebuilds the activity's contacts
 * from TApplication.contactList and redraws the adapter.
 */
package com.cybedor.konka.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.cybedor.konka.bean.PhoneContactBean;
import com.cybedor.konka.interf.TApplication;

class ContactSearchWatcher2 implements TextWatcher {

  final PhoneContactActivity activity;

  ContactSearchWatcher2(PhoneContactActivity activity) {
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
    activity.contacts.clear();

    // indexOf is case-sensitive, and the query is upper-cased, so typing zh searches for ZH. An
    // empty query restores every contact.
    String name = activity.searchEdit.getText().toString().trim();
    name = name.toUpperCase();

    // 查询过滤
    if (TextUtils.isEmpty(name)) {
      activity.contacts.addAll(TApplication.contactList);
    } else {
      PhoneContactBean content;
      for (int i = 0, l = TApplication.contactList.size(); i < l; i++) {
        content = TApplication.contactList.get(i);
        // A contact matches if the query appears anywhere in its name, pinyin, pinyin initials or
        // phone; for example, 138 matches any phone number containing 138.
        if (content.getName().indexOf(name) != -1 || content.getPinyin().indexOf(name) != -1
            || content.getPinyinHead().indexOf(name) != -1 || content.getPhone().indexOf(name) != -1) {
          activity.contacts.add(content);
        }
      }
    }

    activity.adapter.notifyDataSetChanged();
  }

}
