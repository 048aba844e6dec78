/*
 * Exercises the app's group screens under Robolectric against a live XMPP server, with other group
 * members played by Smack connections that send the same messages the app sends. Each test first
 * calls users() to log in the app user and its peers, builds rooms through room() or myRoom(),
 * then calls signIn() so the app joins its rooms before any screen opens. UI steps go through the
 * Host rule, and outcomes are checked both on screen and in the group records backend.Groups
 * returns. The fields me, them and others are filled in that order and indexed in step, and
 * close() disconnects every connection gathered in others.
 */
package com.cybedor.konka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.cybedor.konka.activity.AddGroupActivity;
import com.cybedor.konka.activity.AddMoreActivity;
import com.cybedor.konka.activity.ChatGroupInfo;
import com.cybedor.konka.activity.CreateGroupActivity;
import com.cybedor.konka.activity.EditGroupInfoActivity;
import com.cybedor.konka.activity.EditGroupNameActivity;
import com.cybedor.konka.activity.EditGroupNoticeActivity;
import com.cybedor.konka.activity.EditGroupDescriptionActivity;
import com.cybedor.konka.activity.GroupChatActivity;
import com.cybedor.konka.activity.GroupInfoActivity;
import com.cybedor.konka.activity.GroupMemberActivity;
import com.cybedor.konka.activity.MemberInfoActivity;
import com.cybedor.konka.activity.MessageActivity;
import com.cybedor.konka.activity.SelectContactsActivity;

import org.jivesoftware.smack.PacketCollector;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.filter.MessageTypeFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smackx.muc.MultiUserChat;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Groups;
import backend.Users;
import backend.Xmpp;

/**
 * Groups: XMPP rooms on prosody's muc component, listed by the backend stand-in. The other members
 * are users driven here with Smack, sending what the app itself sends.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupsTest {
    /**
     * Shared harness that launches activities, finds the top screen, types text and waits on
     * conditions; every helper and test below drives the app through it.
     */
    @Rule
    public final Host host = new Host();
    /**
     * The app user's account record, set by users(); its c_user_no value is the nick and JID part
     * used in every room.
     */
    JSONObject me;
    /**
     * Other accounts, indexed in step with others, so them.get(i) is the user logged in on
     * others.get(i).
     */
    List<JSONObject> them = new ArrayList<>();
    /**
     * Smack connections for the other users plus any extra device opened by myRoom(); all are
     * disconnected in close().
     */
    List<XMPPConnection> others = new ArrayList<>();

    /** The app user and `count` others, logged in with Smack. */
    void users(int count) throws Exception {
        // The app user is created first and never gets a Smack connection here, so only the app
        // speaks for them (myRoom adds a separate one).
        me = Host.user("grp");
        for (int i = 0; i < count; i++) {
            them.add(Host.user("grp"));
            // The connection is appended right after its user, which keeps index i the same in
            // both lists, e.g. count 2 gives them[0..1] and others[0..1].
            others.add(Host.xmpp(them.get(i), "ChatClient"));
        }
    }

    /** The app user signs in, which joins the rooms backend.Groups lists for them. */
    void signIn() throws Exception {
        host.signInChat(me);
        // Lets the app run for 500 ms after sign-in so room joins and list loads can finish before
        // a test opens a screen.
        host.run(500);
    }

    static String no(JSONObject user) {
        // Returns an empty string rather than throwing when the record has no c_user_no, so a bad
        // record shows up later as a failed match.
        return user.optString("c_user_no");
    }

    /** Another user makes a group as the app does (a persistent, members-only, public room). */
    MultiUserChat room(int owner, String name) throws Exception {
        return room(others.get(owner), no(them.get(owner)), name);
    }

    /** The app user made this group earlier, on another device. */
    MultiUserChat myRoom(String name) throws Exception {
        // The app user's second login under the resource "phone" creates the room as them; it goes
        // into others so close() disconnects it too.
        XMPPConnection phone = Host.xmpp(me, "phone");
        others.add(phone);
        return room(phone, no(me), name);
    }

    MultiUserChat room(XMPPConnection c, String nick, String name) throws Exception {
        // The nanoTime suffix makes each room name unique, so tests never meet a room left behind
        // by an earlier run.
        MultiUserChat muc = new MultiUserChat(c, "room" + System.nanoTime() + "@" + Xmpp.ROOMS);
        // Description and notice follow the name, e.g. "Chess club" gives "about Chess club" and
        // "notice of Chess club", which tests later look for on screen.
        Groups.create(muc, nick, name, "about " + name, "notice of " + name);
        return muc;
    }

    /** The owner invites a user into the room, as the app's GroupMessageTask does. */
    void invite(MultiUserChat muc, String userNo) throws Exception {
        Message m = new Message();
        m.setSubject("1");
        // The group's display name is read back from the backend record, not taken from the
        // caller, so the invitation carries the name the room really has.
        m.setProperty("group_name", Groups.read(id(muc)).getString("naturalName"));
        m.setProperty("nickname", "owner");
        m.setProperty("portrait", "");
        m.setProperty("send_time", "2024-01-01 10:00:00");
        // Sent through the MUC invite path, so the message reaches the invitee wrapped in a
        // muc#user element, the way the app receives invitations.
        muc.invite(m, Xmpp.jid(userNo), null);
    }

    /** The id of the group the test made (muc). */
    String id() {
        return id(muc);
    }

    static String id(MultiUserChat muc) {
        // Keeps the local part of the room JID, e.g. "room42@" followed by Xmpp.ROOMS gives
        // "room42", the id backend.Groups and the app messages use.
        return muc.getRoom().substring(0, muc.getRoom().indexOf('@'));
    }

    /** The message box on its groups tab. */
    MessageActivity groupsTab() {
        MessageActivity box = host.launch(MessageActivity.class);
        ((RadioGroup) box.findViewById(R.id.tabBar1)).check(R.id.groupsTab1);
        // Waits until the groups tab header text is on screen, so callers get a tab whose list is
        // already showing.
        host.check("", () -> shows(box, box.getString(R.string.my_group_list)));
        return box;
    }

    /** Opens a group from the groups tab: its chat, then (title button) its settings. */
    Activity openGroup(MessageActivity box, String name, boolean settings) {
        host.check("listed", () -> shows(box, name));
        ListView list = box.findViewById(R.id.list);
        // Requires exactly one group in the list before clicking, so the click at position 0 can
        // only open the named group.
        host.check("one group", () -> list.getChildCount() == 1);
        list.performItemClick(list.getChildAt(0), 0, 0);
        // Clicking a group opens its chat; the settings screen can only be reached from the chat's
        // right title button.
        host.check("", () -> host.top() instanceof GroupChatActivity);
        if (settings) {
            host.top().findViewById(R.id.title_bar_right).performClick();
            host.check("", () -> host.top() instanceof ChatGroupInfo && shows(host.top(), name));
        }
        return host.top();
    }

    /** Whether some text on the screen contains each of these. */
    boolean showsPart(Activity a, String... parts) {
        List<String> texts = Host.texts(a);
        // Each part may match a different text, e.g. "Runners" in the title and "yes, 6 sharp" in
        // a preview line both satisfy one call.
        return Arrays.stream(parts).allMatch(p -> texts.stream().anyMatch(t -> t.contains(p)));
    }

    Message next(PacketCollector inbox, String subject) {
        // A one-element array lets the polling lambda hand the matched message back out. Each poll
        // removes the message it reads, so messages with any other subject are dropped until the
        // wanted one arrives.
        Message[] got = new Message[1];
        assertTrue("message " + subject, host.until(() -> (got[0] = (Message) inbox.pollResult()) != null
                && subject.equals(got[0].getSubject())));
        return got[0];
    }

    boolean shows(Activity a, String... texts) {
        // Unlike showsPart, each text must equal a whole text on screen, not just appear inside
        // one.
        return Host.texts(a).containsAll(Arrays.asList(texts));
    }

    Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Only a showing dialog that has the confirm button counts, so toasts, list dialogs or
        // closed dialogs give null.
        return d != null && d.isShowing() && d.findViewById(R.id.confirm_dialog_confirm) != null ? d : null;
    }

    /** The group as the backend holds it (null when there is none). */
    static JSONObject group(String roomId) {
        // Checked exceptions become AssertionError so this can be called inside the condition
        // lambdas passed to host.check.
        try {
            return Groups.read(roomId);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    boolean member(String roomId, String userNo) {
        try {
            // Searches the members array's JSON text for the quoted number, e.g. "45" matches
            // ["123","45"] but "4" does not, since the quotes are part of the search.
            return Groups.read(roomId).getJSONArray("members").toString().contains("\"" + userNo + "\"");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @After
    public void close() {
        // Runs after each test, including on failure, so no Smack session lasts into the next
        // test.
        for (XMPPConnection c : others) {
            c.disconnect();
        }
    }

    @Test
    public void createdGroupIsListedAndAFriendAcceptingTheInvitationJoinsIt() throws Exception {
        users(1);
        signIn();
        MessageActivity box = groupsTab();
        box.findViewById(R.id.title_bar_right).performClick();
        host.check("", () -> host.top() instanceof AddMoreActivity);
        host.top().findViewById(R.id.button_right_task).performClick();
        host.check("", () -> host.top() instanceof CreateGroupActivity);
        Activity create = host.top();
        Host.type(create, R.id.edt_name, "Hikers");
        Host.type(create, R.id.edt_description, "We walk");
        Host.type(create, R.id.edt_notice, "Sunday 9am");
        create.findViewById(R.id.btn_complete).performClick();
        // Group creation ends in a confirm dialog, so the backend record is only read once that
        // dialog is showing.
        host.check("created", () -> dialog() != null);
        // Picks the record whose owner is the app user; users() makes a fresh user, so there is
        // one such group, and get() fails the test if none exists.
        JSONObject room = Groups.all().stream().filter(r -> r.optString("owner").equals(me.optString("c_user_no")))
                .findFirst().get();
        assertEquals("Hikers", room.getString("naturalName"));
        assertEquals("We walk", room.getString("description"));
        assertEquals("Sunday 9am", room.getString("c_group_notice"));
        // then friends are picked to invite (none can be listed: LocalDao.saveFriends and getFriends
        // name hidden columns)
        host.confirm();
        host.check("", () -> host.top() instanceof SelectContactsActivity);
        host.top().findViewById(R.id.title_bar_left).performClick();
        host.check("", () -> host.top() instanceof AddMoreActivity);
        host.top().findViewById(R.id.title_bar_left).performClick();
        // The create flow must return to the same message box instance, with the new group and its
        // description listed.
        host.check("listed", () -> host.top() == box && shows(box, "Hikers", "We walk"));

        // the invited friend accepts: their app asks the owner's app to let them in (subject 8)
        PacketCollector invitations = others.get(0).createPacketCollector(p -> p instanceof Message
                && ((Message) p).getExtension("x", "http://jabber.org/protocol/muc#user") != null);
        // The friend's acceptance goes straight to the app user as a chat message carrying the
        // room id, so the app (as owner) must react to it.
        others.get(0).sendPacket(Host.message(no(me), "8", room.getString("name"), "group_name", "Hikers",
                "chat_object_nick", them.get(0).getString("nickName"), "portrait", ""));
        host.check("invited into the room", () -> invitations.pollResult() != null);
        // Being invited also puts the friend into the backend's member list.
        assertTrue(member(room.getString("name"), no(them.get(0))));
    }

    @Test
    public void aGroupNeedsAName() throws Exception {
        users(0);
        signIn();
        CreateGroupActivity create = host.launch(CreateGroupActivity.class);
        // Whitespace only is rejected just like an empty name, so the name is checked after
        // trimming.
        Host.type(create, R.id.edt_name, "   ");
        create.findViewById(R.id.btn_complete).performClick();
        // Gives the app time to reach the backend if it were going to, so the checks below prove
        // that nothing was created.
        host.run(1000);
        assertEquals(create.getString(R.string.msg_not_empty_group_name), ShadowToast.getTextOfLatestToast());
        assertEquals(null, dialog());
        // No group owned by this user may exist afterwards, which shows the rejection happened
        // before any call to create the room.
        assertTrue(Groups.all().stream().noneMatch(r -> r.optString("owner").equals(no(me))));
    }

    @Test
    public void anInvitationJoinsTheGroupAndShowsIt() throws Exception {
        users(1);
        signIn();
        MultiUserChat muc = room(0, "Chess club");
        invite(muc, no(me));
        // The occupant JID is the room JID plus "/" and the user number, which is the nick the app
        // joins with.
        host.check("in the room", () -> muc.getOccupant(muc.getRoom() + "/" + no(me)) != null);
        MessageActivity box = host.launch(MessageActivity.class);
        // The invitation first appears as a conversation in the message box, before the groups tab
        // is opened.
        host.check("conversation", () -> shows(box, "Chess club"));
        ((RadioGroup) box.findViewById(R.id.tabBar1)).check(R.id.groupsTab1);
        host.check("listed", () -> shows(box, "Chess club", "about Chess club"));
    }

    @Test
    public void aGroupMessageReachesEveryMemberAndShowsInConversations() throws Exception {
        users(2);
        MultiUserChat owner = room(0, "Runners");
        // The app user and the second user are invited before the app signs in, so sign-in joins a
        // room that already lists them.
        invite(owner, no(me));
        invite(owner, no(them.get(1)));
        host.check("", () -> member(id(owner), no(them.get(1))));
        MultiUserChat other = new MultiUserChat(others.get(1), owner.getRoom());
        // The second user joins with their user number as nick, the same nick rule the app uses.
        other.join(no(them.get(1)));
        // Collectors are made before the app sends, so the outgoing message cannot arrive before
        // anyone is listening.
        PacketCollector ownerGot = others.get(0).createPacketCollector(new MessageTypeFilter(Message.Type.groupchat));
        PacketCollector otherGot = others.get(1).createPacketCollector(new MessageTypeFilter(Message.Type.groupchat));
        signIn();
        MessageActivity box = groupsTab();
        Activity chat = openGroup(box, "Runners", false);
        Host.type(chat, R.id.chat_bottom_edit, "run at 6?");
        // Clicking chat_bottom_camera sends the typed text, as the loop below checks on both
        // receiving connections.
        chat.findViewById(R.id.chat_bottom_camera).performClick();
        for (PacketCollector got : new PacketCollector[] {ownerGot, otherGot}) {
            Message[] m = new Message[1];
            host.check("reached", () -> (m[0] = (Message) got.pollResult()) != null
                    && "run at 6?".equals(m[0].getBody()));
            // The app marks an ordinary group message with subject "1" and the group name
            // property, and other members' apps depend on both.
            assertEquals("1", m[0].getSubject());
            assertEquals("Runners", m[0].getProperty("chat_group_name"));
        }
        assertTrue(shows(chat, "run at 6?"));
        Message joined = other.createMessage(); // a member let in is announced, as GroupMessageTask does
        joined.setSubject("20");
        joined.setBody("Newcomer");
        other.sendMessage(joined);
        // The join notice is shown as the body followed by the app's join text, e.g. "Newcomer"
        // plus that string.
        host.check("join notice", () -> shows(chat, "Newcomer" + chat.getString(R.string.message_join_group)));

        Message reply = other.createMessage();
        reply.setSubject("1");
        reply.setBody("yes, 6 sharp");
        reply.setProperty("chat_object_nick", them.get(1).getString("nickName"));
        reply.setProperty("chat_object_portrait", "");
        reply.setProperty("chat_group_name", "Runners");
        reply.setProperty("chat_group_portrait", "");
        // The reply carries every property the app puts on a group message, so the app's own
        // parsing is used without gaps.
        reply.setProperty("username", them.get(1).getString("username"));
        reply.setProperty("send_time", Users.now());
        other.sendMessage(reply);
        chat.findViewById(R.id.title_bar_left).performClick();
        ((RadioGroup) box.findViewById(R.id.tabBar1)).check(R.id.recentTab1);
        host.check("conversation", () -> host.top() == box && showsPart(box, "Runners", "yes, 6 sharp"));
    }

    @Test
    public void aGroupFoundByNameIsJoinedWhenItsOwnerAgrees() throws Exception {
        users(1);
        MultiUserChat muc = room(0, "Book club");
        // Only chat-type messages are collected, which separates the join request from groupchat
        // traffic in the room.
        PacketCollector ownerInbox = others.get(0).createPacketCollector(new MessageTypeFilter(Message.Type.chat));
        signIn();
        MessageActivity box = groupsTab();
        box.findViewById(R.id.title_bar_right).performClick();
        host.check("", () -> host.top() instanceof AddMoreActivity);
        // The left action on the add screen leads to the group search, the right one (used above)
        // to group creation.
        host.top().findViewById(R.id.button_left_task).performClick();
        host.check("", () -> host.top() instanceof AddGroupActivity);
        Activity search = host.top();
        Host.type(search, R.id.groupname_input, "Book");
        search.findViewById(R.id.title_bar_right).performClick();
        ListView found = search.findViewById(R.id.list);
        // Searching "Book" matches "Book club", so search goes by part of the name.
        host.check("found", () -> found.getChildCount() == 1 && shows(search, "Book club", "about Book club"));
        found.performItemClick(found.getChildAt(0), 0, 0);
        host.check("", () -> host.top() instanceof GroupInfoActivity
                && shows(host.top(), "Book club", "about Book club", them.get(0).optString("nickName")));
        Activity info = host.top();
        // Asking to join sends a request to the owner, not a room join; the user enters only after
        // the invite below.
        info.findViewById(R.id.group_info_dismiss).performClick();
        Message request = next(ownerInbox, "6");
        // The request's body is the room id and it names the requester, so the owner's app knows
        // whom to invite where.
        assertEquals(id(muc), request.getBody());
        assertEquals(me.getString("username"), request.getProperty("username"));
        host.check("", () -> info.getString(R.string.message_send_success).equals(ShadowToast.getTextOfLatestToast()));
        invite(muc, no(me)); // the owner agrees
        host.check("in the room", () -> muc.getOccupant(muc.getRoom() + "/" + no(me)) != null);
        assertTrue(member(id(muc), no(me)));
    }

    @Test
    public void searchingNeedsANameAndTellsWhenNothingMatches() throws Exception {
        users(0);
        signIn();
        AddGroupActivity search = host.launch(AddGroupActivity.class);
        // A search with an empty name field is refused with a toast before any lookup.
        search.findViewById(R.id.title_bar_right).performClick();
        assertEquals(search.getString(R.string.contacts_searching_anone), ShadowToast.getTextOfLatestToast());
        Host.type(search, R.id.groupname_input, "no group is called this");
        search.findViewById(R.id.title_bar_right).performClick();
        // A name that matches no group ends in the "not found" toast.
        host.check("", () -> search.getString(R.string.no_found).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Edits one text of the group (name, description or notice) through its editor screen. */
    void edit(Activity groupInfo, int row, Class<? extends Activity> editor, String text, String key) throws Exception {
        groupInfo.findViewById(row).performClick();
        // Each row opens its own editor class, which the caller passes in.
        host.check("", () -> editor.isInstance(host.top()));
        host.type(R.id.edt_input, text);
        host.top().findViewById(R.id.title_bar_right).performClick();
        // Succeeds only once the editor has closed back onto groupInfo and the backend holds the
        // new text under key, e.g. naturalName for the name.
        host.check(key, () -> host.top() == groupInfo && text.equals(group(id()).optString(key)));
    }

    /**
     * Set by mine() or joined() and used by id() and told(); it holds the group of the running
     * test.
     */
    MultiUserChat muc;
    /**
     * Set only when mine() is asked for a member, so told() can only be used in those tests.
     */
    PacketCollector inbox;

    /**
     * The app user's group, with another user as a member (whose chat messages collect in inbox) or
     * none, opened on its settings screen, which offers the owner's actions.
     */
    Activity mine(String name, boolean member) throws Exception {
        users(member ? 1 : 0);
        muc = myRoom(name);
        if (member) {
            invite(muc, no(them.get(0)));
            // Waits for the backend to list the member before sign-in, so the app sees them in the
            // group.
            host.check("", () -> member(id(), no(them.get(0))));
            inbox = others.get(0).createPacketCollector(new MessageTypeFilter(Message.Type.chat));
        }
        signIn();
        Activity settings = openGroup(groupsTab(), name, true);
        // The disband action is shown only to the owner, so seeing it confirms the app treats the
        // user as owner.
        host.check("owner", () -> shows(settings, settings.getString(R.string.dialog_disband_group)));
        return settings;
    }

    /** The member was told (this subject) of the change to the group. */
    void told(String subject, String name) {
        Message told = next(inbox, subject);
        // Each notice names the room by id in its body and carries the group's name, e.g. "12"
        // after a removal and "13" after the group is destroyed.
        assertEquals(id(), told.getBody());
        assertEquals(name, told.getProperty("group_name"));
    }

    /** Another user's group the app user is in, opened from the groups tab: its chat or settings. */
    Activity joined(String name, boolean settings) throws Exception {
        users(1);
        muc = room(0, name);
        invite(muc, no(me));
        // Sign-in must happen after the backend lists the app user, otherwise the app would not
        // join or list the room.
        host.check("", () -> member(id(), no(me)));
        signIn();
        return openGroup(groupsTab(), name, settings);
    }

    @Test
    public void theOwnerRenamesTheGroupAndChangesItsNoticeDescriptionAndPicture() throws Exception {
        Activity settings = mine("Swimmers", false);
        settings.findViewById(R.id.chat_group_info_name_row).performClick();
        host.check("", () -> host.top() instanceof EditGroupInfoActivity && shows(host.top(), "Swimmers"));
        Activity edit = host.top();
        // Each edit waits for the backend value before the next starts, so the three changes never
        // overlap.
        edit(edit, R.id.group_name_lay, EditGroupNameActivity.class, "Open water", "naturalName");
        host.check("", () -> edit.getString(R.string.msg_save_group_info_success).equals(ShadowToast.getTextOfLatestToast()));
        edit(edit, R.id.group_notice_lay, EditGroupNoticeActivity.class, "Lake on Saturday", "c_group_notice");
        edit(edit, R.id.group_description_lay, EditGroupDescriptionActivity.class, "Cold water fans", "description");
        assertTrue(shows(edit, "Open water", "Lake on Saturday", "Cold water fans"));
        edit.findViewById(R.id.group_portrait_lay).performClick();
        ListView sources = ShadowDialog.getLatestDialog().findViewById(R.id.confirm_dialog_list);
        // Position 0 of the source list is the camera, after which the app crops and uploads; the
        // stored portrait path then starts with "/upload/".
        sources.performItemClick(null, 0, 0); // the camera, then the crop screen
        host.check("picture", () -> group(id()).optString("c_group_portrait").startsWith("/upload/"));
        // The earlier rename must still hold after the picture upload saves the group again.
        assertEquals("Open water", Groups.read(id()).getString("naturalName"));
    }

    @Test
    public void theOwnerRemovesAMemberWhoIsTold() throws Exception {
        mine("Cyclists", true).findViewById(R.id.chat_group_info_member_row).performClick();
        String nick = them.get(0).getString("nickName");
        host.check("", () -> host.top() instanceof GroupMemberActivity && shows(host.top(), nick));
        Activity members = host.top();
        ListView list = members.findViewById(R.id.group_member_list);
        // Host.row finds the list row showing the nickname; its index among the children is passed
        // as both position and id.
        View row = Host.row(list, nick);
        list.performItemClick(row, list.indexOfChild(row), list.indexOfChild(row)); // their profile
        host.check("profile", () -> host.top() instanceof MemberInfoActivity && shows(host.top(), nick));
        host.back();
        // The right title button switches the member list into edit mode, where clicking a row
        // selects it for deletion.
        members.findViewById(R.id.title_bar_right).performClick(); // edit
        row = Host.row(list, nick);
        list.performItemClick(row, list.indexOfChild(row), list.indexOfChild(row));
        members.findViewById(R.id.group_member_delete_button).performClick();
        host.confirm();
        // Removal must reach the backend first, then the removed user gets a notice with subject
        // "12".
        host.check("removed", () -> !member(id(), no(them.get(0))));
        told("12", "Cyclists");
    }

    @Test
    public void aMemberQuitsTheGroup() throws Exception {
        Activity settings = joined("Painters", true);
        String owner = them.get(0).getString("nickName");
        // A member's settings screen shows the notice and the owner's nickname, set by room() and
        // users().
        host.check("notice and owner", () -> shows(settings, "notice of Painters", owner));
        settings.findViewById(R.id.chat_group_info_action_button).performClick();
        host.confirm();
        // Quitting both closes the settings screen and drops the user from the backend member
        // list.
        host.check("quit", () -> settings.isFinishing() && !member(id(), no(me)));
        assertEquals(settings.getString(R.string.dialog_exit_group_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theOwnerDestroysTheGroupAndMembersAreTold() throws Exception {
        Activity settings = mine("Singers", true);
        settings.findViewById(R.id.chat_group_info_action_button).performClick();
        host.confirm();
        // Destroying removes the group record entirely, so group() returns null.
        host.check("destroyed", () -> settings.isFinishing() && group(id()) == null);
        told("13", "Singers");
    }

    @Test
    public void aMemberInTheChatIsToldTheGroupIsGone() throws Exception {
        Activity chat = joined("Gardeners", false);
        // The room is destroyed on the server before the notice is sent, as the owner's app does.
        muc.destroy(null, "");
        // what the owner's app sends each member (DestroyGroupTask)
        others.get(0).sendPacket(Host.message(no(me), "13", id(), "group_name", "Gardeners"));
        // The open chat closes itself and leaves the message box on top.
        host.check("back to the message box", () -> chat.isFinishing() && host.top() instanceof MessageActivity);
        assertEquals(chat.getString(R.string.room_has_been_delete), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anOfficialGroupIsJoinedAtOnce() throws Exception {
        users(0);
        signIn();
        AddGroupActivity search = host.launch(AddGroupActivity.class);
        Host.type(search, R.id.groupname_input, "All staff");
        search.findViewById(R.id.title_bar_right).performClick();
        ListView found = search.findViewById(R.id.list);
        host.check("found", () -> found.getChildCount() == 1 && shows(search, "All staff"));
        found.performItemClick(found.getChildAt(0), 0, 0);
        host.check("info", () -> host.top() instanceof GroupInfoActivity && shows(host.top(), "All staff"));
        Activity info = host.top();
        info.findViewById(R.id.group_info_dismiss).performClick();
        // The "allstaff" room is joined straight away, with no owner invitation, and the app
        // reports success with the add toast.
        host.check("joined", () -> member("allstaff", no(me))
                && info.getString(R.string.base_add_success).equals(ShadowToast.getTextOfLatestToast()));
    }
}
