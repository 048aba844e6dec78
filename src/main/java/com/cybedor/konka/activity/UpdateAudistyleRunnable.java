/*
 * Stores a new receive status for the activity's current account in the local database when run;
 * the account number is read from activity.audistyle at run time, so it must be set by then.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.database.LocalDao;

class UpdateAudistyleRunnable implements Runnable
{
    final AudistyleInfoActivity activity;

    final String status;

    UpdateAudistyleRunnable(AudistyleInfoActivity activity, String status)
    {
        this.activity = activity;
        this.status = status;
    }

    @Override
    public void run()
    {
        LocalDao localDao = new LocalDao();
        localDao.updateAudistyleReceive(activity.audistyle.getUserNo(), status);
    }
}
