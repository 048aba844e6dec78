/*
 * Keeps the page indicator text in step with the pager; only page selection is handled.
 */
package com.cybedor.konka.activity;

import android.support.v4.view.ViewPager;

import com.cybedor.konka.R;

class ImageBrowsePageChangeListener implements ViewPager.OnPageChangeListener {
    final ImageBrowseActivity activity;
    ImageBrowsePageChangeListener(ImageBrowseActivity a) {
        activity = a;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        String format = activity.getString(R.string.image_browse_page_format);
        // Positions are zero-based, so selecting position 2 of 5 images fills the format with 3
        // and 5.
        activity.pageIndicator.setText(String.format(format, position + 1, activity.imageUrls.size()));
    }

}
