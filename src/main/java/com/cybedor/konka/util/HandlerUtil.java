package com.cybedor.konka.util;

import android.os.Handler;

/**
 * Sends messages to a handler, usually from a worker thread to the UI thread. Arguments go in the
 * order what, arg1, arg2, obj.
 */
public class HandlerUtil {

	public static void sendMessage(Handler handler, int what) {
		handler.sendEmptyMessage(what);
	}

	public static void sendMessage(Handler handler, int what, Object obj) {
		// obtainMessage takes a message from the pool; obj should stay unchanged after sending, as
		// the receiver reads it later.
		handler.sendMessage(handler.obtainMessage(what, obj));
	}

	public static void sendMessage(Handler handler, int what, int arg1, int arg2) {
		handler.sendMessage(handler.obtainMessage(what, arg1, arg2));
	}

	public static void sendMessage(Handler handler, int what, int arg1, int arg2, Object obj) {
		handler.sendMessage(handler.obtainMessage(what, arg1, arg2, obj));
	}
}
