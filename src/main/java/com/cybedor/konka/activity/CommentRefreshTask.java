/*
 * Reloads the comment list by replacing its contents with the page at activity.page (ten per
 * page), then ends the pull-to-refresh animation. The counter is incremented after success and is
 * not reset here, so the page the activity holds when this starts is the one that fills the list.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.api.CollectApi;
import com.cybedor.konka.bean.NewsCommentBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.ToastUtil;

import java.util.ArrayList;

/**
 * 刷新评论列表
 */
class CommentRefreshTask extends ProgressTask {

    final NewsCommentActivity activity;

    CommentRefreshTask(final NewsCommentActivity activity) {
        this.activity = activity;
    }


    @Override
    public ResponseBean fetchResult() {
        CollectApi api = new CollectApi();
        return api.findInformationComments(activity.newsId, "10", String.valueOf(activity.page));
    }

    @Override
    public void onSuccess(ResponseBean response) {
        activity.commentList.clear();
        activity.commentList.addAll((ArrayList<NewsCommentBean>) response.getObject());
        activity.adapter.notifyDataSetChanged();
        activity.listView.onRefreshComplete();

        activity.page++;
    }

    @Override
    public void onFailure(ResponseBean response) {
        ToastUtil.show(activity, response.getInfo());
        activity.listView.onRefreshComplete();

    }
}
