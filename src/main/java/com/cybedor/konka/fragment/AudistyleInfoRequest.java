/*
 * Background request that fetches an account profile for a user id and a category id. If the user
 * already follows the account, it loads that account's menu; otherwise it opens the profile
 * screen. The loading text and flag passed to the constructor go straight to the base task. The
 * results arrive in onSuccess or onFailure, which act through the fragment's activity.
 */
package com.cybedor.konka.fragment;

import android.content.Context;
import android.os.Bundle;

import com.cybedor.konka.R;
import com.cybedor.konka.activity.AudistyleInfoActivity;
import com.cybedor.konka.api.PublicAccountApi;
import com.cybedor.konka.bean.PublicAccountBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.task.RequestTask;
import com.cybedor.konka.util.IntentUtil;
import com.cybedor.konka.util.ToastUtil;

class AudistyleInfoRequest extends RequestTask {
    final HomeFragment fragment;
    final String audistyleId;
    final String categoryId;

    AudistyleInfoRequest(HomeFragment homefragment, Context context, String s, boolean flag, String audistyleId, String categoryId) {
        super(context, s, flag);
        fragment = homefragment;
        this.audistyleId = audistyleId;
        this.categoryId = categoryId;
    }

    @Override
    public ResponseBean fetchResult() {
        return (new PublicAccountApi()).fetchUserInfo(audistyleId, categoryId);
    }

    @Override
    public void onSuccess(ResponseBean responseBean) {
        PublicAccountBean publicaccountbean = (PublicAccountBean) responseBean.getObject();
        // Only a focus status of exactly "1" counts as followed and loads the menu by the
        // account's user number. Every other value opens the profile screen with the whole bean in
        // the bundle.
        if (publicaccountbean.getFocusStatus().equals("1")) {
            fragment.loadAudistyleMenu(publicaccountbean.getUserNo());
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable(fragment.getString(R.string.common_dispacher), publicaccountbean);
            IntentUtil.startActivityWithBundle(fragment.getActivity(), AudistyleInfoActivity.class, bundle);
        }
    }

    @Override
    public void onFailure(ResponseBean responseBean) {
        ToastUtil.show(fragment.getActivity(), responseBean.getInfo());
    }
}
