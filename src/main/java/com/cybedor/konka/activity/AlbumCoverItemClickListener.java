/*
 * Stores the tapped album cover's list position in the current user's cache and closes the cover
 * picker.
 */
package com.cybedor.konka.activity;

import android.view.View;
import android.widget.AdapterView;

import com.cybedor.konka.R;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.CacheManager;

/**
 * 相册封面选择
 */
class AlbumCoverItemClickListener implements AdapterView.OnItemClickListener {

	final AlbumCoverActivity activity;

	AlbumCoverItemClickListener(final AlbumCoverActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position itself is saved, not an item id, so it only stays meaningful while the
		// cover list keeps the same order.
		CacheManager.getInstance(TApplication.currentUser.getUserId(),0).putInt(activity.getString(R.string.cache_album_cover_select), position);
		activity.finish();
	}

}
