/*
 * Turns an article map into a push message of type "0" and stores it in the local database;
 * ChatDispatcher.saveArticle queues this task.
 */
package com.cybedor.konka.chat;

import com.cybedor.konka.bean.PushMessage;
import com.cybedor.konka.database.LocalDao;
import com.cybedor.konka.util.AppInfo;

import java.util.Map;

class ArticleSaveTask implements Runnable {
    final ChatDispatcher chatDispatcher;
    final Map articleData;

    ArticleSaveTask(ChatDispatcher chatDispatcher, Map articleData) {
        this.chatDispatcher = chatDispatcher;
        this.articleData = articleData;
    }

    public void run() {
        // Reads the content, url and title keys, so a missing key leaves that field null. The send
        // time is taken when the task runs, not when it was queued.
        PushMessage pushMessage = new PushMessage();
        pushMessage.setMessageType("0");
        pushMessage.setMessage((String) articleData.get("content"));
        pushMessage.setPath((String) articleData.get("url"));
        pushMessage.setTitle((String) articleData.get("title"));
        pushMessage.setSendTime(AppInfo.getCurrentTime());
        LocalDao localDao = new LocalDao();
        localDao.savePushMessage(pushMessage);
    }
}
