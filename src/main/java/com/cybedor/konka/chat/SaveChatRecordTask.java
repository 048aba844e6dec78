/*
 * Persists one chat record through LocalDao.saveFriend, creating a fresh LocalDao on each run.
 */
package com.cybedor.konka.chat;

import com.cybedor.konka.bean.ContactBean3;
import com.cybedor.konka.database.LocalDao;

/**
 * Saves a chat record into the database.
 */
class SaveChatRecordTask implements Runnable {

    final ChatDispatcher owner;
    final ContactBean3 record;

    SaveChatRecordTask(ChatDispatcher dispatcher, ContactBean3 chatRecord) {
        owner = dispatcher;
        record = chatRecord;
    }

    @Override
    public void run() {
        LocalDao dao = new LocalDao();
        dao.saveFriend(record);
    }
}
