/*
 * Loads one answer together with its question through QuestionApi.findAnswer and fills the views
 * of AnswerInfoActivity. onSuccess stores the answer detail on the activity as detail and seeds
 * its commentCount and likeCount. It then sets the comment button, the like and collect check
 * boxes, the answerer and asker identity, the content, the image grid and the question texts.
 * Anonymous answers and questions show a fixed avatar and label instead of the user's own.
 */
package com.cybedor.konka.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.cybedor.konka.api.QuestionApi;
import com.cybedor.konka.bean.QuestionAnswerBean;
import com.cybedor.konka.bean.QuestionBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.ImageDisplay;
import com.cybedor.konka.util.NineGridView;
import com.cybedor.konka.util.ToastUtil;

/**
 * 加载回答信息、问题信息
 */
class AnswerInfoLoadTask extends ProgressTask {
   final String answerId;
   final AnswerInfoActivity activity;

   AnswerInfoLoadTask(AnswerInfoActivity activity, Context context, String loadingMessage, boolean shouldShow, String answerId) {
      super(context, loadingMessage, shouldShow);
      this.activity = activity;
      this.answerId = answerId;
   }

   @Override public ResponseBean fetchResult() {
      return new QuestionApi().findAnswer(answerId);
   }

   @Override public void onSuccess(ResponseBean bean) {
      QuestionAnswerBean answer = (QuestionAnswerBean) bean.getObject();

      // Kept on the activity so that AnswerLikeTask can later change its praise flag.
      activity.detail = answer.getAnswerInfo();
      QuestionBean questions = answer.getQuestionInfo();

      // The comment count arrives as a string; Integer.valueOf throws NumberFormatException if it
      // is empty or not numeric.
      activity.commentCount = Integer.valueOf(activity.detail.getCommentNum());
      // A count suffix is added only when the count is positive: 3 comments gives "(3)", and 0
      // gives no suffix.
      String num1 = "";
      if (Integer.valueOf(activity.detail.getCommentNum()) > 0) {
         num1 = "(" + activity.detail.getCommentNum() + ")";
      }
      activity.followButton.setText(activity.getString(2131427728) + num1);

      String num2 = "";
      if (Integer.parseInt(activity.detail.getPraiseNum()) > 0) {
         // likeCount is assigned only when the count is positive; at zero the activity keeps the
         // value it already had.
         activity.likeCount = Integer.parseInt(activity.detail.getPraiseNum());
         num2 = "(" + activity.detail.getPraiseNum() + ")";
      }

      // Any value other than "0" counts as praised, while the collect box below is checked only
      // for exactly "1".
      if (activity.detail.getIsPraise().equals("0")) {
         activity.likeBox.setChecked(false);
         activity.likeBox.setText(activity.getString(2131427733) + num2);
      } else {
         activity.likeBox.setChecked(true);
         activity.likeBox.setText(activity.getString(2131427732) + num2);
      }

      if (activity.detail.getIsCollect().equals("1")) {
         // dislikeBox mirrors the collect flag; its label is chosen by state and carries no count.
         activity.dislikeBox.setChecked(true);
         activity.dislikeBox.setText(activity.getString(2131427731));
      } else {
         activity.dislikeBox.setChecked(false);
         activity.dislikeBox.setText(activity.getString(2131427727));
      }

      //匿名
      if ("1".equals(activity.detail.getAnonymousFlag())) {
         activity.badgeImage.setVisibility(View.GONE);
         activity.avatarImage.setImageResource(2130838167);
         activity.answererText.setText(activity.getString(2131427500));
      } else {
         ImageDisplay.showPlain(activity.avatarImage, 0, activity.detail.getAvatar());
         activity.answererText.setText(activity.detail.getUserName());
         if ("1".equals(activity.detail.getEmployeeFlag())) {// 员工
            activity.badgeImage.setVisibility(View.VISIBLE);
         } else {
            activity.badgeImage.setVisibility(View.GONE);
         }
      }

      activity.likeText.setText(activity.detail.getPraiseNum());
      activity.contentText.setText(activity.detail.getContent());
      activity.commentText.setText(activity.detail.getCommentNum());

      // Renders the answer's images into actionLayout; a new grid is built on each load.
      new NineGridView(activity, activity.actionLayout, activity.detail.getImg(), 0).attach();

      activity.askTimeText.setText(questions.getCreateTime());
      // The question's answer count is inserted into a format pattern from a string resource.
      activity.answerCountText.setText(String.format(activity.getString(2131427752), questions.getAnswerCount()));
      // The asker is shown only when the flag is exactly "0". An empty or missing flag falls into
      // the anonymous branch, whereas the answer's check above treats anything but "1" as named.
      if (!TextUtils.isEmpty(questions.getAnonymousFlag()) && questions.getAnonymousFlag().equals("0")) {
         ImageDisplay.showPlain(activity.askerAvatarImage, 0, questions.getUserPortrait());
         activity.askerText.setText(questions.getUserName());
         if (!TextUtils.isEmpty(questions.getEmployeeFlag()) && questions.getEmployeeFlag().equals("1")) {
            activity.askerBadgeImage.setVisibility(View.VISIBLE);
         } else {
            activity.askerBadgeImage.setVisibility(View.GONE);
         }
      } else {
         activity.askerAvatarImage.setImageResource(2130838167);
         activity.askerText.setText(activity.getString(2131427500));
         activity.askerBadgeImage.setVisibility(View.GONE);
      }

      activity.questionText.setText(questions.getContent());
   }

   @Override public void onFailure(ResponseBean bean) {
      ToastUtil.show(activity, bean.getInfo());
   }
}
