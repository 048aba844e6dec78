/*
 * Passes the group's id, name, description, category, coordinates and address to
 * XmppHelper.createLocationGroup and broadcasts updategroupresponse with its success flag.
 */
package com.cybedor.konka.chat;

import android.content.Intent;

/**
 * As a Thread subclass, it runs on its own thread only when start() is called; a direct run() call
 * executes on the caller's thread.
 */
class UpdateGroupTask
extends Thread {
    final ChatService service;
    final String groupId;
    final String name;
    final String description;
    final String category;
    final double latitude;
    final double longitude;
    final String address;

    UpdateGroupTask(ChatService chatService, String groupId, String name, String description, String category, double latitude, double longitude, String address) {
        this.service = chatService;
        this.groupId = groupId;
        this.name = name;
        this.description = description;
        this.category = category;
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }

    @Override
    public void run() {
        boolean success = XmppHelper.createLocationGroup(this.groupId, this.name, this.description, this.category, this.latitude, this.longitude, this.address, XmppConnectionManager.connection);
        Intent intent = new Intent();
        intent.setAction("com.cybedor.konka.service.ChatService.updategroupresponse");
        intent.putExtra(this.service.getString(2131428241), success);
        this.service.sendBroadcast(intent);
    }
}
