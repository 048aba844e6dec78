/*
 * Turns broadcast intents into calls on the owning ChatService. onReceive compares the intent's
 * action with a fixed set of action strings, reads that action's extras using keys looked up from
 * the service's string resources, and passes them to one ChatService method. The action string
 * alone decides the target, and the target's name need not echo the action: verifyfriend goes to
 * loadPageForGroup, and destroygroup goes to sendFriendVerify. Two system actions, connectivity
 * change and user present, instead check a stored auto-reconnect flag, the XMPP connection state
 * and the service's reconnecting flag before asking the service to reconnect.
 */
package com.cybedor.konka.chat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.CacheManager;
import com.cybedor.konka.util.CrashLogger;

import java.util.ArrayList;

/**
 * Keeps only the service reference. Every branch except create_chat reads through it, whether for
 * resource-keyed extra names, the reconnecting flag, the system connectivity service or the method
 * it forwards to.
 */
class ActionReceiver
extends BroadcastReceiver {
    final ChatService service;

    ActionReceiver(ChatService chatService) {
        this.service = chatService;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Traces every incoming action before it is matched, including actions that no branch
        // handles.
        CrashLogger.trace("Action===>" + intent.getAction());
        // Branches are tested in order with equals on the action, so only the first match runs,
        // and an unlisted action falls through and does nothing.
        if (intent.getAction().equals("com.cybedor.konka.service.ChatService.send_message")) {
            String body = intent.getStringExtra(this.service.getString(2131428234));
            String subject = intent.getStringExtra(this.service.getString(2131428239));
            // A missing int extra comes back as 0 rather than failing.
            int sequence = intent.getIntExtra(this.service.getString(2131428238), 0);
            String content = "";
            // The content extra is read only for subjects "3" and "2". For any other subject, such
            // as "1", content stays "" rather than null. Calling equals on the literal keeps a
            // null subject from throwing here.
            if ("3".equals(subject) || "2".equals(subject)) {
                content = intent.getStringExtra(this.service.getString(2131428179));
            }
            // Arguments go in the order body, subject, content, sequence.
            this.service.sendMessageToGroup(body, subject, content, sequence);
        } else if (intent.getAction().equals("com.cybedor.konka.service.ChatService.create_chat")) {
            // create_chat needs no handling here
        } else if (intent.getAction().equals("com.cybedor.konka.service.ChatService.addfriend")) {
            String user = intent.getStringExtra(this.service.getString(2131427514));
            this.service.loadGroupInfo(user);
        } else if (intent.getAction().equals("com.cybedor.konka.service.ChatService.verifyfriend")) {
            String jid = intent.getStringExtra(this.service.getString(2131427719));
            String name = intent.getStringExtra(this.service.getString(2131427718));
            int sequence = intent.getIntExtra(this.service.getString(2131428238), 0);
            // Reuses the sequence key from the send branches and forwards jid, name and sequence
            // to loadPageForGroup.
            this.service.loadPageForGroup(jid, name, sequence);
        } else if (intent.getAction().equals("com.cybedor.konka.service.ChatService.creategroup")) {
            String groupName = intent.getStringExtra(this.service.getString(2131428169));
            String description = intent.getStringExtra(this.service.getString(2131428167));
            String memberList = intent.getStringExtra(this.service.getString(2131428170));
            String portrait = intent.getStringExtra(this.service.getString(2131428171));
            // All four values are strings passed to updateGroupMember in the order they are read;
            // a missing extra arrives as null.
            this.service.updateGroupMember(groupName, description, memberList, portrait);
        } else if (intent.getAction().equals("com.cybedor.konka.service.ChatService.send_group_message")) {
            String body = intent.getStringExtra(this.service.getString(2131428234));
            String subject = intent.getStringExtra(this.service.getString(2131428239));
            int sequence = intent.getIntExtra(this.service.getString(2131428238), 0);
            String content = "";
            // Uses the same extras and the same subject rule as send_message, but the values go to
            // sendGroupRequest.
            if ("3".equals(subject) || "2".equals(subject)) {
                content = intent.getStringExtra(this.service.getString(2131428179));
            }
            this.service.sendGroupRequest(body, subject, content, sequence);
        } else if (intent.getAction().equals("com.cybedor.konka.service.ChatService.startgrouplisenter")) {
            String roomId = intent.getStringExtra(this.service.getString(2131427608));
            String groupName = intent.getStringExtra(this.service.getString(2131428169));
            String portrait = intent.getStringExtra(this.service.getString(2131428171));
            this.service.joinRoom(roomId, groupName, portrait);
        } else if (intent.getAction().equals("com.cybedor.konka.service.ChatService.addgroup")) {
            String groupNumber = intent.getStringExtra(this.service.getString(2131427523));
            String applicant = intent.getStringExtra(this.service.getString(2131427525));
            String applicantName = intent.getStringExtra(this.service.getString(2131427524));
            String portrait = intent.getStringExtra(this.service.getString(2131428171));
            this.service.addFriendRequest(groupNumber, applicant, applicantName, portrait);
        } else if (intent.getAction().equals("com.cybedor.konka.service.ChatService.invitefriend")) {
            // The friend list uses the literal extra key "list" rather than a key looked up from
            // resources, so senders must use that exact key.
            ArrayList<String> friends = intent.getStringArrayListExtra("list");
            String inviteGroupId = intent.getStringExtra(this.service.getString(2131428172));
            String groupName = intent.getStringExtra(this.service.getString(2131428169));
            String portrait = intent.getStringExtra(this.service.getString(2131428171));
            this.service.sendToMembers(friends, inviteGroupId, groupName, portrait);
        } else if (intent.getAction().equals("com.cybedor.konka.ChatService.sayhello")) {
            String body = intent.getStringExtra(this.service.getString(2131428234));
            String target = intent.getStringExtra(this.service.getString(2131428216));
            // sendRequest takes the target first and the body second, the reverse of the order in
            // which the extras are read.
            this.service.sendRequest(target, body);
        } else if (intent.getAction().equals("com.cybedor.konka.service.ChatService.agreeaddgroup")) {
            String groupId = intent.getStringExtra(this.service.getString(2131428168));
            String name = intent.getStringExtra(this.service.getString(2131427718));
            String applicantName = intent.getStringExtra(this.service.getString(2131427524));
            int sequence = intent.getIntExtra(this.service.getString(2131428238), 0);
            String portrait = intent.getStringExtra(this.service.getString(2131428171));
            String remark = intent.getStringExtra(this.service.getString(2131428149));
            // Portrait is passed before sequence, and remark goes last.
            this.service.sendNotice(groupId, name, applicantName, portrait, sequence, remark);
        } else if (intent.getAction().equals("com.cybedor.konka.service.ChatService.receiveinvite")) {
            String groupId = intent.getStringExtra(this.service.getString(2131428168));
            String inviter = intent.getStringExtra(this.service.getString(2131428230));
            String groupName = intent.getStringExtra(this.service.getString(2131428169));
            String portrait = intent.getStringExtra(this.service.getString(2131428171));
            int sequence = intent.getIntExtra(this.service.getString(2131428238), 0);
            this.service.sendChatRequest(groupId, inviter, groupName, portrait, sequence);
        } else if (intent.getAction().equals("com.cybedor.konka.service.ChatService.updategroup")) {
            String groupId = intent.getStringExtra(this.service.getString(2131428168));
            String groupName = intent.getStringExtra(this.service.getString(2131428169));
            String description = intent.getStringExtra(this.service.getString(2131428167));
            String memberList = intent.getStringExtra(this.service.getString(2131428170));
            String portrait = intent.getStringExtra(this.service.getString(2131428171));
            // Coordinates default to 0.0 when absent, so a missing location looks the same as a
            // real point at 0,0.
            double latitude = intent.getDoubleExtra(this.service.getString(2131428187), 0.0);
            double longitude = intent.getDoubleExtra(this.service.getString(2131428188), 0.0);
            // Latitude and longitude go in before the portrait, which is read earlier but passed
            // last.
            this.service.sendLocationMessage(groupId, groupName, description, memberList, latitude, longitude, portrait);
        } else if (intent.getAction().equals("com.cybedor.konka.service.ChatService.destroygroup")) {
            String groupId = intent.getStringExtra(this.service.getString(2131428168));
            String groupName = intent.getStringExtra(this.service.getString(2131428169));
            this.service.sendFriendVerify(groupId, groupName);
        } else if (intent.getAction().equals("com.cybedor.konka.service.ChatService.removemember")) {
            ArrayList<String> members = intent.getStringArrayListExtra(this.service.getString(2131428193));
            String groupId = intent.getStringExtra(this.service.getString(2131428168));
            String groupName = intent.getStringExtra(this.service.getString(2131428169));
            // The member list is read first but passed last to createGroup.
            this.service.createGroup(groupId, groupName, members);
        } else if (intent.getAction().equals("com.cybedor.konka.service.ChatService.deletefriend")) {
            String friendJid = intent.getStringExtra(this.service.getString(2131428192));
            this.service.sendDisconnectNotice(friendJid);
        } else if (intent.getAction().equals("com.cybedor.konka.service.ChatService.setfriendtype")) {
            String friendType = intent.getStringExtra(this.service.getString(2131428153));
            String friendJid = intent.getStringExtra(this.service.getString(2131428192));
            // syncRoomMembers receives the friend type first and the JID second.
            this.service.syncRoomMembers(friendType, friendJid);
        } else if (intent.getAction().equals("com.cybedor.konka.service.ChatService.msgtip")) {
            // Only refreshes the service's notificationSoundOn field from AppConfigStore; nothing
            // is sent.
            this.service.notificationSoundOn = AppConfigStore.getAppConfig();
        } else if (intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) {
            String prefsName = TApplication.appContext.getString(2131428394);
            // The auto-reconnect preference defaults to false, so with no stored value a regained
            // network never triggers a reconnect.
            boolean autoReconnect = CacheManager.getInstance(prefsName, 0).getBoolean(TApplication.appContext.getString(2131428409), false);
            ConnectivityManager connectivityManager = (ConnectivityManager)this.service.getSystemService("connectivity");
            // Network types 0 and 1 are ConnectivityManager's mobile and Wi-Fi types; either one
            // being connected is enough.
            NetworkInfo networkInfo = connectivityManager.getNetworkInfo(0);
            NetworkInfo networkInfo2 = connectivityManager.getNetworkInfo(1);
            // either network type may be missing on the device
            if (((networkInfo != null && networkInfo.isConnected()) || (networkInfo2 != null && networkInfo2.isConnected())) && !XmppConnectionManager.isConnected() && !this.service.reconnecting) {
                if (autoReconnect) {
                    this.service.reconnect();
                }
            }
        } else if (intent.getAction().equals("android.intent.action.USER_PRESENT")) {
            String prefsName = TApplication.appContext.getString(2131428394);
            boolean autoReconnect = CacheManager.getInstance(prefsName, 0).getBoolean(TApplication.appContext.getString(2131428409), false);
            // Unlocking the screen uses the same rule without the network check, so a reconnect
            // can be requested even when no network is up.
            if (!XmppConnectionManager.isConnected() && !this.service.reconnecting) {
                if (autoReconnect) {
                    this.service.reconnect();
                }
            }
        }
    }
}
