/*
 * Acts on a tap in the phone contact list according to the contact's state. States 1 and 3 open
 * MemberInfoActivity for that user name, state 2 sends an invitation to the contact's phone, and
 * any other state does nothing.
 */
package com.cybedor.konka.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.PhoneContactBean;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.IntentUtil;

class ContactItemClickListener2 implements AdapterView.OnItemClickListener {

  final PhoneContactActivity activity;

  ContactItemClickListener2(PhoneContactActivity phoneContactsActivity) {
    this.activity = phoneContactsActivity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The position indexes the activity's filtered contacts list, not the full
    // TApplication.contactList.
    PhoneContactBean content = activity.contacts.get(position);

    switch (content.getState()) {
      case 1:
        Bundle bundle = new Bundle();
        bundle.putString(activity.getString(R.string.intent_key_username), content.getUserName());
        // State 1 always opens the profile with member type 2.
        bundle.putInt(activity.getString(R.string.intent_key_member_type), 2);
        IntentUtil.startActivityWithBundle(activity, MemberInfoActivity.class, bundle);
        break;
      case 2:

        bundle = new Bundle();
        bundle.putString(activity.getString(R.string.intent_key_user_id), content.getName());
        bundle.putString(activity.getString(R.string.intent_key_user_phone), content.getPhone());

        // The invitation goes to the contact's phone number, with the invite text read from
        // settingsMap under the invite-content preference key.
        IntentUtil.startActivityWithValue(activity, content.getPhone(), TApplication.settingsMap.get(activity
            .getString(R.string.prefence_field_invite_content)));
        break;
      // State 3 uses member type 5 when the contact's user name is the current user's, and member
      // type 1 otherwise.
      case 3:
        bundle = new Bundle();
        bundle.putString(activity.getString(R.string.intent_key_username), content.getUserName());

        // 当前用户自己
        if (TApplication.currentUser.getUserName().equals(content.getUserName())) {
          // 5:自己
          bundle.putInt(activity.getString(R.string.intent_key_member_type), 5);
        } else {
          // 1:其他用户
          bundle.putInt(activity.getString(R.string.intent_key_member_type), 1);
        }
        IntentUtil.startActivityWithBundle(activity, MemberInfoActivity.class, bundle);
        break;
    }

  }

}
