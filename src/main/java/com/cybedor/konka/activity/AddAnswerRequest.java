/*
 * Posts an answer to a question as a progress-dialog task for AddAnswerActivity. fetchResult first
 * refreshes the activity's selected image ids from its selected images, then sends the question
 * id, content, user id, anonymous flag and those ids through QuestionApi.addAnswer. On success it
 * fills the activity's answerDetail from the current user and the server-returned answer id,
 * returns it as the activity result and finishes the activity. On failure it only shows the
 * server's message.
 */
package com.cybedor.konka.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cybedor.konka.api.QuestionApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 提交回答
 */
class AddAnswerRequest extends ProgressTask {
   /**
    * Captured at construction; content is both sent to the server and copied into answerDetail on
    * success.
    */
   final String questionId, content, userId, anonymousFlag;
   final AddAnswerActivity activity;

   AddAnswerRequest(AddAnswerActivity activity, Context context, String loadingMessage, boolean shouldShow, String questionId,
         String content, String userId, String anonymousFlag) {
      super(context, loadingMessage, shouldShow);
      this.activity = activity;
      this.questionId = questionId;
      this.content = content;
      this.userId = userId;
      this.anonymousFlag = anonymousFlag;
   }

   @Override public ResponseBean fetchResult() {
      // The images are uploaded on the worker thread right before the answer is posted.
      activity.refreshSelectedIds(activity.selectedImages);
      // selectedIds is read only after refreshSelectedIds has run on the same worker thread, so
      // these two calls must stay in this order.
      return new QuestionApi().addAnswer(questionId, content, userId, anonymousFlag, activity.selectedIds);
   }

   @Override public void onSuccess(ResponseBean bean) {
      // Display name: employees show their real name; other users show their nickname if it is
      // set, otherwise their account.
      if ("1".equals(TApplication.getCurrentUser().getEmployeeFlag()))
         activity.answerDetail.setUserName(TApplication.getCurrentUser().getRealName());
      else {
         if (!TextUtils.isEmpty(TApplication.getCurrentUser().getNickName())) {
            activity.answerDetail.setUserName(TApplication.getCurrentUser().getNickName());
         } else {
            activity.answerDetail.setUserName(TApplication.getCurrentUser().getUserName());
         }
      }

      activity.answerDetail.setAvatar(TApplication.getCurrentUser().getPortrait());
      // The response object carries the new answer's id and is stored as its string form.
      activity.answerDetail.setAnswerId(bean.getObject().toString());
      activity.answerDetail.setContent(content);

      // 获取当前系统时间
      SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
      // Only the day is kept: the pattern has no hour or minute fields, so the creation time shows
      // as year-month-day.
      String currentDate = df.format(Calendar.getInstance().getTime());
      activity.answerDetail.setCreateTime(currentDate);
      activity.answerDetail.setContent(content);
      // A freshly posted answer starts with zero likes, comments and collects and is neither
      // liked nor collected.
      activity.answerDetail.setPraiseNum("0");
      activity.answerDetail.setSex(TApplication.getCurrentUser().getSex());
      activity.answerDetail.setCommentNum("0");
      activity.answerDetail.setCollectNum("0");
      activity.answerDetail.setIsCollect("0");
      activity.answerDetail.setIsPraise("0");
      activity.answerDetail.setAnonymousFlag(TApplication.getCurrentUser().getEmployeeFlag());
      // The filled answerDetail goes back to the caller in the result Intent, under a key read
      // from a string resource.
      Intent intent = new Intent();
      intent.putExtra(activity.getString(2131428217), activity.answerDetail);
      activity.setResult(Activity.RESULT_OK, intent);
      activity.finish();
      // Called right after finish so these two animations replace the default exit transition.
      activity.overridePendingTransition(2130968588, 2130968589);
   }

   @Override public void onFailure(ResponseBean bean) {
      // No local state changes on failure, so the user can submit the same answer again.
      ToastUtil.show(activity, bean.getInfo());
   }
}
