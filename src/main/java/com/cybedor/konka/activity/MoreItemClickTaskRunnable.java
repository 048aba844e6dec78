/*
 * When run, logs one question page view through StatisticsApi; the grid listener runs it on
 * PoolExecutor.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.api.StatisticsApi;

class MoreItemClickTaskRunnable  implements Runnable{

	final MoreActivityItemClickListener listener;
	
	MoreItemClickTaskRunnable(MoreActivityItemClickListener listener) {
		this.listener = listener;
	}
	
	
	@Override
	public void run() {
		new StatisticsApi().logQuestionPv();
	}
	
	

}
