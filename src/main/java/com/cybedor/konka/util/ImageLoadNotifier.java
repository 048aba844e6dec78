/*
 * Runnable posted to the UI thread that hands the task owner's bitmap field, which may be null, to
 * the task's callback.
 */
package com.cybedor.konka.util;

class ImageLoadNotifier implements Runnable {
	final ImageLoadTask task;

	ImageLoadNotifier(ImageLoadTask imageLoadTask) {
		this.task = imageLoadTask;
	}

	@Override
	public void run() {
		task.callback.onBitmapLoaded(task.owner.bitmap);
	}
}
