// Stand-in for the Baidu map SDK's MyLocationConfiguration (com.baidu.mapapi.map.MyLocationConfiguration).
// Not the real library: how the stand-in map marks the device position.
package com.baidu.mapapi.map;

public class MyLocationConfiguration {

	public enum LocationMode {
		NORMAL
	}

	final LocationMode locationMode;
	final boolean enableDirection;
	final BitmapDescriptor customMarker;

	public MyLocationConfiguration(LocationMode locationMode, boolean enableDirection, BitmapDescriptor customMarker) {
		this.locationMode = locationMode;
		this.enableDirection = enableDirection;
		this.customMarker = customMarker;
	}
}
