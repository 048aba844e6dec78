/*
 * Fetches places around a coordinate for the activity's page, appends them to locations and
 * selects the first row.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.bean.LocationBean;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.api.PublicAccountApi;
import com.cybedor.konka.task.RequestTask;

import java.util.ArrayList;

class NearbyPlacesTask extends RequestTask {

	final MyLocationActivity activity;
	final double latitude;
	final double longitude;
	
	NearbyPlacesTask(MyLocationActivity activity, double latitude, double longitude) {
		this.activity = activity;
		this.latitude = latitude;
		this.longitude = longitude;
	}
	
	@Override
	public ResponseBean fetchResult() {
		return new PublicAccountApi().findAroundByLocation(String.valueOf(latitude), String.valueOf(longitude), activity.page);
	}

	@Override
	public void onSuccess(ResponseBean response) {
		ArrayList<LocationBean> locationBeans = (ArrayList<LocationBean>) response.getObject();
		activity.locations.addAll(locationBeans);
		
		// locationInfo takes the first place's address only outside a first locate, so the address
		// LocationReceiver stored stays in place during one.
		if (activity.locations.size() > 0 && !activity.isFirstLocate) {
			activity.locationInfo.setAddress(activity.locations.get(0).getAddress());
		}
		
		activity.locationAdapter.setSelectedPosition(0);
		activity.locationAdapter.notifyDataSetChanged();
	}

	/**
	 * A failed request leaves the list and the selection unchanged.
	 */
	@Override
	public void onFailure(ResponseBean response) {
		
	}

}
