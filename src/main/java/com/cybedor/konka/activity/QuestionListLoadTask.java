/*
 * Loads the question categories of one type from the local database and fills one of the two grids
 * with them: type "1" refills the drag grid and rebuilds the tabs, any other type refills the size
 * grid.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.bean.QuestionTypeBean;
import com.cybedor.konka.database.LocalDao;
import com.cybedor.konka.task.DataResponse;
import com.cybedor.konka.task.DataTask;

import java.util.ArrayList;

/**
 * 从数据库加载分类信息
 */
class QuestionListLoadTask extends DataTask {

	final String type;
	final String keyword;
	final QuestionActivity activity;

	QuestionListLoadTask(final QuestionActivity activity, String type, String keyword) {
		super();
		this.activity = activity;
		this.type = type;
		this.keyword = keyword;
	}

	@SuppressWarnings("unchecked")
	@Override
	public DataResponse fetchData() {
		// Success is reported with an empty message for every load; the keyword goes to the query
		// as given.
		return new DataResponse(true, "", new LocalDao().getQuestionTypes(type, keyword));
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onDataSuccess(DataResponse result) {
		ArrayList<QuestionTypeBean> list = (ArrayList<QuestionTypeBean>) result.getData();
		if ("1".equals(type)) {
			activity.dragItems.clear();
			activity.dragItems.addAll(list);
			activity.dragAdapter.notifyDataSetChanged();
			// populateTabs is skipped for an empty list.
			if (activity.dragItems.size() > 0) {
				activity.populateTabs(activity.dragItems);
			}
			activity.showLoading();
		} else {
			activity.sizeItems.clear();
			activity.sizeItems.addAll(list);
			activity.sizeAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * A failed load leaves both grids unchanged.
	 */
	@Override
	public void onDataFailure(DataResponse result) {}
}
