/*
 * Keeps the radio tab group in step with swipes between the pager's pages.
 */
package com.cybedor.konka.fragment;

import android.support.v4.view.ViewPager;

import com.cybedor.konka.R;

class PageChangeListener implements ViewPager.OnPageChangeListener {

    final ContactsFragment contacts;

    PageChangeListener(final ContactsFragment contacts) {
        this.contacts = contacts;
    }

    @Override
    public void onPageScrollStateChanged(final int state) {
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(final int position) {
        // Skipping an unchanged page avoids checking a tab needlessly; checking a tab fires
        // TabCheckedListener, which asks the pager for this same page. Only positions 0 and 1 map
        // to tabs.
        if (position != contacts.currentPage) {
            contacts.currentPage = position;
            switch (contacts.currentPage) {
                case 0: {
                    contacts.tabGroup.check(R.id.con_tab_friends);
                    break;
                }
                case 1: {
                    contacts.tabGroup.check(R.id.con_tab_department);
                    break;
                }
            }
        }
    }
}
