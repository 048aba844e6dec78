/*
 * Loads the question categories from the server after offering a cached copy through prefetch. On
 * success the list is appended to menuItems, saved locally as type "0" and given to the popup
 * grid; if the drag grid is empty, the first items fill it. Either way the local types are loaded
 * afterwards, and a failure goes straight to that local load.
 */
package com.cybedor.konka.activity;

import android.content.Context;

import com.cybedor.konka.api.QuestionApi;
import com.cybedor.konka.bean.QuestionTypeBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.database.LocalDao;
import com.cybedor.konka.task.PrefetchTask;

import java.util.ArrayList;

/**
 * 问答类型的加载
 */
class QuestionTypesLoadTask extends PrefetchTask {

	final QuestionActivity activity;

	QuestionTypesLoadTask(final QuestionActivity activity, Context context, String message, boolean listener) {
		super(context, message, listener);
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public ResponseBean fetchResult() {
		return new QuestionApi().findQuestionTypes();
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(ResponseBean result) {
		ArrayList<QuestionTypeBean> list = (ArrayList<QuestionTypeBean>) result.getObject();
		activity.menuItems.addAll(list);
		new LocalDao().saveQuestionTypes(activity.menuItems, "0", activity.currentUserId);
		activity.popupGrid.setData(list);

		if (activity.dragItems.size() == 0) {
			// The default tab set holds at most five items: 3 categories give 3, 12 give 5.
			int length = activity.menuItems.size() < 5 ? activity.menuItems.size() : 5;
			for (int i = 0; i < length; i++) {
				activity.dragItems.add(activity.menuItems.get(i));
			}
			activity.dragAdapter.notifyDataSetChanged();
			activity.populateTabs(activity.dragItems);
		}

		activity.handleListResult(activity.dragItems);
		activity.loadLocalTypes("0", activity.currentUserId);
	}

	@SuppressWarnings("unchecked")
	@Override
	public ResponseBean prefetch() {
		// The cache is read under the findQuestionTypes action key as a list of QuestionTypeBean;
		// onPrefetched ignores it.
		return loadCachedList("questionAction.findQuestionTypes", QuestionTypeBean.class);
	}

	@Override
	public void onPrefetched(ResponseBean result) {}

	@Override
	public void onFailure(ResponseBean result) {
		activity.loadLocalTypes("0", activity.currentUserId);
	}

}
