/*
 * Pull-up loader for the comment list: requests page activity.page with a size of ten and appends
 * the result. Unlike the load-more task, it advances the page only when the response holds at
 * least one item, so pulls past the end keep asking for the same page. Every outcome ends the
 * list's refresh animation.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.api.CollectApi;
import com.cybedor.konka.bean.NewsCommentBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 上拉加载更多评论
 */
class CommentPageLoadTask extends ProgressTask {

    final NewsCommentActivity activity;

    CommentPageLoadTask(NewsCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public ResponseBean fetchResult() {
        CollectApi api = new CollectApi();
        return api.findInformationComments(activity.newsId, "10", String.valueOf(activity.page));
    }

    @Override
    public void onSuccess(ResponseBean response) {
        List<NewsCommentBean> data = (ArrayList<NewsCommentBean>) response.getObject();
        // An empty page leaves the counter alone; for example, zero items back on page 4 leaves
        // page at 4.
        if (data.size() > 0) {
            activity.page++;

            activity.commentList.addAll((ArrayList<NewsCommentBean>) response.getObject());
            activity.adapter.notifyDataSetChanged();
            activity.listView.onRefreshComplete();
        } else{
            activity.listView.onRefreshComplete();
        }
    }

    @Override
    public void onFailure(ResponseBean response) {
        ToastUtil.show(activity, response.getInfo());
        activity.listView.onRefreshComplete();

    }
}
