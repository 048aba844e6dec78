/*
 * Wraps one comment id in a Runnable whose run method passes it to LocalDao.deleteReview, the same
 * deletion CircleSyncTask performs.
 */
package com.cybedor.konka.api;

import com.cybedor.konka.database.LocalDao;

class CommentSyncTask implements Runnable {

	final FriendCircleApi api;
	final String commentId;

	CommentSyncTask(FriendCircleApi friendcircleapi, String id) {
		api = friendcircleapi;
		commentId = id;
	}

	@Override
	public void run() {
		new LocalDao().deleteReview(commentId);
	}
}
