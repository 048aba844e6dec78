/*
 * Advances the headline line by one item and reposts itself every 3 seconds on scrollHandler. It
 * reads newsList, falling back to textNewsList when that is empty. currentPosition is shared with
 * the fragment and WebBrowseClickListener.
 */
package com.cybedor.konka.fragment;

import com.cybedor.konka.util.TextFadeAnimator;

class NewsScrollTask
        implements Runnable {
    final HomeFragment fragment;

    NewsScrollTask(HomeFragment homefragment) {
        fragment = homefragment;
    }

    @Override
    public void run() {
        // 最多在前两条之间切换，不超过列表长度
        int size = fragment.newsList.size() > 0 ? fragment.newsList.size() : fragment.textNewsList.size();
        // Example: with five items, 0 goes to 1 and then 1 wraps back to 0; with a single item the
        // position stays 0.
        fragment.currentPosition = (fragment.currentPosition + 1 >= 2 || fragment.currentPosition + 1 >= size) ? 0 : fragment.currentPosition + 1;
        if (fragment.newsList.size() > 0) {
            TextFadeAnimator.fadeOutAndSetText(fragment.newsTextView, fragment.newsList.get(fragment.currentPosition).getTitle());
        } else if (fragment.textNewsList.size() > 0) {
            TextFadeAnimator.fadeOutAndSetText(fragment.newsTextView, fragment.textNewsList.get(fragment.currentPosition).getContent());
        }
        // Reposts even when both lists are empty, so the chain keeps running until the fragment
        // removes its callbacks.
        fragment.scrollHandler.postDelayed(fragment.scrollRunnable, 3000L);
    }
}
