/*
 * Chat row for a video message: a 120dp thumbnail with a play icon centred over it, where a tap
 * anywhere in the content area opens the video. Each bind derives the thumbnail path from the
 * message text and the video-thumbnail directory.
 */
package com.cybedor.konka.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cybedor.konka.R;
import com.cybedor.konka.config.AppPaths;
import com.cybedor.konka.holder.ChatMessageView;
import com.cybedor.konka.util.DateUtils;
import com.cybedor.konka.util.DensityUtil;
import com.cybedor.konka.util.ImageDisplay;

//视频
class VideoItemView extends ChatMessageView {
	ImageView image;
	ImageView playIcon;
	View.OnClickListener clickListener;

	public VideoItemView() {
		clickListener = new VideoClickListener(this);
	}

	@Override
	public View createView(ChatAdapter2 chatadapter, boolean flag) {
		View view = super.createView(chatadapter, flag);
		int i = DensityUtil.dip2px(context, 120F);
		image = new ImageView(context);
		android.widget.RelativeLayout.LayoutParams layoutparams = new android.widget.RelativeLayout.LayoutParams(i, i);
		contentLayout.addView(image, layoutparams);
		playIcon = new ImageView(context);
		android.widget.RelativeLayout.LayoutParams layoutparams1 = new android.widget.RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Centring in the shared RelativeLayout puts the icon over the middle of the thumbnail.
		layoutparams1.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		playIcon.setImageResource(R.drawable.chat_messagetype_video);
		contentLayout.addView(playIcon, layoutparams1);
		// The listener sits on the whole content area, so taps on the icon or the thumbnail both
		// reach it.
		contentLayout.setOnClickListener(clickListener);
		return view;
	}

	@Override
	public void needsEventBus() {
		super.needsEventBus();
		String s = DateUtils.getFilePath(message.getMessage(), AppPaths.videoThumbDir);
		ImageDisplay.showUrl(image, s, position);
		return;
	}
}
