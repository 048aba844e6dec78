/*
 * Renders the loaded employee info into the verification screen whenever any message arrives. The
 * tip text gets the age, and a third section lists department changes, one per line.
 */
package com.cybedor.konka.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.cybedor.konka.bean.DepartChangeBean;
import com.cybedor.konka.util.DateUtils;

class StaffAuthHandler extends Handler {

	final StaffAuthActivity activity;

	StaffAuthHandler(StaffAuthActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			// A message handled before staffInfo is set changes nothing.
			if (activity.staffInfo != null) {
				activity.tipText.setText(activity.staffInfo.getAge());
				if (activity.staffInfo.getDepartmentChanges() != null && activity.staffInfo.getDepartmentChanges().size() > 0) {
					activity.sectionThree.setVisibility(View.VISIBLE);
					StringBuffer buffer = new StringBuffer();
					for (int i = 0; i < activity.staffInfo.getDepartmentChanges().size(); i++) {
						DepartChangeBean depart = activity.staffInfo.getDepartmentChanges().get(i);
						// Each line is start 到 end, a full-width space and the department name;
						// only the last has no trailing newline, so two changes give exactly two
						// lines.
						if (i == activity.staffInfo.getDepartmentChanges().size() - 1) {
							buffer.append(DateUtils.format(depart.getStartTime(), "yyyy-MM-dd") + " 到 "
									+ DateUtils.format(depart.getEndTime(), "yyyy-MM-dd") + "　" + depart.getDepartmentName());
						} else {
							buffer.append(DateUtils.format(depart.getStartTime(), "yyyy-MM-dd") + " 到 "
									+ DateUtils.format(depart.getEndTime(), "yyyy-MM-dd") + "　" + depart.getDepartmentName() + "\n");
						}
					}
					activity.hintText.setText(buffer.toString());
				} else {
					activity.sectionThree.setVisibility(View.GONE);
				}
			}
		} catch (Exception e) {
			// Any failure while formatting is only printed, leaving the screen partly updated.
			e.printStackTrace();
		}
	}
}
