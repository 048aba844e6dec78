/*
 * Item click handler for the list in deptPopup. It stores the picked entry's id from
 * activity.depts in filterExperience, marks the row on deptAdapter and moves the highlight to the
 * clicked row's label. It then reloads jobs with all filters and closes the popup. The last
 * highlighted label is kept in activity.labelTwo between clicks, so the next pick can reset it.
 */
package com.cybedor.konka.activity.recruit;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.cybedor.konka.R;

class SelectAreaItemListener implements AdapterView.OnItemClickListener {

    final RecruitListActivity activity;

    SelectAreaItemListener(RecruitListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String deptId = this.activity.depts.get(position).getId();
        // An id of "-1" is sent as an empty string, so filterExperience is cleared rather than set
        // to -1.
        if ("-1".equals(deptId)) {
            deptId = "";
        }
        this.activity.filterExperience = deptId;
        this.activity.deptAdapter.selectedPosition = position;
        // On the first pick labelTwo is null and only the new label is styled. On later picks the
        // old label is first reset to shallow gray on super light gray.
        if (this.activity.labelTwo != null) {
            this.activity.labelTwo.setTextColor(this.activity.getResources().getColor(R.color.shallow_gray));
            this.activity.labelTwo.setBackgroundColor(this.activity.getResources().getColor(R.color.super_light_gray));
            // The label is found inside the clicked row by the text_label id, so every row layout
            // must contain a TextView with that id.
            this.activity.labelTwo = (TextView) view.findViewById(R.id.text_label);
            this.activity.labelTwo.setTextColor(this.activity.getResources().getColor(R.color.bright_blue));
            this.activity.labelTwo.setBackgroundColor(this.activity.getResources().getColor(R.color.thin_blue));
        } else {
            this.activity.labelTwo = (TextView) view.findViewById(R.id.text_label);
            this.activity.labelTwo.setTextColor(this.activity.getResources().getColor(R.color.bright_blue));
            this.activity.labelTwo.setBackgroundColor(this.activity.getResources().getColor(R.color.thin_blue));
        }
        // Reloads from the first page with page size 10.
        this.activity.pageNo = 1;
        this.activity.loadJobs(this.activity.sortType, this.activity.filterCity,
                this.activity.filterDept, this.activity.filterSalary, this.activity.filterExperience, 10,
                this.activity.pageNo, true);
        this.activity.deptPopup.dismiss();
    }

}
