/*
 * Pager adapter over a fixed list of image views, one per page, whose pictures come from the news
 * entry at the same index; infos must be at least as long as images.
 */
package com.cybedor.konka.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cybedor.konka.bean.NewsDetailBean;
import com.cybedor.konka.util.ImageDisplay;

import java.util.ArrayList;

public class ImagePagerAdapter extends PagerAdapter {
	private Context context;// 上下文
	private ArrayList<ImageView> images;// 存储图片控件
	private ArrayList<NewsDetailBean> infos;

	public ImagePagerAdapter(Context context, ArrayList<ImageView> images, ArrayList<NewsDetailBean> newsDetailVos) {
		this.context = context;
		this.images = images;
		this.infos = newsDetailVos;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView(images.get(position));
	}

	@Override
	public int getCount() {
		return images.size();
	}

	@Override
	public Object instantiateItem(View container, int position) {
		ViewPager pager = ((ViewPager) container);
		ImageView imageView = images.get(position);
		// The picture is loaded each time the page is created, since destroyItem detached the
		// view.
		ImageDisplay.showWithScale(imageView, position, infos.get(position).getTitleImg(), ImageView.ScaleType.FIT_XY);
		pager.addView(imageView);
		return images.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Identity works here because instantiateItem returns the page view itself as the key.
		return view == object;
	}

}
