/*
 * Sends a like (flag "1") or an unlike for the answer shown in AnswerInfoActivity. The like check
 * box, the cached detail and likeCount change only after the server replies. On failure the box is
 * set back to the opposite of the requested state and the server message is shown.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.api.QuestionApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.ToastUtil;

/**
 * 点赞或者取消点赞
 */
class AnswerLikeTask extends ProgressTask {
    final String likeFlag;
    final AnswerInfoActivity activity;

    AnswerLikeTask(AnswerInfoActivity activity, String likeFlag) {
        this.activity = activity;
        this.likeFlag = likeFlag;
    }

    @Override
    public ResponseBean fetchResult() {
        return new QuestionApi().praiseAnswer(TApplication.currentUser.getUserId(), activity.answerId, likeFlag);
    }

    @Override
    public void onSuccess(ResponseBean bean) {
        if (likeFlag.equals("1")) {// 点赞
            activity.likeBox.setChecked(true);
            activity.detail.setIsPraise("1");
            // The count is adjusted locally instead of being reloaded: a likeCount of 4 becomes 5
            // and the label ends in "(5)".
            activity.likeCount = activity.likeCount + 1;
            activity.likeBox.setText(activity.getString(2131427732) + "(" + activity.likeCount + ")");
        } else {// 取消点赞
            activity.likeBox.setChecked(false);
            activity.detail.setIsPraise("0");
            activity.likeCount = activity.likeCount - 1;
            String tot = "";
            // At zero the suffix is dropped, so unliking the only like leaves a label with no
            // count.
            if (activity.likeCount > 0) {
                tot = "(" + activity.likeCount + ")";
            }
            activity.likeBox.setText(activity.getString(2131427733) + tot);
        }
    }

    @Override
    public void onFailure(ResponseBean bean) {
        // The box is put back to the opposite of the requested state, the state it held before the
        // request.
        if (likeFlag.equals("1")) {// 点赞
            activity.likeBox.setChecked(false);
        } else {// 取消点赞
            activity.likeBox.setChecked(true);
        }
        ToastUtil.show(activity, bean.getInfo());
    }
}
