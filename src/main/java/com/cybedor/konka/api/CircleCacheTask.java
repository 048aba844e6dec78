/*
 * Wraps one article id in a Runnable whose run method deletes that id's circle record through a
 * newly created LocalDao.
 */
package com.cybedor.konka.api;

import com.cybedor.konka.database.LocalDao;

class CircleCacheTask implements Runnable {

	final FriendCircleApi api;
	final String articleId;

	CircleCacheTask(FriendCircleApi friendcircleapi, String id) {
		api = friendcircleapi;
		articleId = id;
	}

	@Override
	public void run() {
		new LocalDao().deleteCircle(articleId);
	}
}
