package com.cybedor.konka.activity.recruit;

import android.view.View;

import com.cybedor.konka.R;

class ShowAllJobsListener implements View.OnClickListener {

	final RecruitListActivity activity;

	ShowAllJobsListener(RecruitListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.titleView.setTitle(R.string.jobs_title_all);
		// Sort type "0" goes with the all-jobs title; the current filters are kept and paging
		// starts again from page 1.
		activity.sortType = "0";
		activity.pageNo = 1;
		activity.loadJobs(activity.sortType, activity.filterCity, activity.filterDept, activity.filterSalary, activity.filterExperience, 10, activity.pageNo, true);
		// The keyword is set after the load starts; the list is redrawn when the load finishes.
		activity.jobAdapter.setKeyword(activity.sortType);
		activity.sortPopup.dismiss();
	}

}
