/*
 * Static wrappers over Smack for roster changes, one-to-one sends, group room creation,
 * configuration and messaging, subscription requests and login. Most methods catch XMPPException,
 * print it, and report failure as false, or as "0" from createGroup, instead of throwing.
 * addFriend and sendMessageToUser take a bare id and append "@" plus the service name; the other
 * send methods, createChat, removeFriend and verifyFriend use the address they are given
 * unchanged. Both room builders address a room as group id + "@groupservice." + service name.
 */
package com.cybedor.konka.chat;

import com.cybedor.konka.R;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.CrashLogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import org.jivesoftware.smack.Chat;
import org.jivesoftware.smack.ChatManager;
import org.jivesoftware.smack.Roster;
import org.jivesoftware.smack.RosterEntry;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smackx.Form;
import org.jivesoftware.smackx.FormField;
import org.jivesoftware.smackx.muc.MultiUserChat;

public class XmppHelper {

    /**
     * Adds a roster entry with no groups whose display name is the bare id, so "1001" on service
     * "s" becomes entry "1001@s" named "1001". Returns true only when createEntry does not throw.
     */
    public static boolean addFriend(String jid, XMPPConnection connection) {
        String finalString = jid + "@" + connection.getServiceName();
        boolean state = false;

        // add to roster
        Roster roster = connection.getRoster();

        try {
            roster.createEntry(finalString, jid, null);// 增加到自己的好友列表
            state = true;
        } catch (XMPPException e) {
            e.printStackTrace();
        }

        return state;
    }

    /**
     * Each call opens a new Chat for the given address with no message listener attached.
     */
    public static Chat createChat(String jid, XMPPConnection connection) {
        ChatManager chatManager = connection.getChatManager();
        Chat newChat = chatManager.createChat(jid, null);
        return newChat;
    }

    /**
     * The message is sent as the invitation with a null reason. jid must be a full JID, and
     * nothing here catches exceptions.
     */
    public static void inviteToGroup(MultiUserChat groupChat, String jid, Message message) {
        groupChat.invite(message, jid, null);
    }

    /**
     * Sends a new configuration for an existing group room; it neither creates nor joins the room.
     */
    public static boolean createLocationGroup(String groupId, String roomName, String description, String notice, double latitude,
            double longitude, String portrait, XMPPConnection connection) {
        // Any XMPPException while fetching or sending the form makes the method return false.
        String groupJIDService = groupId + "@groupservice" + "." + connection.getServiceName();
        boolean bru = true;
        try {
            MultiUserChat multiUserChat = new MultiUserChat(connection, groupJIDService);
            Form form = multiUserChat.getConfigurationForm();
            Form newForm = form.createAnswerForm();
            // The answer starts from the server's defaults for each visible field that has a
            // variable, so fields not set below keep their defaults.
            for (Iterator<FormField> fields = form.getFields(); fields.hasNext();) {
                FormField field = fields.next();
                if (!FormField.TYPE_HIDDEN.equals(field.getType()) && field.getVariable() != null) {
                    // Sets the default value as the answer
                    newForm.setDefaultAnswer(field.getVariable());
                }
            }

            // Extra text fields beyond the server form carry the coordinates, portrait and notice
            // as strings; for example, longitude 113.9 is sent as "113.9".
            FormField field = new FormField("c_group_lon");
            field.setType(FormField.TYPE_TEXT_SINGLE);
            field.addValue(String.valueOf(longitude));
            newForm.addField(field);

            FormField field2 = new FormField("c_group_lat");
            field2.setType(FormField.TYPE_TEXT_SINGLE);
            field2.addValue(String.valueOf(latitude));
            newForm.addField(field2);

            FormField field3 = new FormField("c_group_portrait");
            field3.setType(FormField.TYPE_TEXT_SINGLE);
            field3.addValue(portrait);
            newForm.addField(field3);

            FormField field4 = new FormField("c_group_notice");
            field4.setType(FormField.TYPE_TEXT_SINGLE);
            field4.addValue(notice);
            newForm.addField(field4);

            newForm.setAnswer("muc#roomconfig_persistentroom", true);// 创建持久房间
            newForm.setAnswer("muc#roomconfig_roomname", roomName);// 房间名
            newForm.setAnswer("muc#roomconfig_membersonly", true);// 只有登记用户才能入户
            newForm.setAnswer("muc#roomconfig_allowinvites", true);// 允许邀请

            newForm.setAnswer("muc#roomconfig_enablelogging", true); // 是否允许记录聊天内容
            newForm.setAnswer("muc#roomconfig_roomdesc", description); // 简介

            newForm.setAnswer("x-muc#roomconfig_reservednick", false); // 是否允许改昵称
            newForm.setAnswer("x-muc#roomconfig_registration", true); // 是否允许申请注册

            newForm.setAnswer("muc#roomconfig_publicroom", true);// 是公开聊天室
            // These answers are lists: capacity is the single option "40", and the
            // presence-broadcast answer is a one-element list holding an empty string.
            List<String> number = new ArrayList<String>();
            number.add("40");
            newForm.setAnswer("muc#roomconfig_maxusers", number); // 最大用户数
            List<String> presence_broadcasts = new ArrayList<String>();
            presence_broadcasts.add("");
            newForm.setAnswer("muc#roomconfig_presencebroadcast", presence_broadcasts); // 用户入房时广播其身份

            newForm.setAnswer("muc#roomconfig_changesubject", true);// 允许修改房间主题
            multiUserChat.sendConfigurationForm(newForm);
        } catch (XMPPException e) {
            e.printStackTrace();
            bru = false;
        }
        return bru;
    }

    public static String createGroup(String roomName, String description, String notice, String userNick, String portrait,
            XMPPConnection connection) {

        // A random UUID with the dashes stripped and lowercased gives a 32-character hex room id.
        String groupId = UUID.randomUUID().toString();
        groupId = groupId.replace("-", "").toLowerCase();
        String groupJIDService = groupId + "@groupservice" + "." + connection.getServiceName();
        MultiUserChat multiUserChat = new MultiUserChat(connection, groupJIDService);

        try {
            // 创建一个多聊的房间
            multiUserChat.create(userNick);

            // The form is fetched only after create, because the room must exist first; join runs
            // only after the configured form is sent.
            Form form = multiUserChat.getConfigurationForm();
            Form newForm = form.createAnswerForm();
            for (Iterator<FormField> fields = form.getFields(); fields.hasNext();) {
                FormField field = fields.next();
                if (!FormField.TYPE_HIDDEN.equals(field.getType()) && field.getVariable() != null) {
                    // Sets the default value as the answer
                    newForm.setDefaultAnswer(field.getVariable());
                }
            }

            // Unlike createLocationGroup, this takes the coordinates from the current user, and no
            // portrait field is added to the form.
            FormField field = new FormField("c_group_lon");
            field.setType(FormField.TYPE_TEXT_SINGLE);
            field.addValue(String.valueOf(TApplication.currentUser.getLongitude()));
            newForm.addField(field);

            FormField field2 = new FormField("c_group_lat");
            field2.setType(FormField.TYPE_TEXT_SINGLE);
            field2.addValue(String.valueOf(TApplication.currentUser.getLatitude()));
            newForm.addField(field2);

            FormField field4 = new FormField("c_group_notice");
            field4.setType(FormField.TYPE_TEXT_SINGLE);
            field4.addValue(notice);
            newForm.addField(field4);

            newForm.setAnswer("muc#roomconfig_persistentroom", true);// 创建持久房间
            newForm.setAnswer("muc#roomconfig_roomname", roomName);// 房间名
            newForm.setAnswer("muc#roomconfig_membersonly", true);// 只有登记用户才能入户
            newForm.setAnswer("muc#roomconfig_allowinvites", true);// 允许邀请

            newForm.setAnswer("muc#roomconfig_enablelogging", true); // 是否允许记录聊天内容
            newForm.setAnswer("muc#roomconfig_roomdesc", description); // 简介

            newForm.setAnswer("x-muc#roomconfig_reservednick", false); // 是否允许改昵称
            newForm.setAnswer("x-muc#roomconfig_registration", true); // 是否允许申请注册

            newForm.setAnswer("muc#roomconfig_publicroom", true);// 是公开聊天室
            List<String> number = new ArrayList<String>();
            number.add("40");
            newForm.setAnswer("muc#roomconfig_maxusers", number); // 最大用户数
            List<String> presence_broadcasts = new ArrayList<String>();
            presence_broadcasts.add("");
            newForm.setAnswer("muc#roomconfig_presencebroadcast", presence_broadcasts); // 用户入房时广播其身份

            newForm.setAnswer("muc#roomconfig_changesubject", true);// 允许修改房间主题
            multiUserChat.sendConfigurationForm(newForm);
            // join room
            multiUserChat.join(userNick);
        } catch (XMPPException e) {
            e.printStackTrace();
            // Any failure, including one after create succeeded, returns "0", so callers must
            // treat "0" as failure rather than as a room id.
            groupId = "0";
        }

        return groupId;
    }

    /**
     * jid is used unchanged; the method returns true only when sendMessage does not throw.
     */
    public static boolean sendMessageTo(String jid, Message message, XMPPConnection connection) {
        boolean state = false;

        ChatManager chatManager = connection.getChatManager();
        Chat chat = chatManager.createChat(jid, null);
        try {
            chat.sendMessage(message);
            state = true;
        } catch (XMPPException e) {
            e.printStackTrace();
        }

        return state;
    }

    public static boolean sendMessageToUser(String toUser, Message message, XMPPConnection connection) {
        // Takes a bare id and appends the service name, so "1001" becomes "1001@s".
        toUser = toUser + "@" + connection.getServiceName();
        ChatManager chatManager = connection.getChatManager();
        Chat chat = chatManager.createChat(toUser, null);
        boolean boo = false;
        try {
            chat.sendMessage(message);
            boo = true;
        } catch (XMPPException e) {
            e.printStackTrace();
        }
        return boo;
    }

    /**
     * Destroys the room with no alternate room and an empty reason; returns true only if no
     * XMPPException is thrown.
     */
    public static boolean destroyGroup(MultiUserChat groupChat) {
        boolean state = false;
        try {
            groupChat.destroy(null, "");
            state = true;
        } catch (XMPPException e) {
            e.printStackTrace();
        }
        return state;
    }

    /**
     * Same sending path as sendMessageTo but with no result; failures are only printed.
     */
    public static void sendMessageQuietly(String jid, Message message, XMPPConnection connection) {
        ChatManager chatManager = connection.getChatManager();
        Chat chat = chatManager.createChat(jid, null);
        try {
            chat.sendMessage(message);
        } catch (XMPPException e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the roster entry by the exact string given, so username must be the full JID. An
     * unknown entry returns false without contacting the server.
     */
    public static boolean removeFriend(String username, XMPPConnection connection) {
        boolean state = false;
        Roster roster = connection.getRoster();
        RosterEntry rosterEntry = roster.getEntry(username);
        if (rosterEntry != null) {
            try {
                roster.removeEntry(rosterEntry);
                state = true;
            } catch (XMPPException e) {
                e.printStackTrace();
            }
        }
        return state;
    }

    public static boolean sendGroupMessage(MultiUserChat multChat, Message message) {
        boolean state = false;
        try {
            // A null room, for example when no MultiUserChat was stored for the group, is logged
            // and reported as false.
            if (multChat == null) {
                CrashLogger.debug(TApplication.appContext.getString(R.string.error_connect));
            } else {
                multChat.sendMessage(message);
                state = true;
            }
        } catch (XMPPException e) {
            e.printStackTrace();
        }
        return state;
    }

    /**
     * Sends on an existing Chat instead of creating a new one.
     */
    public static boolean sendChatMessage(Chat chat, Message message) {
        boolean state = false;
        try {
            chat.sendMessage(message);
            state = true;
        } catch (XMPPException e) {
            e.printStackTrace();
        }
        return state;
    }

    /**
     * The value is used unchanged as the chat target, so it must already be a full JID;
     * SendPrivateMessageTask appends the service name before calling.
     */
    public static boolean sendMessageToFriend(String userNo, Message message, XMPPConnection connection) {
        boolean isSend = false;
        ChatManager cManager = connection.getChatManager();
        Chat chat = cManager.createChat(userNo, null);
        try {
            chat.sendMessage(message);
            isSend = true;
        } catch (XMPPException e) {
            e.printStackTrace();
        }
        return isSend;
    }

    public static void verifyFriend(String username, XMPPConnection connection) {
        CrashLogger.debug("=============verifyFriend============");
        // Sends a subscribe presence to the given full JID; no result is reported to the caller.
        Presence presence = new Presence(Presence.Type.subscribe);
        presence.setTo(username);
        connection.sendPacket(presence);
    }

    public static void login(String userName, String password, XMPPConnection connection) {

        // Does nothing without a live connection, so LoginRetryTask's isConnected check decides
        // whether to retry.
        if (connection == null || !connection.isConnected())
            return;
        try {
            CrashLogger.trace("debug", connection.getServiceName() + "username ==" + userName);
            // Null credentials skip login silently while the connection stays open.
            if (userName != null && password != null) {
                // Dashes are removed from the password before it is sent, so "ab-cd" becomes
                // "abcd"; the resource is "ChatClient".
                connection.login(userName, password.replace("-", ""), "ChatClient");
                // After login the client announces itself available with the status text
                // "ANDROID".
                Presence presence = new Presence(Presence.Type.available);
                presence.setStatus("ANDROID");
                connection.sendPacket(presence);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A rejected or timed-out login drops the connection, so the caller sees it as not
            // connected and tries again.
            connection.disconnect();
        }
    }
}
