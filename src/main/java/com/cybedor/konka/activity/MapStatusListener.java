/*
 * Reloads nearby places around the new map centre whenever the map stops moving, except for the
 * first move after a locate.
 */
package com.cybedor.konka.activity;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.model.LatLng;

class MapStatusListener implements BaiduMap.OnMapStatusChangeListener {

	final MyLocationActivity activity;
	
	MapStatusListener(MyLocationActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onMapStatusChangeStart(MapStatus status) {
		
	}

	@Override
	public void onMapStatusChange(MapStatus status) {
		
	}

	@Override
	public void onMapStatusChangeFinish(MapStatus status) {
		LatLng latLng = status.target;
		double lat = latLng.latitude;
		double lng = latLng.longitude;
		
		// The move caused by a first locate only clears the flag, so the entry LocationReceiver
		// placed at index 0 survives. Later moves clear the list, reload around the centre and
		// copy the coordinates into locationInfo.
		if (!activity.isFirstLocate) {
			activity.locations.clear();
			activity.loadNearby(lat, lng);
			
			activity.locationInfo.setLat(String.valueOf(lat));
			activity.locationInfo.setLng(String.valueOf(lng));
		} else {
			activity.isFirstLocate = false;
		}
	}

}
