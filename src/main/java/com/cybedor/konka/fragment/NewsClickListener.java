/*
 * Handles taps on the news 'more' button by opening the news list screen with TYPE_NEWS as the
 * page type. Logged-in employees get no action, matching onResume, where they see to-do items
 * instead of news.
 */
package com.cybedor.konka.fragment;

import android.os.Bundle;
import android.view.View;

import com.cybedor.konka.activity.NewsActivity;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.IntentUtil;
import com.cybedor.konka.util.UserSession;

class NewsClickListener implements View.OnClickListener {
    final HomeFragment fragment;

    NewsClickListener(HomeFragment homefragment) {
        fragment = homefragment;
    }

    @Override
    public void onClick(View view) {
        if (TApplication.getCurrentUser() == null || !UserSession.isLoggedIn() || !"1".equals(TApplication.getCurrentUser().getEmployeeFlag())) {
            Bundle bundle = new Bundle();
            bundle.putInt(fragment.getString(0x7f0b0339), HomeFragment.TYPE_NEWS);
            IntentUtil.startActivityWithBundle(fragment.getActivity(), NewsActivity.class, bundle);
        }
    }
}
