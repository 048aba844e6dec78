/*
 * Wraps one article id in a Runnable whose run method deletes the praise records stored for that
 * id through a newly created LocalDao.
 */
package com.cybedor.konka.api;

import com.cybedor.konka.database.LocalDao;

class CircleNotifyTask implements Runnable {

	final FriendCircleApi api;
	final String articleId;

	CircleNotifyTask(FriendCircleApi friendcircleapi, String id) {
		api = friendcircleapi;
		articleId = id;
	}

	@Override
	public void run() {
		new LocalDao().deletePraise(articleId);
	}
}
