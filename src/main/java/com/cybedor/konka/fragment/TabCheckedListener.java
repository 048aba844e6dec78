/*
 * Moves the pager to the page of the checked tab: friends goes to page 0 and department to page 1,
 * and any other id is ignored. Together with PageChangeListener it keeps tabs and pages matched in
 * both directions.
 */
package com.cybedor.konka.fragment;

import android.widget.RadioGroup;

import com.cybedor.konka.R;

class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {

    final ContactsFragment contacts;

    TabCheckedListener(final ContactsFragment contacts) {
        this.contacts = contacts;
    }

    @Override
    public void onCheckedChanged(final RadioGroup group, final int checkedId) {
        switch (checkedId) {
            case R.id.con_tab_friends: {
                contacts.viewPager.setCurrentItem(0);
                break;
            }
            case R.id.con_tab_department: {
                contacts.viewPager.setCurrentItem(1);
                break;
            }
        }
    }
}
