/*
 * Copies a file from sourcePath to targetPath and, if the copy succeeds, uploads it through
 * ContactApi. It then posts the result, with the width and height it was given, to
 * GroupChatActivity's handler as code 9. A failed copy skips the upload and posts a fresh
 * ResponseBean with status 805 instead.
 */
package com.cybedor.konka.activity;

import java.io.File;

import com.cybedor.konka.api.ContactApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.util.DirectoryUtils;
import com.cybedor.konka.util.HandlerUtil;

class CopyAndUploadTask implements Runnable {
    final String sourcePath;
    final String targetPath;
    final GroupChatActivity activity;
    final int width;
    final int height;

    CopyAndUploadTask(GroupChatActivity activity, String sourcePath, String targetPath, int width, int height) {
        this.activity = activity;
        this.sourcePath = sourcePath;
        this.targetPath = targetPath;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        ResponseBean rb;
        File sFile = new File(sourcePath);
        File tFile = new File(targetPath);
        boolean isCopy = DirectoryUtils.copyFile(sFile, tFile);

        // The upload uses targetPath, so it sends the copy rather than the source file.
        if (isCopy) {
            ContactApi api = new ContactApi();
            rb = api.uploadFile(targetPath);
        } else {
            rb = new ResponseBean();
            rb.setStatus("805");
        }

        HandlerUtil.sendMessage(activity.handler, 9, width, height, rb);
    }
}
