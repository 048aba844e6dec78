/*
 * Deletes one of the user's questions on the server by its id. On success it removes the row at
 * the captured position and refreshes the adapter. A failure only shows the server's message.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.api.QuestionApi;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.ToastUtil;

class QuestionDeleteTask extends ProgressTask {

	final MyQuestionActivity activity;
	final String itemId;
	final int position;
	
	QuestionDeleteTask(MyQuestionActivity activity, String itemId, int position) {
		this.activity = activity;
		this.itemId = itemId;
		this.position = position;
	}
	
	@Override
	public ResponseBean fetchResult() {
		return new QuestionApi().delMyQuestion(itemId);
	}

	@Override
	public void onSuccess(ResponseBean response) {
		activity.questions.remove(position);
		activity.questionAdapter.notifyDataSetChanged();
	}

	@Override
	public void onFailure(ResponseBean response) {
		ToastUtil.show(activity, response.getInfo());
	}

}
