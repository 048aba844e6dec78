/*
 * Walks down the department tree one screen per level. A tap highlights the row, then either opens
 * a deeper picker for that department or returns it as the result.
 */
package com.cybedor.konka.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.cybedor.konka.R;
import com.cybedor.konka.util.IntentUtil;

class SelectDepartmentItemClickListener implements AdapterView.OnItemClickListener {

	final SelectDeparmentActivity activity;

	SelectDepartmentItemClickListener(SelectDeparmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.adapter.selectedPosition = position;
		activity.adapter.notifyDataSetChanged();

		// Level 1 opens level 2 and level 2 opens level 3, each with request code 34, the same
		// code StaffAuthSelectDepartmentListener uses; a tap at level 3 returns instead.
		if (activity.level < 3) {
			Bundle extras = new Bundle();
			extras.putSerializable(activity.getString(R.string.extra_contacts), activity.departments.get(position));
			extras.putInt(activity.getString(R.string.extra_level), activity.level + 1);
			IntentUtil.startActivityForResult(activity, SelectDeparmentActivity.class, extras, 34);
		} else {
			Intent data = new Intent();
			// Level 3 and deeper finish with RESULT_OK and the department under extra_contacts.
			data.putExtra(activity.getString(R.string.extra_contacts), activity.departments.get(position));
			activity.setResult(Activity.RESULT_OK, data);
			activity.finish();
		}
	}
}
