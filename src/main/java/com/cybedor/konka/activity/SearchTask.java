/*
 * Searches accounts by keyword on the server and puts the hits into the search screen's results.
 * fetchResult sends the keyword fixed at construction. onSuccess replaces the shared results list
 * and notifies the adapter, while onFailure shows the response's info text as a toast.
 */
package com.cybedor.konka.activity;

import java.util.ArrayList;

import com.cybedor.konka.api.PublicAccountApi;
import com.cybedor.konka.bean.PublicAccountBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.task.RequestTask;
import com.cybedor.konka.util.ToastUtil;

class SearchTask extends RequestTask
{
    final AudistyleSearchActivity activity;

    final String keyword;

    SearchTask(AudistyleSearchActivity activity, String keyword)
    {
        super();
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public ResponseBean fetchResult()
    {
        PublicAccountApi accountApi = new PublicAccountApi();
        return accountApi.searchPublicAccount(keyword);
    }

    @Override
    public void onSuccess(ResponseBean result)
    {
        activity.results.clear();
        // The response object is cast unchecked; clear comes first, so a reply with no hits
        // empties the list.
        activity.results
            .addAll((ArrayList<PublicAccountBean>) result.getObject());
        activity.resultAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(ResponseBean result)
    {
        ToastUtil.show(activity, result.getInfo());
    }
}
