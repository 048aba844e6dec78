// Stand-in for the Baidu map SDK's MapView (com.baidu.mapapi.map.MapView).
// Not the real library and no map tiles: a FrameLayout whose children are a plain surface that
// draws the device-position marker relative to the centre, a label with the centre coordinates,
// and zoom controls. The map counts as loaded after its first layout.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ZoomControls;

import java.util.Locale;

/**
 * No drag or pinch here, unlike Baidu's map: the centre moves only through the app, and the zoom
 * through the app or the buttons.
 */
public class MapView extends FrameLayout {

	private final BaiduMap map;
	private final Surface surface;
	private final TextView centreLabel;
	private final ZoomControls zoomControls;
	private boolean loaded;

	public MapView(Context context) {
		this(context, null);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		map = new BaiduMap(this);
		surface = new Surface(context);
		surface.setBackgroundColor(Color.rgb(0xe8, 0xe6, 0xdf));
		addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		centreLabel = new TextView(context);
		centreLabel.setTextColor(Color.DKGRAY);
		addView(centreLabel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				Gravity.BOTTOM | Gravity.LEFT));
		zoomControls = new ZoomControls(context);
		zoomControls.setOnZoomInClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				map.setZoom(map.status.zoom + 1);
			}
		});
		zoomControls.setOnZoomOutClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				map.setZoom(map.status.zoom - 1);
			}
		});
		addView(zoomControls, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				Gravity.BOTTOM | Gravity.RIGHT));
	}

	public BaiduMap getMap() {
		return map;
	}

	public void onResume() {
		// Nothing runs in the background while paused, so there is nothing to restart.
	}

	public void onPause() {
		// The stand-in renders only on invalidation; there is no render loop to pause.
	}

	public void onDestroy() {
		map.handler.removeCallbacksAndMessages(null);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (!loaded) {
			loaded = true;
			map.handler.post(new Runnable() {
				@Override
				public void run() {
					map.mapLoaded();
				}
			});
		}
	}

	void redraw() {
		MapStatus status = map.status;
		centreLabel.setText(status.target == null ? ""
				: String.format(Locale.ROOT, "%.5f, %.5f", status.target.latitude, status.target.longitude));
		zoomControls.setIsZoomInEnabled(map.canZoomIn());
		zoomControls.setIsZoomOutEnabled(map.canZoomOut());
		surface.invalidate();
	}

	/** The map as it is drawn now, or null while it has no size. */
	Bitmap render() {
		if (getWidth() == 0 || getHeight() == 0) {
			return null;
		}
		Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
		draw(new Canvas(bitmap));
		return bitmap;
	}

	private static double worldX(double longitude, double worldSize) {
		return (longitude + 180) / 360 * worldSize;
	}

	private static double worldY(double latitude, double worldSize) {
		double rad = Math.toRadians(latitude);
		return (1 - Math.log(Math.tan(rad) + 1 / Math.cos(rad)) / Math.PI) / 2 * worldSize;
	}

	private class Surface extends View {
		private int markerResource;
		private Bitmap marker;

		Surface(Context context) {
			super(context);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			MyLocationData data = map.myLocationData;
			MyLocationConfiguration config = map.myLocationConfiguration;
			MapStatus status = map.status;
			if (!map.myLocationEnabled || data == null || config == null || config.customMarker == null
					|| status.target == null) {
				return;
			}
			if (marker == null || markerResource != config.customMarker.resourceId) {
				markerResource = config.customMarker.resourceId;
				marker = BitmapFactory.decodeResource(getResources(), markerResource);
			}
			if (marker == null) {
				return;
			}
			// Web Mercator pixels: 256 per tile, the world doubling with each zoom level.
			double world = 256 * Math.pow(2, status.zoom);
			float x = (float) (getWidth() / 2.0 + worldX(data.longitude, world) - worldX(status.target.longitude, world));
			float y = (float) (getHeight() / 2.0 + worldY(data.latitude, world) - worldY(status.target.latitude, world));
			// Only the marker is drawn; accuracy and direction are ignored, unlike Baidu's
			// location layer.
			canvas.drawBitmap(marker, x - marker.getWidth() / 2f, y - marker.getHeight() / 2f, null);
		}
	}
}
