/*
 * Sends a collect or uncollect request for one answer through CollectApi and mirrors the result on
 * the answer screen's dislike box and detail record. On failure the box is set back and the
 * server's message is shown.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.R;
import com.cybedor.konka.api.CollectApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.ToastUtil;

class AnswerToggleTask extends ProgressTask {

    final AnswerInfoActivity activity;
    final String answerId;
    final String state;

    AnswerToggleTask(AnswerInfoActivity activity, String answerId, String state) {
        super();
        this.activity = activity;
        this.answerId = answerId;
        this.state = state;
    }

    @Override
    public ResponseBean fetchResult() {
        // Type "2" is sent with the answer id. State "1" collects and any other value uncollects.
        return new CollectApi().addCollect("2", answerId, state);
    }

    @Override
    public void onSuccess(ResponseBean response) {
        // On "1" the label, isCollect and the checked state all switch to the collected form. Any
        // other state switches them back.
        if (state.equals("1")) {
            activity.dislikeBox.setText(activity.getString(R.string.cancel_diski));
            activity.detail.setIsCollect("1");
            activity.dislikeBox.setChecked(true);
        } else {
            activity.detail.setIsCollect("0");
            activity.dislikeBox.setText(activity.getString(R.string.diski));
            activity.dislikeBox.setChecked(false);
        }
    }

    @Override
    public void onFailure(ResponseBean response) {
        // restore the box to its state before the request
        if (state.equals("1")) {
            activity.dislikeBox.setChecked(false);
        } else {
            activity.dislikeBox.setChecked(true);
        }
        ToastUtil.show(activity, response.getInfo());
    }
}
