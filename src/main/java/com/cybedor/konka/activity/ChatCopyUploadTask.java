/*
 * Copies a file to a target path, uploads the copy and reports the result to the activity's
 * handler as message 9, along with the type and id given at construction.
 */
package com.cybedor.konka.activity;

import java.io.File;

import com.cybedor.konka.api.ContactApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.util.DirectoryUtils;
import com.cybedor.konka.util.HandlerUtil;

class ChatCopyUploadTask implements Runnable {

    final ChatActivity activity;
    final String sourcePath;
    final String targetPath;
    final int type;
    final int id;

    ChatCopyUploadTask(ChatActivity activity, String sourcePath, String targetPath, int type, int id) {
        this.activity = activity;
        this.sourcePath = sourcePath;
        this.targetPath = targetPath;
        this.type = type;
        this.id = id;
    }

    @Override
    public void run() {
        ResponseBean responseBean;
        // If the copy fails, no upload happens. A ResponseBean with status "805" is sent instead,
        // so the handler still receives a message for this id.
        if (DirectoryUtils.copyFile(new File(sourcePath), new File(targetPath))) {
            ContactApi contactApi = new ContactApi();
            responseBean = contactApi.uploadFile(targetPath);
        } else {
            responseBean = new ResponseBean();
            responseBean.setStatus("805");
        }
        HandlerUtil.sendMessage(activity.handler, 9, type, id, responseBean);
    }
}
