/*
 * Handles taps on the home screen's floating advert button. When popup adverts are loaded, it
 * opens the detail screen for the first one and reports a page view if that advert has an
 * information id. It then hides the button.
 */
package com.cybedor.konka.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.cybedor.konka.R;
import com.cybedor.konka.activity.NewsContantActivity;
import com.cybedor.konka.util.IntentUtil;
import com.cybedor.konka.view.MoveClickListener;

class AdClickListener
        implements MoveClickListener {
    final HomeFragment fragment;

    AdClickListener(HomeFragment homefragment) {
        fragment = homefragment;
    }

    @Override
    public void onClick() {
        // Only element 0 of the popup list is used. A null or empty list makes the tap do nothing,
        // and the button stays as it was.
        if (fragment.popupAdvertList != null && fragment.popupAdvertList.size() > 0) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(fragment.getString(R.string.intent_key_data), fragment.popupAdvertList.get(0));
            IntentUtil.startActivityWithBundle(fragment.getActivity(), NewsContantActivity.class, bundle);
            if (!TextUtils.isEmpty(fragment.popupAdvertList.get(0).getInformationId())) {
                HomeFragment.requestAudistyle(fragment.popupAdvertList.get(0).getInformationId());
            }
            fragment.floatingButton.setVisibility(View.GONE);
        }
    }
}
