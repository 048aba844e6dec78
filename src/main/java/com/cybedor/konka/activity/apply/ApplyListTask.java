/*
 * Loads one page of job applications into ApplyManagerActivity's shared items list and updates its
 * pull-to-refresh list. fetchResult queries JobApi with page and pageSize turned into strings.
 * onSuccess clears the list only for a refresh, appends the returned page, ends the refresh
 * animation and notifies the adapter. onFailure shows the server message and also ends the
 * refresh, so the spinner stops either way.
 */
package com.cybedor.konka.activity.apply;

import android.content.Context;

import com.cybedor.konka.api.JobApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.model.recruit.JobApplication;
import com.cybedor.konka.task.ProgressTask;
import com.cybedor.konka.util.DensityUtil;
import com.cybedor.konka.util.ToastUtil;

import java.util.ArrayList;

/**
 * 申请列表数据加载任务
 */
class ApplyListTask extends ProgressTask {

	final ApplyManagerActivity activity;

	final int page;

	final int pageSize;

	/**
	 * True replaces the list contents with the new page; false appends to them, as load-more does.
	 */
	final boolean refresh;

	ApplyListTask(ApplyManagerActivity activity, Context context, String msg, boolean btn, int page, int pageSize,
			boolean refresh) {
		super(context, msg, btn);
		this.activity = activity;
		this.page = page;
		this.pageSize = pageSize;
		this.refresh = refresh;
	}

	@Override
	public ResponseBean fetchResult() {
		return new JobApi().findJobApplyList(this.page + "", this.pageSize + "");
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onSuccess(ResponseBean resp) {
		if (refresh) {
			activity.items.clear();
		}
		// The response payload is cast without a check; a null or empty page leaves the list as it
		// was.
		ArrayList<JobApplication> array = (ArrayList<JobApplication>) resp.getObject();
		if (array != null && array.size() > 0) {
			activity.items.addAll(array);
		}

		activity.pullListView.onRefreshComplete();
		activity.adapter.notifyDataSetChanged();

		// 刷新后调整列表的滚动位置
		if (refresh && !array.isEmpty() && array.size() > 0 && !activity.items.toString().equals("[]") && activity.items.size() > 0) {
			// The offset is one and a half times densityDpi, halved with integer division, minus
			// 20dp in pixels: densityDpi 320 gives 480 - dip2px(20). A refresh clears the list
			// before the page is appended, so the position passed to setSelectionFromTop works out
			// to 0.
			int densityDpi = activity.getResources().getDisplayMetrics().densityDpi;
			int dpi = (densityDpi + (densityDpi / 2) - DensityUtil.dip2px(activity.context, 20));
			activity.pullListView.getRefreshableView().setSelectionFromTop(array.size() - activity.items.size(), activity.pullListView
					.getRefreshableView().getScrollY() + DensityUtil.dip2px(activity.context, dpi));
		}
	}

	@Override
	public void onFailure(ResponseBean resp) {
		ToastUtil.show(activity.context, resp.getInfo());
		activity.pullListView.onRefreshComplete();
	}
}
