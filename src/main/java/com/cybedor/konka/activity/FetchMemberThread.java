package com.cybedor.konka.activity;

import android.content.Intent;

/**
 * Asks the chat service to send a friend request to the member; the answer comes back as the
 * "sendresult" broadcast. If none comes within 10 seconds the waiting dialog is closed.
 */
class FetchMemberThread extends Thread {
    final MemberInfoActivity activity;
    final String memberName;

    FetchMemberThread(MemberInfoActivity activity, String memberName) {
        this.activity = activity;
        this.memberName = memberName;
    }

    @Override
    public void run() {
        Intent intent = new Intent();
        intent.setAction("com.cybedor.konka.service.ChatService.addfriend");
        intent.putExtra(activity.getString(2131427514), memberName);
        activity.sendBroadcast(intent);
        // The timeout runs on the activity's handler 10 * 1000 ms after the broadcast; nothing
        // here cancels it.
        activity.handler.postDelayed(activity.loadRunnable, 10 * 1000);
    }
}
