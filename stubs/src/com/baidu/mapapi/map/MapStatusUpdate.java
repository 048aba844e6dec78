// Stand-in for the Baidu map SDK's MapStatusUpdate (com.baidu.mapapi.map.MapStatusUpdate).
// Not the real library: a change of the stand-in map's centre.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdate {

	final LatLng target;

	MapStatusUpdate(LatLng target) {
		this.target = target;
	}

	MapStatus applyTo(MapStatus status) {
		return new MapStatus(target, status.zoom);
	}
}
