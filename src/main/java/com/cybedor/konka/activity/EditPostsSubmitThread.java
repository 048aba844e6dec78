/*
 * Publishes a photo post on its own thread. It uploads the activity's items, joins their image
 * urls and sends them with the title and type to FriendCircleApi.addFriendCircle. It then posts
 * the response as message 15 for EditPostsHandler.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.api.FriendCircleApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.bean.UploadImageBean;
import com.cybedor.konka.util.HandlerUtil;

class EditPostsSubmitThread extends Thread {

    final String topicKey;
    final String title;
    final String type;
    final EditPostsActivity activity;

    EditPostsSubmitThread(EditPostsActivity activity, String topicKey, String title, String type) {
        super();
        this.activity = activity;
        this.topicKey = topicKey;
        this.title = title;
        this.type = type;
    }

    @Override
    public void run() {
        // uploadImages is called before the loop reads getImageUrl, so the urls are read after the
        // upload step has run.
        activity.uploadImages(activity.items);

        // Join the uploaded image urls with commas, skipping the "add" placeholder
        String imageUrl = "";
        // For example, items [a, b, "add"] with urls u1 and u2 give "u1,u2".
        for (int i = 0; i < activity.items.size(); i++) {
            UploadImageBean image = activity.items.get(i);
            if (!image.getImagePath().equals("add")) {
                if (i == 0)
                    imageUrl += activity.items.get(i).getImageUrl();
                else
                    imageUrl += "," + activity.items.get(i).getImageUrl();
            }
        }

        ResponseBean apimessage = (new FriendCircleApi()).addFriendCircle(topicKey, title, type, imageUrl);
        HandlerUtil.sendMessage(activity.handler, 15, apimessage);
    }
}
