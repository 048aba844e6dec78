/*
 * Reads the account's chat messages from the local store and passes them to applyMessages along
 * with their count.
 */
package com.cybedor.konka.activity;

import java.util.ArrayList;

import com.cybedor.konka.bean.ChatShowBean;
import com.cybedor.konka.database.LocalDao;
import com.cybedor.konka.task.DataResponse;
import com.cybedor.konka.task.DataTask;

class LoadMessagesTask extends DataTask {

    final AudistyleChatActivity activity;
    final int page;

    LoadMessagesTask(AudistyleChatActivity activity, int page) {
        super();
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void onDataSuccess(DataResponse response) {

        ArrayList<ChatShowBean> chatOrGroupShowBeans = (ArrayList<ChatShowBean>) response.getData();
        activity.applyMessages(page, chatOrGroupShowBeans.size(), chatOrGroupShowBeans);

    }

    @Override
    public DataResponse fetchData() {
        LocalDao localDao = new LocalDao();

        // The query uses the activity's pagesLoaded. This task's page is only passed on to
        // applyMessages.
        return newResponse(true, "", localDao.getAudistyleChatMessages(activity.audistyle.getUserNo(), activity.pagesLoaded));
    }

    @Override
    public void onDataFailure(DataResponse response) {
    }
}
