/*
 * Fetches the account list from the server and swaps it into the list activity. fetchResult calls
 * the API, and onSuccess replaces the shared audistyles list, notifies the adapter and hands a
 * non-empty result to showAudistyles. Failures leave the current list untouched.
 */
package com.cybedor.konka.activity;

import java.util.ArrayList;

import com.cybedor.konka.api.PublicAccountApi;
import com.cybedor.konka.bean.PublicAccountBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.task.RequestTask;

class AudistyleListRefreshTask extends RequestTask
{
    final AudistyleListActivity activity;

    AudistyleListRefreshTask(AudistyleListActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public ResponseBean fetchResult()
    {
        PublicAccountApi accountApi = new PublicAccountApi();
        return accountApi.loadPublicList();
    }

    @Override
    public void onSuccess(ResponseBean response)
    {
        activity.audistyles.clear();
        // The response object is cast unchecked to a list of beans; a null object here would make
        // addAll throw.
        activity.audistyles.addAll((ArrayList<PublicAccountBean>) response
            .getObject());
        activity.listAdapter.notifyDataSetChanged();
        if (activity.audistyles.size() > 0)
        {
            activity.showAudistyles(activity.audistyles);
        }
    }

    @Override
    public void onFailure(ResponseBean result)
    {
    }
}
