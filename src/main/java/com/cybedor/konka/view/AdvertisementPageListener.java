/*
 * Keeps an AdvertisementView's pager wrapping around: selecting a page at either end jumps the
 * pager to an inner page, and any other selection updates the view's page offset, indicator and
 * title. Scroll and scroll-state callbacks do nothing.
 */
package com.cybedor.konka.view;

import android.support.v4.view.ViewPager;

class AdvertisementPageListener implements ViewPager.OnPageChangeListener {
	final AdvertisementView advertisement;
	
	AdvertisementPageListener(AdvertisementView advertisement) {
		this.advertisement = advertisement;
	}
	
	@Override
	public void onPageScrollStateChanged(int state) {

	}
	
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}
	
	@Override
	public void onPageSelected(int position) {
		if(position == 0){
			advertisement.viewPager.setCurrentItem(advertisement.imageViews.size()-2);
		}else if(position==(advertisement.adList.size()-1)){
			advertisement.viewPager.setCurrentItem(1);
		}else {
			advertisement.pageOffset = position;
			advertisement.indicatorGroup.check(position);
			advertisement.showTitle(position);
		}
	}
}
