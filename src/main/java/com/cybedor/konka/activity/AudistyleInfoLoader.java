/*
 * Loads one locally stored account by id and mirrors its receive status onto the info screen's
 * check box. When no row is found, the activity's bean and check box are left as they were.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.bean.PublicAccountBean;
import com.cybedor.konka.database.LocalDao;

class AudistyleInfoLoader implements Runnable
{
    final AudistyleInfoActivity activity;

    final String audistyleId;

    AudistyleInfoLoader(AudistyleInfoActivity activity, String audistyleId)
    {
        super();
        this.activity = activity;
        this.audistyleId = audistyleId;
    }

    @Override
    public void run()
    {
        LocalDao localDao = new LocalDao();
        PublicAccountBean audistyle = localDao.getAudistyle(audistyleId);
        if (null != audistyle)
        {
            activity.audistyle = audistyle;
            // A status of "0" unchecks the box and every other value checks it; a null status
            // would throw a NullPointerException here.
            if (activity.audistyle.getReceiveStatus().equals("0"))
            {
                activity.enableCheckBox.setChecked(false);
            }
            else
            {
                activity.enableCheckBox.setChecked(true);
            }
        }
    }
}
