package com.cybedor.konka.service;

import android.app.Service;
import android.content.Intent;
import android.database.ContentObserver;
import android.os.Handler;
import android.os.IBinder;
import android.provider.ContactsContract;

import com.cybedor.konka.util.ContactLoader;

/**
 * 通讯录同步服务: loads the phone contacts when started and again, one second after the last
 * change, whenever the phone's contacts change.
 */
public class ContacterSyncService extends Service {

	Handler syncHandler = new ContacterSyncHandler(this);

	private ContentObserver observer;

	/**
	 * 重新加载通讯录
	 */
	void syncContacts() {
		new ContactLoader().syncContacts();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		observer = new ContacterSyncObserver(this, syncHandler);
		getContentResolver().registerContentObserver(ContactsContract.Contacts.CONTENT_URI, true, observer);
		syncContacts();
	}

	@Override
	public void onDestroy() {
		getContentResolver().unregisterContentObserver(observer);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
