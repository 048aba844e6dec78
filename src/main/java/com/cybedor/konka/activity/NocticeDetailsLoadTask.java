/*
 * Sends updateTraining for one notice id through UserApi. Success changes nothing on screen;
 * failure shows the server's message as a toast through the activity's context field.
 */
package com.cybedor.konka.activity;

import android.content.Context;

import com.cybedor.konka.api.UserApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.ToastUtil;

class NocticeDetailsLoadTask extends ProgressTask{

    final NocticeDetailsActivity activity;
    /**
     * The notice id is the only argument passed to updateTraining.
     */
    final String noticeId;

    NocticeDetailsLoadTask(NocticeDetailsActivity activity, Context context, String text, boolean show,String  noticeId){
        super(context,text,show);
        this.activity = activity;
        this.noticeId = noticeId;

    }

    @Override
    public ResponseBean fetchResult() {
        UserApi api = new UserApi();
        return api.updateTraining(noticeId);
    }

    @Override
    public void onSuccess(ResponseBean response) {
    }

    @Override
    public void onFailure(ResponseBean response) {
        ToastUtil.show(activity.context, response.getInfo());

    }
}
