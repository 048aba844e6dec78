/*
 * Click handler for a sort choice. It switches the title to the recruit_news string, sets sortType
 * to "2" and reloads jobs with all current filters. It then passes the sort type to the job
 * adapter and closes the sort popup.
 */
package com.cybedor.konka.activity.recruit;

import android.view.View;

import com.cybedor.konka.R;

class RecruitSortClickListener implements View.OnClickListener {

    final RecruitListActivity activity;

    RecruitSortClickListener(RecruitListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.titleView.setTitle(R.string.recruit_news);
        this.activity.sortType = "2";
        // Reloads with the current filters, page size 10, starting again from page 1.
        this.activity.pageNo = 1;
        this.activity.loadJobs(this.activity.sortType, this.activity.filterCity,
                this.activity.filterDept, this.activity.filterSalary, this.activity.filterExperience, 10,
                this.activity.pageNo, true);
        // The adapter receives the sort type value "2" through setKeyword.
        this.activity.jobAdapter.setKeyword(this.activity.sortType);
        this.activity.sortPopup.dismiss();
    }
}
