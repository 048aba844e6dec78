/*
 * Selects a tapped nearby place. It highlights the row through the adapter's selected position and
 * moves the map centre to the place's coordinates.
 */
package com.cybedor.konka.activity;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.cybedor.konka.bean.LocationBean;

class LocationItemClickListener implements AdapterView.OnItemClickListener {

	final MyLocationActivity activity;
	
	LocationItemClickListener(MyLocationActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		LocationBean locationBean = activity.locations.get(position);
		activity.locationAdapter.setSelectedPosition(position);
		activity.locationAdapter.notifyDataSetChanged();
		
		// Latitude and longitude are stored as strings and parsed here; a value that is not a
		// number makes Double.valueOf throw NumberFormatException.
		MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(
				new LatLng(Double.valueOf(locationBean.getLat()), Double.valueOf(locationBean.getLng())));
		activity.baiduMap.setMapStatus(update);
	}

}
