/*
 * Uploads the file at filePath through ContactApi on a worker thread. It posts the result, with
 * the given width and height, to GroupChatActivity's handler as code 9, the same code
 * CopyAndUploadTask uses.
 */
package com.cybedor.konka.activity;

import java.io.File;

import com.cybedor.konka.api.ContactApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.util.CrashLogger;
import com.cybedor.konka.util.HandlerUtil;

class UploadFileTask implements Runnable {
    final GroupChatActivity activity;
    final String filePath;
    final int width;
    final int height;

    UploadFileTask(GroupChatActivity activity, String filePath, int width, int height) {
        this.activity = activity;
        this.filePath = filePath;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        ContactApi api = new ContactApi();

        // The existence check only writes a trace entry; the upload runs whether or not the file
        // exists.
        if (new File(filePath).exists()) {
            CrashLogger.trace("upLoadFile", "exists");
        }

        ResponseBean rb = api.uploadFile(filePath);
        HandlerUtil.sendMessage(activity.handler, 9, width, height, rb);
    }
}
