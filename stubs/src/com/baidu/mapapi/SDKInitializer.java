// Stand-in for the Baidu map SDK's SDKInitializer (com.baidu.mapapi.SDKInitializer).
// Not the real library: the stand-in map in com.baidu.mapapi.map needs no engine, so there is
// nothing to set up.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

	public static void initialize(Context context) {
		// The stand-in map renders through plain views and loads no native engine.
	}
}
