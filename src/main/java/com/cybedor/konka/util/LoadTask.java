/*
 * A pool job that performs one queued image load for ImageLoader2, pausing first while the loader
 * is not running.
 */
package com.cybedor.konka.util;

import android.content.Context;
import android.os.Handler;

class LoadTask implements Runnable{
	final ImageLoader2 loader;
	final String url;
	final Handler handler;
	final String cacheDir;
	final Context context;
	final int position;
	LoadTask(ImageLoader2 loader, Context context, String url, Handler handler, String cacheDir, int position) {
		super();
		this.loader = loader;
		this.context = context;
		this.url = url;
		this.handler = handler;
		this.cacheDir = cacheDir;
		this.position = position;
	}
	@Override
	public void run() {
		// Blocks until another thread notifies loader.lock. running is checked again after waking,
		// so a wake-up while it is still false skips both loads.
		if(!loader.running){
			synchronized (loader.lock) {
				try {
					loader.lock.wait();
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
		if(loader.running && loader.loadAllowed){
			loader.loadAndNotify(context, url, loader.size, loader.cornerRadius, handler, cacheDir);
		}
		// This check is independent of the one above, so with loadAllowed false only rows inside
		// the visible range are loaded.
		if(loader.running && position <= loader.lastVisible && position>=loader.firstVisible){
			loader.loadAndNotify(context, url, loader.size, loader.cornerRadius, handler, cacheDir);
		}
		
	}
	
}
