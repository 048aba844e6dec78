/*
 * Re-enables the title bar's right button on the location screen; MapLoadedCallback posts it after
 * the map loads.
 */
package com.cybedor.konka.activity;

class EnableRightButtonRunnable implements Runnable {

	final MapLoadedCallback parent;
	
	EnableRightButtonRunnable(MapLoadedCallback parent) {
		this.parent = parent;
	}
	
	@Override
	public void run() {
		parent.activity.titleView.setRightButtonEnabled(true);
	}

}
