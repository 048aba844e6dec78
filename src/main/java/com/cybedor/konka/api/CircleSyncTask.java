/*
 * Wraps one article id in a Runnable whose run method deletes that id's review records through a
 * newly created LocalDao.
 */
package com.cybedor.konka.api;

import com.cybedor.konka.database.LocalDao;

class CircleSyncTask implements Runnable {

	final FriendCircleApi api;
	final String articleId;

	CircleSyncTask(FriendCircleApi friendcircleapi, String id) {
		api = friendcircleapi;
		articleId = id;
	}

	@Override
	public void run() {
		new LocalDao().deleteReview(articleId);
	}
}
