/*
 * Adds ("1") or removes (any other type) the article from the user's collection through
 * addCollect, with "1" as its first argument. On success it writes the new state to articleInfo
 * and to the second checkbox's tick and label.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.R;
import com.cybedor.konka.api.CollectApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.ToastUtil;

/**
 * 收藏或取消收藏
 */
class NewsLikeTask extends ProgressTask {

    final NewsContantActivity activity;
    final String type;

    NewsLikeTask(NewsContantActivity activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public ResponseBean fetchResult() {
        CollectApi api = new CollectApi();
        return api.addCollect("1", activity.newsId, type);
    }

    @Override
    public void onSuccess(ResponseBean response) {
        if (type.equals("1")) {
            activity.articleInfo.setCollected("1");
            activity.secondCheckBox.setChecked(true);
            activity.secondCheckBox.setText(activity.getString(R.string.collect_success));
        } else {
            activity.articleInfo.setCollected("0");
            activity.secondCheckBox.setText(activity.getString(R.string.collect));
            activity.secondCheckBox.setChecked(false);
        }
    }

    @Override
    public void onFailure(ResponseBean response) {
        // Failure restores the checkbox: a failed add unticks it, and a failed remove ticks it
        // again. articleInfo is left unchanged.
        if (type.equals("1")) {
            activity.secondCheckBox.setChecked(false);
        } else {
            activity.secondCheckBox.setChecked(true);
        }
        ToastUtil.show(activity, response.getInfo());

    }
}
