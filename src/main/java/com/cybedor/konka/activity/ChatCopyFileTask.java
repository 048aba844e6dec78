/*
 * Copies the file at the given path into AppPaths.FILE_DIR under the same file name. For example,
 * a source ending in pic.png is copied to FILE_DIR + "pic.png".
 */
package com.cybedor.konka.activity;

import java.io.File;

import com.cybedor.konka.config.AppPaths;
import com.cybedor.konka.util.DirectoryUtils;

class ChatCopyFileTask implements Runnable {

    final ChatActivity activity;
    final String path;

    ChatCopyFileTask(ChatActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void run() {
        File faceCollectFile = new File(path);
        String localPath = AppPaths.FILE_DIR + faceCollectFile.getName();
        File doalFile = new File(localPath);
        new DirectoryUtils();
        DirectoryUtils.copyFile(faceCollectFile, doalFile);
    }
}
