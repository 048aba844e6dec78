/*
 * Handles taps on the headline line while it shows to-do items. It builds a FunctionBean with the
 * to-do label as its name and the current item's url. It then opens the web browse screen with
 * that bean and the back flag set to true.
 */
package com.cybedor.konka.fragment;

import android.os.Bundle;
import android.view.View;

import com.cybedor.konka.R;
import com.cybedor.konka.activity.WebBrowseActivity;
import com.cybedor.konka.bean.FunctionBean;
import com.cybedor.konka.util.IntentUtil;

class WebBrowseClickListener
        implements android.view.View.OnClickListener {
    final HomeFragment fragment;

    WebBrowseClickListener(HomeFragment homefragment) {
        fragment = homefragment;
    }

    @Override
    public void onClick(View v) {
        FunctionBean functionbean = new FunctionBean();
        functionbean.setName(fragment.getString(R.string.text_todo));
        // currentPosition is read at tap time, so the opened item is the one the rotation is
        // showing at that moment.
        functionbean.setUrl(fragment.textNewsList.get(fragment.currentPosition).getUrl());
        Bundle bundle = new Bundle();
        bundle.putBoolean(fragment.getString(R.string.intent_key_back), true);
        bundle.putSerializable(fragment.getString(R.string.intent_key_serializable), functionbean);
        IntentUtil.startActivityWithBundle(fragment.getActivity(), WebBrowseActivity.class, bundle);
    }
}
