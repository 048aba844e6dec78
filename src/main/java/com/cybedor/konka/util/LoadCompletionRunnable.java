/*
 * Task for an AsyncBitmapLoader. While the loader is not running, it blocks on the loader's lock
 * until notified. It then sends the thumbnail for code through handler if the loader is running
 * and enabled. It also sends it, as a separate check, when index lies between rangeStart and
 * rangeEnd inclusive.
 */
package com.cybedor.konka.util;

import android.os.Handler;

class LoadCompletionRunnable implements Runnable {
    final AsyncBitmapLoader owner;
    final int code;
    final Handler handler;
    final int index;

    LoadCompletionRunnable(AsyncBitmapLoader loader, int code, Handler handler, int index) {
        this.owner = loader;
        this.code = code;
        this.handler = handler;
        this.index = index;
    }

    @Override
    public void run() {
        if (!owner.running) {
            synchronized (owner.lock) {
                try {
                    owner.lock.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        if (owner.running && owner.enabled) {
            owner.sendThumbnail(code, handler);
        }

        if (owner.running && (index <= owner.rangeEnd && index >= owner.rangeStart)) {
            owner.sendThumbnail(code, handler);
        }
    }
}
