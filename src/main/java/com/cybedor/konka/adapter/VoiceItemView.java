/*
 * Chat row for a voice clip: a bubble with a speaker icon and a duration label, ordered by side,
 * whose width grows with the clip length. The image notes field carries that length, divided by
 * 1000 here to get seconds, and a tap on the content area plays or stops the clip.
 */
package com.cybedor.konka.adapter;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.holder.ChatMessageView;
import com.cybedor.konka.util.DateUtils;
import com.cybedor.konka.util.DensityUtil;

class VoiceItemView extends ChatMessageView {
	ImageView icon;
	TextView text;
	LinearLayout bubble;
	View.OnClickListener clickListener;

	public VoiceItemView() {
		clickListener = new VoiceClickListener(this);
	}

	@Override
	public View createView(ChatAdapter2 chatadapter, boolean flag) {
		View view = super.createView(chatadapter, flag);
		icon = new ImageView(context);
		icon.setId(100);
		icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
		text = new TextView(context);
		bubble = new LinearLayout(context);
		bubble.setOrientation(LinearLayout.HORIZONTAL);
		bubble.setGravity(Gravity.CENTER_VERTICAL);
		android.widget.RelativeLayout.LayoutParams layoutparams = new android.widget.RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutparams.addRule(RelativeLayout.CENTER_VERTICAL);
		android.widget.LinearLayout.LayoutParams layoutparams1 = new android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// For right-side rows the label comes before the icon; on the left the order is reversed,
		// with 20px padding on the label's side facing the icon.
		if (flag) //右侧
		{
			bubble.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
			bubble.addView(text, layoutparams1); //textView
			bubble.addView(icon, layoutparams1); //语音图标
			text.setPadding(0, 0, 20, 0);
		} else {
			bubble.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			bubble.addView(icon, layoutparams1);
			bubble.addView(text, layoutparams1);
			text.setPadding(20, 0, 0, 0);
		}
		contentLayout.addView(bubble, layoutparams);
		// Each side has its own animation-list drawable.
		icon.setImageResource(flag ? R.drawable.chat_voice_icon_animlist_right : R.drawable.chat_voice_icon_animlist_left);
		contentLayout.setOnClickListener(clickListener);//点击播放语音
		return view;
	}

	@Override
	public void needsEventBus() {
		super.needsEventBus();
		if (!TextUtils.isEmpty(message.getImgNotes())) {
			android.widget.RelativeLayout.LayoutParams layoutparams = (android.widget.RelativeLayout.LayoutParams) bubble.getLayoutParams();
			// Width is 45dp plus 2dp per whole second, capped at 50 seconds: e.g. 12500 gives 12 s
			// and 45 + 24 = 69dp, while 50 s or more gives 145dp. A non-numeric value makes
			// parseLong throw NumberFormatException.
			long l = Long.parseLong(message.getImgNotes()) / 1000L;
			if (l >= 50L) {
				l = 50L;
			}
			layoutparams.width = DensityUtil.dip2px(context, 45L + l * 2L);
			bubble.setLayoutParams(layoutparams);
			text.setText(DateUtils.formatDuration(message.getImgNotes()));
		}
		return;
	}
}
