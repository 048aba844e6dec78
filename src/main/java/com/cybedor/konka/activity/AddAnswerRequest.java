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
   final String answerId, content, extra1, extra2;
   final AddAnswerActivity activity;

   AddAnswerRequest(AddAnswerActivity activity, Context context, String loadingMessage, boolean shouldShow, String answerId,
         String content, String extra1, String extra2) {
      super(context, loadingMessage, shouldShow);
      this.activity = activity;
      this.answerId = answerId;
      this.content = content;
      this.extra1 = extra1;
      this.extra2 = extra2;
   }

   @Override public ResponseBean fetchResult() {
      // The question is loaded on the worker thread right before the answer is posted.
      activity.loadQuestion(activity.questionId);
      return new QuestionApi().addAnswer(answerId, content, extra1, extra2, activity.content);
   }

   @Override public void onSuccess(ResponseBean bean) {
      // Display name: employees show their phone; other users show their location if it is set,
      // otherwise their account.
      if (TApplication.getCurrentUser().getEmployeeFlag().equals("1"))
         activity.answerDetail.setUserName(TApplication.getCurrentUser().getPhone());
      else {
         if (!TextUtils.isEmpty(TApplication.getCurrentUser().getLocation())) {
            activity.answerDetail.setUserName(TApplication.getCurrentUser().getLocation());
         } else {
            activity.answerDetail.setUserName(TApplication.getCurrentUser().getAccount());
         }
      }

      activity.answerDetail.setAvatar(TApplication.getCurrentUser().getAvatar());
      // The response object carries the new answer's id.
      activity.answerDetail.setAnswerId(bean.getObject().toString());
      activity.answerDetail.setContent(activity.content);

      // 获取当前系统时间
      SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
      String currentDate = df.format(Calendar.getInstance().getTime());
      activity.answerDetail.setCreateTime(currentDate);
      activity.answerDetail.setContent(activity.content);
      // A freshly posted answer starts with zero likes, comments and shares and no like or
      // dislike.
      activity.answerDetail.setLikeCount("0");
      activity.answerDetail.setGender(TApplication.getCurrentUser().getGender());
      activity.answerDetail.setCommentCount("0");
      activity.answerDetail.setShareCount("0");
      activity.answerDetail.setDislikeFlag("0");
      activity.answerDetail.setLikeFlag("0");
      activity.answerDetail.setAnonymousFlag(TApplication.getCurrentUser().getEmployeeFlag());
      // The built answer is handed back to the caller under the same extra key used to pass
      // answers.
      Intent intent = new Intent();
      intent.putExtra(activity.getString(2131428217), activity.answerDetail);
      activity.setResult(Activity.RESULT_OK, intent);
      activity.finish();
      activity.overridePendingTransition(2130968588, 2130968589);
   }

   @Override public void onFailure(ResponseBean bean) {
      ToastUtil.show(activity, bean.getInfo());
   }
}
