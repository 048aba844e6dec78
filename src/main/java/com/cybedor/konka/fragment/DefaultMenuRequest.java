/*
 * Background request that asks the account API to load the menu, showing a loading message through
 * the base task's context, text and flag. It takes no action on either success or failure.
 */
package com.cybedor.konka.fragment;

import android.content.Context;

import com.cybedor.konka.api.PublicAccountApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.task.RequestTask;

class DefaultMenuRequest extends RequestTask {
    final HomeFragment fragment;

    DefaultMenuRequest(HomeFragment homefragment, Context context, String s, boolean flag) {
        super(context, s, flag);
        fragment = homefragment;
    }

    @Override
    public ResponseBean fetchResult() {
        return (new PublicAccountApi()).loadMenu();
    }

    @Override
    public void onSuccess(ResponseBean responseBean) {
    }

    @Override
    public void onFailure(ResponseBean responseBean) {
    }
}
