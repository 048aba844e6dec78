package com.cybedor.konka.activity;

import android.support.v4.view.ViewPager;

/**
 * Shows the title, text, author, time and like state of the page that comes into view.
 */
class DetailsPageChangeListener implements ViewPager.OnPageChangeListener {
    final DetailsBrowseActivity activity;

    DetailsPageChangeListener(DetailsBrowseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Only the final selection updates the shown item; the scroll and scroll state callbacks are
     * left empty.
     */
    @Override
    public void onPageSelected(int position) {
        activity.showItem(position);
    }
}
