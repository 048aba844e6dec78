/*
 * Worker thread that fetches the robot content for the activity's newsId away from the main thread
 * and posts it to the activity's handler as message 1.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.util.HandlerUtil;

class RobotNewsLoadThread extends Thread {
	
	final RobotNewsActivity activity;
	
	RobotNewsLoadThread(RobotNewsActivity activity){
		this.activity = activity;
	}

	@Override
	public void run() {
		HandlerUtil.sendMessage(activity.handler, 1,
				activity.newsService.getRobotContent(activity.newsId));

	}

}
