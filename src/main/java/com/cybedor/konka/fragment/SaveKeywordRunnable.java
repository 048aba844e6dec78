/*
 * Records a page view for the fragment's keyword through the statistics API, reading keyword when
 * it runs rather than when it is created.
 */
package com.cybedor.konka.fragment;

import com.cybedor.konka.api.StatisticsApi;

class SaveKeywordRunnable implements Runnable {
	final SearchFragment fragment;

	SaveKeywordRunnable(SearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		new StatisticsApi().logKeyPv(fragment.keyword);
	}
}
