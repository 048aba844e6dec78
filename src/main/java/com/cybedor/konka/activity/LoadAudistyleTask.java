/*
 * Fetches recommended accounts from the server and shows them in the search screen's result list,
 * replacing what was there. Failures are ignored and leave the earlier results in place.
 */
package com.cybedor.konka.activity;

import java.util.ArrayList;

import com.cybedor.konka.api.PublicAccountApi;
import com.cybedor.konka.bean.PublicAccountBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.task.RequestTask;

class LoadAudistyleTask extends RequestTask
{
    final AudistyleSearchActivity activity;

    LoadAudistyleTask(AudistyleSearchActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public ResponseBean fetchResult()
    {
        PublicAccountApi accountApi = new PublicAccountApi();
        return accountApi.loadReferralPublicList();
    }

    @Override
    public void onSuccess(ResponseBean result)
    {
        activity.results.clear();
        // The response object is cast unchecked to a bean list; clear runs first, so even an empty
        // reply empties the list.
        activity.results
            .addAll((ArrayList<PublicAccountBean>) result.getObject());
        activity.resultAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(ResponseBean result)
    {
    }
}
