/*
 * Requests a new location fix and sets isFirstLocate, so LocationReceiver recenters the map on
 * that fix.
 */
package com.cybedor.konka.activity;

import android.view.View;

class LocateClickListener implements View.OnClickListener {

	final MyLocationActivity activity;
	
	LocateClickListener(MyLocationActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.locationClient.requestLocation();
		activity.isFirstLocate = true;
	}

}
