/*
 * Worker that gives the supplied member list to the activity's api to be stored locally, keeping
 * that write off the main thread.
 */
package com.cybedor.konka.activity;

import java.util.ArrayList;

class RockSaveListRunnable implements Runnable {
	
	final RockActivity activity;
	final ArrayList list;
	
	RockSaveListRunnable(RockActivity activity, ArrayList list){
		this.activity = activity;
		this.list = list;
	}

	@Override
	public void run() {
		// 把结果保存至本地
		activity.api.saveRockMembers(list);
	}

}
