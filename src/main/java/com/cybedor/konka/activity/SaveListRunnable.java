/*
 * Writes a list of followed accounts to the local database when run; the activity reference is
 * held but never read.
 */
package com.cybedor.konka.activity;

import java.util.ArrayList;

import com.cybedor.konka.bean.PublicAccountBean;
import com.cybedor.konka.database.LocalDao;

class SaveListRunnable implements Runnable
{
    final AudistyleListActivity activity;

    final ArrayList<PublicAccountBean> list;

    SaveListRunnable(AudistyleListActivity activity,
        ArrayList<PublicAccountBean> list)
    {
        super();
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void run()
    {
        LocalDao localDao = new LocalDao();
        // This runs on whatever thread executes the Runnable, so the caller decides whether the
        // database write stays off the main thread.
        localDao.saveFocusedAudistyles(list);
    }
}
