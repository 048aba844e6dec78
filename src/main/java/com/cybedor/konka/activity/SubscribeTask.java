/*
 * Sends a follow or unfollow request for the shown account and, on success, returns to the account
 * list. fetchResult passes the current user's number, the account's number, a timestamp in
 * seconds, the target id and the action, while the base RequestTask receives the context, message
 * and cancel flag. On failure the response's info is shown as a toast.
 */
package com.cybedor.konka.activity;

import android.content.Context;

import com.cybedor.konka.api.PublicAccountApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.task.RequestTask;
import com.cybedor.konka.util.CrashLogger;
import com.cybedor.konka.util.IntentUtil;
import com.cybedor.konka.util.ToastUtil;

class SubscribeTask extends RequestTask
{
    final AudistyleInfoActivity activity;

    final String targetId;

    final String action;

    SubscribeTask(AudistyleInfoActivity activity, Context context,
        String message, boolean cancelable, String targetId, String action)
    {
        super(context, message, cancelable);
        this.activity = activity;
        this.targetId = targetId;
        this.action = action;
    }

    @Override
    public ResponseBean fetchResult()
    {
        PublicAccountApi accountApi = new PublicAccountApi();
        // The timestamp is in whole seconds: 12345678 ms divided by 1000 gives "12345" after
        // integer division.
        return accountApi.sendMessageFields(TApplication.getCurrentUser()
            .getUserNo(), activity.audistyle.getUserNo(), String.valueOf(System
            .currentTimeMillis() / 1000), targetId, action);
    }

    @Override
    public void onSuccess(ResponseBean result)
    {
        CrashLogger.trace("lmt", "=====focus===onSuccess====");
        // Only the exact strings "unsubscribe" and "subscribe" act; any other action succeeds
        // without navigating anywhere.
        if (action.equals("unsubscribe"))
        {// 取消关注
            activity.quitAudistyle(activity.audistyle.getUserNo());
            IntentUtil.startActivity(activity, AudistyleListActivity.class);
        }
        else if (action.equals("subscribe"))
        {
            activity.setupStatusBar();
            IntentUtil.startActivity(activity, AudistyleListActivity.class);
        }
    }

    @Override
    public void onFailure(ResponseBean result)
    {
        ToastUtil.show(activity, result.getInfo());
    }
}
