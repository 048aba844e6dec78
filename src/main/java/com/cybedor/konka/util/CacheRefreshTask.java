/*
 * Runnable that creates a fresh PublicAccountApi and calls loadMenu on it on the running thread.
 */
package com.cybedor.konka.util;

import com.cybedor.konka.api.PublicAccountApi;

class CacheRefreshTask implements Runnable {
	final ChatMessageHandler owner;

	CacheRefreshTask(final ChatMessageHandler owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		PublicAccountApi api = new PublicAccountApi();
		api.loadMenu();
	}
}
