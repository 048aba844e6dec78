/*
 * Steps a hide distance down from pullDistance to 0, sending 11 messages of code 102 about 10 ms
 * apart. MainHandler acts only on the final 0, hiding the progress bar if it is shown.
 */
package com.cybedor.konka.adapter;

import android.os.Message;

/**
 * 进度条消失动画处理
 */
class HideProgressTask implements Runnable {

    final TimelineAdapter adapter;
    private final int stepCount;
    private final int stepSize;

    public HideProgressTask(TimelineAdapter adapter) {
        this.adapter = adapter;
        stepCount = 10;
        stepSize = adapter.pullDistance / 10;
    }

    @Override
    public void run() {
        for (int i = 0; i <= stepCount; i++) {
            int hideDistance = 0;
            if (i == stepCount) {
                hideDistance = 0;
            } else {
                // With pullDistance 75 the step is 7, giving 75, 68, … 12 before the last message
                // sends 0.
                hideDistance = adapter.pullDistance - stepSize * i;
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                }
            }
            Message msg = Message.obtain();
            msg.what = 102;
            msg.arg1 = hideDistance;
            adapter.handler.sendMessage(msg);
        }
    }
}
