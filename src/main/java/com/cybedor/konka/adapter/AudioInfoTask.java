/*
 * Background request that loads a public-account record for a page id and page type, then branches
 * on the record's focus status. A status of "1" hands the account's user number to the owning
 * adapter's startTask; any other value opens the account info screen with the record attached.
 * Failures show the response's info text as a toast.
 */
package com.cybedor.konka.adapter;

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

class AudioInfoTask extends RequestTask {

    /**
     * Adapter whose context and startTask the result callbacks use; it is held for the task's
     * lifetime.
     */
    final BaseItemAdapter owner;

    final String pageId;
    
    final String pageType;

    AudioInfoTask(final BaseItemAdapter owner, Context context, String msg,
            boolean block, String pageId, String pageType) {
        super(context, msg, block);
        this.owner = owner;
        this.pageId = pageId;
        this.pageType =pageType;
    }

    @Override
    public ResponseBean fetchResult() {
        PublicAccountApi api = new PublicAccountApi();
        return api.fetchUserInfo(pageId, pageType);
    }

    @Override
    public void onSuccess(ResponseBean response) {
        PublicAccountBean p = (PublicAccountBean) response.getObject();
        // Only the exact string "1" counts as focused, so values such as "01" or " 1" take the
        // else branch.
        if (p.getFocusStatus().equals("1")) {
            owner.startTask(p.getUserNo());
        } else {
            Bundle bb = new Bundle();
            // The record is stored under a key read from a string resource, so the receiving
            // activity must read it with that same resource key.
            bb.putSerializable(owner.context.getString(R.string.common_dispacher),
                    p);
            IntentUtil.startActivityWithBundle(owner.context, AudistyleInfoActivity.class, bb);
        }
    }

    @Override
    public void onFailure(ResponseBean response) {
        ToastUtil.show(owner.context, response.getInfo());
    }

}
