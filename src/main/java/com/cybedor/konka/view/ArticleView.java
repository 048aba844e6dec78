/*
 * Builds a chat-group article card from a layout. Its setters fill the title, digest and time and
 * make those fields visible. The setters also store linkUrl, titleText and imageUrl in package
 * fields, which ArticleClickListener reads when the card is tapped. Remote images go through a
 * watermarking loader whose callback sets the bitmap.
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

public class ArticleView extends RelativeLayout {

	/** 上下文 **/
	Context context;

	public ArticleView(Context context) {
		super(context);
		initView(context);
	}

	/** 单条消息区域View **/
	private View clickView;

	/** 单条标题View **/
	private TextView singleTitleView;

	private TextView singleTitleLabel;

	/** 标题View **/
	private TextView titleView;

	/** 内容View **/
	private TextView contentView;
	/** 时间View **/
	private TextView timeView;

	/** 头图View **/
	ImageView imageView;

	private void setupClick() {
		clickView.setOnClickListener(new ArticleClickListener(this));

	}

	/** 初始化控件 **/
	private void initView(Context context) {
		// The context is stored first because the inflation below and the click listener both read
		// it.
		this.context = context;
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		addView(LayoutInflater.from(this.context).inflate(
				R.layout.item_chat_group_article, null), params);
		singleTitleView = (TextView) findViewById(R.id.tvSingleTitle);
		titleView = (TextView) findViewById(R.id.tvTitle);
		contentView = (TextView) findViewById(R.id.tvDigest);
		timeView = (TextView) findViewById(R.id.tvPublishTime);
		singleTitleLabel=(TextView) findViewById(R.id.tv_chat_group_talk_add);
		imageView = (ImageView) findViewById(R.id.ivHeadImage);
		clickView = findViewById(R.id.mRefreshLayout);
		// setupClick must run after clickView is looked up, or the listener would be set on a null
		// field.
		setupClick();
	}

	/** 加载图片 **/
	public void setImage(String url, int corner) {
		imageUrl = url;
		/** 加水印 */
		if (url.contains("http")) {
			new ImageLoader2(1,
					R.drawable.watermark_bottom).load(context, corner, url,
					new ArticleImageCallback(this));
		} else {
			/** 不加水印 */
			ImageDisplay.show(imageView, corner, url);
		}
	}

	/** 图文链接URL **/
	String linkUrl;

	String titleText;

	String imageUrl;

	public void buildArticleLink(String url,String id) {
		linkUrl = url;

		StringBuffer buffer = new StringBuffer();

		buffer.append("http://api.example/public-account/articleDetail?").append(
				"n_material_id=" + id);

		// The generated detail URL, with the id appended, replaces url only when url is null or
		// empty.
		if (TextUtils.isEmpty(url)) {

			linkUrl = buffer.toString();
		}
	}

	/** 设置内容 **/
	public void setContent(String digest) {
		contentView.setVisibility(View.VISIBLE);
		contentView.setText(digest);
	}

	/** 设置单条标题 **/
	public void setSingleTitle(String title) {
		// Both title setters write titleText, so whichever is called last decides the title passed
		// on click.
		this.titleText = title;
		singleTitleView.setVisibility(View.VISIBLE);
		singleTitleLabel.setVisibility(View.VISIBLE);
		singleTitleView.setText(title);
	}

	/** 设置发布时间 **/
	public void setTime(String time) {
		timeView.setVisibility(View.VISIBLE);
		timeView.setText(time);
	}

	/** 设置标题 **/
	public void setTitle(String title) {
		this.titleText = title;
		titleView.setVisibility(View.VISIBLE);
		titleView.setText(title);
	}
}
