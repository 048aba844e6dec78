/*
 * Removes everything stored locally for one audistyle and then broadcasts the change, so listeners
 * can react after the local data is gone.
 */
package com.cybedor.konka.activity;

import android.content.Intent;

import com.cybedor.konka.database.LocalDao;

class DeleteFocusRunnable implements Runnable
{
    final AudistyleInfoActivity activity;

    final String audistyleId;

    DeleteFocusRunnable(AudistyleInfoActivity activity, String audistyleId)
    {
        super();
        this.activity = activity;
        this.audistyleId = audistyleId;
    }

    @Override
    public void run()
    {
        LocalDao localDao = new LocalDao();
        // This row is deleted by the activity's audistyle user number, while the other three
        // deletions use audistyleId.
        localDao.deleteAudistyle(activity.audistyle.getUserNo());
        localDao.deleteChatList(audistyleId);
        localDao.deleteAudistyleMenus(audistyleId);
        localDao.deleteAudistyleChatMessages(audistyleId);
        Intent intent = new Intent();
        intent.setAction("com.cybedor.konka.service.ChatService.audistyle.delet.focus");
        // The broadcast is sent only after all four deletions have returned.
        activity.sendBroadcast(intent);
    }
}
