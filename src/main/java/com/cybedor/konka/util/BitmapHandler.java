/*
 * Handler that passes a loaded Bitmap from a message back to an ImageReadyCallback on the
 * handler's looper thread, tagged with the position and extra fixed at construction.
 */
package com.cybedor.konka.util;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

class BitmapHandler extends Handler {
	final AsyncBitmapLoader loader;
	final ImageReadyCallback callback;
	final int position;
	final int extra;

	BitmapHandler(AsyncBitmapLoader loader, ImageReadyCallback callback, int position, int extra){
		this.loader = loader;
		this.callback = callback;
		this.position = position;
		this.extra = extra;
	}

	@Override
	public void handleMessage(Message msg) {
		// Codes 1 and 2 are handled the same way; any other code is ignored.
		switch (msg.what) {
		case 1:
			callback.onBitmapLoaded(position, (Bitmap) msg.obj, extra);
			break;
		case 2:
			callback.onBitmapLoaded(position, (Bitmap) msg.obj, extra);
			break;
		}
	}
}
