/*
 * Fetches the current user's rooms and replaces the service's friendList with them. It records
 * each room's natural name and portrait in the shared maps, keyed by group name, then joins that
 * room.
 */
package com.cybedor.konka.chat;

import com.cybedor.konka.api.RoomApi;
import com.cybedor.konka.bean.ResponseBean;
import com.cybedor.konka.interf.TApplication;

import java.util.ArrayList;

class LoadContactsTask
implements Runnable {
    final ChatService service;

    LoadContactsTask(ChatService chatService) {
        this.service = chatService;
    }

    @Override
    public void run() {
        RoomApi roomApi = new RoomApi();
        ResponseBean responseBean = roomApi.findMyRooms(TApplication.currentUser.getUserName(), null, null, null, null);
        // Any status other than "10000" leaves friendList and the maps untouched and joins
        // nothing; no broadcast is sent in either case.
        if (responseBean.getStatus().equals("10000")) {
            this.service.friendList = (ArrayList)responseBean.getObject();
            if (this.service.friendList.size() > 0) {
                for (int i = 0; i < this.service.friendList.size(); ++i) {
                    // The maps are filled before joinRoom is called for the same entry, so that
                    // room's name and portrait are present by the time it is joined.
                    ChatService.groupNames.put(this.service.friendList.get(i).getGroupName(), this.service.friendList.get(i).getNaturalName());
                    ChatService.groupPortraits.put(this.service.friendList.get(i).getGroupName(), this.service.friendList.get(i).getPortrait());
                    this.service.joinRoom(this.service.friendList.get(i).getGroupName(), this.service.friendList.get(i).getNaturalName(), this.service.friendList.get(i).getPortrait());
                }
            }
        }
    }
}
