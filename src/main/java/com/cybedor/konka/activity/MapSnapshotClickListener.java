/*
 * Requests a snapshot of the current map, which is delivered to the activity's snapshotCallback.
 */
package com.cybedor.konka.activity;

import android.view.View;

class MapSnapshotClickListener implements View.OnClickListener {

	final MyLocationActivity activity;
	
	MapSnapshotClickListener(MyLocationActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.baiduMap.snapshot(activity.snapshotCallback);
	}

}
