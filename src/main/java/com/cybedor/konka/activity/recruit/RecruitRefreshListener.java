package com.cybedor.konka.activity.recruit;

import com.cybedor.konka.widget.pullview.PullRefreshListener;

class RecruitRefreshListener implements PullRefreshListener {

	final RecruitListActivity activity;

	RecruitRefreshListener(RecruitListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		// Pull to refresh goes back to page 1 and clears the list; the chosen filters stay.
		activity.pageNo = 1;
		activity.loadJobs(activity.sortType, activity.filterCity, activity.filterDept, activity.filterSalary, activity.filterExperience, 10, activity.pageNo, true);
	}

	@Override
	public void onLoadMore() {
		// Load more moves to the next page and adds to the list. The page number goes up before
		// the request, even if it fails.
		activity.pageNo++;
		activity.loadJobs(activity.sortType, activity.filterCity, activity.filterDept, activity.filterSalary, activity.filterExperience, 10, activity.pageNo, false);
	}
}
