/*
 * Opens the link row's share URL in WebBrowseActivity. It passes a FunctionBean holding a fixed
 * title, the URL and enabled false under a resource-string key. The item is read at click time, so
 * a recycled holder opens its current entry.
 */
package com.cybedor.konka.adapter;

import android.os.Bundle;
import android.view.View;

import com.cybedor.konka.activity.WebBrowseActivity;
import com.cybedor.konka.bean.FunctionBean;
import com.cybedor.konka.util.IntentUtil;

class LinkClickListener implements View.OnClickListener {

    final LinkHolder holder;

    LinkClickListener(LinkHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Bundle data = new Bundle();
        FunctionBean link = new FunctionBean();
        link.setName(holder.context.getString(2131427914));
        link.setUrl(holder.item.getShareUrl());
        link.setEnabled(false);
        data.putSerializable(holder.context.getString(2131428217), link);
        IntentUtil.startActivityWithBundle(holder.context, WebBrowseActivity.class, data);
    }
}
