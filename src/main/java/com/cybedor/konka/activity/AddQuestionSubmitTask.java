/*
 * Submits a new question in the background and, on success, fills the activity's question object
 * with the poster's details and hands it back as the screen's result. fetchResult refreshes the
 * activity's selected image ids from its selected images, then posts title, content, tags and
 * those ids through the question API. onSuccess copies the current user's fields, the id the
 * server returned and today's date into the question, returns it with RESULT_OK and closes the
 * screen with a slide-down animation. onFailure only shows the server's info text in a toast.
 */
package com.cybedor.konka.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.cybedor.konka.R;
import com.cybedor.konka.api.QuestionApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 发表问题
 */
class AddQuestionSubmitTask extends ProgressTask {

	final String title;
	final String content;
	final String tags;
	final AddQuestionActivity activity;

	/**
	 * The context, message and cancel flag go to the progress task base; the title, content and
	 * tags are kept as given for the request.
	 */
	AddQuestionSubmitTask(final AddQuestionActivity activity, Context context, String message, boolean cancelable,
			String title, String content, String tags) {
		super(context, message, cancelable);
		this.activity = activity;
		this.title = title;
		this.content = content;
		this.tags = tags;
	}

	@Override
	public ResponseBean fetchResult() {
		// The ids are refreshed right before the call so the request carries the images chosen at
		// submit time; onSuccess later stores this same selectedIds list on the question.
		activity.refreshSelectedIds(activity.selectedImages);
		return new QuestionApi().addQuestion(title, content, tags, activity.selectedIds);
	}

	@Override
	public void onSuccess(ResponseBean result) {
		// Employees (flag "1") show their real name; others fall back from nickname
		// to account when the nickname is empty.
		if ("1".equals(TApplication.getCurrentUser().getEmployeeFlag())) {
			activity.question.setUserName(TApplication.getCurrentUser().getRealName());
		} else {
			if (!TextUtils.isEmpty(TApplication.getCurrentUser().getNickName())) {
				activity.question.setUserName(TApplication.getCurrentUser().getNickName());
			} else {
				activity.question.setUserName(TApplication.getCurrentUser().getUserName());
			}
		}
		// The server's result object, turned to text, becomes the new question's id.
		activity.question.setQuestionId(result.getObject().toString());
		activity.question.setEmployeeFlag(TApplication.getCurrentUser().getEmployeeFlag());
		activity.question.setImg(activity.selectedIds);
		activity.question.setAnswerCount("0");
		activity.question.setAvatar(TApplication.getCurrentUser().getPortrait());
		// The creation time is only the device's local date, four-digit year, month and day joined
		// by hyphens, with no time of day.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Calendar mCal = Calendar.getInstance();
		String date = sdf.format(mCal.getTime());
		activity.question.setCreateTime(date);
		activity.question.setUserId(TApplication.getCurrentUser().getUserId());
		Intent intent = new Intent();
		intent.putExtra(activity.getString(R.string.question_tag), activity.question);
		// The filled question goes back under the question_tag key; finish follows so the caller
		// receives it.
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
		activity.overridePendingTransition(R.anim.activity_stay, R.anim.activity_up_to_down);
	}

	@Override
	public void onFailure(ResponseBean result) {
		ToastUtil.show(activity, result.getInfo());
	}

}
