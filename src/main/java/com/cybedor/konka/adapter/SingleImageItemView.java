/*
 * Chat row for one image with an optional caption: createView lays out a 150dp square
 * centre-cropped image and a caption of the same width below it, and each bind loads the thumbnail
 * and shows or hides the caption.
 */
package com.cybedor.konka.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.config.AppPaths;
import com.cybedor.konka.holder.ChatMessageView;
import com.cybedor.konka.util.DensityUtil;

/**
 * 图片的消息列表项视图
 */
class SingleImageItemView extends ChatMessageView {
	ImageView image;//图片
	TextView caption;//文本
	View.OnClickListener clickListener;

	public SingleImageItemView() {
		clickListener = new SingleImageClickListener(this);
	}

	@Override
	public View createView(ChatAdapter2 chatadapter, boolean flag) {
		View view = super.createView(chatadapter, flag);
		image = new ImageView(context);
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// The id lets the caption be placed BELOW the image in the RelativeLayout.
		image.setId(R.id.chat_singleimage_image);
		image.setOnClickListener(clickListener);
		int i = DensityUtil.dip2px(context, 150F);
		android.widget.RelativeLayout.LayoutParams layoutparams = new android.widget.RelativeLayout.LayoutParams(i, i);
		contentLayout.addView(image, layoutparams);
		int j = DensityUtil.dip2px(context, 150F);
		caption = new TextView(context);
		caption.setTextSize(16F);
		android.widget.RelativeLayout.LayoutParams layoutparams1 = new android.widget.RelativeLayout.LayoutParams(j, ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutparams1.setMargins(0, DensityUtil.dip2px(context, 5F), 0, 0);
		layoutparams1.addRule(RelativeLayout.BELOW, R.id.chat_singleimage_image);
		contentLayout.addView(caption, layoutparams1);
		return view;
	}

	@Override
	public void needsEventBus() {
		super.needsEventBus();
		// The message text is the full-size image path; swapping the image directory for the
		// thumbnail directory gives the small version to load.
		String s = message.getMessage();
		// 将大图地址转换为小图地址
		loadImage(image, s.replace(AppPaths.imageDir, AppPaths.thumbDir));
		// Visibility is set both ways on every bind, so a recycled row never keeps a previous
		// caption.
		if (!TextUtils.isEmpty(message.getImgNotes())) {
			caption.setVisibility(View.VISIBLE);
			caption.setText(message.getImgNotes());
		} else {
			caption.setVisibility(View.GONE);
		}
		return;
	}
}
