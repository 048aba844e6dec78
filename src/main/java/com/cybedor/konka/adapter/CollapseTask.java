/*
 * Animates the pulled header back to zero on a worker thread, posting message 100 after each of 25
 * steps so the handler reapplies pullOffset as padding.
 */
package com.cybedor.konka.adapter;

import android.os.Message;

class CollapseTask implements Runnable {

    final TimelineAdapter adapter;
    private int stepSize;

    public CollapseTask(TimelineAdapter adapter, int startPosition) {
        this.adapter = adapter;
        stepSize = startPosition / 25;
    }

    public void run() {
        for (int i = 0; i < 25; i++) {
            // The final step sets 0 outright to drop the division remainder: a start of 60 gives a
            // step of 2, which leaves 12 after 24 steps.
            if (i == 24) {
                adapter.pullOffset = 0;
            } else {
                adapter.pullOffset -= stepSize;
                try {
                    Thread.sleep(10);
                } catch (InterruptedException ex) {
                }
            }
            Message msg = Message.obtain();
            msg.what = 100;
            adapter.handler.sendMessage(msg);
        }
    }
}
