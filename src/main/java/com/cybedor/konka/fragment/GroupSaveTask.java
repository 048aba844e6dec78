/*
 * Writes the fragment's allGroups to local storage through LocalDao; on TaskExecutor it queues
 * behind any local read already submitted there.
 */
package com.cybedor.konka.fragment;

import com.cybedor.konka.database.LocalDao;

class GroupSaveTask implements Runnable {
	final GroupListFragment fragment;
	
	GroupSaveTask(GroupListFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void run() {
		LocalDao localDao = new LocalDao();
		localDao.saveGroups(fragment.allGroups);
	}

}
