package com.cybedor.konka.onekeyshare;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import cn.sharesdk.framework.Platform;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Settings of the platform grid pages (PlatformPagerAdapter, PlatformPageView). A click on a
 * platform item shares to that platform; custom items use their own click listener.
 */
class ShareConfig implements View.OnClickListener {
	private final Context context;
	private final ShareParams share;

	Platform[] platforms;
	HashMap<String, Object> hiddenMap;
	ArrayList<ShareItem> customItems;
	// Nine items a page in three columns, as on the app's share panel.
	int pageSize = 9;
	int columnCount = 3;
	ImageView[] indicators;
	Bitmap normalBitmap;
	Bitmap selectedBitmap;

	ShareConfig(Context context, ShareParams share) {
		this.context = context;
		this.share = share;
	}

	Context getContext() {
		return context;
	}

	@Override
	public void onClick(View v) {
		Platform platform = (Platform) v.getTag();
		share.setPlatform(platform.getName());
		share.show(context);
	}
}
