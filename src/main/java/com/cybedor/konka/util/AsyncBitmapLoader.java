/*
 * Loads MediaStore micro thumbnails off the calling thread with a soft-reference cache keyed by
 * image id. loadBitmap answers a cache hit directly; on a miss it submits a LoadCompletionRunnable
 * carrying this loader, the id, a BitmapHandler and the position to a fixed thread pool, and
 * returns the default bitmap at once. sendThumbnail fetches a thumbnail, caches it and posts it to
 * a handler. pause, resume and setRange only update the shared flags, lock and bounds that other
 * code reads.
 */
package com.cybedor.konka.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;

import com.cybedor.konka.interf.TApplication;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncBitmapLoader {

	/**
	 * resume calls notifyAll on this monitor, so threads waiting on it wake up.
	 */
	Object lock = new Object();
	boolean running = true;
	boolean enabled = true;

	int rangeStart = 0;
	int rangeEnd = 0;

	private Bitmap defaultBitmap = null;
	private int threadCount = 1;
	private ExecutorService executor;
	/**
	 * Maps image id to a soft reference; the garbage collector may clear the bitmap under memory
	 * pressure, so a present key can still yield null.
	 */
	private Map<Integer, SoftReference<Bitmap>> thumbnailCache = new HashMap<Integer, SoftReference<Bitmap>>();

	public AsyncBitmapLoader(int maxThreads, int defBitmapId) {
		threadCount = maxThreads;

		// Pool size is fixed at maxThreads; newFixedThreadPool throws IllegalArgumentException for
		// zero or less.
		executor = Executors.newFixedThreadPool(threadCount);
		// Decoded once from the resource id and handed back for every cache miss.
		defaultBitmap = BitmapFactory.decodeResource(TApplication.appContext.getResources(),
				defBitmapId);
	}

	private Bitmap loadThumbnail(int imgId) {
		return MediaStore.Images.Thumbnails.getThumbnail(
				TApplication.appContext.getContentResolver(), imgId,
				MediaStore.Images.Thumbnails.MICRO_KIND, null);
	}

	void sendThumbnail(int imgId, Handler owner) {
		Bitmap bmp = loadThumbnail(imgId);
		// A missing thumbnail is replaced by the default bitmap and cached under the id, so later
		// calls hit the cache; the message what is 1 for the default and 2 for a loaded thumbnail.
		if (bmp == null) {
			bmp = defaultBitmap;
			thumbnailCache.put(imgId, new SoftReference<Bitmap>(bmp));
			Message response = owner.obtainMessage(1, bmp);
			owner.sendMessage(response);
		} else {
			thumbnailCache.put(imgId, new SoftReference<Bitmap>(bmp));
			Message response = owner.obtainMessage(2, bmp);
			owner.sendMessage(response);
		}
	}

	public Bitmap loadBitmap(int position, final int imgId,
			final ImageReadyCallback callback) {
		final BitmapHandler bitmapHandler = new BitmapHandler(this, callback,
				position, imgId);

		Bitmap bmp = null;

		// A hit counts only if the soft reference still holds a bitmap; a cleared one falls
		// through to a reload.
		if (thumbnailCache.containsKey(imgId)) {
			SoftReference<Bitmap> bmpReference = thumbnailCache.get(imgId);
			bmp = bmpReference.get();
			if (bmp != null) {
				return bmp;
			}
		}

		// The caller gets the default bitmap now, and the loaded one arrives later through
		// bitmapHandler.
		executor.submit(new LoadCompletionRunnable(this, imgId, bitmapHandler,
				position));
		return defaultBitmap;
	}

	public void pause() {
		// resume sets running back to true but leaves enabled false.
		running = false;
		enabled = false;
	}

	public void resume() {
		running = true;
		synchronized (lock) {
			lock.notifyAll();
		}
	}

	public void setRange(int start, int end) {
		// An inverted range is ignored and the previous bounds stay, so setRange(10, 5) changes
		// nothing.
		if (start > end)
			return;
		rangeStart = start;
		rangeEnd = end;
	}
}
