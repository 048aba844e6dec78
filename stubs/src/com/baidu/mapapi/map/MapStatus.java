// Stand-in for the Baidu map SDK's MapStatus (com.baidu.mapapi.map.MapStatus).
// Not the real library: the centre and zoom level of the stand-in map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatus {

	public final LatLng target;
	final float zoom;

	MapStatus(LatLng target, float zoom) {
		this.target = target;
		this.zoom = zoom;
	}
}
