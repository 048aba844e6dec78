/*
 * Fills RecruitListActivity's two department filter lists from a JobFilterGroup, read either from
 * the cache key action.findJobDeptTypeList or from JobApi. Its depts part goes into
 * activity.subDepts and its job types into activity.depts. Each list is cleared first, so a second
 * result replaces the first rather than appending to it.
 */
package com.cybedor.konka.activity.recruit;

import com.cybedor.konka.api.JobApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.model.recruit.JobFilterGroup;
import com.cybedor.konka.model.recruit.JobFilterItem;
import com.cybedor.konka.task.PrefetchTask;
import com.cybedor.konka.util.ToastUtil;

class FindDeptTypeTask extends PrefetchTask {

	final RecruitListActivity activity;

	FindDeptTypeTask(RecruitListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public ResponseBean fetchResult() {
		JobApi api = new JobApi();
		return api.findJobDeptTypes();
	}

	@Override
	public void onSuccess(ResponseBean response) {
		activity.subDepts.clear();
		activity.depts.clear();
		activity.subDepts.addAll(((JobFilterGroup) response.getObject()).getDepts());
		activity.depts.addAll(((JobFilterGroup) response.getObject()).getJobTypes());
		// Only the live result gets an extra 全部 entry with id -1 at index 0 of depts; the cached
		// result is shown without it.
		JobFilterItem jobFilterItem = new JobFilterItem();
		jobFilterItem.setName("全部");
		jobFilterItem.setId("-1");
		activity.depts.add(0, jobFilterItem);
		activity.subDeptAdapter.notifyDataSetChanged();
		activity.deptAdapter.notifyDataSetChanged();
	}

	@Override
	public ResponseBean prefetch() {
		ResponseBean result = loadCachedObject("action.findJobDeptTypeList", JobFilterGroup.class);
		return result;
	}

	@Override
	public void onFailure(ResponseBean response) {
		ToastUtil.show(activity.context, response.getInfo());
	}

	@Override
	public void onPrefetched(ResponseBean result) {
		activity.subDepts.clear();
		activity.depts.clear();
		activity.subDepts.addAll(((JobFilterGroup) result.getObject()).getDepts());
		activity.depts.addAll(((JobFilterGroup) result.getObject()).getJobTypes());
		activity.subDeptAdapter.notifyDataSetChanged();
		activity.deptAdapter.notifyDataSetChanged();
	}

}
