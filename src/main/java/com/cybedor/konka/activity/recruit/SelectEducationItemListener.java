/*
 * Item click handler for the list in subDeptPopup. It stores the picked entry's id from
 * activity.subDepts in filterSalary, marks the row on subDeptAdapter and moves the highlight to
 * the clicked row's label. It then reloads jobs from page 1 with page size 10 and closes the
 * popup. activity.labelThree keeps the last highlighted label between clicks.
 */
package com.cybedor.konka.activity.recruit;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.cybedor.konka.R;

class SelectEducationItemListener implements AdapterView.OnItemClickListener {

    final RecruitListActivity activity;

    SelectEducationItemListener(RecruitListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String itemId = this.activity.subDepts.get(position).getId();
        // Unlike SelectAreaItemListener, the id is stored exactly as given, with no "-1" mapping.
        this.activity.filterSalary = itemId;
        this.activity.subDeptAdapter.selectedPosition = position;
        // On the first pick labelThree is null and only the new label is styled. On later picks
        // the old label is first reset to shallow gray on super light gray.
        if (this.activity.labelThree != null) {
            this.activity.labelThree.setTextColor(this.activity.getResources().getColor(R.color.shallow_gray));
            this.activity.labelThree.setBackgroundColor(this.activity.getResources().getColor(R.color.super_light_gray));
            // The label is found inside the clicked row by the text_label id, so every row layout
            // must contain a TextView with that id.
            this.activity.labelThree = (TextView) view.findViewById(R.id.text_label);
            this.activity.labelThree.setTextColor(this.activity.getResources().getColor(R.color.bright_blue));
            this.activity.labelThree.setBackgroundColor(this.activity.getResources().getColor(R.color.thin_blue));
        } else {
            this.activity.labelThree = (TextView) view.findViewById(R.id.text_label);
            this.activity.labelThree.setTextColor(this.activity.getResources().getColor(R.color.bright_blue));
            this.activity.labelThree.setBackgroundColor(this.activity.getResources().getColor(R.color.thin_blue));
        }
        this.activity.pageNo = 1;
        this.activity.loadJobs(this.activity.sortType, this.activity.filterCity,
                this.activity.filterDept, this.activity.filterSalary, this.activity.filterExperience, 10,
                this.activity.pageNo, true);
        this.activity.subDeptPopup.dismiss();
    }

}
