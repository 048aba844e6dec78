/*
 * Builds an item showing a title and an image, and opens its article link on tap through
 * ImageTitleClickListener. The setters store title, linkUrl and imageUrl in package fields that
 * the listener reads. Remote images load with a watermark; other values go to
 * ImageDisplay.showCircle.
 */
package com.cybedor.konka.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.util.ImageDisplay;
import com.cybedor.konka.util.ImageLoader2;

public class ImageTitleView extends RelativeLayout {

	/** 上下文 **/
	Context context;

	/** 显示标题的控件 */
	private TextView titleView;

	/** 显示图片的控件 */
	ImageView imageView;

	/** 被点击的控件 */
	private View clickView;

	/** 实例化 */
	public ImageTitleView(Context context) {
		super(context);
		initView(context);
	}

	/** 监听事件 */
	private void setupClick() {
		clickView.setOnClickListener(new ImageTitleClickListener(this));
	}

	/** 初始化控件 */
	private void initView(Context context) {
		this.context = context;

		addView(LayoutInflater.from(this.context).inflate(
				R.layout.include_new_item_text_img, null));
		titleView = (TextView) findViewById(R.id.tv_image_title);
		imageView = (ImageView) findViewById(R.id.iv_image_title);
		clickView = findViewById(R.id.mRefreshLayout);
		// Must follow the lookup of clickView, which receives the listener.
		setupClick();
	}

	/** 加载图片 */
	public void setImage(String url, int corner) {
		// imageUrl keeps the value as given, whichever branch below loads it.
		imageUrl = url;
		/** 加水印 **/
		if (url.contains("http")) {
			new ImageLoader2(1,
					R.drawable.watermark_bottom).load(context, corner, url,
					new ImageTitleImageCallback(this));
		} else {
			/** 不加水印 **/
			ImageDisplay.showCircle(imageView, corner, url);

		}
	}

	/** 图文链接URL **/
	String linkUrl;

	/** 图文标题字符串 */
	String title;

	/** 图文图片 */
	String imageUrl;

	/** 设置图文链接 */
	public void buildLink(String url, String id) {
		linkUrl = url;

		StringBuffer buffer = new StringBuffer();

		buffer.append("http://api.example/public-account/articleDetail?").append(
				"n_material_id=" + id);

		// The detail URL built from id replaces url only when url is null or empty. A null id is
		// appended as the text null.
		if (TextUtils.isEmpty(url)) {

			linkUrl = buffer.toString();
		}
	}

	/** 设置标题 */
	public void setTitle(String title) {
		this.title = title;
		titleView.setText(title);
	}
}
