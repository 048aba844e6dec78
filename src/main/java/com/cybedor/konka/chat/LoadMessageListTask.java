/*
 * Does the same room fetch and map filling as the contacts load but joins no rooms, and ends by
 * broadcasting updateMessageList.
 */
package com.cybedor.konka.chat;

import android.content.Intent;

import com.cybedor.konka.api.RoomApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.interf.TApplication;

import java.util.ArrayList;

class LoadMessageListTask
implements Runnable {
    final ChatService service;

    LoadMessageListTask(ChatService chatService) {
        this.service = chatService;
    }

    @Override
    public void run() {
        RoomApi roomApi = new RoomApi();
        ResponseBean responseBean = roomApi.findMyRooms(TApplication.currentUser.getUserName(), null, null, null, null);
        // On a status other than "10000", nothing is updated, yet updateMessageList below is still
        // broadcast, so listeners may see unchanged data.
        if (responseBean.getStatus().equals("10000")) {
            this.service.friendList = (ArrayList)responseBean.getObject();
            if (this.service.friendList.size() > 0) {
                for (int i = 0; i < this.service.friendList.size(); ++i) {
                    // Entries are put without clearing the maps first, so rooms missing from this
                    // response keep their earlier names and portraits.
                    ChatService.groupNames.put(this.service.friendList.get(i).getGroupName(), this.service.friendList.get(i).getNaturalName());
                    ChatService.groupPortraits.put(this.service.friendList.get(i).getGroupName(), this.service.friendList.get(i).getPortrait());
                }
            }
        }
        Intent intent = new Intent();
        intent.setAction("com.cybedor.konka.service.ChatService.updateMessageList");
        this.service.sendBroadcast(intent);
    }
}
