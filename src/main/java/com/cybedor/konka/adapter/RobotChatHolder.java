/*
 * Caches the avatar, bubble, message text, status image and segment container of one chat row,
 * stored as the row's tag.
 */
package com.cybedor.konka.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class RobotChatHolder {

	final RobotChatAdapter adapter;

	ImageView avatar;
	RelativeLayout bubble;
	TextView messageText;
	ImageView statusIcon;
	LinearLayout container;

	RobotChatHolder(RobotChatAdapter adapter) {
		this.adapter = adapter;
	}

}
