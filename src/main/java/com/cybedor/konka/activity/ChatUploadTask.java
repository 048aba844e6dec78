/*
 * Uploads the file at path and sends the response to the activity's handler as message 9, along
 * with the type and id given at construction.
 */
package com.cybedor.konka.activity;

import java.io.File;

import com.cybedor.konka.api.ContactApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.util.CrashLogger;
import com.cybedor.konka.util.HandlerUtil;

class ChatUploadTask implements Runnable {

    final ChatActivity activity;
    final String path;
    final int type;
    final int id;

    ChatUploadTask(ChatActivity activity, String path, int type, int id) {
        this.activity = activity;
        this.path = path;
        this.type = type;
        this.id = id;
    }

    @Override
    public void run() {
        ContactApi contactApi = new ContactApi();
        // The existence check only writes a trace entry. The upload runs whether or not the file
        // exists, and the response is sent either way.
        if(new File(path).exists()){
            CrashLogger.trace("upLoadFile", "exists");
        }
        ResponseBean commonBean = contactApi.uploadFile(path);
        HandlerUtil.sendMessage(activity.handler, 9, type, id, commonBean);
    }
}
