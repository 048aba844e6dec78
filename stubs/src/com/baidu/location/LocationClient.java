// Stand-in for the Baidu location SDK's LocationClient (com.baidu.location.LocationClient).
// Not the real library and no positioning: the device's place is taken from the Java system
// properties app.latitude, app.longitude, app.province and app.city (defaults: 22.54,
// 113.95, 广东省, 深圳市). It is reported to the registered listeners on the main looper when the
// client starts, on each requestLocation() while it runs, and again every scan span (the option's
// setScanSpan, when 1000 ms or more) until it stops.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class LocationClient {

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final ArrayList<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private boolean started;
	private final Runnable scan = new Runnable() {
		@Override
		public void run() {
			report();
			handler.postDelayed(this, option.scanSpan);
		}
	};

	public LocationClient(Context context) {
		// The place comes from system properties, so the context is not needed.
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void start() {
		started = true;
		report();
		if (option.scanSpan >= 1000) {
			handler.postDelayed(scan, option.scanSpan);
		}
	}

	public void requestLocation() {
		if (started) {
			report();
		}
	}

	public void stop() {
		started = false;
		handler.removeCallbacksAndMessages(null);
	}

	private void report() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				BDLocation location = readLocation();
				for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
					listener.onReceiveLocation(location);
				}
			}
		});
	}

	private BDLocation readLocation() {
		// Coordinates come back as set whatever coorType asks for, unlike Baidu's conversion
		// between systems.
		double latitude = Double.parseDouble(System.getProperty("app.latitude", "22.54"));
		double longitude = Double.parseDouble(System.getProperty("app.longitude", "113.95"));
		if (!option.isNeedAddress) {
			return new BDLocation(latitude, longitude, null, null);
		}
		return new BDLocation(latitude, longitude, System.getProperty("app.province", "广东省"),
				System.getProperty("app.city", "深圳市"));
	}
}
