/*
 * Drives the app's one-to-one chat end to end: each test signs in an app user, logs a second user
 * into the chat server with Smack, and plays that person by sending packets from the test. The
 * app's side is worked only through its screens (contacts, profile, chat, conversation list), and
 * the other side is read back through a PacketCollector filtered to chat messages. `signInBoth`
 * must run first in most tests, since `say`, `openChat` and `close` all rely on the `me`, `them`
 * and `other` fields it fills. Checks cover notifications, pushes, text, photos, video, the
 * conversation list, login conflicts, outages, a refused login and a removed friend.
 */
package com.cybedor.konka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.ListView;
import android.widget.TextView;

import com.cybedor.konka.activity.ChatActivity;
import com.cybedor.konka.activity.EverLoginActivity;
import com.cybedor.konka.activity.MemberInfoActivity;
import com.cybedor.konka.activity.MessageActivity;
import com.cybedor.konka.activity.NotifacationTransitActivity;
import com.cybedor.konka.activity.PlayVideoActivity;
import com.cybedor.konka.activity.PushMessageFontActivity;
import com.cybedor.konka.config.AppPaths;
import com.cybedor.konka.chat.XmppConnectionManager;
import com.cybedor.konka.database.LocalDao;
import com.cybedor.konka.task.TaskExecutor;
import com.cybedor.konka.util.UserSession;

import org.jivesoftware.smack.PacketCollector;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.filter.MessageTypeFilter;
import org.jivesoftware.smack.packet.Message;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import backend.Chat;
import backend.Users;

/**
 * One-to-one chat over XMPP with prosody. The other person is a second user driven here with Smack,
 * sending what the app itself sends (SendChatTask's subject and properties). Not tested, being
 * blocked by column names left blank in LocalDao: the chat's stored history (getChatMessages), the
 * chat opened from the notification (getFriendByUsername in NotifyTransitRunnable) or from a
 * conversation row (getFriendState), and the conversation row and unread count of an incoming
 * message (getFriendByUsername in MessageReceiveTask).
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * The rule supplies the app under test: sign-in, screen lookup, polling with `until`, and the
     * fake backend services the app talks to.
     */
    @Rule
    public final Host host = new Host();
    /**
     * Smack connection of the second user; set by `signInBoth` and disconnected after each test.
     */
    XMPPConnection other;
    JSONObject me;
    JSONObject them;

    /** Both users exist and are friends; the app user signs in (starting ChatService), the other logs in with Smack. */
    void signInBoth() throws Exception {
        // Both users are made with the same "chat" argument, so they differ only by what
        // `Host.user` assigns each call.
        me = Host.user("chat");
        them = Host.user("chat");
        Host.friends(me, them);
        // "test" is the resource of the other user's Smack login, so it does not clash with the
        // app's own session of the app user.
        other = Host.xmpp(them, "test");
        host.signInChat(me);
        // Gives the chat service started by sign-in time to reach the chat server before any
        // packet is sent.
        host.run(500);
    }

    /** The other person writes to the app user. */
    void say(String body, String subject) throws Exception {
        // Addressed to the app user's `c_user_no`; the trailing pairs become message properties,
        // such as sender nick, send time and username, which the app reads to show and file the
        // message. Passing a null body (as the removal test does) sends a subject-only packet.
        other.sendPacket(Host.message(me.getString("c_user_no"), subject, body, "chat_object_portrait", "",
                "chat_object_nick", them.getString("nickName"), "send_time", Users.now(), "c_employee_flag", "0",
                "username", them.getString("username")));
    }

    /** The way a user starts a chat: the friend in the contacts, their profile, its chat button. */
    ChatActivity openChat() throws Exception {
        String nick = them.getString("nickName");
        ListView friends = Host.contacts(host.contacts(), 0);
        // One-element array so the lambda below can store the position it finds; -1 means not
        // listed yet.
        int[] row = {-1};
        // Polls until the friend's nickname appears in the first contacts page, saving its row
        // index for the click.
        assertTrue("friend listed", host.until(() -> (row[0] = Host.position(friends, nick)) >= 0));
        friends.performItemClick(null, row[0], 0);
        // The "ID:" line is only present once the profile has loaded, so the chat button is
        // pressed on a complete profile rather than as soon as it is visible.
        assertTrue("profile", host.until(() -> host.top() instanceof MemberInfoActivity
                && host.top().findViewById(R.id.applyButton2).isShown()
                && Host.texts(host.top()).contains("ID: " + them.optString("username")))); // loaded
        host.top().findViewById(R.id.applyButton2).performClick();
        assertTrue("chat", host.until(() -> host.top() instanceof ChatActivity));
        ChatActivity chat = (ChatActivity) host.top();
        // The chat screen's title must carry the friend's nickname, confirming the right chat was
        // opened.
        assertEquals(nick, ((TextView) chat.findViewById(R.id.title_bar_title)).getText().toString());
        return chat;
    }

    /** Whether the app keeps no conversation, read on the app's own database thread. */
    boolean noConversations() {
        // The query is wrapped in a FutureTask so it can be run on the app's own database executor
        // and its result awaited here.
        java.util.concurrent.FutureTask<Boolean> read = new java.util.concurrent.FutureTask<>(
                () -> new LocalDao().getChatList().isEmpty());
        TaskExecutor.execute(read);
        try {
            // Blocks until the executor has run the read; any failure inside it or while waiting
            // fails the test via AssertionError.
            return read.get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Types into the chat input and sends it; the button with id `chat_bottom_camera` is what
     * sends the typed text here.
     */
    void type(Activity chat, String text) {
        Host.type(chat, R.id.chat_bottom_edit, text);
        chat.findViewById(R.id.chat_bottom_camera).performClick();
    }

    @After
    public void close() {
        // Null when a test never reached `signInBoth`, as in the refused-login test.
        if (other != null) {
            other.disconnect();
        }
    }

    @Test
    public void messageInTheBackgroundRaisesTheNotification() throws Exception {
        signInBoth();
        // The app is sent to the background first, so the incoming message should raise a
        // notification instead of only showing in a screen.
        host.home();
        say("hello there", "1");
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Waits for notification id 19900523, which is where the app posts chat message
        // notifications.
        assertTrue("notification", host.until(() -> shadowOf(nm).getNotification(19900523) != null));
        Notification note = shadowOf(nm).getNotification(19900523);
        assertEquals(them.getString("nickName"), note.tickerText.toString());
        // Tapping the notification must lead to the transit activity, read from the
        // PendingIntent's saved Intent.
        assertEquals(NotifacationTransitActivity.class.getName(),
                shadowOf(note.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void textPushShowsItsPage() throws Exception {
        signInBoth();
        host.home();
        // Subject "18" with a JSON body of title, content and url is the text push form; it gets a
        // notification under id 1 instead of the chat one.
        say("{\"title\":\"Notice\",\"content\":\"The canteen opens at eleven\",\"url\":\"\"}", "18");
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue("notification", host.until(() -> shadowOf(nm).getNotification(1) != null));
        // Opens the push page with the exact Intent the notification carries, then checks both
        // title and content are shown.
        Activity page = host.launch(PushMessageFontActivity.class,
                shadowOf(shadowOf(nm).getNotification(1).contentIntent).getSavedIntent());
        assertTrue(Host.texts(page).containsAll(Arrays.asList("Notice", "The canteen opens at eleven")));
    }

    @Test
    public void chatWithAFriendBothWays() throws Exception {
        signInBoth();
        ChatActivity chat = openChat();
        // Collector is created before typing so the app's outgoing packet cannot arrive
        // unobserved.
        PacketCollector inbox = other.createPacketCollector(new MessageTypeFilter(Message.Type.chat));
        type(chat, "yes, here");
        Message got = host.received(inbox);
        assertEquals("yes, here", got.getBody());
        // A plain text message goes out with subject "1" and the sender's username as a property,
        // matching what `say` sends the other way.
        assertEquals("1", got.getSubject());
        assertEquals(me.getString("username"), got.getProperty("username"));
        assertTrue(Host.texts(chat).contains("yes, here"));
        say("are you there?", "1");
        assertTrue("shown as it arrives", host.until(() -> Host.texts(chat).contains("are you there?")));
        // the phone's clock is set to a zone where it is now 2 or 3 in the afternoon
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        // Picks a whole-hour zone where local time is about 14:00; for example at 09 UTC the
        // offset is 5, giving GMT+5. The range runs from -9 (at 23 UTC) to +14 (at 0 UTC).
        int offset = 14 - java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC).getHour();
        // An offset of 0 becomes GMT+1, so local time is 15:00 instead; the pattern below allows
        // hours 14 and 15 for this case.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone(String.format("GMT%+d", offset == 0 ? 1 : offset)));
        try {
            say("tea at three?", "1");
            // The shown time must be formatted as "yyyy-MM-dd HH:mm" in the zone set above, so the
            // app converts to the phone's zone rather than showing a fixed one.
            assertTrue("an afternoon time", host.until(() -> Host.texts(chat).contains("tea at three?")
                    && Host.texts(chat).stream().anyMatch(t -> t.matches("\\d{4}-\\d\\d-\\d\\d 1[45]:\\d\\d"))));
        } finally {
            // Restores the default zone even on failure, since it is JVM-wide and would leak into
            // later tests.
            java.util.TimeZone.setDefault(zone);
        }
        // the face panel's delete key after a trailing space
        android.widget.EditText input = chat.findViewById(R.id.chat_bottom_edit);
        input.setText("see you soon ");
        // The cursor is put at the end so the delete key acts on the trailing space.
        input.setSelection(input.length());
        chat.findViewById(R.id.face_delete).performClick();
        // One press removes only the trailing space, leaving the words unchanged.
        assertEquals("see you soon", input.getText().toString());
    }

    @Test
    public void sendAPhotoFromTheAlbum() throws Exception {
        signInBoth();
        // Two photos are put into the device's album before the chat opens; their paths are kept
        // to compare the upload.
        java.util.List<String> album = host.albumPhotos(2);
        ChatActivity chat = openChat();
        PacketCollector inbox = other.createPacketCollector(new MessageTypeFilter(Message.Type.chat));
        ((android.widget.GridView) chat.findViewById(R.id.chat_bottom_photo)).performItemClick(null, 0, 0);
        // Index 1 of the image menu is the album choice.
        host.choose(chat.getResources().getStringArray(R.array.select_image)[1]);
        assertTrue(host.until(() -> host.top() instanceof com.cybedor.konka.activity.PhotoAlbumActivity));
        android.widget.AdapterView<?> albums = host.top().findViewById(R.id.gridView_album);
        // Both photos sit in a single album, so the album grid must list exactly one entry before
        // it is opened.
        assertTrue(host.until(() -> albums.getAdapter() != null && albums.getAdapter().getCount() == 1));
        albums.performItemClick(null, 0, 0);
        assertTrue(host.until(() -> host.top() instanceof com.cybedor.konka.activity.PhotoSelectActivity));
        Activity select = host.top();
        android.widget.GridView photos = select.findViewById(R.id.gridView_photo);
        // Ticks the checkbox of the grid's second cell, built directly from the adapter.
        photos.getAdapter().getView(1, null, photos).findViewById(R.id.checkBox).performClick();
        select.findViewById(R.id.confirm).performClick();
        Message got = host.received(inbox);
        // A photo is sent with subject "3"; its body is the path of the uploaded file on the file
        // host.
        assertEquals("3", got.getSubject());
        byte[] sent = ProfileTest.get("http://appfile.example" + got.getBody());
        // Either album file is accepted, as the test does not pin which one the grid shows in the
        // second cell.
        assertTrue(Arrays.equals(sent, java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(album.get(0))))
                || Arrays.equals(sent, java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(album.get(1)))));
    }

    @Test
    @org.robolectric.annotation.Config(shadows = Host.Recorder.class)
    public void recordAVideoAndSendIt() throws Exception {
        signInBoth();
        // Prepares the camera for the recording screen, which runs with the Recorder shadow from
        // the annotation.
        Host.camera();
        ChatActivity chat = openChat();
        PacketCollector inbox = other.createPacketCollector(new MessageTypeFilter(Message.Type.chat));
        ((android.widget.GridView) chat.findViewById(R.id.chat_bottom_photo)).performItemClick(null, 1, 1);
        // Index 0 of the video menu opens the recorder.
        host.choose(chat.getResources().getStringArray(R.array.select_video)[0]);
        Activity recorder = host.opened(com.cybedor.konka.activity.VideoRecodeActivity.class);
        recorder.findViewById(R.id.video_record_button).performClick();
        // The first press starts recording, the pause lets it run, and the second press stops it
        // before the stop button sends.
        host.run(2000);
        recorder.findViewById(R.id.video_record_button).performClick();
        recorder.findViewById(R.id.video_stop_button).performClick();
        Message got = host.received(inbox);
        assertEquals("4", got.getSubject());
        // Video goes out with subject "4"; the uploaded file must be 3000 bytes long.
        assertEquals(3000, ProfileTest.get("http://appfile.example" + got.getBody()).length);
    }

    @Test
    public void aVideoFromAFriendPlays() throws Exception {
        signInBoth();
        ChatActivity chat = openChat();
        // The friend's clip is put on the file host first, and its URL becomes the body of a
        // subject "4" message.
        String url = Host.upload("clip.mp4", new byte[4096]);
        say(url, "4");
        // The app stores the download under its video folder using the URL's last path segment as
        // the file name.
        java.io.File local = new java.io.File(AppPaths.videoDir + url.substring(url.lastIndexOf('/') + 1));
        assertTrue("downloaded", host.until(() -> local.length() == 4096));
        // The video bubble is only findable once the message has been rendered.
        assertTrue("shown", host.until(() -> chat.findViewById(R.id.frmContent) != null));
        chat.findViewById(R.id.frmContent).performClick();
        PlayVideoActivity play = host.opened(PlayVideoActivity.class);
        android.widget.VideoView view = play.findViewById(R.id.videoView);
        assertEquals(android.net.Uri.fromFile(local).toString(), shadowOf(view).getVideoURIString());
        // Playback must use the local file's URI and be started, not only loaded.
        assertEquals(org.robolectric.shadows.ShadowVideoView.START, shadowOf(view).getCurrentVideoState());
    }

    @Test
    public void conversationListShowsMyChatAndDeletes() throws Exception {
        signInBoth();
        type(openChat(), "see you at noon");
        // The conversation list is opened after one message is sent, so it should hold exactly one
        // row.
        MessageActivity box = host.launch(MessageActivity.class);
        String nick = them.getString("nickName");
        ListView list = box.findViewById(R.id.listView);
        assertTrue("row", host.until(() -> list.getChildCount() == 1
                && Host.textsOf(list.getChildAt(0)).containsAll(Arrays.asList(nick, "see you at noon"))));
        // The listener is called directly since Robolectric has no long-press gesture on list rows
        // here.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
        host.confirm();
        assertTrue("row gone", host.until(() -> !Host.texts(box).contains(nick)));
        // Deleting the row must also remove the stored conversation, not just hide it.
        assertTrue(noConversations());
    }

    @Test
    public void loggedInElsewhereWarnsAndAsksToLogIn() throws Exception {
        signInBoth();
        // A second session of the app user under resource "ChatClient" must make the app drop its
        // own login.
        XMPPConnection elsewhere = Host.xmpp(me, "ChatClient");
        try {
            String prompt = host.top().getString(R.string.hint_need_login);
            assertTrue("warning", host.until(() -> ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().isShowing() && prompt.equals(((TextView) ShadowDialog
                    .getLatestDialog().findViewById(R.id.confirm_dialog_message)).getText().toString())));
            // The app must have ended its session locally, not just shown the dialog.
            assertFalse(UserSession.isLoggedIn());
            host.confirm();
            assertTrue("log-in screen", host.until(() -> host.top() instanceof EverLoginActivity));
        } finally {
            elsewhere.disconnect();
        }
    }

    @Test
    public void sendingWhileTheServerIsDownTellsAndReconnects() throws Exception {
        signInBoth();
        ChatActivity chat = openChat();
        // Stops the backend chat server; the finally block brings it back so later tests have a
        // server.
        Chat.serverDown();
        try {
            assertTrue(host.until(() -> !XmppConnectionManager.isConnected()));
            type(chat, "hello?");
            assertTrue("notice", host.until(() -> chat.getString(R.string.DISCONNECT_NOTICE)
                    .equals(ShadowToast.getTextOfLatestToast())));
        } finally {
            Chat.serverUp();
        }
        // After the server returns, the app must reconnect by itself.
        assertTrue("back on the server", host.until(Host::chatting));
    }

    @Test
    public void aRefusedChatLoginIsTriedAgain() throws Exception {
        me = Host.user("chat");
        String no = me.getString("c_user_no");
        XMPPConnection phone = Host.xmpp(me, "phone");
        // The chat server password is changed away from the one the app will use, so the app's
        // first chat login fails.
        phone.getAccountManager().changePassword("other-1"); // the chat server has another password
        phone.disconnect();
        host.signIn(me);
        host.run(500);
        // Real time passes here since the app's refused login attempt runs outside Robolectric's
        // scheduler.
        Thread.sleep(2500); // the app's login is refused
        assertFalse(Host.chatting());
        phone = backend.Xmpp.login(no, "other-1", "phone");
        // Sets the password back to the one `backend.Xmpp.password` gives for the user, so a later
        // retry by the app succeeds.
        phone.getAccountManager().changePassword(backend.Xmpp.password(me));
        phone.disconnect();
        assertTrue("logged in on a later try", host.until(Host::chatting));
    }

    @Test
    public void sendingToSomeoneWhoRemovedMeFails() throws Exception {
        signInBoth();
        ChatActivity chat = openChat();
        PacketCollector inbox = other.createPacketCollector(new MessageTypeFilter(Message.Type.chat));
        type(chat, "bye");
        host.received(inbox);
        // Subject "17" with no body tells the app that the sender removed it as a friend.
        say(null, "17"); // what the app sends when its user removes a friend (DeleteFriendTask)
        // The app must drop its stored conversation with that person when the removal arrives.
        assertTrue("conversation dropped", host.until(this::noConversations));
        host.run(200);
        type(chat, "why?");
        assertTrue("refused", host.until(() -> chat.getString(R.string.chat_status_sent_failed)
                .equals(ShadowToast.getTextOfLatestToast())));
        host.run(500);
        // Nothing may reach the other user; 500 ms were allowed for a stray send to arrive first.
        assertEquals(null, inbox.pollResult());
    }
}
