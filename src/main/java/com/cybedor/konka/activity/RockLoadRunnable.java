/*
 * Runs the shake friend lookup on a worker thread and posts the response with what set to the
 * activity's shakeCount, read at run time, which RockHandler matches on.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.api.NearbyApi;
import com.cybedor.konka.util.HandlerUtil;

/**
 * 加载数据
 */
class RockLoadRunnable implements Runnable {
	
	final RockActivity activity;
	
	RockLoadRunnable(RockActivity activity){
		this.activity = activity;
	}

	@Override
	public void run() {
		// 调用接口
		HandlerUtil.sendMessage(activity.handler,
				activity.shakeCount, new NearbyApi().getFriendsByRock());
	}

}
