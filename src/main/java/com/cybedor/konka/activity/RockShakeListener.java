/*
 * Detects a shake from accelerometer-style readings. When any axis exceeds 14 in magnitude and no
 * shake is flagged, it closes the drawer if it is open and calls setupStatusBar.
 */
package com.cybedor.konka.activity;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * 甩一甩动作监听
 */
class RockShakeListener implements SensorEventListener {
	
	final RockActivity activity;
	
	RockShakeListener(RockActivity activity){
		this.activity = activity;
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float[] values = event.values;
		float x = values[0];
		float y = values[1];
		float z = values[2];
		// Each axis is tested on its own: x = -15 triggers, while x = 10, y = 10, z = 10 does not.
		if (Math.abs(x) > 14 || Math.abs(y) > 14 || Math.abs(z) > 14) {
			// Readings above the limit are ignored while activity.shaking is true, which stops
			// repeated triggers during one shake.
			if (!activity.shaking) {
				if (activity.drawer.isOpened()) {
					activity.drawer.close();
				}
				activity.setupStatusBar();
			}
		}
	}

}
