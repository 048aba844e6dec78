/*
 * Reads the followed accounts from the local database and replaces the list activity's contents
 * with them. fetchData builds the response, and onDataSuccess then clears the shared audistyles
 * list, refills it, notifies the adapter and calls refreshList. Failures are ignored, so the list
 * stays unchanged.
 */
package com.cybedor.konka.activity;

import java.util.ArrayList;

import com.cybedor.konka.bean.PublicAccountBean;
import com.cybedor.konka.database.LocalDao;
import com.cybedor.konka.task.DataResponse;
import com.cybedor.konka.task.DataTask;

class AudistyleListLoadTask extends DataTask
{
    final AudistyleListActivity activity;

    AudistyleListLoadTask(AudistyleListActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onDataSuccess(DataResponse response)
    {
        @SuppressWarnings("unchecked")
        ArrayList<PublicAccountBean> lAccountBeans = (ArrayList<PublicAccountBean>) response
            .getData();
        // The list is cleared even when the stored data is null or empty, so the screen then shows
        // nothing.
        activity.audistyles.clear();
        if (null != lAccountBeans && lAccountBeans.size() > 0)
        {
            activity.audistyles.addAll(lAccountBeans);
        }
        activity.listAdapter.notifyDataSetChanged();
        activity.refreshList();
    }

    @Override
    public DataResponse fetchData()
    {
        LocalDao dao = new LocalDao();
        // Always reports success with an empty message, carrying whatever getFocusedAudistyles
        // returns as the data.
        return new DataResponse(true, "", dao.getFocusedAudistyles());
    }

    @Override
    public void onDataFailure(DataResponse result)
    {

    }
}
