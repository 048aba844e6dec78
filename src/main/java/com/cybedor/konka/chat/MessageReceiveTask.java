/*
 * Builds or refreshes the chat-list entry for an incoming message and tells the UI to redraw. Send
 * time, body and subject fill every entry, then the chat source decides which address parts and
 * properties fill the rest: "1" for one-to-one, "2" for group, "3" as sent by
 * IncomingFriendMessageTask, and "4" and "6" from other properties. Index 0 marks an entry whose
 * chat is open on screen, 1 any other. The entry is saved through LocalDao.saveChatListItem and an
 * updateui broadcast follows.
 */
package com.cybedor.konka.chat;

import android.content.Intent;
import android.text.TextUtils;

import com.cybedor.konka.R;
import com.cybedor.konka.activity.ChatActivity;
import com.cybedor.konka.activity.GroupChatActivity;
import com.cybedor.konka.bean.ContactBean2;
import com.cybedor.konka.database.LocalDao;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.DateUtils;

import java.util.HashMap;

import org.jivesoftware.smack.packet.Message;

class MessageReceiveTask implements Runnable {
    final ChatDispatcher chatDispatcher;
    final Message message;
    final String chatSource;
    final HashMap groupNames;
    final HashMap groupPortraits;

    MessageReceiveTask(ChatDispatcher chatDispatcher, Message message, String chatSource, HashMap groupNames, HashMap groupPortraits) {
        this.chatDispatcher = chatDispatcher;
        this.message = message;
        this.chatSource = chatSource;
        this.groupNames = groupNames;
        this.groupPortraits = groupPortraits;
    }

    public void run() {
        ContactBean2 contactItem = new ContactBean2();
        // ContactBean2 fields hold values unrelated to their names: department gets send_time,
        // email the body, contactId the subject and firstLetter the chat source.
        contactItem.setDepartment((String) message.getProperty("send_time"));
        contactItem.setEmail(message.getBody());
        contactItem.setContactId(message.getSubject());
        contactItem.setFirstLetter(chatSource);
        // The stored source is the receiver of equals, so a null chatSource throws
        // NullPointerException at this first test.
        if (contactItem.getFirstLetter().equals("1")) {
            // one-to-one chat
            contactItem.setJobTitle(message.getFrom().substring(0, message.getFrom().lastIndexOf("@")));
            // From "1001@host/res", jobTitle holds "1001" while portrait and dixunNumber hold
            // "1001@host"; the sender's portrait URL goes into phoneNumber and the employee flag
            // into sortLetter.
            contactItem.setPortrait(message.getFrom().substring(0, message.getFrom().lastIndexOf("/")));
            contactItem.setDixunNumber(message.getFrom().substring(0, message.getFrom().lastIndexOf("/")));
            contactItem.setUsername((String) message.getProperty("username"));
            contactItem.setRemarkName((String) message.getProperty("chat_object_nick"));
            contactItem.setPhoneNumber((String) message.getProperty("chat_object_portrait"));
            contactItem.setSortLetter((String) message.getProperty("c_employee_flag"));
            // This assumes a friend row exists for the username, or getNoteName() throws.
            String remarkName = new LocalDao().getFriendByUsername(contactItem.getUsername()).getNoteName();
            // A non-empty note name becomes the entry's name; otherwise name stays unset.
            if (!TextUtils.isEmpty(remarkName)) {
                contactItem.setName(remarkName);
            }
            // Index 0 only when ChatActivity is in front and its chat object is this sender,
            // compared by username; the null check must come before getChatObjectId.
            if (ChatActivity.isForeground() && TApplication.chatManager != null && TApplication.chatManager.getChatObjectId().equals(contactItem.getUsername())) {
                contactItem.setIndex(0);
            } else {
                contactItem.setIndex(1);
            }
        } else if (contactItem.getFirstLetter().equals("2")) {
            // group chat
            String groupId = message.getFrom().substring(0, message.getFrom().lastIndexOf("@"));
            contactItem.setPortrait(groupId);
            contactItem.setJobTitle(message.getFrom().substring(message.getFrom().lastIndexOf("/") + 1, message.getFrom().length()));
            contactItem.setDixunNumber(groupId);
            contactItem.setUsername(message.getFrom().substring(0, message.getFrom().lastIndexOf("@")));
            // Same rule as GroupMessageBroadcastTask: a cached non-empty name brings the cached
            // portrait through DateUtils.cleanValue, otherwise both come from the message
            // properties.
            if (!TextUtils.isEmpty((String) groupNames.get(groupId))) {
                contactItem.setRemarkName((String) groupNames.get(groupId));
                contactItem.setPhoneNumber(DateUtils.cleanValue((String) groupPortraits.get(groupId)));
            } else {
                contactItem.setRemarkName((String) message.getProperty("chat_group_name"));
                contactItem.setPhoneNumber((String) message.getProperty("chat_group_portrait"));
            }
            // When this group is open in GroupChatActivity, the shared chatManager also takes the
            // entry's name and portrait so the open chat object matches the list.
            if (GroupChatActivity.isForeground() && TApplication.chatManager != null && TApplication.chatManager.getChatObjectId().equals(contactItem.getUsername())) {
                contactItem.setIndex(0);
                TApplication.chatManager.setChatObjectNick(contactItem.getRemarkName());
                TApplication.chatManager.setPortrait(contactItem.getPhoneNumber());
            } else {
                contactItem.setIndex(1);
            }
            // For groups, name is the sending member's nick, not the group name.
            contactItem.setName((String) message.getProperty("chat_object_nick"));
        } else if (contactItem.getFirstLetter().equals("3")) {
            // Source "3" keeps the from address exactly as given in portrait and dixunNumber and
            // always uses index 1.
            contactItem.setPortrait(message.getFrom());
            contactItem.setDixunNumber(message.getFrom());
            contactItem.setJobTitle(message.getFrom().substring(0, message.getFrom().lastIndexOf("@")));
            contactItem.setUsername((String) message.getProperty("username"));
            contactItem.setRemarkName((String) message.getProperty("chat_object_nick"));
            contactItem.setPhoneNumber((String) message.getProperty("chat_object_portrait"));
            contactItem.setSortLetter((String) message.getProperty("c_employee_flag"));
            contactItem.setIndex(1);
        } else if (contactItem.getFirstLetter().equals("5")) {
        } else {
            // Source "4" reads id, name and portrait from the group_id, group_name and portrait
            // properties and replaces the stored subject with contactId "1". A source matching no
            // test reaches this block and is saved with only the common fields.
            if (contactItem.getFirstLetter().equals("4")) {
                contactItem.setPortrait((String) message.getProperty("group_id"));
                contactItem.setDixunNumber((String) message.getProperty("group_id"));
                contactItem.setUsername((String) message.getProperty("group_id"));
                contactItem.setRemarkName((String) message.getProperty("group_name"));
                contactItem.setPhoneNumber((String) message.getProperty("portrait"));
                contactItem.setJobTitle(message.getFrom().substring(0, message.getFrom().lastIndexOf("@")));
                contactItem.setContactId("1");
                contactItem.setIndex(1);
            } else if (contactItem.getFirstLetter().equals("6")) {
                // Source "6" fills the same address fields as source "1", but without sortLetter,
                // the note-name lookup or the foreground check, so its index is always 1.
                contactItem.setJobTitle(message.getFrom().substring(0, message.getFrom().lastIndexOf("@")));
                contactItem.setPortrait(message.getFrom().substring(0, message.getFrom().lastIndexOf("/")));
                contactItem.setDixunNumber(message.getFrom().substring(0, message.getFrom().lastIndexOf("/")));
                contactItem.setUsername((String) message.getProperty("username"));
                contactItem.setRemarkName((String) message.getProperty("chat_object_nick"));
                contactItem.setPhoneNumber((String) message.getProperty("chat_object_portrait"));
                contactItem.setIndex(1);
            }
        }
        // Saved for every source, then broadcast, so a list reloading on updateui finds the new
        // row.
        new LocalDao().saveChatListItem(contactItem);
        Intent refreshIntent = new Intent();
        // The index extra is always the string "0", whatever index the entry itself holds.
        refreshIntent.putExtra(TApplication.appContext.getString(R.string.chat_item_index), "0");
        refreshIntent.setAction("com.cybedor.konka.service.ChatService.updateui");
        refreshIntent.setPackage(TApplication.appContext.getPackageName());
        TApplication.appContext.sendBroadcast(refreshIntent);
    }
}
