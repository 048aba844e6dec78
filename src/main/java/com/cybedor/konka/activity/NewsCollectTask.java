/*
 * Sends a praise ("1") or unpraise (any other type) request for the article and mirrors the result
 * on the first checkbox and in articleInfo. pageIndex serves as the praise count: success raises
 * or lowers it and rewrites the checkbox label. Failure only restores the checkbox to its state
 * before the click.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.R;
import com.cybedor.konka.api.CollectApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.ToastUtil;

/**
 * 点赞或取消点赞
 */
class NewsCollectTask extends ProgressTask {

    final NewsContantActivity activity;
    final String type;

    NewsCollectTask(NewsContantActivity activity, String type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public ResponseBean fetchResult() {
        CollectApi api = new CollectApi();
        return api.praiseInformation(activity.newsId, type);
    }

    @Override
    public void onSuccess(ResponseBean response) {
        if (type.equals("1")) {
            activity.firstCheckBox.setChecked(true);
            activity.articleInfo.setPraised("1");

            activity.pageIndex++;
            activity.firstCheckBox.setText(activity.getString(R.string.praise_success) + "(" + activity.pageIndex + ")");
        } else {
            activity.articleInfo.setPraised("0");
            activity.firstCheckBox.setChecked(false);

            activity.pageIndex--;
            String pageIndexs = "";
            // The count is shown only above zero; for example, unpraising at 1 gives 0, and the
            // label is just the plain text.
            if (activity.pageIndex > 0) {
                pageIndexs = "(" + activity.pageIndex + ")";
            }

            activity.firstCheckBox.setText(activity.getString(R.string.good) + pageIndexs);
        }
    }

    @Override
    public void onFailure(ResponseBean response) {
        if (type.equals("1")) {
            activity.firstCheckBox.setChecked(false);
        } else {
            activity.firstCheckBox.setChecked(true);
        }
        ToastUtil.show(activity, response.getInfo());
    }
}
