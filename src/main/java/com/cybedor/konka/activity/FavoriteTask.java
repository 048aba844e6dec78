/*
 * Request task that sends one built message through PublicAccountApi.sendMessage. Success leaves
 * the screen as it is, and a failure shows the server's info text as a toast.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.api.PublicAccountApi;
import com.cybedor.konka.bean.LocationBean2;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.task.RequestTask;
import com.cybedor.konka.util.ToastUtil;

class FavoriteTask extends RequestTask {

    final AudistyleChatActivity activity;
    final LocationBean2 messageInfo;

    FavoriteTask(AudistyleChatActivity activity, LocationBean2 messageInfo) {
        super();
        this.activity = activity;
        this.messageInfo = messageInfo;
    }

    @Override
    public ResponseBean fetchResult() {
        return new PublicAccountApi().sendMessage(messageInfo);
    }

    @Override
    public void onSuccess(ResponseBean response) {
    }

    @Override
    public void onFailure(ResponseBean response) {
        ToastUtil.show(activity, response.getInfo());
    }
}
