/*
 * Caches the seven views of one topic row so TopicAdapter2.getView finds them once per inflated
 * row; host is the adapter that built it.
 */
package com.cybedor.konka.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class TopicHolder2 {
	ImageView avatarView;
	TextView countView;
	TextView infoView;
	TextView nameView;
	TextView titleView;
	ImageView badgeView;
	View background;

	final TopicAdapter2 host;

	TopicHolder2(TopicAdapter2 host) {
		super();
		this.host = host;
		return;
	}

}
