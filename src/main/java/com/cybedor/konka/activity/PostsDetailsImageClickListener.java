/*
 * Opens the full-screen image browser for a post's pictures, starting at the tapped one, by
 * handing the address list and start index over through static fields on TApplication.
 */
package com.cybedor.konka.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.IntentUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 帖子详情点击大图
 */
class PostsDetailsImageClickListener implements OnItemClickListener {

	final PostsDetailsActivity activity;

	PostsDetailsImageClickListener(final PostsDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		List<String> list = new ArrayList<String>();
		// The post's images are one comma-separated string; each part is appended to a fixed
		// image-fetch address, so three names give three addresses.
		String[] s = activity.post.getImages().split(",");
		for (int i = 0; i < s.length; i++) {
			list.add("http://appfile.example/Index/get_pic?url=" + s[i]);
		}
		TApplication.recentKeys.clear();
		TApplication.recentKeys.addAll(list);
		// The tapped position is stored before the browser starts, next to the list just placed in
		// recentKeys.
		TApplication.unreadCount = position;
		IntentUtil.startActivity(activity, ImageBrowseActivity.class);

	}

}
