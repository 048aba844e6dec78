/*
 * Creates a group on the XMPP server for the current user and reports the outcome by broadcast. A
 * returned id of "0" becomes creategroupfail, and any other id becomes creategroupsuccess carrying
 * that id.
 */
package com.cybedor.konka.chat;

import android.content.Intent;

import com.cybedor.konka.interf.TApplication;

class CreateGroupTask
implements Runnable {
    final ChatService service;
    final String name;
    final String description;
    final String memberList;
    final String category;

    CreateGroupTask(ChatService chatService, String name, String description, String memberList, String category) {
        this.service = chatService;
        this.name = name;
        this.description = description;
        this.memberList = memberList;
        this.category = category;
    }

    @Override
    public void run() {
        String groupId = XmppHelper.createGroup(this.name, this.description, this.memberList, TApplication.currentUser.getUserId(), this.category, XmppConnectionManager.connection);
        Intent intent = new Intent();
        // The failure broadcast carries no extras, so listeners learn only that creation failed.
        if (groupId.equals("0")) {
            intent.setAction("com.cybedor.konka.service.ChatService.creategroupfail");
        } else {
            intent.putExtra(this.service.getString(2131428168), groupId);
            intent.setAction("com.cybedor.konka.service.ChatService.creategroupsuccess");
        }
        this.service.sendBroadcast(intent);
    }
}
