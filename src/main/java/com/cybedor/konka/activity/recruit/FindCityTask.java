/*
 * Loads the province and city list for RecruitListActivity's city filter. prefetch reads a cached
 * list by the key CityAction.findCityLinkProInfo, and fetchResult asks JobApi for fresh data.
 * Either result replaces activity.cities and refreshes cityAdapter, and a failure shows the
 * response's info text as a toast.
 */
package com.cybedor.konka.activity.recruit;

import com.cybedor.konka.api.JobApi;
import com.cybedor.konka.bean.ListBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.model.recruit.ProvinceCities;
import com.cybedor.konka.task.PrefetchTask;
import com.cybedor.konka.util.ToastUtil;

import java.util.ArrayList;

/**
 * 城市查询任务
 */
class FindCityTask extends PrefetchTask {

	final RecruitListActivity activity;

	FindCityTask(RecruitListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public ResponseBean fetchResult() {
		JobApi jobApi = new JobApi();
		return jobApi.findCityLinkProInfo();
	}

	@Override
	public void onSuccess(ResponseBean response) {
		activity.cities.clear();
		// The live response object is an ArrayList itself, while the cached one is a ListBean
		// whose model list holds the cities, so the two callbacks unwrap it differently.
		activity.cities.addAll((ArrayList<ProvinceCities>) response.getObject());
		activity.cityAdapter.notifyDataSetChanged();
	}

	@Override
	public ResponseBean prefetch() {
		ResponseBean result = loadCachedList("CityAction.findCityLinkProInfo", ProvinceCities.class);
		return result;
	}

	@Override
	public void onFailure(ResponseBean response) {
		ToastUtil.show(activity.context, response.getInfo());
	}

	@Override
	public void onPrefetched(ResponseBean result) {
		activity.cities.clear();
		activity.cities.addAll(((ListBean) result.getObject()).getModelList());
		activity.cityAdapter.notifyDataSetChanged();
	}

}
