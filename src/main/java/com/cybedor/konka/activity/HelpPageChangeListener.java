package com.cybedor.konka.activity;

import android.support.v4.view.ViewPager;

/**
 * Keeps the guide's indicator dots in step with the pager; dot ids equal the page indices.
 */
class HelpPageChangeListener implements ViewPager.OnPageChangeListener {
    final HelpActivity activity;

    HelpPageChangeListener(HelpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The dots change when a page becomes selected, not while it is being dragged.
        activity.indicatorGroup.check(position);
    }

}
