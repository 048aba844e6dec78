/*
 * Switches the job list to sort type "1". It sets the title, resets pageNo to 1, reloads with the
 * current filters while clearing the list, passes the sort to the adapter and closes the sort
 * popup.
 */
package com.cybedor.konka.activity.recruit;

import android.view.View;

class ShowOpenJobsListener implements View.OnClickListener {

	final RecruitListActivity activity;

	ShowOpenJobsListener(RecruitListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.titleView.setTitle(2131427459);
		activity.sortType = "1";
		activity.pageNo = 1;
		activity.loadJobs(activity.sortType, activity.filterCity, activity.filterDept, activity.filterSalary, activity.filterExperience, 10, activity.pageNo, true);
		activity.jobAdapter.setKeyword(activity.sortType);
		activity.sortPopup.dismiss();
	}
}
