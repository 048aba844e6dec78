/*
 * Tears down a group. It fetches the member list from the room API and asks XmppHelper to destroy
 * the room held in the service's roomChats. On success it drops the group from roomChats and from
 * the shared name and portrait maps, then messages each former member. A destroyresult broadcast
 * always follows, carrying false when the API status is not "10000" or the destroy fails.
 */
package com.cybedor.konka.chat;

import android.content.Intent;

import com.cybedor.konka.api.RoomApi;
import com.cybedor.konka.bean.GroupBean;
import com.cybedor.konka.bean.GroupMemberBean;
import com.cybedor.konka.bean.ResponseBean;

import java.util.ArrayList;

import org.jivesoftware.smack.Chat;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.packet.Message;

class DestroyGroupTask
extends Thread {
    final ChatService service;
    final String groupId;
    final String groupName;

    DestroyGroupTask(ChatService chatService, String groupId, String groupName) {
        this.service = chatService;
        this.groupId = groupId;
        this.groupName = groupName;
    }

    @Override
    public void run() {
        Intent intent = new Intent();
        intent.setAction("com.cybedor.konka.service.ChatService.destroyresult");
        RoomApi roomApi = new RoomApi();
        ResponseBean responseBean = roomApi.getGroupInfo(this.groupId);
        if ("10000".equals(responseBean.getStatus())) {
            GroupBean groupBean = (GroupBean)responseBean.getObject();
            // Members are copied into a local list before the destroy call, and the notice loop
            // below walks this copy.
            ArrayList members = new ArrayList();
            members.addAll(groupBean.getGroupMembers());
            boolean destroyed = XmppHelper.destroyGroup(this.service.roomChats.get(this.groupId));
            if (destroyed) {
                // Local entries are removed only after a successful destroy, so a failure leaves
                // the group fully registered locally.
                this.service.roomChats.remove(this.groupId);
                ChatService.groupNames.remove(this.groupId);
                ChatService.groupPortraits.remove(this.groupId);
                // notify every former member that the group is gone
                for (int i = 0; i < members.size(); ++i) {
                    // Each member JID is built from getDixunNum, "@" and the server's service
                    // name. A failed send is printed and the loop moves on to the next member, so
                    // one failure does not skip the others.
                    Chat chat = XmppConnectionManager.connection.getChatManager().createChat(((GroupMemberBean)members.get(i)).getDixunNum() + "@" + XmppConnectionManager.connection.getServiceName(), null);
                    Message message = new Message();
                    message.setBody(this.groupId);
                    message.setSubject("13");
                    message.setProperty("group_name", this.groupName);
                    try {
                        chat.sendMessage(message);
                    }
                    catch (XMPPException xMPPException) {
                        xMPPException.printStackTrace();
                    }
                }
            }
            intent.putExtra(this.service.getString(2131428241), destroyed);
        } else {
            intent.putExtra(this.service.getString(2131428241), false);
        }
        this.service.sendBroadcast(intent);
    }
}
