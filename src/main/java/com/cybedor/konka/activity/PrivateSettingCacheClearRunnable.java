/*
 * Writes TApplication's current user to the local database through LocalDao; as a Runnable it does
 * this on whichever thread runs it.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.database.LocalDao;
import com.cybedor.konka.interf.TApplication;

/**
 * 保存当前用户到本地
 */
class PrivateSettingCacheClearRunnable implements Runnable {

	final PrivateSettingActivity activity;

	PrivateSettingCacheClearRunnable(final PrivateSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		LocalDao localDao = new LocalDao();
		localDao.saveUser(TApplication.currentUser);
	}
}
