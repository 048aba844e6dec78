/*
 * Loads one page of jobs for RecruitListActivity, with the sort type, filters, page size and page
 * number fixed when the task is built. On success the page replaces activity.jobPage and its
 * companies are appended to activity.jobs, after clearing them when clearBeforeLoad is set. That
 * way pull-to-refresh replaces the list and load-more extends it. Success, failure and the cached
 * first page all end the list's refresh state.
 */
package com.cybedor.konka.activity.recruit;

import android.content.Context;

import com.cybedor.konka.api.JobApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.model.recruit.CompanyList;
import com.cybedor.konka.model.recruit.JobApplication;
import com.cybedor.konka.task.PrefetchTask;
import com.cybedor.konka.util.ToastUtil;

import java.util.ArrayList;

class FindJobListTask extends PrefetchTask {

	final RecruitListActivity activity;
	final String sortType;
	final String cityCode;
	final String deptCode;
	final String salaryRange;
	final String experience;
	final int pageSize;
	final int pageNo;
	final boolean clearBeforeLoad;

	FindJobListTask(RecruitListActivity activity, Context context, String hint,
			boolean cancelable, String sortType, String cityCode, String deptCode,
			String salaryRange, String experience, int pageSize, int pageNo,
			boolean clearBeforeLoad) {
		super(context, hint, cancelable);
		this.activity = activity;
		this.sortType = sortType;
		this.cityCode = cityCode;
		this.deptCode = deptCode;
		this.salaryRange = salaryRange;
		this.experience = experience;
		this.pageSize = pageSize;
		this.pageNo = pageNo;
		this.clearBeforeLoad = clearBeforeLoad;
	}

	@Override
	public ResponseBean fetchResult() {
		JobApi api = new JobApi();
		// Page size and number go to the API as strings, so 10 and 2 are sent as "10" and "2".
		return api.findJobList(sortType, cityCode, deptCode, salaryRange, experience,
				pageSize + "", pageNo + "");
	}

	@Override
	public void onSuccess(ResponseBean response) {
		if (clearBeforeLoad) {
			activity.jobs.clear();
		}
		activity.jobPage = (CompanyList) response.getObject();
		// The static pageTitle keeps the page's code2Url text for UploadResumeActivity, which
		// shows it in mode 0.
		RecruitListActivity.pageTitle = activity.jobPage.getCode2Url();
		ArrayList<JobApplication> list = activity.jobPage.getCompanies();
		// A null or empty company list leaves jobs as they are, which after a clear means an empty
		// list.
		if (list != null && list.size() > 0) {
			activity.jobs.addAll(list);
		}
		activity.jobListView.onRefreshComplete();
		activity.jobAdapter.notifyDataSetChanged();
	}

	@Override
	public ResponseBean prefetch() {
		// The cached first page replaces the list only when clearBeforeLoad; load-more reads no cache.
		if (!clearBeforeLoad) {
			return null;
		}
		ResponseBean result = loadCachedObject("JobAction.findJobList", CompanyList.class);
		return result;
	}

	@Override
	public void onFailure(ResponseBean response) {
		ToastUtil.show(activity.context, response.getInfo());
		activity.jobListView.onRefreshComplete();
	}

	@Override
	public void onPrefetched(ResponseBean result) {
		activity.jobs.clear();
		activity.jobPage = (CompanyList) result.getObject();
		activity.jobs.addAll(activity.jobPage.getCompanies());
		activity.jobAdapter.notifyDataSetChanged();
		activity.jobListView.onRefreshComplete();
	}

}
