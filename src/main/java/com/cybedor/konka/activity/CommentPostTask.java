/*
 * Sends a new comment or a reply and, on success, builds a local NewsCommentBean so the list
 * updates without a reload. The activity's replyTarget decides the case: null means a top-level
 * comment put at the head of the list; otherwise the bean is a reply added under the comment at
 * replyPosition. Both paths end by clearing the activity's reply state.
 */
package com.cybedor.konka.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cybedor.konka.R;
import com.cybedor.konka.api.CollectApi;
import com.cybedor.konka.bean.NewsCommentBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 提交评论或回复
 */
class CommentPostTask extends ProgressTask{

    final NewsCommentActivity activity;
    final String nickName;
    final String parentId;
    final String newsId;
    final String parentName;

    CommentPostTask(NewsCommentActivity activity, Context context, String text,boolean show,String  happyMessage, String unHappyMessage, String parentId, String parentName){

        super(context,text,show);

        this.activity = activity;
        // The happyMessage argument is stored as newsId and later becomes the comment's content
        // through setContent. It is separate from activity.newsId, which is sent first to identify
        // the article.
        this.newsId = happyMessage;
        this.parentId = parentId;
        this.parentName = parentName;
        this.nickName = unHappyMessage;
    }

    @Override
    public ResponseBean fetchResult() {
        CollectApi api = new CollectApi();
        return api.addInformationComment(activity.newsId,newsId,nickName,parentId,parentName);
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onSuccess(ResponseBean response) {

        activity.inputEdit.setText("");

        NewsCommentBean bean = new NewsCommentBean();
        // The new comment's id is the string form of the response object.
        bean.setCommentId(response.getObject().toString());
        bean.setContent(newsId);

        // Employee flag "1" shows the real name. Otherwise the nickname is used, and the username when
        // the nickname is empty.
        if("1".equals(TApplication.getCurrentUser().getEmployeeFlag())){
            bean.setName(TApplication.getCurrentUser().getRealName());
        }else if(!TextUtils.isEmpty(TApplication.getCurrentUser().getNickName())){
            bean.setName(TApplication.getCurrentUser().getNickName());
        }else{
            bean.setName(TApplication.getCurrentUser().getUserName());
        }
        bean.setPortrait(TApplication.getCurrentUser().getPortrait());
        bean.setUserId(TApplication.getCurrentUser().getUserId());

        // Only the device's current date, in yyyy-MM-dd form, is stored as the comment time.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Calendar ca = Calendar.getInstance();
        String addtime = formatter.format(ca.getTime());
        bean.setTime(addtime);

        if (activity.replyTarget == null){

            activity.commentList.add(0,bean);

            // selectedIndex is raised and returned in the result intent under
            // extra_selected_index. NewsCommentCountListener lowers the same value.
            activity.selectedIndex++;
            Intent intent = new Intent();
            intent.putExtra(activity.getString(R.string.extra_selected_index), activity.selectedIndex);
            activity.setResult(Activity.RESULT_OK, intent);
        }else{

            bean.setParentCommentId(activity.replyTarget.getCommentId());
            bean.setParentUserId(activity.replyTarget.getUserId());
            bean.setParentName(activity.replyTarget.getName());
            // A reply records the top-level comment at replyPosition as its first comment and is
            // appended to that comment's replies, even when the target was itself a nested reply.
            bean.setFirstCommentId(activity.commentList.get(activity.replyPosition).getCommentId());

            activity.commentList.get(activity.replyPosition).getReplies().add(bean);
        }

        // Clearing the adapter selection, replyPosition and replyTarget returns the screen to
        // plain comment mode.
        activity.adapter.setSelectedPosition(-1);
        activity.adapter.notifyDataSetChanged();

        activity.inputEdit.setText("");
        activity.inputEdit.setHint(activity.getString(R.string.input_comment));
        activity.titleBar.setLoading(false);
        activity.replyPosition = -1;
        activity.replyTarget = null;
    }

    @Override
    public void onFailure(ResponseBean response) {
        ToastUtil.show(activity, response.getInfo());
    }
}
