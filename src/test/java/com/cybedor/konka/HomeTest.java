/*
 * Robolectric tests of the main screen and what it opens, run against the test backend: the tabs,
 * the home function grid and its reordering, headlines and banner, the web and personal tabs, the
 * unread badge, the back key and the hotline list. tourist starts the app without an account, and
 * user signs a fresh account in. click, tap and text are the shared helpers; tourist and click are
 * static and take the host or view they act on. Each test starts from one of these, then drives
 * views directly and waits with host.until where the app loads asynchronously.
 */
package com.cybedor.konka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.cybedor.konka.activity.KonkaHotLineActivity;
import com.cybedor.konka.activity.LoadingActivity;
import com.cybedor.konka.activity.LoginActivity;
import com.cybedor.konka.activity.MainActivity;
import com.cybedor.konka.activity.MoreActivity;
import com.cybedor.konka.activity.MoreFunctionActivity;
import com.cybedor.konka.activity.NewsActivity;
import com.cybedor.konka.activity.NewsContantActivity;
import com.cybedor.konka.activity.QuestionActivity;
import com.cybedor.konka.activity.WebBrowseActivity;
import com.cybedor.konka.util.AccountUtils;
import com.cybedor.konka.util.CacheManager;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The main screen's tabs, the function grids, web pages and hotlines. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Rule
    public final Host host = new Host();

    MainActivity tourist() {
        return tourist(host);
    }

    /** Starts the app from the launcher without an account, its help already seen. */
    static MainActivity tourist(Host host) {
        Context app = RuntimeEnvironment.getApplication();
        // Written before LoadingActivity is launched, so that the value is in place when the
        // loading screen starts.
        CacheManager.saveValue(app, app.getString(R.string.help_key), 0, app.getString(R.string.key_help_version),
                AccountUtils.getVersionName());
        host.launch(LoadingActivity.class);
        // The result of until is not checked; the cast below fails if some other screen is on top.
        host.until(() -> host.top() instanceof MainActivity);
        host.run(1000);
        return (MainActivity) host.top();
    }

    /** A new user, logged in; staff users see their to-do list. */
    JSONObject user(boolean staff) throws Exception {
        JSONObject u = Host.user("home").put("c_employee_flag", staff ? "1" : "0");
        host.signIn(u);
        host.run(1000);
        return u;
    }

    static TextView text(Activity a, int id) {
        return (TextView) a.findViewById(id);
    }

    /** Taps the shown text: its own, a parent's click listener, or the list row it sits in. */
    static void click(View root, String text) {
        View v = Host.find(root, text);
        assertNotNull("\"" + text + "\" is not shown", v);
        // Walks up from the view showing the text through its parents; the loop ends at the root,
        // whose parent is not a View.
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            // Whichever comes first going up wins, a view with its own click listener or a row of
            // an enclosing list.
            if (p.hasOnClickListeners()) {
                p.performClick();
                return;
            }
            // When the parent is an AdapterView, p is a row: the list supplies its position and
            // id, and the item click is performed as a user's tap on that row would.
            if (p.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) p.getParent();
                int pos = list.getPositionForView(p);
                list.performItemClick(p, pos, list.getItemIdAtPosition(pos));
                return;
            }
        }
        throw new AssertionError("\"" + text + "\" can't be tapped");
    }

    static void click(Activity a, String text) {
        click(a.getWindow().getDecorView(), text);
    }

    /** A finger's tap on the view (down and up at its centre). */
    static void tap(View v) {
        long t = SystemClock.uptimeMillis();
        // Both events land at the view's centre 50 ms apart, so they form a short tap rather than
        // a long press.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, v.getWidth() / 2f, v.getHeight() / 2f, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, v.getWidth() / 2f, v.getHeight() / 2f, 0));
    }

    @Test
    public void homeTabShowsBannersGridHeadlinesAndAd() {
        MainActivity m = tourist();
        assertEquals("Northwind opens a new factory in Chongqing", text(m, R.id.advertiseTitle).getText().toString());
        List<String> shown = Host.texts(m);
        assertTrue(shown.toString(), shown.containsAll(List.of("News", "Offers", "Hotlines", "Questions", "Company site", "Mail")));
        assertTrue("the 9th function waits behind \"more\"", !shown.contains("Staff guide"));
        assertEquals("Northwind opens a new factory in Chongqing", text(m, R.id.textView4).getText().toString());
        assertEquals(View.VISIBLE, m.findViewById(R.id.moveButton).getVisibility());

        // The banner pager is tapped with touch events, and the first banner must open the news
        // item news1.
        tap(m.findViewById(R.id.topnewsPager));
        assertEquals("news1", ((com.cybedor.konka.bean.NewsDetailBean) host.opened(NewsContantActivity.class).getIntent()
                .getSerializableExtra(m.getString(R.string.intent_key_data))).getInformationId());
        host.back();
        // The floating ad button inside ImageMoveView is tapped; opening the offer must also log a
        // page view for offer1 at the backend.
        tap(((com.cybedor.konka.view.ImageMoveView) m.findViewById(R.id.moveButton)).getButtonMove());
        host.opened(NewsContantActivity.class);
        assertTrue(host.until(() -> backend.Content.pvLog.stream()
                .anyMatch(e -> "offer1".equals(e.optString("n_information_id")))));
    }

    @Test
    public void staffUserSeesHisToDoList() throws Exception {
        user(true);
        MainActivity m = (MainActivity) host.top();
        // For a staff user the to-do line replaces the headline in textView4 once it has loaded,
        // so the test waits for it.
        assertTrue(host.until(() -> "Approve the travel request of Li Wei".equals(text(m, R.id.textView4).getText().toString())));
        text(m, R.id.textView4).performClick();
        WebBrowseActivity web = host.opened(WebBrowseActivity.class);
        assertEquals("http://admin.example:8080/manage/esb/todo/1.html",
                shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void gridItemsOpenWhatTheirTypeSays() throws Exception {
        user(false);
        MainActivity m = (MainActivity) host.top();
        click(m, "Offers");
        assertTrue(Host.texts(host.opened(NewsActivity.class)).contains("Hot offers"));
        host.back();
        click(m, "Company site");
        assertTrue(Host.texts(host.opened(WebBrowseActivity.class)).contains("Company site"));
        host.back();
        click(m, "Hotlines");
        host.opened(KonkaHotLineActivity.class);
        host.back();
        // The count is taken before the tap, so the check below sees only the page view logged by
        // opening Questions.
        int pv = backend.Content.pvLog.size();
        click(m, "Questions");
        host.opened(QuestionActivity.class);
        assertTrue(host.until(() -> backend.Content.pvLog.size() > pv));
        host.back();
        // The eighth cell is "more": the grid shows eight cells, so the ninth function sits behind
        // it.
        View more = ((AdapterView<?>) m.findViewById(R.id.advert_grid)).getChildAt(7);
        more.performClick();
        assertTrue(Host.texts(host.opened(MoreActivity.class)).contains("Staff guide"));
    }

    @Test
    public void touristOpeningMailIsAskedToLogIn() {
        MainActivity m = tourist();
        click(m, "Mail");
        assertNotNull(Host.find(Host.dialog().getWindow().getDecorView(), m.getString(R.string.hint_need_login)));
        host.confirm();
        host.opened(LoginActivity.class);
    }

    @Test
    public void mailWithoutAMailAddressIsRefused() throws Exception {
        user(false);
        click(host.top(), "Mail");
        // The user has no mail address, so the toast must contain the escaped text and the app
        // stays on MainActivity.
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()).contains("\u90AE\u7BB1"));
        assertTrue(host.top() instanceof MainActivity);
    }

    @Test
    public void reorderedFunctionsStayAfterRestart() throws Exception {
        JSONObject u = user(false);
        MainActivity m = (MainActivity) host.top();
        ((AdapterView<?>) m.findViewById(R.id.advert_grid)).getChildAt(7).performClick();
        MoreActivity more = host.opened(MoreActivity.class);
        com.cybedor.konka.view.DragGridView1 grid = more.findViewById(R.id.cusGrid1);
        View from = grid.getChildAt(0);
        View to = grid.getChildAt(1);
        long t = SystemClock.uptimeMillis();
        // The down event is held for 1.2 s before moving, making a long press that starts a drag;
        // cell 0 is then dropped on cell 1.
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from.getLeft() + 5, from.getTop() + 5, 0));
        host.run(1200);
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 1300, MotionEvent.ACTION_MOVE, to.getLeft() + 5, to.getTop() + 5, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 1400, MotionEvent.ACTION_UP, to.getLeft() + 5, to.getTop() + 5, 0));
        // Leaving with back saves the new order to the backend, keyed by the user's n_user_id.
        more.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(host.until(() -> backend.Home.order.containsKey(u.optString("n_user_id"))));

        // A fresh MainActivity must load the saved order, so Offers now comes before News.
        MainActivity again = host.launch(MainActivity.class);
        host.run(1000);
        List<String> shown = Host.texts(again);
        assertTrue(shown.toString(), shown.indexOf("Offers") < shown.indexOf("News"));
    }

    @Test
    public void webTabShowsItsPage() throws Exception {
        user(false);
        MainActivity m = (MainActivity) host.top();
        m.findViewById(R.id.main_tab_web).performClick();
        host.run(1000);
        WebView web = (WebView) m.findViewById(R.id.webView);
        assertEquals("http://portal.example:8080/about.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void appTabShowsItsGridAndPicksTags() throws Exception {
        user(false);
        MainActivity m = (MainActivity) host.top();
        m.findViewById(R.id.main_tab_app).performClick();
        host.run(1000);
        assertTrue(Host.texts(m).containsAll(List.of("News", "Hotlines", "Company site", "All tags")));
        click(m, "Hotlines");
        host.opened(KonkaHotLineActivity.class);
        host.back();
        click(m, "All tags");
        MoreFunctionActivity pick = host.opened(MoreFunctionActivity.class);
        click(pick, "Company site");
        pick.findViewById(R.id.title_bar_left).performClick();
        host.run(1000);
        // Picking "Company site" on the tag screen and leaving by the title bar's back removes it
        // from the app tab's grid.
        assertTrue(!Host.texts(m).contains("Company site"));
    }

    @Test
    public void anAppNotInstalledIsOfferedAndDownloaded() throws Exception {
        user(false);
        // TrainingTest.function opens the named function; since the app is not installed the user
        // is asked, and host.confirm accepts the download.
        TrainingTest.function(host, "Multi-screen");
        host.confirm();
        java.io.File apk = new java.io.File(com.cybedor.konka.config.AppPaths.apkDir, "multiscreen.apk");
        // The test waits for the file to appear, then a short run lets the download finish before
        // its bytes are compared with what the server serves.
        assertTrue(host.until(apk::exists));
        host.run(200);
        org.junit.Assert.assertArrayEquals(ProfileTest.get("http://update.vendor.example/download/multiscreen.apk"),
                java.nio.file.Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void userTabShowsThePersonalCentre() throws Exception {
        JSONObject u = user(false);
        MainActivity m = (MainActivity) host.top();
        m.findViewById(R.id.main_tab_user).performClick();
        host.run(1000);
        assertTrue(Host.texts(m).contains("ID: " + u.getString("c_user_no")));
    }

    @Test
    public void badgeCountsUnreadMessagesAndFriendRequests() throws Exception {
        user(false);
        MainActivity m = (MainActivity) host.top();
        TextView badge = text(m, R.id.main_tab_badge);
        assertTrue(badge.getVisibility() != View.VISIBLE);
        m.sendBroadcast(new Intent("com.cybedor.konka.messagetab.newmessagetips").putExtra(m.getString(R.string.totalNumber), 3));
        // Unread messages and friend requests arrive as two broadcasts, and the badge shows their
        // sum, 3 + 2 = 5.
        m.sendBroadcast(new Intent("com.cybedor.konka.messagetab.newfriendtips").putExtra(m.getString(R.string.bundle_key_count), 2));
        host.run(300);
        assertEquals("5", badge.getText().toString());
        // Any sum above 99 shows as 99+; here it is at least 98 + 2 = 100.
        m.sendBroadcast(new Intent("com.cybedor.konka.messagetab.newmessagetips").putExtra(m.getString(R.string.totalNumber), 98));
        host.run(300);
        assertEquals("99+", badge.getText().toString());
    }

    @Test
    public void backOnHomeAsksBeforeLeavingElsewhereGoesHome() throws Exception {
        user(false);
        MainActivity m = (MainActivity) host.top();
        m.findViewById(R.id.main_tab_app).performClick();
        host.run(500);
        // Back on another tab first returns to the home tab; only a second back on home asks
        // before leaving, and the activity is not finishing yet.
        m.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        host.run(500);
        assertTrue(((android.widget.RadioButton) m.findViewById(R.id.main_tab_home)).isChecked());
        m.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertNotNull(Host.find(Host.dialog().getWindow().getDecorView(), m.getString(R.string.warning_exits_system)));
        assertTrue(!m.isFinishing());
    }

    @Test
    public void hotlinesAreSortedSearchedAndDialled() throws Exception {
        user(false);
        click(host.top(), "Hotlines");
        KonkaHotLineActivity h = host.opened(KonkaHotLineActivity.class);
        List<String> shown = Host.texts(h);
        // The list is sorted, with "IT support" ahead of the other entry asserted here.
        assertTrue(shown.toString(), shown.indexOf("IT support") < shown.indexOf("客服热线"));
        // Searching for "SH" keeps one hotline and hides the other.
        Host.type(h, R.id.search_konka_hot_line_edit, "SH");
        host.run(300);
        shown = Host.texts(h);
        assertTrue(shown.toString(), shown.contains("售后服务") && !shown.contains("客服热线"));
        click(h, "售后服务");
        // Tapping a hotline starts a dial intent with its number as a tel: URI.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("tel:4008800017", dial.getDataString());
    }
}
