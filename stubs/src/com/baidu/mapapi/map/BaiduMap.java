// Stand-in for the Baidu map SDK's BaiduMap controller (com.baidu.mapapi.map.BaiduMap).
// Not the real library: keeps the centre, zoom limits and the device position of the stand-in
// MapView and tells the app's listeners when they change. Callbacks run on the main looper.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

public class BaiduMap {

	public interface OnMapLoadedCallback {
		void onMapLoaded();
	}

	public interface OnMapStatusChangeListener {
		void onMapStatusChangeStart(MapStatus status);

		void onMapStatusChange(MapStatus status);

		void onMapStatusChangeFinish(MapStatus status);
	}

	public interface SnapshotReadyCallback {
		void onSnapshotReady(Bitmap bitmap);
	}

	private final MapView mapView;
	final Handler handler = new Handler(Looper.getMainLooper());
	MapStatus status = new MapStatus(null, 12);
	private float minZoom = 3;
	private float maxZoom = 21;
	private OnMapLoadedCallback loadedCallback;
	private OnMapStatusChangeListener statusListener;
	boolean myLocationEnabled;
	MyLocationData myLocationData;
	MyLocationConfiguration myLocationConfiguration;

	BaiduMap(MapView mapView) {
		this.mapView = mapView;
	}

	public void setMaxAndMinZoomLevel(float max, float min) {
		this.maxZoom = max;
		this.minZoom = min;
		setZoom(status.zoom);
	}

	public float getMinZoomLevel() {
		return minZoom;
	}

	public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
		this.myLocationConfiguration = configuration;
		mapView.redraw();
	}

	public void setMyLocationEnabled(boolean enabled) {
		this.myLocationEnabled = enabled;
		mapView.redraw();
	}

	public void setMyLocationData(MyLocationData data) {
		this.myLocationData = data;
		mapView.redraw();
	}

	public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
		this.loadedCallback = callback;
	}

	public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
		this.statusListener = listener;
	}

	public void setMapStatus(MapStatusUpdate update) {
		changeStatus(update.applyTo(status));
	}

	/** The move is carried out on the main looper after the call returns, as an animation would end. */
	public void animateMapStatus(final MapStatusUpdate update) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				changeStatus(update.applyTo(status));
			}
		});
	}

	public void snapshot(final SnapshotReadyCallback callback) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				callback.onSnapshotReady(mapView.render());
			}
		});
	}

	void mapLoaded() {
		if (loadedCallback != null) {
			loadedCallback.onMapLoaded();
		}
	}

	void setZoom(float zoom) {
		float next = Math.max(minZoom, Math.min(maxZoom, zoom));
		if (next != status.zoom) {
			changeStatus(new MapStatus(status.target, next));
		} else {
			mapView.redraw();
		}
	}

	boolean canZoomIn() {
		return status.zoom < maxZoom;
	}

	boolean canZoomOut() {
		return status.zoom > minZoom;
	}

	private void changeStatus(MapStatus next) {
		if (statusListener != null) {
			statusListener.onMapStatusChangeStart(status);
		}
		status = next;
		mapView.redraw();
		// Change and finish fire once each, straight away, with none of the repeated steps a real
		// animation gives.
		if (statusListener != null) {
			statusListener.onMapStatusChange(status);
			statusListener.onMapStatusChangeFinish(status);
		}
	}
}
