/*
 * Builds a padded card in code, with a fixed-height cropped picture and a translucent title strip
 * pinned to its bottom edge, and turns a click anywhere on the card into a launch of
 * RobotNewsActivity carrying the stored id. Callers fill the card through setTitle, setID and
 * getImageView. setID must come before the click, because onClick reads whatever id is held at
 * that moment.
 */
package com.cybedor.konka.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.activity.RobotNewsActivity;
import com.cybedor.konka.util.DensityUtil;
import com.cybedor.konka.util.IntentUtil;

/**
 * Lead card of a robot answer: a wide picture with the title laid over its lower edge. A click
 * opens the answer's article by its id.
 */
public class GroupItemView extends RelativeLayout implements View.OnClickListener {

	/** 上下文 **/
	Context context;

	/** 显示图片的控件 */
	private ImageView imageView;

	/** 显示标题的控件 */
	private TextView titleView;

	/** 文章id */
	private String id;

	public GroupItemView(Context context) {
		super(context);
		this.context = context;
		// Ten dp converted to pixels through DensityUtil; the same value pads the card and, halved
		// vertically, the title strip.
		int padding = DensityUtil.dip2px(context, 10);
		setPadding(padding, padding, padding, padding);

		imageView = new ImageView(context);
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 150)));

		titleView = new TextView(context);
		titleView.setTextColor(Color.WHITE);
		// The value is ARGB half-opaque black, so the picture shows through behind the white text.
		titleView.setBackgroundColor(0x80000000);
		titleView.setPadding(padding, padding / 2, padding, padding / 2);
		LayoutParams titleParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// Pins the strip to the card's bottom edge; without this rule RelativeLayout would place
		// it at the top, over the picture's upper edge.
		titleParams.addRule(ALIGN_PARENT_BOTTOM);
		addView(titleView, titleParams);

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
		// The bundle key is the text of the news_id string resource, so the opened screen must
		// read the id under that same key.
		bundle.putString(context.getString(R.string.news_id), id);
		IntentUtil.startActivityWithBundle(context, RobotNewsActivity.class, bundle);
	}
}
