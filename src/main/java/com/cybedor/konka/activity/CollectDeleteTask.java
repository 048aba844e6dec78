/*
 * Deletes one collected item on the server by its id. On success it removes the row at the
 * captured position from whichever list the activity's current page shows.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.api.CollectApi;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.ToastUtil;

class CollectDeleteTask extends ProgressTask {

	final MyCollectActivity activity;
	final String itemId;
	final int position;
	
	CollectDeleteTask(MyCollectActivity activity, String itemId, int position) {
		this.activity = activity;
		this.itemId = itemId;
		this.position = position;
	}
	
	@Override
	public ResponseBean fetchResult() {
		return new CollectApi().deleteCollect(itemId);
	}

	@Override
	public void onSuccess(ResponseBean response) {
		// Page 1 holds answers and any other page holds questions. The position must therefore
		// index the list of the page that is active when onSuccess runs.
		if (1 == activity.page) {
			activity.answers.remove(position);
			activity.answerAdapter.notifyDataSetChanged();
		} else {
			activity.questions.remove(position);
			activity.questionAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onFailure(ResponseBean response) {
		ToastUtil.show(activity, response.getInfo());
	}
	
}
