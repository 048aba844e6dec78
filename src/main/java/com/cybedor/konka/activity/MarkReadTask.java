/*
 * Runnable that reports a message id for the current account through reportLocationStatus. The
 * response is not used.
 */
package com.cybedor.konka.activity;

import com.cybedor.konka.api.PublicAccountApi;

class MarkReadTask implements Runnable {

    final AudistyleChatActivity activity;
    final String messageId;

    MarkReadTask(AudistyleChatActivity activity, String messageId) {
        this.activity = activity;
        this.messageId = messageId;
    }

    @Override
    public void run() {
        new PublicAccountApi().reportLocationStatus(activity.audistyle.getUserNo(), messageId);
    }
}
