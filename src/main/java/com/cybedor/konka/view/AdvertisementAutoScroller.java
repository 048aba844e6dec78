/*
 * Advances the advertisement pager by one page, keeps the indicator in step, and re-posts itself
 * after five seconds so that paging repeats.
 */
package com.cybedor.konka.view;

/** 定期执行，自动滚动 **/
class AdvertisementAutoScroller implements Runnable {
	final AdvertisementView advertisement;
	
	AdvertisementAutoScroller(AdvertisementView advertisement) {
		this.advertisement = advertisement;
	}

	@Override
	public void run() {
		// The offset wraps to page 1, not 0, once it reaches lastIndex - 1. With lastIndex 5 the
		// pages run 1, 2, 3, 4, 1.
		if (advertisement.pageOffset == advertisement.lastIndex - 1) {
			advertisement.pageOffset = 1;
		} else {
			advertisement.pageOffset = advertisement.pageOffset + 1;
		}
		advertisement.indicatorGroup.check(advertisement.pageOffset);
		advertisement.viewPager.setCurrentItem(advertisement.pageOffset);
		// Removing the task before posting it leaves at most one pending post.
		advertisement.handler.removeCallbacks(advertisement.autoScrollTask);
		advertisement.handler.postDelayed(advertisement.autoScrollTask, 5000L);
	}
}
