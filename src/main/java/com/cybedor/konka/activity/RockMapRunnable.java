/*
 * Looks up a friend by key on a worker thread and posts message 1 with a map holding the key and
 * the result. RockHandler reads both back using the same two resource keys.
 */
package com.cybedor.konka.activity;

import java.util.HashMap;

import com.cybedor.konka.R;
import com.cybedor.konka.util.HandlerUtil;

class RockMapRunnable implements Runnable {
	
	final RockActivity activity;
	final String key;
	
	RockMapRunnable(RockActivity activity, String key){
		this.activity = activity;
		this.key = key;
	}

	@Override
	public void run() {                  
		
		HashMap<String, Object> map = new HashMap<String, Object>();
		// The key is stored too, so the handler can fall back to it when the looked-up member has
		// no username.
		map.put(activity.getString(2131428280),key);
		map.put(activity.getString(R.string.extra_user), activity.api.getFriendByUsername(key));
		HandlerUtil.sendMessage(activity.handler, 1, map);

	}

}
