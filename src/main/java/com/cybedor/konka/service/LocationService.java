/*
 * Runs the Baidu location client in the background, asking for a high-accuracy GCJ-02 fix with
 * address every 30 seconds and copying each valid fix into TApplication.currentUser as latitude,
 * longitude, province and city. onStart builds and configures the client, and starts it only if
 * configuration succeeded. The service itself is the listener, so fixes arrive in
 * onReceiveLocation. Once a fix arrives while UserSession reports a logged-in user, the service
 * stops itself, and onDestroy stops the client.
 */
package com.cybedor.konka.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.cybedor.konka.R;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.CrashLogger;
import com.cybedor.konka.util.UserSession;

public class LocationService extends Service implements
		BDLocationListener {
	public LocationClient locationClient;
	public LocationClient mLocationClient = null;
	private final int scanInterval = 1000 * 30; // 30秒
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onDestroy() {
		if (null != locationClient) {
			locationClient.stop();
		}
		super.onDestroy();
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		if (null != location && null != TApplication.currentUser) {
			// Double.MIN_VALUE in either coordinate is treated as no fix; such readings leave the
			// stored position and address untouched, while the logged-in stop check below still
			// runs.
			if (location.getLatitude() != 4.9E-324d && location.getLongitude() != 4.9E-324d) {
				TApplication.currentUser.setLatitude(location.getLatitude());
				TApplication.currentUser.setLongitude(location.getLongitude());
				CrashLogger.trace("location", "get local recive====>\n"
						+ "Latitude：：" + location.getLatitude() + "   "
						+ "Longitude：：" + location.getLongitude());
			    if (null != location.getProvince()) {
			    	String province;
					// The profile_province_common suffix is stripped before storing; replace
					// removes every occurrence of that text, not only the trailing one.
					if (location.getProvince().endsWith(getString(R.string.profile_province_common))){
						province = location.getProvince().replace(getString(R.string.profile_province_common), "");
					} else {
						province = location.getProvince();
					}
					CrashLogger.trace("province：：" + province);
			    	TApplication.currentUser.setProvince(province);
			    }
				if (null != location.getCity()) {
					String city;
					if (location.getCity().endsWith(getString(R.string.xuanzeshi))){
						city = location.getCity().replace(getString(R.string.xuanzeshi), "");
					} else {
						city = location.getCity();
					}
					CrashLogger.trace("city：：" + city);
					TApplication.currentUser.setCity(city);
				}
			}
			
			// Any callback with a current user ends the service once logged in, even one skipped
			// above; without login the client keeps reporting every scanInterval.
			if (UserSession.isLoggedIn()){
				stopService(new Intent().setClass(this, LocationService.class));
			}
		}
	}

	public void onReceivePoi(BDLocation location) {
	}

	
	/**
	 * Set by setLocationOption; startLocation starts the client only when it is true.
	 */
	private boolean isInitOp = false;
	
	@Override
	public void onStart(Intent intent, int startId) {
		startLocation();
		super.onStart(intent, startId);
	}

	private void startLocation() {
		locationClient = new LocationClient(getApplicationContext());
		locationClient.registerLocationListener(this);
		// Options must be applied before start; if applying them throws, isInitOp stays false and
		// the client is never started, only a trace is logged.
		setLocationOption();
		if(isInitOp){
			locationClient.start();
		}else{
			CrashLogger.trace("start location service Error!!");
		}

	}

	private void setLocationOption() {
		try{
			LocationClientOption option = new LocationClientOption();
			option.setLocationMode(LocationMode.Hight_Accuracy);
			option.setCoorType("gcj02");
			// A scan span of 30 000 ms makes the client report repeatedly rather than once.
			option.setScanSpan(scanInterval);
			option.setNeedDeviceDirect(true); 
			option.setIsNeedAddress(true);
			locationClient.setLocOption(option);
			isInitOp = true;
		}catch(Exception e ){
			e.printStackTrace();
			isInitOp = false;
		}
	}
}
