/*
 * Runnable that calls loadContacts on the given loader, discarding the returned list.
 */
package com.cybedor.konka.util;

class ContactLoadTask implements Runnable {
	final ContactLoader loader;

	ContactLoadTask(final ContactLoader loader) {
		this.loader = loader;
	}

	@Override
	public void run() {
		this.loader.loadContacts();
	}
}
