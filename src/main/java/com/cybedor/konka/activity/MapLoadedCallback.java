/*
 * Once the Baidu map finishes loading, posts an EnableRightButtonRunnable on the activity's
 * handler with a 1000 ms delay.
 */
package com.cybedor.konka.activity;

import com.baidu.mapapi.map.BaiduMap;

class MapLoadedCallback implements BaiduMap.OnMapLoadedCallback {

	final MyLocationActivity activity;
	
	MapLoadedCallback(MyLocationActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onMapLoaded() {
		activity.handler.postDelayed(new EnableRightButtonRunnable(this), 1000);
	}

}
