// Stand-in for the Baidu map SDK's MapStatusUpdateFactory (com.baidu.mapapi.map.MapStatusUpdateFactory).
// Not the real library: builds the updates the stand-in map applies.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdateFactory {

	public static MapStatusUpdate newLatLng(LatLng latLng) {
		return new MapStatusUpdate(latLng);
	}
}
