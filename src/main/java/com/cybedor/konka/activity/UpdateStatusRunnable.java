/*
 * Marks the activity's current account as followed by setting its focus status to "1" and saving
 * it locally; the in-memory bean is changed before the write.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.database.LocalDao;

class UpdateStatusRunnable implements Runnable
{
    final AudistyleInfoActivity activity;

    UpdateStatusRunnable(AudistyleInfoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        activity.audistyle.setFocusStatus("1");
        LocalDao localDao = new LocalDao();
        localDao.saveFocusedAudistyle(activity.audistyle);
    }
}
