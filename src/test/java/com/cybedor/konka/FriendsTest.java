/*
 * Exercises friends and the staff directory through the app's screens, with other people played by
 * users logged into the chat server with Smack. Friendship is made by both sides adding roster
 * entries, and checked against the backend's `Friends` records, which must list each side for the
 * other. Contact lists are read through `Host.contacts(box, page)`, page 0 for friends and page 1
 * for departments, matching rows by shown text. Every Smack connection opened with `online` is
 * kept in `others` and closed after each test; `me` must be set before `accept`, `befriend` or
 * `isFriend` on it.
 */
package com.cybedor.konka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.cybedor.konka.activity.ChatActivity;
import com.cybedor.konka.activity.MemberInfoActivity;
import com.cybedor.konka.activity.MessageActivity;
import com.cybedor.konka.activity.PhoneContactActivity;
import com.cybedor.konka.activity.SearchFriendResultActivity;
import com.cybedor.konka.activity.SelectDeparmentActivity;
import com.cybedor.konka.activity.StaffAuthActivity;
import com.cybedor.konka.activity.UpdateNoteNameActivity;
import com.cybedor.konka.chat.XmppConnectionManager;

import org.jivesoftware.smack.PacketCollector;
import org.jivesoftware.smack.packet.RosterPacket;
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
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.Friends;

/**
 * Friends (contacts over XMPP presence, the rosters the backend keeps), the employee directory and
 * staff verification. The other people are users driven here with Smack.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendsTest {
    @Rule
    public final Host host = new Host();
    /**
     * Smack connections to disconnect after the test; filled only by `online`.
     */
    List<XMPPConnection> others = new ArrayList<>();
    JSONObject me;

    /** The user on the chat server through Smack. */
    XMPPConnection online(JSONObject u) throws Exception {
        XMPPConnection c = Host.xmpp(u, "test");
        others.add(c);
        return c;
    }

    /** The other user accepts (their client answers a request by asking back). */
    void accept(XMPPConnection them) throws Exception {
        // The other user adding the app user to their roster is taken by the app as acceptance.
        them.getRoster().createEntry(Host.jid(me), me.getString("username"), null);
    }

    /** The app user and the other become friends over the chat server (both subscribe). */
    void befriend(JSONObject other, XMPPConnection them) throws Exception {
        // Adds the friend through the app's static chat connection, bypassing the app's screens,
        // then has the other side accept.
        XmppConnectionManager.connection.getRoster().createEntry(Host.jid(other), other.getString("c_user_no"), null);
        accept(them);
        // Waits until the backend has recorded the friendship, which follows the roster exchange
        // asynchronously.
        assertTrue("friends", host.until(() -> isFriend(me, other)));
    }

    /**
     * Reads the backend's friend list of `a` and checks it holds `b`; any exception becomes an
     * AssertionError so it can be used inside lambdas.
     */
    static boolean isFriend(JSONObject a, JSONObject b) {
        try {
            return Friends.of(a.getString("c_user_no")).contains(b);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static boolean shows(MessageActivity box, int page, String text) {
        // True when any row of the given contacts page shows the text.
        return Host.position(Host.contacts(box, page), text) >= 0;
    }

    static void click(MessageActivity box, int page, String text) {
        ListView list = Host.contacts(box, page);
        int i = Host.position(list, text);
        // Fails with the missing text named instead of clicking position -1.
        assertTrue("no row " + text, i >= 0);
        list.performItemClick(null, i, 0);
    }

    static List<List<String>> rows(ListView list) {
        List<List<String>> out = new ArrayList<>();
        // Builds each row through the adapter rather than the ListView's children, so rows off
        // screen are included too.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.add(Host.textsOf(list.getAdapter().getView(i, null, list)));
        }
        return out;
    }

    boolean toasted(int res) {
        // Compares against the latest toast only, so an earlier toast with the same text does not
        // count once another has followed.
        return RuntimeEnvironment.getApplication().getString(res).equals(ShadowToast.getTextOfLatestToast());
    }

    /** Picks a department level by level in the department screens. */
    void pick(String... levels) {
        for (String level : levels) {
            // Each level's screen must show the level's name before it is clicked; a wrong path
            // fails naming the level.
            assertTrue(level, host.until(() -> host.top() instanceof SelectDeparmentActivity
                    && Host.texts(host.top()).contains(level)));
            ListView list = host.top().findViewById(R.id.department_listview);
            list.performItemClick(null, Host.position(list, level), 0);
        }
    }

    @After
    public void close() {
        for (XMPPConnection c : others) {
            c.disconnect();
        }
    }

    @Test
    public void requestAcceptedThenBothListEachOtherByPinyin() throws Exception {
        me = Host.user("fr");
        JSONObject them = Host.user("fr");
        JSONObject zhang = Host.user("fr");
        // The Chinese nicknames test sorting by pinyin initial: 阿兰 under A and 张伟 under Z.
        zhang.put("nickName", "张伟");
        JSONObject a = Host.user("fr");
        a.put("nickName", "阿兰");
        host.signInChat(me);
        XMPPConnection other = online(them);
        befriend(zhang, online(zhang));
        befriend(a, online(a));

        MessageActivity box = host.contacts();
        box.findViewById(R.id.title_bar_right).performClick();
        host.run(300);
        // Types the other user's username into the search box; the clear button next to it is what
        // starts the search.
        host.type(R.id.contact_add_edit, them.getString("username"));
        host.top().findViewById(R.id.contact_add_clear).performClick();
        assertTrue("found", host.until(() -> host.top() instanceof SearchFriendResultActivity
                && Host.texts(host.top()).contains(them.optString("nickName"))));
        ((ListView) host.top().findViewById(R.id.search_result_listview)).performItemClick(null, 0, 0);
        assertTrue("profile", host.until(() -> host.top() instanceof MemberInfoActivity
                && host.top().findViewById(R.id.friendButton2).getVisibility() == View.VISIBLE
                && Host.texts(host.top()).contains("ID: " + them.optString("username")))); // loaded
        host.top().findViewById(R.id.friendButton2).performClick();
        assertTrue("sent", host.until(() -> toasted(R.string.hint_send_invitation_success)));
        // The request reaches the other user as a roster entry for the app user.
        assertTrue("request arrived", host.until(() -> other.getRoster().getEntry(Host.jid(me)) != null));

        accept(other);
        assertTrue("both friends", host.until(() -> isFriend(me, them) && isFriend(them, me)));
        assertTrue("in their roster", host.until(() -> other.getRoster().getEntry(Host.jid(me))
                .getType() == RosterPacket.ItemType.both));

        box.finish();
        MessageActivity again = host.contacts();
        assertTrue("listed", host.until(() -> shows(again, 0, them.optString("nickName"))));
        List<String> names = new ArrayList<>();
        // Rows 2 to 4 of the first page are the lettered groups; each row gives its letter header
        // then the name.
        for (List<String> row : rows(Host.contacts(again, 0)).subList(2, 5)) {
            names.addAll(row);
        }
        // Expected order A, F, Z, with the other user's name under F.
        assertEquals(Arrays.asList("A", "阿兰", "F", them.getString("nickName"), "Z", "张伟"), names);

        View index = again.findViewById(R.id.con_letter_index);
        // The index bar has 28 slots, "!" "#" then A to Z, so F is slot 7; 'F'-'A' is 5, plus 2.5
        // gives 7.5, the middle of slot 7 as a share of 28.
        float f = index.getHeight() * ('F' - 'A' + 2.5f) / 28; // the bar reads ! # A..Z
        index.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, f, 0));
        assertEquals("F", ((TextView) again.findViewById(R.id.con_letter_hint)).getText().toString());
        ListView list = Host.contacts(again, 0);
        host.run(100);
        // Touching F scrolls the list so F's group, row 3, is the first shown.
        assertEquals(3, list.getFirstVisiblePosition());
    }

    @Test
    public void searchingNothingNobodyOrAnEmptyAddressBookTells() throws Exception {
        me = Host.user("fr");
        host.signInChat(me);
        host.contacts().findViewById(R.id.title_bar_right).performClick();
        host.run(300);
        // Searching with an empty box shows a prompt instead of searching.
        host.top().findViewById(R.id.contact_add_clear).performClick();
        assertTrue(toasted(R.string.prompt_contact_search));
        host.type(R.id.contact_add_edit, Host.name("nobody"));
        host.top().findViewById(R.id.contact_add_clear).performClick();
        assertTrue("none", host.until(() -> toasted(R.string.toast_has_no_data)));
        // With no phone contacts, searching by phone tells the address book is empty.
        host.top().findViewById(R.id.contact_add_search_by_phone).performClick(); // an empty address book
        assertTrue("no contacts", host.until(() -> toasted(R.string.contact_no_result)));
    }

    @Test
    public void friendsProfileTakesARemarkAndStartsAChat() throws Exception {
        me = Host.user("fr");
        JSONObject them = Host.user("fr");
        // listed after the service robot, so not the first friend
        them.put("c_province_name", "Guangdong").put("c_city_name", "Shenzhen").put("nickName", "Zoe");
        host.signInChat(me);
        befriend(them, online(them));
        MessageActivity box = host.contacts();
        assertTrue("listed", host.until(() -> shows(box, 0, them.optString("nickName"))));
        click(box, 0, them.getString("nickName"));
        assertTrue("profile", host.until(() -> host.top() instanceof MemberInfoActivity
                && Host.texts(host.top()).contains("Guangdong  Shenzhen")));
        Activity profile = host.top();
        profile.findViewById(R.id.remarkLayout).performClick();
        assertTrue(host.until(() -> host.top() instanceof UpdateNoteNameActivity));
        host.type(R.id.contact_info_list_edittext_edit_note_name, "Old pal");
        host.top().findViewById(R.id.title_bar_right).performClick();
        assertTrue("remark shown", host.until(() -> host.top() == profile
                && Host.texts(profile).contains(profile.getString(R.string.activity_member_info_note_name, "Old pal"))));

        profile.findViewById(R.id.applyButton2).performClick();
        assertTrue("chat", host.until(() -> host.top() instanceof ChatActivity));
        // The chat title uses the remark instead of the nickname.
        assertEquals("Old pal",
                ((TextView) host.top().findViewById(R.id.title_bar_title)).getText().toString());
        host.top().finish();
        assertTrue(host.until(() -> host.top() == profile));
        profile.finish();
        // Back in the contacts, the friend is listed under the remark and no longer under the
        // nickname.
        assertTrue("remark listed", host.until(() -> shows(box, 0, "Old pal") && !shows(box, 0, "Zoe")));
    }

    @Test
    public void deletingAFriendEndsTheFriendship() throws Exception {
        me = Host.user("fr");
        JSONObject them = Host.user("fr");
        host.signInChat(me);
        XMPPConnection other = online(them);
        befriend(them, other);
        PacketCollector inbox = other.createPacketCollector(new MessageTypeFilter(Message.Type.chat));
        MessageActivity box = host.contacts();
        assertTrue("listed", host.until(() -> shows(box, 0, them.optString("nickName"))));
        ListView list = Host.contacts(box, 0);
        // Long-press is invoked directly on position 2, the first friend row after the two rows
        // that come before the lettered list.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 2, 0);
        host.confirm();
        assertTrue("deleted", host.until(() -> toasted(R.string.common_text_delete_success)));
        assertTrue("gone", host.until(() -> !shows(box, 0, them.optString("nickName"))));
        // The friendship must be gone on both sides in the backend.
        assertTrue(!isFriend(me, them) && !isFriend(them, me));
        // The app tells the former friend with a subject "17" message.
        assertEquals("17", host.received(inbox).getSubject());
    }

    @Test
    public void phoneContactsAreMatchedToUsers() throws Exception {
        me = Host.user("fr");
        JSONObject friend = Host.user("fr").put("c_user_phone", "13912340001");
        JSONObject cai = Host.user("fr").put("c_user_phone", "13912340002");
        host.signInChat(me);
        befriend(friend, online(friend));
        // Phone numbers are given with spaces and a country prefix, so matching must ignore both
        // to find the two users.
        host.phoneContacts("Friend Bo", "139 1234 0001", "Colleague Cai", "+8613912340002", "Plumber", "13912340003");
        host.contacts().findViewById(R.id.title_bar_right).performClick();
        host.run(300);
        host.top().findViewById(R.id.contact_add_search_by_phone).performClick();
        assertTrue(host.until(() -> host.top() instanceof PhoneContactActivity));
        ListView list = host.top().findViewById(R.id.listView_contact);
        assertTrue("matched", host.until(() -> rows(list).equals(Arrays.asList(
                Arrays.asList("Colleague Cai", "Add"), Arrays.asList("Friend Bo", "Added"), Arrays.asList("Plumber", "Invite")))));
        // Tapping the matched user's row opens their profile.
        list.performItemClick(null, 0, 0);
        assertTrue("profile", host.until(() -> host.top() instanceof MemberInfoActivity
                && Host.texts(host.top()).contains(cai.optString("username"))));
    }

    @Test
    public void staffBrowseDepartmentsDownToAnEmployee() throws Exception {
        me = Host.user("fr");
        // Both users get staff numbers, making the department tab available and placing them in
        // departments.
        Friends.employ(me, "K1001");
        JSONObject colleague = Host.user("fr");
        Friends.employ(colleague, "K1004");
        host.signInChat(me);
        MessageActivity box = host.contacts();
        box.findViewById(R.id.con_tab_department).performClick();
        // The department tab first shows the user's own department and its staff.
        assertTrue("own department", host.until(() -> shows(box, 1, "TV research") && shows(box, 1, "Zhang Min")));
        click(box, 1, "TV research");
        pick("Northwind Group", "Mobile business unit", "Handset research");
        // After choosing another department, its staff replace the earlier list.
        assertTrue("that department", host.until(() -> host.top() == box && shows(box, 1, "Wang Tao")
                && shows(box, 1, "Zhou Lan") && !shows(box, 1, "Zhang Min")));
        click(box, 1, "Wang Tao");
        assertTrue("colleague", host.until(() -> host.top() instanceof MemberInfoActivity
                && Host.texts(host.top()).containsAll(Arrays.asList("Wang Tao", "Handset research"))));
    }

    @Test
    public void staffVerificationWithNameNumberAndDepartment() throws Exception {
        me = Host.user("fr");
        Activity main = host.signInChat(me);
        main.findViewById(R.id.main_tab_user).performClick();
        host.run(300);
        main.findViewById(R.id.staffauth_item).performClick();
        assertTrue(host.until(() -> host.top() instanceof StaffAuthActivity));
        StaffAuthActivity auth = (StaffAuthActivity) host.top();
        // Submitting empty asks for the name first.
        auth.findViewById(R.id.staff_auth_button_submit).performClick();
        assertTrue(toasted(R.string.input_name));
        host.type(R.id.staff_auth_edittext_name, "Chen Jing");
        host.type(R.id.staff_auth_edittext_number, "K9999");
        auth.findViewById(R.id.staff_auth_button_submit).performClick();
        // A staff number that does not match the name is refused with the backend's message.
        host.toast("The name and staff number do not match our records");
        host.type(R.id.staff_auth_edittext_number, "K1003");
        auth.findViewById(R.id.staff_auth_button_submit).performClick();
        Button bind = auth.findViewById(R.id.staff_auth_button_submit);
        // A matching name and number turn the submit button into the bind button.
        assertTrue("checked", host.until(() -> auth.getString(R.string.bind).equals(bind.getText().toString())));
        bind.performClick();
        // Binding without a department is refused until one is picked.
        assertTrue(toasted(R.string.no_department));
        auth.findViewById(R.id.staff_auth_button_select).performClick();
        pick("Northwind Group", "Multimedia business unit", "TV marketing");
        assertTrue(host.until(() -> host.top() == auth && Host.texts(auth).contains("TV marketing")));
        bind.performClick();
        assertTrue("submitted", host.until(() -> auth.isFinishing() && toasted(R.string.staff_auth_success)));
        // After binding, the user's record holds employee flag "2", the staff number and the
        // picked department.
        assertEquals("2", me.getString("c_employee_flag"));
        assertEquals("K1003", me.getString("c_employee_no"));
        assertEquals("TV marketing", me.getString("c_department_name"));
        // the Me tab, shown again, tells the application is under review
        main.findViewById(R.id.main_tab_home).performClick();
        host.run(300);
        main.findViewById(R.id.main_tab_user).performClick();
        host.run(300);
        // Switching tabs away and back makes the Me tab refresh, which then shows the review
        // status.
        assertEquals(main.getString(R.string.regcheck), ((TextView) main.findViewById(R.id.auth_status)).getText().toString());
    }

}
