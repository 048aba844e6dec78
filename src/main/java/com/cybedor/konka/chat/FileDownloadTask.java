/*
 * Downloads a chat attachment and reports the outcome by broadcast. The relative path is appended
 * to a fixed base URL, the file type picks the local folder, and the boolean returned by
 * FileDownloader is sent as the call-state extra of a downloadfinish broadcast.
 * ChatDispatcher.downloadFile runs it on a thread of its own.
 */
package com.cybedor.konka.chat;

import android.content.Intent;

import com.cybedor.konka.R;
import com.cybedor.konka.config.AppPaths;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.FileDownloader;

class FileDownloadTask implements Runnable {
    final ChatDispatcher chatDispatcher;
    final String filePath;
    final String fileType;

    FileDownloadTask(ChatDispatcher chatDispatcher, String filePath, String fileType) {
        this.chatDispatcher = chatDispatcher;
        this.filePath = filePath;
        this.fileType = fileType;
    }

    public void run() {
        FileDownloader fileDownloader = new FileDownloader();
        // filePath is expected to start with the separator the base needs, since the two are
        // joined with no character between them.
        String fullFilePath = "http://appfile.example" + filePath;
        String localPath = null;
        // Numeric and word forms are both accepted: "2" or "voice" picks the voice folder, "4" or
        // "video" the video folder; any other type leaves localPath null as passed to the
        // downloader.
        if (fileType.equals("2") || fileType.equals("voice")) {
            localPath = AppPaths.voiceDir;
        } else if (fileType.equals("4") || fileType.equals("video")) {
            localPath = AppPaths.videoDir;
        }
        boolean downloadResult = fileDownloader.downloadFile(fullFilePath, localPath);
        Intent downloadIntent = new Intent();
        downloadIntent.putExtra(TApplication.appContext.getString(R.string.chat_call_state), downloadResult);
        downloadIntent.setAction("com.cybedor.konka.service.ChatService.downloadfinish");
        downloadIntent.setPackage(TApplication.appContext.getPackageName());
        TApplication.appContext.sendBroadcast(downloadIntent);
    }
}
