/*
 * Logs a question page view through StatisticsApi when run; ItemClickListener2 submits it to
 * PoolExecutor before opening the question screen.
 */
package com.cybedor.konka.adapter;

import com.cybedor.konka.api.StatisticsApi;

	class SyncRunnable implements Runnable {
		final ItemClickListener2 itemClick;
		SyncRunnable(ItemClickListener2 itemClick) {
			this.itemClick = itemClick;
		}
		@Override
		public void run() {
			 StatisticsApi  mStatisticsApi=new StatisticsApi();
			mStatisticsApi.logQuestionPv();
		}
	}
