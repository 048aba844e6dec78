/*
 * Handles clicks on rock_view by requesting the first member in the activity's rocks list; clicks
 * on other view ids are ignored.
 */
package com.cybedor.konka.activity;

import android.view.View;

import com.cybedor.konka.R;
import com.cybedor.konka.bean.MemberInfoBean;

class RockItemClickListener implements View.OnClickListener {
	
	final RockActivity activity;
	
	RockItemClickListener(RockActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rock_view:
			// Index 0 is read directly, so rocks must hold at least one member whenever this view
			// can be clicked.
			MemberInfoBean member = activity.rocks.get(0);
			activity.requestRock(member.getUsername());
			break;

		default:
			break;
		}

	}

}
