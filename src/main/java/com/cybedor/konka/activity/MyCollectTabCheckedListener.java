/*
 * Switches between the answers and questions tabs by showing one list and hiding the other. It
 * then loads through loadByType with the page set for that tab.
 */
package com.cybedor.konka.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

import com.cybedor.konka.R;

class MyCollectTabCheckedListener implements OnCheckedChangeListener {
	
	final MyCollectActivity activity;
	
	MyCollectTabCheckedListener(MyCollectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.answer_bt:
		 	activity.tabIndex = 1;
		 	activity.answerListView.setVisibility(View.VISIBLE);
			activity.questionListView.setVisibility(View.GONE);
			activity.loadType = 1;
			activity.page = 1;
			activity.loadByType(activity.page);
			break;
		case R.id.question_bt:
			// Both tabs set tabIndex and loadType to 1. The question tab starts at page 2 and the
			// answer tab at page 1.
			activity.tabIndex = 1;
			activity.answerListView.setVisibility(View.GONE);
			activity.questionListView.setVisibility(View.VISIBLE);
			activity.page = 2;
			activity.loadType = 1;
			activity.loadByType(activity.page);
			break;
		default:
			break;
		}
	}

}
