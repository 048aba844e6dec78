/*
 * Handles taps in the staff list. The department row, recognized by its head char matching the
 * resource key set on selfItem, opens the department picker with request code 34, which
 * ContactsFragment.onActivityResult handles. Any other row is turned into a minimal ContactBean3
 * holding only user number, account and a state, then opened as a member profile.
 */
package com.cybedor.konka.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.cybedor.konka.R;
import com.cybedor.konka.activity.SelectDeparmentActivity;
import com.cybedor.konka.bean.ContactBean3;
import com.cybedor.konka.model.member.MemberInfoLauncher;
import com.cybedor.konka.util.IntentUtil;

class DepartmentItemClickListener implements AdapterView.OnItemClickListener {

    final ContactsFragment contacts;

    DepartmentItemClickListener(final ContactsFragment contacts) {
        this.contacts = contacts;
    }

    @Override
    public void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
        if (contacts.displayEmployees.get(position).getHeadChar().equals(contacts.getString(R.string.contact_department_self_key))) {
            IntentUtil.startActivityForResult(contacts.getActivity(), SelectDeparmentActivity.class, 34);
        } else {
            final ContactBean3 contactBean3 = new ContactBean3();
            contactBean3.setUserNo(contacts.displayEmployees.get(position).getUserNo());
            contactBean3.setAccount(contacts.displayEmployees.get(position).getAccount());
            // Staff marked as friends get state "1" and all others "6"; getIsFriend must not
            // return null, or equals throws.
            if (contacts.displayEmployees.get(position).getIsFriend().equals("1")) {
                contactBean3.setState("1");
            } else {
                contactBean3.setState("6");
            }
            MemberInfoLauncher.launchMemberInfo(contacts.getActivity(), contactBean3);
        }
    }
}
