/*
 * Worker that fetches the rock member list from the activity's api and posts it to the activity's
 * handler as message 1.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.util.HandlerUtil;

class RockManLoadRunnable implements Runnable {
	
	final RockManActivity activity;
	
	RockManLoadRunnable(RockManActivity activity){
		this.activity = activity;
	}

	@Override
	public void run() {
		HandlerUtil.sendMessage(activity.handler, 1, activity.api.getRockMembers());

	}

}
