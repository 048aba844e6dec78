/*
 * Tests training courses, notices and points through the screens. The file also holds static
 * helpers that MailTest imports: staff creates a staff user in the backend stub, tab signs in and
 * opens a main tab, and function opens a home grid function. The shows, row, link, text and
 * closeAll helpers query or drive the top screen. The backend stub's joined, redeemed and balance
 * are read directly to check what the screens did.
 */
package com.cybedor.konka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.cybedor.konka.activity.MainActivity;
import com.cybedor.konka.activity.MoreActivity;
import com.cybedor.konka.activity.NocticeActivity;
import com.cybedor.konka.activity.NocticeDetailsActivity;
import com.cybedor.konka.activity.integration.ConfirmExchangeActivity;
import com.cybedor.konka.activity.integration.CurrentIntegralActivity;
import com.cybedor.konka.activity.integration.ExchangeSuccessActivity;
import com.cybedor.konka.activity.integration.IntegralExchangeActivity;
import com.cybedor.konka.activity.integration.MyIntegralActivity;
import com.cybedor.konka.activity.recruit.PersonalActivity;
import com.cybedor.konka.activity.train.MyTrainListActivity;
import com.cybedor.konka.activity.train.TrainListActivity;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Training;
import backend.Users;

/** Training courses and notices, and points: sign-in, records, redeeming goods. */
@RunWith(RobolectricTestRunner.class)
public class TrainingTest {
    /**
     * A new Host for each test, since JUnit 4 builds a fresh instance per test method.
     */
    @Rule
    public final Host host = new Host();

    /** A new staff member (as staff verification leaves the record) with this job number. */
    static JSONObject staff(String jobNo) throws Exception {
        String name = Host.name("st");
        JSONObject u = Users.create(name, "pw-123", "", name + "@corp.example");
        // An empty jobNo becomes "E" plus the generated name, so each call gets its own job
        // number. Training keys joined courses, balances and redemptions on that number.
        u.put("c_employee_flag", "1").put("c_employee_no", jobNo.isEmpty() ? "E" + name : jobNo)
                .put("c_employee_name", "Staff " + name).put("n_department_id", "D1")
                .put("c_department_name", "TV business unit").put("c_company_name", "Northwind");
        return u;
    }

    /** Signs the staff member in and opens a tab of the main screen. */
    static Activity tab(Host host, JSONObject u, int tabId) throws Exception {
        // The same MainActivity is returned so callers can click its other tabs later without
        // signing in again.
        MainActivity main = host.signIn(u);
        main.findViewById(tabId).performClick();
        host.run(500);
        return main;
    }

    /** Opens a function of the home grid (tab 0): one of its first cells, or one under "more". */
    static void function(Host host, String flag) {
        host.run(300);
        // The "News" cell serves as the sign that the home grid has loaded before the flag is
        // looked for.
        assertTrue("home grid", host.until(() -> host.top().findViewById(R.id.advert_grid) != null
                && Host.row(host.top().findViewById(R.id.advert_grid), "News") != null));
        GridView grid = host.top().findViewById(R.id.advert_grid);
        View cell = Host.row(grid, flag);
        if (cell != null) {
            cell.performClick();
        } else {
            // Cell index 7 is taken as the "more" cell, so the home grid must show at least eight
            // cells with "more" as the eighth.
            grid.getChildAt(7).performClick();
            assertTrue(host.until(() -> host.top() instanceof MoreActivity));
            GridView more = host.top().findViewById(R.id.cusGrid1);
            assertTrue(flag, host.until(() -> Host.row(more, flag) != null));
            View item = Host.row(more, flag);
            // performItemClick with the item's position goes through the grid's item-click
            // listener, which a plain performClick on the cell view would not call.
            more.performItemClick(item, more.getPositionForView(item), 0);
        }
        host.run(300);
    }

    /** The training list, as a staff member reaches it: HR services, then training. */
    static void courses(Host host, JSONObject u) throws Exception {
        tab(host, u, R.id.main_tab_home);
        function(host, "HR services");
        shows(host, PersonalActivity.class, "培训");
        // The row labelled 培训 on the HR services screen opens the training list.
        row(host, "培训").performClick();
    }

    /** Waits until the top screen is of this class and shows the text. */
    static Activity shows(Host host, Class<?> cls, String text) {
        // host.check fails with a message naming the class and text if the condition does not come
        // to hold; the top screen is returned as it is after the check.
        host.check("no " + cls.getSimpleName() + " showing " + text, () -> cls.isInstance(host.top())
                && Host.texts(host.top()).contains(text));
        return host.top();
    }

    /** The row of a list on the top screen that shows the text. */
    static View row(Host host, String text) {
        host.run(200);
        // The search starts at the top window's decor view, so the row may come from any list on
        // that screen. The failure message includes Host.show of the screen.
        View row = Host.row(host.top().getWindow().getDecorView(), text);
        assertTrue("no row with " + text + " in " + Host.show(host.top()), row != null);
        return row;
    }

    /** Follows a link of the web page on the top screen, as a tap on it does. */
    static WebView link(Host host, int pageId, String url) {
        host.run(300);
        WebView page = host.top().findViewById(pageId);
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, url);
        return page;
    }

    /** The text a view of the screen shows now. */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Closes every screen (before someone else signs in). */
    static void closeAll(Host host) {
        // Every screen in host.stack is finished, so the next sign-in starts from an empty stack.
        for (Activity a : host.stack) {
            a.finish();
        }
        host.run(200);
    }

    @Test
    public void joinACourseSeeItAndCancel() throws Exception {
        JSONObject u = staff("");
        courses(host, u);
        shows(host, TrainListActivity.class, "Selling smart TVs");
        row(host, "Selling smart TVs").findViewById(R.id.clickable_view).performClick();
        WebView page = link(host, R.id.traindetails_container, "app://fujian");
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("JSListner.getAttachmentUrl(attachmentUrl())"));
        Object bridge = shadowOf(page).getJavascriptInterface("JSListner");
        java.lang.reflect.Method m = bridge.getClass().getMethod("getAttachmentUrl", String.class);
        // setAccessible lets the reflective call go through even when the bridge's class is not
        // public.
        m.setAccessible(true);
        m.invoke(bridge, "http://portal.example:8080/training/T2.pdf");
        Intent viewer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " http://portal.example:8080/training/T2.pdf", viewer.getAction() + " " + viewer.getData());

        link(host, R.id.traindetails_container, "app://liji");
        host.confirm();
        host.toast("You have joined the training");
        shows(host, MyTrainListActivity.class, "Selling smart TVs");
        assertTrue(Training.joined.get(u.getString("c_employee_no")).contains("T2"));
        row(host, "Selling smart TVs").findViewById(R.id.clickable_view).performClick();
        link(host, R.id.traindetails_container, "app://quxiao");
        host.confirm();
        host.toast("Your place is cancelled");
        assertTrue(host.until(() -> host.top() instanceof MyTrainListActivity
                && !Host.texts(host.top()).contains("Selling smart TVs")));
        assertFalse(Training.joined.get(u.getString("c_employee_no")).contains("T2"));
    }

    @Test
    public void joiningTwiceIsRefusedAndTheFilterShowsOneKind() throws Exception {
        courses(host, staff(""));
        Activity list = shows(host, TrainListActivity.class, "Selling smart TVs");
        list.findViewById(R.id.title_bar_right).performClick();
        // filter_zero leaves only one kind of course: the smart TV course goes and the orientation
        // course stays.
        Host.popup().findViewById(R.id.filter_zero).performClick();
        assertTrue(host.until(() -> !Host.texts(list).contains("Selling smart TVs")
                && Host.texts(list).contains("New staff orientation")));
        row(host, "New staff orientation").findViewById(R.id.clickable_view).performClick();
        link(host, R.id.traindetails_container, "app://liji");
        host.confirm();
        shows(host, MyTrainListActivity.class, "New staff orientation");
        // Going back from MyTrainListActivity returns to the course details, so the second join
        // goes to the same page and is refused.
        host.back();
        link(host, R.id.traindetails_container, "app://liji");
        host.confirm();
        host.toast("you have already joined this training");
    }

    @Test
    public void aNoticeShowsUnreadAndOpeningItMarksItRead() throws Exception {
        JSONObject u = staff("");
        Activity main = tab(host, u, R.id.main_tab_user);
        // The stub starts this user with two unread notices, and the badge in R.id.contact shows
        // that count.
        host.check("two unread notices counted", () -> "2".equals(text(main, R.id.contact)));
        main.findViewById(R.id.notice_item).performClick();
        host.run(300);
        String unread = host.top().getString(R.string.read_0);
        shows(host, NocticeActivity.class, "Safety training moves to hall B");
        assertTrue(Host.textsOf(row(host, "Safety training moves to hall B")).contains(unread));
        row(host, "Safety training moves to hall B").performClick();
        shows(host, NocticeDetailsActivity.class, "Safety training moves to hall B");
        // The action button opens the linked training, whose URL ends with =T1.
        host.top().findViewById(R.id.action_btn).performClick();
        host.run(300);
        assertTrue(shadowOf((WebView) host.top().findViewById(R.id.traindetails_container)).getLastLoadedUrl().endsWith("=T1"));
        // Three backs close the training page, the notice details and the notice list, which
        // leaves the main screen.
        host.back();
        host.back();
        host.back();
        // Switching away and back shows the user tab again before the count is checked; one notice
        // read leaves a count of 1.
        main.findViewById(R.id.main_tab_home).performClick();
        host.run(300);
        main.findViewById(R.id.main_tab_user).performClick();
        host.check("one unread notice counted", () -> "1".equals(text(main, R.id.contact)));
        host.top().findViewById(R.id.notice_item).performClick();
        shows(host, NocticeActivity.class, "Safety training moves to hall B");
        assertTrue(Host.textsOf(row(host, "Safety training moves to hall B")).contains(host.top().getString(R.string.read_1)));
        // The opened notice now shows read_1, while the other one still shows the unread read_0
        // text.
        assertTrue(Host.textsOf(row(host, "Bring your laptop to the TV sales course")).contains(unread));
    }

    @Test
    public void signInEarnsPointsShownInRecordsAndBalance() throws Exception {
        JSONObject u = staff("");
        Activity main = tab(host, u, R.id.main_tab_user);
        View sign = main.findViewById(R.id.sign);
        assertEquals(View.VISIBLE, sign.getVisibility());
        // getCreatedFromResId names the drawable the background came from, so the check compares
        // resource ids instead of pixels: sign before signing in, nosign after.
        assertTrue(host.until(() -> shadowOf(sign.getBackground()).getCreatedFromResId() == R.drawable.sign));
        sign.performClick();
        host.toast(main.getString(R.string.signsuc));
        assertEquals(R.drawable.nosign, shadowOf(sign.getBackground()).getCreatedFromResId());
        // One sign-in is worth 10 points. The records list shows it as "Daily sign-in +10", with a
        // total of 10, and the current points screen shows 10 as well.
        assertEquals(10, Training.balance(u.getString("c_employee_no")));

        main.findViewById(R.id.integration_item).performClick();
        host.run(300);
        Activity mine = host.top();
        mine.findViewById(R.id.integral_tag).performClick();
        assertTrue(host.until(() -> Host.texts(mine).contains("Daily sign-in") && Host.texts(mine).contains("+10")));
        assertEquals("10", ((TextView) mine.findViewById(R.id.total_integral)).getText().toString());
        mine.findViewById(R.id.integral_entry).performClick();
        shows(host, CurrentIntegralActivity.class, "10");
    }

    @Test
    public void redeemAGoodLowersTheBalanceAndListsIt() throws Exception {
        JSONObject u = staff("");
        Activity main = tab(host, u, R.id.main_tab_user);
        main.findViewById(R.id.sign).performClick();
        host.toast(main.getString(R.string.signsuc));
        main.findViewById(R.id.main_tab_home).performClick();
        function(host, "Points mall");
        shows(host, IntegralExchangeActivity.class, "Cinema ticket");
        row(host, "Cinema ticket").findViewById(R.id.card_button_exchange).performClick();
        Activity confirmPage = shows(host, ConfirmExchangeActivity.class, "Cinema ticket");
        ((TextView) confirmPage.findViewById(R.id.count_input)).setText("for the team outing");
        confirmPage.findViewById(R.id.confirm_button).performClick();
        host.confirm();
        assertTrue(host.until(() -> host.top() instanceof ExchangeSuccessActivity));
        // The code is read from the backend's first redemption for this job number; the success
        // page must show it, and the 10 points must drop to 0.
        String code = Training.redeemed.get(u.getString("c_employee_no")).get(0).getString("c_redeem_code");
        shows(host, ExchangeSuccessActivity.class, code);
        assertEquals(View.VISIBLE, host.top().findViewById(R.id.code_panel).getVisibility());
        assertEquals(0, Training.balance(u.getString("c_employee_no")));
        // ten redeemed before: the list pages them ten at a time
        java.util.List<JSONObject> earlier = Training.redeemed.get(u.getString("c_employee_no"));
        for (int i = 0; i < 10; i++) {
            // Ten copies with codes R00 to R09 and an empty description make eleven entries, so a
            // ten-row first page leaves exactly one row for the next page.
            earlier.add(new JSONObject(earlier.get(0).toString()).put("c_redeem_code", "R0" + i).put("c_desc", ""));
        }

        main.findViewById(R.id.main_tab_user).performClick();
        host.run(300);
        main.findViewById(R.id.integration_item).performClick();
        Activity mine = shows(host, MyIntegralActivity.class, "Cinema ticket");
        assertTrue(Host.texts(mine).contains(code) && Host.texts(mine).contains("for the team outing"));
        TextView total = mine.findViewById(R.id.total_integral);
        assertTrue(host.until(() -> "0".equals(total.getText().toString())));
        ListView coupons = Host.list(mine, R.id.my_integral_list);
        assertTrue(host.until(() -> coupons.getCount() == 10));
        // After scrolling to the last row, an idle scroll-state call on the list's listener asks
        // for the next page.
        coupons.setSelection(coupons.getCount() - 1); // scrolled to the end: the next page
        host.run(200);
        // the network is down for the first try (a proxy that refuses), which loads nothing
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "1");
        try {
            shadowOf(coupons).getOnScrollListener().onScrollStateChanged(coupons, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
            Host.quiet();
            host.run(300);
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
        assertEquals(10, coupons.getCount());
        // With the network back, the same idle call loads the eleventh entry.
        shadowOf(coupons).getOnScrollListener().onScrollStateChanged(coupons, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertTrue(host.until(() -> coupons.getCount() == 11));
        // Pausing and resuming the screen reloads only the first page, ten rows, with the newest
        // code at position 0.
        host.controllers.get(mine).pause().resume(); // back on the page: its first page again
        Host.quiet();
        host.run(300);
        assertEquals(10, coupons.getCount());
        assertEquals(0, Host.position(coupons, code));
    }

    @Test
    public void soldOutAndTooDearGoodsAreRefused() throws Exception {
        tab(host, staff(""), R.id.main_tab_home);
        function(host, "Points mall");
        shows(host, IntegralExchangeActivity.class, "Company mug");
        row(host, "Company mug").findViewById(R.id.card_button_exchange).performClick();
        // The sold-out mug gets the no_reward_left_message dialog instead of the confirm screen.
        assertEquals(host.top().getString(R.string.no_reward_left_message),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.confirm_dialog_message)).getText().toString());
        // The toast count is reset so that only toasts after the dialog are counted; zero means
        // confirming it asked for no exchange.
        ShadowToast.reset();
        host.confirm();
        host.run(500);
        assertEquals("no exchange is asked for", 0, ShadowToast.shownToastCount());
        row(host, "Bluetooth speaker").findViewById(R.id.card_button_exchange).performClick();
        host.run(300);
        // The speaker reaches the confirm screen, but a user with no points is refused by the
        // backend and stays on ConfirmExchangeActivity.
        host.top().findViewById(R.id.confirm_button).performClick();
        host.confirm();
        host.toast("you do not have enough points");
        assertTrue(host.top() instanceof ConfirmExchangeActivity);
    }

    @Test
    public void someoneNotStaffHasNoSignInNorTraining() throws Exception {
        // Host.user makes a user without the staff fields. The sign-in, training and points items
        // are then GONE, and HR services shows Recruitment but no 培训 row.
        JSONObject u = Host.user("ns");
        Activity main = tab(host, u, R.id.main_tab_user);
        assertEquals(View.GONE, main.findViewById(R.id.sign).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.train_item).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.integration_item).getVisibility());
        main.findViewById(R.id.main_tab_home).performClick();
        function(host, "HR services");
        Activity hr = shows(host, PersonalActivity.class, "Recruitment");
        assertFalse(Host.texts(hr).contains("培训"));
    }
}
