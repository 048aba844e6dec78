/*
 * Deletes one of the user's answers on the server. On success it updates the list, the count title
 * and the result for the caller.
 */
package com.cybedor.konka.activity;

import android.app.Activity;
import android.content.Intent;

import com.cybedor.konka.R;
import com.cybedor.konka.api.QuestionApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.ToastUtil;

class MyAnswerDeleteTask extends ProgressTask {
	
	final MyAnswerActivity activity;
	final String answerId;
	final int  position;
	
	MyAnswerDeleteTask(MyAnswerActivity activity, String answerId, int position) {
		this.activity = activity;
		this.answerId = answerId;
		this.position = position;
	}

	@Override
	public ResponseBean fetchResult() {
		return new QuestionApi().delMyAnswer(answerId);
	}

	@Override
	public void onSuccess(ResponseBean response) {
		// position is already a list index, so it is removed as it is.
		activity.answers.remove(position);
		activity.adapter.notifyDataSetChanged();
		
		// With count 3, the title is formatted with 2; going from 1 to 0 switches to the
		// empty-list title.
		activity.count--;
		if (activity.count != 0) {
			activity.countText.setText(String.format(activity.getString(R.string.title_my_answer), activity.count));
		} else {
			activity.countText.setText(activity.getString(R.string.title_answer_empty));
		}
		
		// offset counts the deletions on this screen and is set as the result extra each time, so
		// the caller gets the latest total.
		activity.offset++;
		
		Intent intent = new Intent();
		intent.putExtra(activity.getString(R.string.callback_result), activity.offset);
		activity.setResult(Activity.RESULT_OK, intent);
		
	}

	@Override
	public void onFailure(ResponseBean response) {
		ToastUtil.show(activity, response.getInfo());
	}

}
