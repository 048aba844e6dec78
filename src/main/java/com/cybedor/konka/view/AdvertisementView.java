/*
 * Shows a looping advertisement banner. setAdList pads the ad list with its last item in front and
 * its first item at the end. It builds one ImageView per padded entry and one indicator dot per
 * real ad, and hands them to a ViewPager that starts on page 1. Page changes, touches and timed
 * advancing go to listener and runnable objects that are given this view. The auto-scroll task is
 * posted five seconds after a list is set, posted again when the view is attached, and removed
 * when it is detached.
 */
package com.cybedor.konka.view;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cybedor.konka.R;
import com.cybedor.konka.adapter.ImagePagerAdapter;
import com.cybedor.konka.bean.NewsDetailBean;
import com.cybedor.konka.util.DensityUtil;

import java.util.ArrayList;

public class AdvertisementView extends RelativeLayout {
	private LinearLayout headerLayout;
	ViewPager viewPager;
	Context context;
	/** 广告列表 **/
	ArrayList<NewsDetailBean> adList;
	int pageOffset = 0;
	/** 最后一页索引 **/
	int lastIndex = 0;
	int scrollState = ViewPager.SCROLL_STATE_IDLE;
	int pendingPage = 0;
	/**
	 * Delay in milliseconds before the auto-scroll task runs, used both when a list is set and
	 * when the view is reattached.
	 */
	private final int autoScrollDelay = 5000;
	/**
	 * The no-argument Handler binds to the looper of the thread that builds the view, so the
	 * auto-scroll task runs on that thread.
	 */
	Handler handler = new Handler();
	ArrayList<ImageView> imageViews;
	private TextView titleView;
	private RelativeLayout titleLayout;
	RadioGroup indicatorGroup;

	/**
	 * 自动滚动任务
	 */
	Runnable autoScrollTask;

	public AdvertisementView(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public AdvertisementView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	public AdvertisementView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initView();
	}

	/**
	 * 初始化布局
	 */
	private void initView() {
		// Inflated without a parent and then added, so the views looked up later in setAdList come
		// from this layout.
		View view = LayoutInflater.from(context).inflate(R.layout.advertisement_layout, null);
		this.addView(view);

	}

	/**
	 * 显示广告标题
	 * 
	 * @param position
	 */
	void showTitle(int position) {
		// 显示标题
		titleView.setText(adList.get(position).getTitle());
		// The slide-in animation is replayed each time a title is shown.
		titleView.startAnimation(AnimationUtils.loadAnimation(context,
				R.anim.tab_left_in));
	}

	/**
	 * An empty list leaves the view and any earlier banner untouched. Example: ads A,B,C become
	 * C,A,B,C,A, so pages 1 to 3 are the real ads and pages 0 and 4 are the wrap-around copies.
	 */
	public void setAdList(ArrayList<NewsDetailBean> list) {
		// 头条的新闻列表
		if (list.size() != 0) {
			adList = new ArrayList<NewsDetailBean>();
			// 清理
			this.adList.clear();
			// 头和尾
			this.adList.add(list.get(list.size() - 1));
			this.adList.addAll(list);
			this.adList.add(list.get(0));

			headerLayout = (LinearLayout) findViewById(R.id.group_header);
			headerLayout.setVisibility(View.GONE);
			titleView = (TextView) findViewById(R.id.advertiseTitle);
			titleLayout = (RelativeLayout) findViewById(R.id.advertisement_title_layout);
			titleLayout.setVisibility(View.VISIBLE);
			indicatorGroup = (RadioGroup) findViewById(R.id.advertiseIndicatorGroup);
			// A non-empty input always gives at least three padded entries, so page 1, the first
			// real ad, supplies the starting title.
			if (adList.size() >1) {
				titleView.setText(adList.get(1).getTitle());
			}

			imageViews = new ArrayList<ImageView>();
			indicatorGroup.removeAllViews();
			imageViews.clear();
			for (int i = 0; i < adList.size(); i++) {
				// Dots skip the two padding pages, so each real ad gets one dot whose id is its
				// padded page index, 1 to n.
				if (i>0 && i < adList.size() - 1) {
					RadioButton indicatorButton = new RadioButton(context);
					indicatorButton.setId(i);
					// Disabled so the user cannot check a dot by tapping it.
					indicatorButton.setEnabled(false);
					indicatorButton.setButtonDrawable(R.drawable.tabbar_point_bg_selector);
					LayoutParams params = new LayoutParams(
							DensityUtil.dip2px(context, 15),
							DensityUtil.dip2px(context, 15));

					indicatorButton.setLayoutParams(params);
					// Page 1 is the starting page, so its dot starts checked.
					if (1 == i) {
						indicatorButton.setChecked(true);
					}
					indicatorGroup.addView(indicatorButton);
				}
				// Every padded entry, padding pages included, gets its own ImageView, so the views
				// and adList line up index for index in the adapter.
				ImageView imageView = new ImageView(context);
				LayoutParams p = new LayoutParams(LayoutParams.MATCH_PARENT,
						LayoutParams.MATCH_PARENT);
				imageView.setLayoutParams(p);
				imageViews.add(imageView);
			}
			// 最后一页索引
			lastIndex = adList.size() - 1;
			viewPager = (ViewPager) findViewById(R.id.topnewsPager);
			viewPager.setAdapter(new ImagePagerAdapter(context, imageViews,adList));
			// Starts on the first real ad rather than on the leading copy of the last ad.
			viewPager.setCurrentItem(1);
			viewPager
					.setOnPageChangeListener(new AdvertisementPageListener(this));
			viewPager.setOnTouchListener(new AdvertisementTouchListener(this));
			autoScrollTask = new AdvertisementAutoScroller(this);
			handler.removeCallbacks(autoScrollTask);
			handler.postDelayed(autoScrollTask, autoScrollDelay);
			
		}

	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// autoScrollTask stays null until a non-empty list is set, so nothing is scheduled before
		// then. Reattaching restarts the five-second countdown.
		if (autoScrollTask != null) {
			handler.removeCallbacks(autoScrollTask);
			handler.postDelayed(autoScrollTask, autoScrollDelay);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// Stops the pending advance while the view is off the window.
		if (autoScrollTask != null) {
			handler.removeCallbacks(autoScrollTask);
		}
		super.onDetachedFromWindow();
	}
}
