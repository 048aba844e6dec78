/*
 * Returns the chosen location to the caller. The map snapshot is passed to TextEncoder.saveBitmap
 * for AppPaths.imageDir under a name built from the current millisecond time. The image path and
 * locationInfo then go back in a RESULT_OK intent before the activity finishes.
 */
package com.cybedor.konka.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.baidu.mapapi.map.BaiduMap;
import com.cybedor.konka.R;
import com.cybedor.konka.config.AppPaths;
import com.cybedor.konka.util.TextEncoder;

class MapSnapshotCallback implements BaiduMap.SnapshotReadyCallback {

	final MyLocationActivity activity;
	
	MapSnapshotCallback(MyLocationActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onSnapshotReady(Bitmap bitmap) {
		// A null bitmap leaves the screen open with no result set.
		if (null != bitmap) {
			String fileName = System.currentTimeMillis() + ".jpg";
			TextEncoder.saveBitmap(AppPaths.imageDir, fileName, bitmap);
			
			String imagePath = AppPaths.imageDir + fileName;
			Intent intent = new Intent();
			intent.putExtra(activity.getString(R.string.photoInfo), imagePath);
			intent.putExtra(activity.getString(R.string.locationInfo), activity.locationInfo);
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		}
	}

}
