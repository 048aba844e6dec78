/*
 * Reconnects and logs in the current user on the shared connection. If still not connected, it
 * waits five seconds and asks the service to open the connection again; on success it re-registers
 * the service's listeners and clears its reconnecting flag.
 */
package com.cybedor.konka.chat;

import com.cybedor.konka.bean.UserInfoBean;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.task.CancellableRunnable;

class LoginRetryTask extends CancellableRunnable {

    final ChatService service;

    LoginRetryTask(ChatService chatService) {
        service = chatService;
    }

    @Override
    public void run() {
        super.run();
        // Called for its side effect of replacing a dropped connection. This can leave the
        // connection null, and login then returns early.
        XmppConnectionManager.getConnection();
        UserInfoBean info = TApplication.getCurrentUser();
        XmppHelper.login(info.getUserNo(), info.getPassword(), XmppConnectionManager.connection);
        if (!XmppConnectionManager.isConnected()) {
            try {
                // The five-second pause keeps a server that stays down from being retried in a
                // tight loop. An interrupt skips the retry.
                Thread.sleep(5000L);
                service.openXmppConnection();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } else {
            service.registerConnectionListeners();
            service.reconnecting = false;
        }
    }
}
