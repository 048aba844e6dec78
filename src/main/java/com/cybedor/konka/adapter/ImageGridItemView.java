/*
 * Chat row showing up to nine images in a three-by-three grid with an optional caption below.
 * createView builds all nine cells once, and each bind shows one cell per comma-separated path and
 * hides the rest, so a recycled row can go from many images to few.
 */
package com.cybedor.konka.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.config.AppPaths;
import com.cybedor.konka.holder.ChatMessageView;
import com.cybedor.konka.util.DensityUtil;

// 图片Grid
class ImageGridItemView extends ChatMessageView {
	LinearLayout rows[];
	TextView footer;
	ImageView images[];
	View.OnClickListener clickListener;

	public ImageGridItemView() {
		rows = new LinearLayout[3];
		images = new ImageView[9];
		clickListener = new ImageGridClickListener(this);
	}

	/**
	 * 创建一个图片的view
	 */
	@Override
	public View createView(ChatAdapter2 chatadapter, boolean flag) {
		View view = super.createView(chatadapter, flag);
		LinearLayout linearlayout = new LinearLayout(context);
		linearlayout.setId(R.id.chat_imagegrid_grid);
		linearlayout.setOrientation(LinearLayout.VERTICAL);
		android.widget.RelativeLayout.LayoutParams layoutparams = new android.widget.RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		contentLayout.addView(linearlayout, layoutparams);
		int i = DensityUtil.dip2px(context, 70F);
		for (int j = 0; j < 3; j++) {
			rows[j] = new LinearLayout(context);
			rows[j].setOrientation(LinearLayout.HORIZONTAL);
			android.widget.LinearLayout.LayoutParams layoutparams1 = new android.widget.LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			linearlayout.addView(rows[j], layoutparams1);
			for (int k = 0; k < 3; k++) {
				// Row-major slot: row 1, column 2 gives 1 * 3 + 2 = 5.
				int l = j * 3 + k;
				images[l] = new ImageView(context);
				images[l].setScaleType(ImageView.ScaleType.FIT_XY);
				// Each cell carries its slot index 0 to 8 as its id, as all nine share one click
				// listener.
				images[l].setId(l);
				images[l].setOnClickListener(clickListener);
				android.widget.LinearLayout.LayoutParams layoutparams2 = new android.widget.LinearLayout.LayoutParams(
						i, i);
				int margin = DensityUtil.dip2px(context, 2F);
				layoutparams2.setMargins(margin, margin, margin, margin);
				rows[j].addView(images[l], layoutparams2);
			}

		}
		int footerWidth = DensityUtil.dip2px(context, 210F);
		footer = new TextView(context);
		footer.setTextSize(16F);
		android.widget.RelativeLayout.LayoutParams layoutparams3 = new android.widget.RelativeLayout.LayoutParams(
				footerWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutparams3.setMargins(0, DensityUtil.dip2px(context, 3F), 0, 0);
		// The caption is placed under the grid through the id set on the grid above.
		layoutparams3.addRule(RelativeLayout.BELOW, R.id.chat_imagegrid_grid);
		contentLayout.addView(footer, layoutparams3);
		return view;
	}

	@Override
	public void needsEventBus() {
		super.needsEventBus();
		// 多张图片
		String as[] = message.getMessage().split(",");

		int i = as.length;
		// Paths beyond the ninth are ignored; e.g. "a,b,c" shows cells 0 to 2 and hides 3 to 8. An
		// empty message still splits into one empty entry, so cell 0 stays visible.
		for (int j = 0; j < 9; j++)
			if (j < i) {
				images[j].setVisibility(View.VISIBLE);
				String s = as[j];
				// 将大图路径转换为缩略图路径
				loadImage(images[j], s.replace(AppPaths.imageDir,
						AppPaths.thumbDir));
			} else {
				images[j].setVisibility(View.GONE);
			}

		// Caption visibility is set on every bind so a recycled row doesn't keep an old note.
		if (!TextUtils.isEmpty(message.getImgNotes())) {
			footer.setVisibility(View.VISIBLE);
			footer.setText(message.getImgNotes());
		} else {
			footer.setVisibility(View.GONE);
		}
		return;
	}
}
