/*
 * Uploads one media item through PublicAccountApi and sends the resulting message. The activity's
 * pendingText field carries an image's media id over to a later video.
 */
package com.cybedor.konka.activity;

import java.util.HashMap;

import com.cybedor.konka.api.PublicAccountApi;
import com.cybedor.konka.bean.LocationBean2;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.task.RequestTask;

class LoadMediaTask extends RequestTask {

    final AudistyleChatActivity activity;
    final String mediaKey;
    final String mediaType;
    final boolean autoSave;

    LoadMediaTask(AudistyleChatActivity activity, String mediaKey, String mediaType,
            boolean autoSave) {
        super();
        this.activity = activity;
        this.mediaKey = mediaKey;
        this.mediaType = mediaType;
        this.autoSave = autoSave;
    }

    @Override
    public ResponseBean fetchResult() {
        return new PublicAccountApi().uploadMedia(mediaKey, mediaType);
    }

    @Override
    public void onSuccess(ResponseBean response) {
        HashMap<String, String> mediaInfo = (HashMap<String, String>) response.getObject();
        // An auto-saved image is not sent; its media_id waits in pendingText. Any other upload is
        // sent with its type, media_url and media_id, and a video takes pendingText as its
        // thumbnail before the field is cleared. The image upload therefore has to finish before
        // the video's.
        if (mediaType.equals("image") && autoSave) {
            activity.pendingText = mediaInfo.get("media_id");
        } else {
            LocationBean2 messageInfo = activity.buildMessage(mediaInfo.get("type"),
                    mediaInfo.get("media_url"), mediaInfo.get("media_id"));
            if (messageInfo.getMsgType().equals("video")) {
                messageInfo.setThumbMediaId(activity.pendingText);
            }
            activity.sendMessage(messageInfo);
            activity.pendingText = null;
        }
    }

    @Override
    public void onFailure(ResponseBean response) {
    }
}
