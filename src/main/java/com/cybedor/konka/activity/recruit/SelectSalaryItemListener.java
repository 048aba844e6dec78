/*
 * Second-level item click handler. Picking an entry of activity.deptTypeList stores its id in
 * filterCity, marks it on spareAdapter, reloads jobs with all filters and closes cityPopup. It
 * then moves the label styling, using labelFour as the previous pick. It reads deptTypeList and
 * spareAdapter, so SelectJobCategoryListener must have filled them first.
 */
package com.cybedor.konka.activity.recruit;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.cybedor.konka.R;

class SelectSalaryItemListener implements AdapterView.OnItemClickListener {

    final RecruitListActivity activity;

    SelectSalaryItemListener(RecruitListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes deptTypeList, which must be the same list that spareAdapter shows.
        this.activity.filterCity = this.activity.deptTypeList.get(position).getId();
        this.activity.spareAdapter.selectedPosition = position;
        // Reloads from the first page with page size 10 before the popup closes.
        this.activity.pageNo = 1;
        this.activity.loadJobs(this.activity.sortType, this.activity.filterCity,
                this.activity.filterDept, this.activity.filterSalary, this.activity.filterExperience, 10,
                this.activity.pageNo, true);
        this.activity.cityPopup.dismiss();
        // On later picks the old label is reset to shallow gray on the background color with no
        // drawable. The new label then gets bright blue text and arrowDrawable on its right.
        if (this.activity.labelFour != null) {
            this.activity.labelFour.setTextColor(this.activity.getResources().getColor(R.color.shallow_gray));
            this.activity.labelFour.setBackgroundColor(this.activity.getResources().getColor(R.color.background));
            this.activity.labelFour.setCompoundDrawables(null, null, null, null);
            this.activity.labelFour = (TextView) view.findViewById(R.id.text_label);
            this.activity.labelFour.setTextColor(this.activity.getResources().getColor(R.color.bright_blue));
            // Bounds are set before setCompoundDrawables because a drawable without bounds is not
            // drawn.
            this.activity.arrowDrawable.setBounds(0, 0, this.activity.arrowDrawable.getMinimumWidth(),
                    this.activity.arrowDrawable.getMinimumHeight());
            this.activity.labelFour.setCompoundDrawables(null, null, this.activity.arrowDrawable, null);
        } else {
            // On the first pick the new label turns bright blue and any drawable is cleared, so no
            // arrow is shown, unlike later picks.
            this.activity.labelFour = (TextView) view.findViewById(R.id.text_label);
            this.activity.labelFour.setTextColor(this.activity.getResources().getColor(R.color.bright_blue));
            this.activity.labelFour.setCompoundDrawables(null, null, null, null);
        }
    }

}
