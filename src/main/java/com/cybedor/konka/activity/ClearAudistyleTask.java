/*
 * Background request that switches off the global debugMode flag and asks the account API for the
 * menu. Both callbacks are empty, so the result is discarded and nothing on the list screen
 * changes.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.api.PublicAccountApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.task.RequestTask;

class ClearAudistyleTask extends RequestTask
{
    final AudistyleListActivity activity;

    ClearAudistyleTask(AudistyleListActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public ResponseBean fetchResult()
    {
        TApplication.debugMode = false;
        com.cybedor.konka.api.PublicAccountApi accountApi = new com.cybedor.konka.api.PublicAccountApi();
        return accountApi.loadMenu();
    }

    @Override
    public void onSuccess(ResponseBean result)
    {

    }

    @Override
    public void onFailure(ResponseBean result)
    {

    }
}
