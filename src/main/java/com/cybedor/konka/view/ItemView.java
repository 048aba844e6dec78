/*
 * Lays out a horizontal row in code: a title that takes whatever width is left, and a fixed square
 * thumbnail on the right, both vertically centred. setTitle, setID and getImageView fill the row.
 * A click anywhere on it starts RobotNewsActivity with the id last given to setID.
 */
package com.cybedor.konka.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.activity.RobotNewsActivity;
import com.cybedor.konka.util.DensityUtil;
import com.cybedor.konka.util.IntentUtil;

/**
 * Follow-up row of a robot answer: the title with a small picture at its right. A click opens the
 * answer's article by its id.
 */
public class ItemView extends LinearLayout implements View.OnClickListener {

	/** 上下文 **/
	Context context;

	/** 显示标题的控件 */
	private TextView titleView;

	/** 显示图片的控件 */
	private ImageView imageView;

	/** 文章id */
	private String id;

	public ItemView(Context context) {
		super(context);
		this.context = context;
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		int padding = DensityUtil.dip2px(context, 10);
		setPadding(padding, padding, padding, padding);

		titleView = new TextView(context);
		titleView.setTextColor(Color.BLACK);
		// Width 0 with weight 1 makes the title absorb the width left after the 50 dp picture, so
		// a long title wraps instead of pushing the picture off the row.
		addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

		imageView = new ImageView(context);
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// A 50 dp square in pixels; with CENTER_CROP any picture fills it and is trimmed to fit.
		int size = DensityUtil.dip2px(context, 50);
		addView(imageView, new LayoutParams(size, size));

		setOnClickListener(this);
	}

	public void setTitle(String title) {
		titleView.setText(title);
	}

	public void setID(String id) {
		this.id = id;
	}

	public void setBackGround(int resId) {
		setBackgroundResource(resId);
	}

	public ImageView getImageView() {
		return imageView;
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		// Uses the same news_id key as GroupItemView, so both kinds of row open the article the
		// same way.
		bundle.putString(context.getString(R.string.news_id), id);
		IntentUtil.startActivityWithBundle(context, RobotNewsActivity.class, bundle);
	}
}
