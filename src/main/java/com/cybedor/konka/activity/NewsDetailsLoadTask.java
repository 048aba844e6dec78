/*
 * Loads the article details through the activity's data service. On success it fills activity
 * state from them: articleInfo, the HTML file, commentCount and the praise count held in
 * pageIndex. It then labels the comment button and the praise and collect checkboxes from those
 * values before loading the web page. Failure only shows the server's message.
 */
package com.cybedor.konka.activity;

import android.content.Context;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.NewsContentBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.ToastUtil;

/**
 * 加载资讯详情
 */
class NewsDetailsLoadTask extends ProgressTask {

    final NewsContantActivity activity;

    NewsDetailsLoadTask(NewsContantActivity activity, Context context, String text, boolean show) {
        super(context, text, show);
        this.activity = activity;
    }

    @Override
    public ResponseBean fetchResult() {
        return activity.dataService.getInformation(activity.newsId);
    }

    @Override
    public void onSuccess(ResponseBean response) {
        activity.articleInfo = (NewsContentBean) response.getObject();
        activity.writeHtmlFile(activity.articleInfo.getContent());
        // Comment and praise counts arrive as strings and are parsed here; a non-numeric value
        // throws NumberFormatException.
        activity.commentCount = Integer.valueOf(activity.articleInfo.getCommentNum());

        String comment = "";
        // Zero comments shows the bare title; for example, "5" gives the title followed by "(5)".
        if (Integer.parseInt(activity.articleInfo.getCommentNum()) > 0) {
            comment = "(" + activity.articleInfo.getCommentNum() + ")";
        }
        activity.secondButton.setText(activity.getString(R.string.comment_title) + comment);

        String good = "";
        // pageIndex is set only when the praise count is above zero; with zero it keeps its
        // previous value.
        if (Integer.parseInt(activity.articleInfo.getPraiseNum()) > 0) {
            activity.pageIndex = Integer.parseInt(activity.articleInfo.getPraiseNum());
            good = "(" + activity.articleInfo.getPraiseNum() + ")";
        }
        // isPraised "0" shows the plain label; any other value is shown as praised.
        if (activity.articleInfo.isPraised().equals("0")) {
            activity.firstCheckBox.setChecked(false);
            activity.firstCheckBox.setText(activity.getString(R.string.good) + good);
        } else {
            activity.firstCheckBox.setChecked(true);
            activity.firstCheckBox.setText(activity.getString(R.string.praise_success) + good);
        }

        if (activity.articleInfo.isCollected().equals("1")) {
            activity.secondCheckBox.setChecked(true);
            activity.secondCheckBox.setText(activity.getString(R.string.collect_success));
        } else {
            activity.secondCheckBox.setChecked(false);
            activity.secondCheckBox.setText(activity.getString(R.string.collect));
        }

        // The page is loaded from news.getDetailUrl(), not from the HTML file written above.
        activity.webView.loadUrl(activity.news.getDetailUrl());
    }

    @Override
    public void onFailure(ResponseBean response) {
        ToastUtil.show(activity, response.getInfo());
    }
}
