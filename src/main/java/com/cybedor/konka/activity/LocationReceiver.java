/*
 * Turns each Baidu location fix into the user's position on the map and, on a first locate, into a
 * selectable list entry. Every non-null fix updates the map's my-location data. Only when
 * isFirstLocate is set does it also animate the map to the fix and fill locationInfo with the
 * address, coordinates and label. In that case it also inserts locationInfo at index 0 of
 * locations as the selected row.
 */
package com.cybedor.konka.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.cybedor.konka.R;

class LocationReceiver implements BDLocationListener {

	final MyLocationActivity activity;
	
	LocationReceiver(MyLocationActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onReceiveLocation(BDLocation bdLocation) {
		// Fixes that arrive after mapView is gone are ignored.
		if (null != bdLocation && null != activity.mapView) {
			MyLocationData locationData = new MyLocationData.Builder()
				.accuracy(100)
				.direction(100)
				.latitude(bdLocation.getLatitude()).longitude(bdLocation.getLongitude())
				.build();
				
			activity.baiduMap.setMyLocationData(locationData);
			
			// isFirstLocate is left set here; MapStatusListener clears it when the map move that
			// follows finishes.
			if (activity.isFirstLocate) {
				MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(
						new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
				activity.baiduMap.animateMapStatus(update);
				
				activity.locationInfo.setAddress(bdLocation.getAddrStr());
				activity.locationInfo.setName(activity.getString(R.string.location_my));
				activity.locationInfo.setLat(String.valueOf(bdLocation.getLatitude()));
				activity.locationInfo.setLng(String.valueOf(bdLocation.getLongitude()));
				// The map's minimum zoom level is stored as text in the extra field.
				activity.locationInfo.setExtra(String.valueOf(activity.baiduMap.getMinZoomLevel()));
				
				activity.locations.add(0, activity.locationInfo);
				activity.locationAdapter.setSelectedPosition(0);
				activity.locationAdapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void onReceivePoi(BDLocation poiLocation) {
		
	}

}
