/*
 * Tap handler that asks the chat adapter to open the owner row's current message as a video.
 */
package com.cybedor.konka.adapter;

import android.view.View;

class VideoClickListener implements View.OnClickListener {
	final VideoItemView owner;

	VideoClickListener(VideoItemView videoitemview) {
		super();
		owner = videoitemview;
	}

	@Override
	public void onClick(View view) {
		owner.chatAdapter.openVideo(owner.message);
	}
}
