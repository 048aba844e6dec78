/*
 * First-level item click handler. Picking an entry of activity.cities stores its province id in
 * filterDept and fills cityChildListView with that entry's child list. SelectSalaryItemListener
 * later reads that list by position. The picked row is highlighted through labelOne, but jobs are
 * not reloaded and no popup closes; that waits for a child pick.
 */
package com.cybedor.konka.activity.recruit;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.adapter.list.CategoryAdapter;

class SelectJobCategoryListener implements AdapterView.OnItemClickListener {

    final RecruitListActivity activity;

    SelectJobCategoryListener(RecruitListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // deptTypeList and spareAdapter are replaced together so that a child position indexes the
        // same list in both.
        this.activity.deptTypeList = this.activity.cities.get(position).getCitys();
        this.activity.filterDept = this.activity.cities.get(position).getProvinceId();
        this.activity.cityAdapter.selectedPosition = position;
        // A new adapter is built on each pick, so a child selectedPosition from an earlier entry
        // is not carried over.
        this.activity.spareAdapter = new CategoryAdapter(this.activity.context, this.activity.deptTypeList);
        this.activity.cityChildListView.setAdapter(this.activity.spareAdapter);

        if (this.activity.labelOne != null) {
            this.activity.labelOne.setTextColor(this.activity.getResources().getColor(R.color.shallow_gray));
            this.activity.labelOne.setBackgroundColor(this.activity.getResources().getColor(R.color.super_light_gray));
            this.activity.labelOne = (TextView) view.findViewById(R.id.text_label);
            this.activity.labelOne.setTextColor(this.activity.getResources().getColor(R.color.bright_blue));
            this.activity.labelOne.setBackgroundColor(this.activity.getResources().getColor(R.color.thin_blue));
        } else {
            this.activity.labelOne = (TextView) view.findViewById(R.id.text_label);
            this.activity.labelOne.setTextColor(this.activity.getResources().getColor(R.color.bright_blue));
            this.activity.labelOne.setBackgroundColor(this.activity.getResources().getColor(R.color.thin_blue));
        }
        // cityAdapter is notified after its selectedPosition changed so its rows redraw.
        this.activity.cityAdapter.notifyDataSetChanged();
    }

}
