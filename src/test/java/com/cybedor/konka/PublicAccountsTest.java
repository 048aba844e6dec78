/*
 * Robolectric tests of public accounts against the test backend. start makes a signed-in chat user
 * and opens the followed-accounts list. follow goes through search, the info page and join, and
 * chat builds on follow to open the account's chat once its menu has arrived, so each helper needs
 * the one before it. Messages the app sends to the account are read from
 * backend.PublicAccounts.messages through lastSent. Replies reach the app over a second XMPP
 * connection logged in as account 90001. userNo, set by start, keys both lastSent and the
 * follow-record checks.
 */
package com.cybedor.konka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cybedor.konka.activity.AudistyleChatActivity;
import com.cybedor.konka.activity.AudistyleInfoActivity;
import com.cybedor.konka.activity.AudistyleListActivity;
import com.cybedor.konka.activity.AudistyleSearchActivity;
import com.cybedor.konka.activity.AudistyleWebView;
import com.cybedor.konka.activity.MainActivity;
import com.cybedor.konka.activity.MyLocationActivity;
import com.cybedor.konka.widget.CustomWebView;

import org.jivesoftware.smack.XMPPConnection;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** Public accounts: search and follow, the list, menus and articles, chat, location, switches. */
@RunWith(RobolectricTestRunner.class)
public class PublicAccountsTest {
    @Rule
    public final Host host = new Host();
    /**
     * Set by start; lastSent and PublicAccounts.follow look up by it, so start must run before
     * either.
     */
    String userNo;

    /** A new user, signed in (ChatService logged in to XMPP), on the list of accounts they follow. */
    AudistyleListActivity start() throws Exception {
        JSONObject u = Host.user("pa");
        userNo = u.getString("c_user_no");
        host.signInChat(u);
        return host.launch(AudistyleListActivity.class);
    }

    /** From the list: search, open the result, follow it; back on the list, which shows it. */
    AudistyleListActivity follow() {
        // The title bar's right button on the list opens the search screen.
        host.top().findViewById(R.id.title_bar_right).performClick();
        assertTrue(host.until(() -> host.top() instanceof AudistyleSearchActivity));
        Activity search = host.top();
        Host.type(search, R.id.common_search_input, "news");
        // The search runs when common_search_clear is clicked after typing; both search tests use
        // this order.
        search.findViewById(R.id.common_search_clear).performClick();
        ListView list = Host.list(search, R.id.common_search_result_list);
        // Exactly one account matches "news", so the click on row 0 below opens it.
        assertTrue(host.until(() -> list.getAdapter().getCount() == 1));
        list.performItemClick(null, 0, 0);
        assertTrue(host.until(() -> host.top() instanceof AudistyleInfoActivity));
        assertTrue(Host.texts(host.top()).contains("Company news and notices every week"));
        host.top().findViewById(R.id.common_detail_item_join).performClick();
        // Joining returns to a list whose grid now holds exactly the one followed account.
        assertTrue(host.until(() -> host.top() instanceof AudistyleListActivity && host.top() != search
                && ((AdapterView<?>) host.top().findViewById(R.id.common_audistyle_list_grid)).getAdapter().getCount() == 1));
        return (AudistyleListActivity) host.top();
    }

    /** Opens the followed account's chat from the list and waits for its menu (sent over XMPP). */
    AudistyleChatActivity chat() {
        AudistyleListActivity list = follow();
        ((AdapterView<?>) list.findViewById(R.id.common_audistyle_list_grid)).performItemClick(null, 0, 0);
        assertTrue(host.until(() -> host.top() instanceof AudistyleChatActivity));
        AudistyleChatActivity chat = (AudistyleChatActivity) host.top();
        // The menu comes over XMPP after the chat opens, so tests wait for its "Latest" entry
        // before clicking.
        assertTrue(host.until(() -> find(chat, "Latest") != null));
        return chat;
    }

    static View find(Activity a, String text) {
        // Searches the whole decor view, so menu items outside the content view are found too.
        return Host.find(a.getWindow().getDecorView(), text);
    }

    Map<String, String> lastSent(String type) {
        // Walks from the newest message back, so the latest match from this user of that type is
        // returned; null if none.
        for (int i = backend.PublicAccounts.messages.size() - 1; i >= 0; i--) {
            Map<String, String> m = backend.PublicAccounts.messages.get(i);
            if (m.get("FromUserName").equals(userNo) && type.equals(m.get("MsgType"))) {
                return m;
            }
        }
        return null;
    }

    @Test
    public void searchFollowAndList() throws Exception {
        start();
        follow();
        assertTrue(Host.texts(host.top()).contains("Company News"));
        // Following sends the account an event message whose Event is subscribe.
        assertEquals("subscribe", lastSent("event").get("Event"));
    }

    @Test
    public void menuOpensArticle() throws Exception {
        start();
        chat();
        find(host.top(), "Latest").performClick();
        assertTrue(host.until(() -> host.top() instanceof AudistyleWebView));
        assertEquals("http://portal.example:8080/public-account/article/1.html",
                shadowOf(((CustomWebView) host.top().findViewById(R.id.wv_audistyle)).getWebView()).getLastLoadedUrl());
    }

    @Test
    public void aFollowedAccountOnTheHomeGridOpensItsOfficePage() throws Exception {
        start();
        chat();
        // Backs out screen by screen until the home screen is on top.
        while (!(host.top() instanceof MainActivity)) {
            host.back();
        }
        // Opens, through TrainingTest's helper, the home-grid entry named after the followed
        // account.
        TrainingTest.function(host, "Company News");
        assertTrue(host.until(() -> host.top() instanceof AudistyleWebView));
        assertEquals("http://portal.example:8080/public-account/office.html",
                shadowOf(((CustomWebView) host.top().findViewById(R.id.wv_audistyle)).getWebView()).getLastLoadedUrl());
    }

    @Test
    public void sendTextAndReceiveReplyOverXmpp() throws Exception {
        start();
        AudistyleChatActivity chat = chat();
        Host.type(chat, R.id.common_chat_input, "When is the next meeting?");
        // After typing, this button sends the input as a text message.
        chat.findViewById(R.id.common_chat_voice).performClick();
        assertTrue(host.until(() -> lastSent("text") != null));
        assertEquals("When is the next meeting?", lastSent("text").get("Content"));

        // Logs in as account 90001 with the backend's password for it, to send a reply in the
        // account's XML message form; CreateTime is in seconds.
        XMPPConnection account = backend.Xmpp.login("90001", backend.PublicAccounts.password("90001"), "test");
        account.sendPacket(Host.message(userNo, "201", "<xml><ToUserName><![CDATA[" + userNo + "]]></ToUserName>"
                + "<FromUserName><![CDATA[90001]]></FromUserName>"
                + "<CreateTime>" + System.currentTimeMillis() / 1000 + "</CreateTime><MsgType><![CDATA[text]]></MsgType>"
                + "<Content><![CDATA[Friday at ten]]></Content></xml>"));
        // The result is kept so the account's connection is closed before the assertion, which
        // could otherwise fail and leave it open.
        boolean shown = host.until(() -> Host.texts(chat).contains("Friday at ten"));
        account.disconnect();
        assertTrue(Host.show(chat), shown);
        assertTrue(Host.texts(chat).contains("When is the next meeting?"));
    }

    @Test
    public void sendMyLocation() throws Exception {
        start();
        // The service starts before the chat so that a location fix exists when the map screen
        // opens.
        host.startService(new android.content.Intent(host.top(), com.cybedor.konka.service.LocationService.class));
        AudistyleChatActivity chat = chat();
        chat.findViewById(R.id.common_chat_location).performClick();
        AdapterView<?> tools = chat.findViewById(R.id.common_chat_menu);
        // Position 2 of the tool menu is the location entry.
        tools.performItemClick(null, 2, 2);
        assertTrue(host.until(() -> host.top() instanceof MyLocationActivity));
        Activity map = host.top();
        assertTrue(Host.show(map), host.until(() -> Host.texts(map).contains("Northwind Building")));
        map.findViewById(R.id.title_bar_right).performClick();
        assertTrue(host.until(() -> lastSent("location") != null));
        // Location_X holds the latitude of the fix as the string "22.54".
        assertEquals("22.54", lastSent("location").get("Location_X"));
        // Sending the location returns to the chat screen.
        assertTrue(host.top() == chat);
    }

    @Test
    public void switchMessagesOffThenUnfollow() throws Exception {
        start();
        AudistyleChatActivity chat = chat();
        chat.findViewById(R.id.title_bar_right).performClick();
        assertTrue(host.until(() -> host.top() instanceof AudistyleInfoActivity));
        AudistyleInfoActivity info = (AudistyleInfoActivity) host.top();
        // The reject button shows once the follow record has loaded.
        assertTrue(host.until(() -> info.findViewById(R.id.common_detail_item_reject).isShown()));
        android.widget.CheckBox receive = info.findViewById(R.id.common_detail_item_chat_cb);
        assertTrue(host.until(receive::isChecked));
        receive.performClick();
        // Unchecking the receive switch sets the backend follow record's receive field to "0".
        assertTrue(host.until(() -> "0".equals(backend.PublicAccounts.follow(userNo, "90001").optString("receive"))));
        info.findViewById(R.id.common_detail_item_reject).performClick();
        // Rejecting removes the follow record and returns to a new list screen.
        assertTrue(host.until(() -> backend.PublicAccounts.follow(userNo, "90001") == null
                && host.top() instanceof AudistyleListActivity && host.top() != info));
        assertTrue(host.until(() -> ((AdapterView<?>) host.top().findViewById(R.id.common_audistyle_list_grid)).getAdapter().getCount() == 0));
    }

    @Test
    public void emptySearchKeepsRecommended() throws Exception {
        start().findViewById(R.id.title_bar_right).performClick();
        assertTrue(host.until(() -> host.top() instanceof AudistyleSearchActivity));
        Activity search = host.top();
        ListView list = Host.list(search, R.id.common_search_result_list);
        // Before any search, the recommended account is the one row.
        assertTrue(host.until(() -> list.getAdapter().getCount() == 1)); // the recommended account
        // A query of blanks only leaves the recommended account in place rather than running a
        // search.
        Host.type(search, R.id.common_search_input, "  ");
        search.findViewById(R.id.common_search_clear).performClick();
        host.run(300);
        assertEquals("Company News", ((com.cybedor.konka.bean.PublicAccountBean) list.getAdapter().getItem(0)).getPublicName());
    }

    /** Unfollowed from another device: a message and the receive switch are refused with the server's word. */
    @Test
    public void refusedOnceUnfollowedElsewhere() throws Exception {
        start();
        AudistyleChatActivity chat = chat();
        // Posts an unsubscribe event straight to the backend, as another device would, while this
        // chat stays open.
        Host.post("http://api.portal.example/public-account/sendMessage", "<xml><ToUserName>90001</ToUserName><FromUserName>"
                + userNo + "</FromUserName><MsgType>event</MsgType><Event>unsubscribe</Event></xml>");
        Host.type(chat, R.id.common_chat_input, "hello?");
        chat.findViewById(R.id.common_chat_voice).performClick();
        host.toast("follow the account first");
        // Cleared so the next toast check cannot match the toast already shown.
        org.robolectric.shadows.ShadowToast.reset();
        chat.findViewById(R.id.title_bar_right).performClick();
        assertTrue(host.until(() -> host.top() instanceof AudistyleInfoActivity));
        android.widget.CheckBox receive = host.top().findViewById(R.id.common_detail_item_chat_cb);
        assertTrue(host.until(receive::isChecked));
        receive.performClick();
        host.toast("follow the account first");
        // After the refusal, the switch stays checked.
        assertTrue(receive.isChecked());
    }
}
