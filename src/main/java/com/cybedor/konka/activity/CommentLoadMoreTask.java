/*
 * Fetches the next page of comments for the activity's news item, ten per request, and appends it
 * to the shared comment list. The activity's page counter moves forward only after a successful
 * fetch, so a failed request leaves it on the same page for a retry.
 */
package com.cybedor.konka.activity;

import android.content.Context;

import com.cybedor.konka.api.CollectApi;
import com.cybedor.konka.bean.NewsCommentBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.ToastUtil;

import java.util.ArrayList;

/**
 * 加载下一页评论
 */
class CommentLoadMoreTask extends ProgressTask {

    final NewsCommentActivity activity;

    CommentLoadMoreTask(final NewsCommentActivity activity, Context context, String text, boolean show) {
        super(context, text, show);
        this.activity = activity;
    }

    @Override
    public ResponseBean fetchResult() {
        CollectApi api = new CollectApi();
        return api.findInformationComments(activity.newsId, "10", String.valueOf(activity.page));
    }

    @Override
    public void onSuccess(ResponseBean response) {
        // An empty result appends nothing, but the page still advances by one.
        activity.commentList.addAll((ArrayList<NewsCommentBean>) response.getObject());
        activity.adapter.notifyDataSetChanged();

        activity.page++;
    }

    @Override
    public void onFailure(ResponseBean response) {
        ToastUtil.show(activity, response.getInfo());

    }
}
