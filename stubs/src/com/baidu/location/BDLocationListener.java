// Stand-in for the Baidu location SDK's BDLocationListener (com.baidu.location.BDLocationListener).
// Not the real library.
package com.baidu.location;

public interface BDLocationListener {

	void onReceiveLocation(BDLocation location);

	void onReceivePoi(BDLocation location);
}
