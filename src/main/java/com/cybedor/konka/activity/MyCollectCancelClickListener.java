/*
 * Leaves the collect screen's expanded state: the title collapses, and its right button, touchView
 * and emptyView are hidden.
 */
package com.cybedor.konka.activity;

import android.view.View;
import android.view.View.OnClickListener;

class MyCollectCancelClickListener implements OnClickListener {
	
	final MyCollectActivity activity;
	
	MyCollectCancelClickListener(MyCollectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		 activity.titleView.setExpanded(false);
		 activity.titleView.setRightBtnVisibility(View.GONE);
	     activity.touchView.setVisibility(View.GONE);
	     activity.emptyView.setVisibility(View.GONE);
	}

}
