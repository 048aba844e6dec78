/*
 * Drives the app's news screens under Robolectric and checks both what the screens show and what
 * the backend classes recorded. Host, a JUnit rule, signs users in, steps the clock and finds
 * views and dialogs. The helpers build on each other: main() backs out to the main screen,
 * article() opens a news item from it and waits for its details, and comments() goes from there
 * into that item's comment page. Several tests sign in more than one user in turn, so the current
 * user is whoever user() or host.signIn ran for last. Each open helper waits for its screen, so
 * later clicks act on that screen.
 */
package com.cybedor.konka;

import static com.cybedor.konka.HomeTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.cybedor.konka.activity.LoginActivity;
import com.cybedor.konka.activity.MainActivity;
import com.cybedor.konka.activity.MessageActivity;
import com.cybedor.konka.activity.MyCollectActivity;
import com.cybedor.konka.activity.NewsActivity;
import com.cybedor.konka.activity.NewsCommentActivity;
import com.cybedor.konka.activity.NewsContantActivity;
import com.cybedor.konka.activity.OfficialChatActivity;

import cn.sharesdk.framework.FakeActivityHost;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** News, comments, collections, sharing and the service robot. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    /**
     * JUnit makes a new test instance per test, so each test gets its own Host; every helper here
     * goes through it and shares its activity stack and clock.
     */
    @Rule
    public final Host host = new Host();

    /**
     * Makes a user through Host.user, signs it in and lets a second pass so the screens that
     * sign-in opens have settled. The record is returned so tests can read c_user_no, n_user_id or
     * nickName from it.
     */
    JSONObject user() throws Exception {
        JSONObject u = Host.user("news");
        host.signIn(u);
        host.run(1000);
        return u;
    }

    MainActivity main() {
        // Goes back until MainActivity is on top. The loop has no other exit, so a caller needs a
        // MainActivity somewhere on the stack.
        while (!(host.top() instanceof MainActivity)) {
            host.back();
        }
        return (MainActivity) host.top();
    }

    /** The share panel as it pops up on the screen. */
    View sharePanel() {
        // Lets 300 ms pass so the panel opened by the share click is up before Host.popup looks
        // for it.
        host.run(300);
        return Host.popup();
    }

    /** Grid "News", then the article with this title, loaded. */
    NewsContantActivity article(String title) {
        click(main(), "News");
        click(host.opened(NewsActivity.class), title);
        NewsContantActivity a = host.opened(NewsContantActivity.class);
        // The like label, whether unliked or such as "Liked(1)", starts with "Like"; its
        // appearance is taken as the sign that the article's details have loaded, so the like and
        // save boxes hold the user's state.
        host.until(() -> Host.texts(a).stream().anyMatch(t -> t.startsWith("Like")));
        return a;
    }

    /** The comments of the article with this title. */
    NewsCommentActivity comments(String title) {
        // Goes through article(), so the comment button is only pressed once the article has
        // loaded.
        article(title).findViewById(R.id.button_comment).performClick();
        return host.opened(NewsCommentActivity.class);
    }

    /** The user scrolls the list to its end and lets go. */
    void scrollToEnd(ListView list) {
        // Selecting the last row moves the list to its end, and 200 ms lets that lay out. The idle
        // state is then handed straight to the list's scroll listener, as a finger lifting would
        // send it, because setSelection reports no scroll state.
        list.setSelection(list.getCount() - 1);
        host.run(200);
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    static void longPress(ListView list, String text) {
        // The row must be on screen: Host.row finding nothing makes the next line throw. A row
        // that takes long clicks gets one itself; otherwise the list's item-long-click listener is
        // called with the row's position as both position and id.
        View row = Host.row(list, text);
        int pos = list.getPositionForView(row);
        if (row.isLongClickable()) {
            row.performLongClick();
        } else {
            list.getOnItemLongClickListener().onItemLongClick(list, row, pos, pos);
        }
    }

    @Test
    public void newsOfEachKindPageToMore() throws Exception {
        user();
        click(host.top(), "News");
        NewsActivity news = host.opened(NewsActivity.class);
        ListView list = Host.list(news, R.id.news_listview);
        // The first page holds ten articles. One scroll to the end must grow the list to twelve,
        // so the second page holds two, and the next scroll finds nothing more and shows the
        // no-more text.
        assertEquals(10, list.getCount());
        scrollToEnd(list);
        assertTrue(host.until(() -> list.getCount() == 12));
        scrollToEnd(list);
        assertTrue(host.until(() -> Host.texts(news).contains(news.getString(R.string.activity_findnews_no_more))));
        // Finishing this list returns to the main screen, where the "Brand events" entry opens the
        // same NewsActivity showing that kind under its own title.
        news.finish();
        click(host.top(), "Brand events");
        NewsActivity brand = host.opened(NewsActivity.class);
        assertTrue(Host.texts(brand).containsAll(java.util.List.of("Brand events", "Roadshow in ten cities")));
    }

    @Test
    public void likeAndCollectAnArticle() throws Exception {
        JSONObject u = user();
        NewsContantActivity a = article("Spring product launch in Shenzhen");
        CheckBox like = a.findViewById(R.id.button_praise);
        // The boxes answer once the request returns, so each label is waited for: one like gives
        // "Liked(1)", and a save gives "Saved".
        like.performClick();
        assertTrue(host.until(() -> "Liked(1)".equals(like.getText().toString())));
        CheckBox save = a.findViewById(R.id.button_collect);
        save.performClick();
        assertTrue(host.until(() -> "Saved".equals(save.getText().toString())));
        // A saved item is looked up by collect type, item id and user number; type "1" is news
        // here, while answers use "2".
        assertNotNull(backend.Questions.collect("1", "news2", u.getString("c_user_no")));
        a.finish();
        // Opening the article again after finishing the first screen shows the like and save
        // states coming back from the server, not left over on the closed screen.
        NewsContantActivity again = article("Spring product launch in Shenzhen");
        assertTrue(((CheckBox) again.findViewById(R.id.button_praise)).isChecked());
        assertTrue(((CheckBox) again.findViewById(R.id.button_collect)).isChecked());
    }

    @Test
    public void touristIsAskedToLogInToLikeOrComment() {
        MainActivity m = HomeTest.tourist(host);
        click(m, "News");
        click(host.opened(NewsActivity.class), "Annual staff sports day");
        NewsContantActivity a = host.opened(NewsContantActivity.class);
        CheckBox like = a.findViewById(R.id.button_praise);
        // A tourist's like click leaves the box unchecked and only opens the need-login dialog.
        like.performClick();
        assertTrue(!like.isChecked());
        assertNotNull(Host.find(Host.dialog().getWindow().getDecorView(), a.getString(R.string.hint_need_login)));
        // That dialog is dismissed first so host.confirm below acts on the prompt from the comment
        // button, which leads to LoginActivity.
        Host.dialog().dismiss();
        a.findViewById(R.id.button_comment).performClick();
        host.confirm();
        host.opened(LoginActivity.class);
    }

    @Test
    public void commentRefuseEmptyAndDeleteMine() throws Exception {
        JSONObject u = user();
        NewsCommentActivity c = comments("Spring product launch in Shenzhen");
        // Sending with an empty editor only toasts reply_no_null; nothing goes to the server.
        c.findViewById(R.id.button).performClick();
        assertEquals(c.getString(R.string.reply_no_null), ShadowToast.getTextOfLatestToast());
        Host.type(c, R.id.editor, "Well done, everyone");
        c.findViewById(R.id.button).performClick();
        assertTrue(host.until(() -> Host.find(Host.list(c, R.id.comment_listview), "Well done, everyone") != null));
        // The backend keeps the comment text under c_information_comment_conent, spelled as it
        // stands.
        assertTrue(backend.News.comments.stream().anyMatch(x -> "Well done, everyone".equals(x.optString("c_information_comment_conent"))));
        // a reader replies to it and the writer answers that reply; opened again, the answer shows whom it answers
        JSONObject v = user();
        NewsCommentActivity c2 = comments("Spring product launch in Shenzhen");
        // The row is clicked, then its txt_item_hint, to aim the next message at that comment as a
        // reply.
        Host.row(Host.list(c2, R.id.comment_listview), "Well done, everyone").performClick();
        Host.row(Host.list(c2, R.id.comment_listview), "Well done, everyone").findViewById(R.id.txt_item_hint).performClick();
        Host.type(c2, R.id.editor, "Agreed");
        c2.findViewById(R.id.button).performClick();
        assertTrue(host.until(() -> backend.News.comments.stream().anyMatch(x -> "Agreed".equals(x.optString("c_information_comment_conent")))));
        host.signIn(u);
        NewsCommentActivity c3 = comments("Spring product launch in Shenzhen");
        ((ListView) Host.row(Host.list(c3, R.id.comment_listview), "Well done, everyone").findViewById(R.id.lv_item_nested)).performItemClick(null, 0, 0);
        Host.type(c3, R.id.editor, "Thanks");
        c3.findViewById(R.id.button).performClick();
        assertTrue(host.until(() -> backend.News.comments.stream().anyMatch(x -> "Thanks".equals(x.optString("c_information_comment_conent")))));
        NewsCommentActivity mine = comments("Spring product launch in Shenzhen");
        // The answer must read the writer's nickname, " @", the reader's nickname, then ":
        // Thanks"; nicknames A and B give "A @B: Thanks".
        assertTrue(host.until(() -> Host.texts(mine).contains(u.optString("nickName") + " @" + v.optString("nickName") + ": Thanks")));
        longPress(Host.list(mine, R.id.comment_listview), "Well done, everyone");
        // The long press opens a dialog with "Delete"; 300 ms lets it come up before it is
        // clicked.
        host.run(300);
        click(Host.dialog().getWindow().getDecorView(), "Delete");
        assertTrue(host.until(() -> !Host.texts(mine).contains("Well done, everyone")));
        assertTrue(backend.News.comments.stream().noneMatch(x -> "Well done, everyone".equals(x.optString("c_information_comment_conent"))));
    }

    @Test
    public void findSearchAndRemoveCollections() throws Exception {
        JSONObject u = user();
        String no = u.getString("c_user_no");
        // Asks a question in "qt-life" as this user and answers it, then saves that answer
        // straight through the API with c_collect_type=2, so the favourites' question tab holds
        // one entry without any screens.
        String answer = backend.Questions.addAnswer(no, backend.Questions.ask(no, "qt-life", "Where is the staff canteen?", "")
                .getString("n_question_id"), "Building C").getString("n_answer_id");
        Host.post("http://api.vendor.example/router/rest", "method=collectAction.addCollect&type=1&c_collect_type=2"
                + "&c_collect_c_user_no=" + no + "&c_collect_rel_id=" + answer);
        for (String title : new String[] {"New OLED television line", "Northwind opens a new factory in Chongqing"}) {
            NewsContantActivity a = article(title);
            a.findViewById(R.id.button_collect).performClick();
            // Each save gets 500 ms for its request before the screen is finished and the next
            // article opened.
            host.run(500);
            a.finish();
        }
        MainActivity m = main();
        m.findViewById(R.id.main_tab_user).performClick();
        host.run(500);
        click(m, "Favorites");
        MyCollectActivity c = host.opened(MyCollectActivity.class);
        assertTrue(Host.texts(c).containsAll(java.util.List.of("New OLED television line", "Northwind opens a new factory in Chongqing")));

        // The search box is the deletEditText inside et_title_search. It gets a down touch at (1,
        // 1), as a tap would give it, before its text is set.
        EditText search = c.findViewById(R.id.et_title_search).findViewById(R.id.deletEditText);
        long t = SystemClock.uptimeMillis();
        search.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // The lower-case "oled" is expected to find "New OLED television line", the only result in
        // plv_content_list3, the list searches fill.
        search.setText("oled");
        c.findViewById(R.id.iv_home_search).performClick();
        host.run(500);
        ListView found = Host.list(c, R.id.plv_content_list3);
        assertTrue(found.isShown());
        assertEquals(1, found.getCount());
        search.setText("chongqing"); // another keyword: its own first page
        c.findViewById(R.id.iv_home_search).performClick();
        host.run(500);
        // Still one result, and the first keyword's match is gone, so a new keyword replaces the
        // results rather than adding to them.
        assertEquals(1, found.getCount());
        assertEquals(-1, Host.position(found, "New OLED television line"));
        // The title bar's right button is clicked before the removal, which then works on the full
        // list, plv_content_list.
        c.findViewById(R.id.title_bar_right).performClick();

        longPress(Host.list(c, R.id.plv_content_list), "Northwind opens a new factory in Chongqing");
        host.confirm();
        assertTrue(host.until(() -> !Host.texts(c).contains("Northwind opens a new factory in Chongqing")));
        // The record for news1 is gone while news4's stays, so only the pressed item was removed.
        assertTrue(backend.Questions.collect("1", "news1", u.getString("c_user_no")) == null);
        assertNotNull(backend.Questions.collect("1", "news4", u.getString("c_user_no")));

        // question_bt switches to the questions tab; its list fills after the switch, so the row
        // is waited for before the long press.
        c.findViewById(R.id.question_bt).performClick();
        ListView questions = Host.list(c, R.id.plv_content_list2);
        assertTrue(host.until(() -> Host.row(questions, "Where is the staff canteen?") != null));
        longPress(questions, "Where is the staff canteen?");
        host.confirm();
        assertTrue(host.until(() -> Host.row(questions, "Where is the staff canteen?") == null));
        // The answer saved through the API, type "2", is gone from the server as well.
        assertTrue(backend.Questions.collect("2", answer, no) == null);
    }

    @Test
    public void shareToTheFriendCircleAndOutside() throws Exception {
        JSONObject u = user();
        NewsContantActivity a = article("Annual staff sports day");
        a.findViewById(R.id.button_share).performClick();
        // The share panel's konka label opens an editor in a FakeActivityHost; its right button
        // posts the typed text to the friend circle and finishes the editor.
        click(sharePanel(), a.getString(R.string.share_label_konka));
        FakeActivityHost edit = host.opened(FakeActivityHost.class);
        Host.type(edit, R.id.edittext, "Worth reading");
        edit.findViewById(R.id.title_bar_right).performClick();
        assertTrue(host.until(() -> edit.isFinishing()));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.Circle.posts.stream().anyMatch(p -> "Worth reading".equals(p.optString("c_content"))
                && "http://portal.example:8080/share/news3.html".equals(p.optString("c_share_url"))));

        a.findViewById(R.id.button_share).performClick();
        click(sharePanel(), a.getString(R.string.share_label_tweibo));
        FakeActivityHost weibo = host.opened(FakeActivityHost.class);
        weibo.findViewById(R.id.title_bar_right).performClick();
        // This share leaves no circle post; it is recorded in backend.News.shares under the
        // article id and the user's n_user_id.
        assertTrue(host.until(() -> backend.News.shares.stream().anyMatch(s -> "news3".equals(s.optString("n_job_id"))
                && u.optString("n_user_id").equals(s.optString("n_user_id")))));

        // Cleared so the wait below needs a toast from this share, not the one left by the first
        // share.
        ShadowToast.reset();
        a.findViewById(R.id.button_share).performClick();
        click(sharePanel(), a.getString(R.string.share_label_sweibo));
        host.opened(FakeActivityHost.class).findViewById(R.id.title_bar_right).performClick();
        assertTrue(host.until(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast())));
        // Two records for this user and article: the earlier share and this one.
        assertTrue(host.until(() -> backend.News.shares.stream().filter(s -> "news3".equals(s.optString("n_job_id"))
                && u.optString("n_user_id").equals(s.optString("n_user_id"))).count() == 2));
    }

    @Test
    public void serviceRobotAnswersQuestions() throws Exception {
        user();
        // every roster holds the robot, which a search of the contacts shows
        MessageActivity box = host.contacts();
        // Contacts list 0 of the message screen; the search text is typed inside the checked
        // block, and the row is then clicked at the position the filtered list gives it.
        ListView contacts = Host.contacts(box, 0);
        host.check("the robot is not found", () -> {
            Host.type(box, R.id.con_search_edit, "robot");
            return Host.position(contacts, "Service robot") >= 0;
        });
        contacts.performItemClick(null, Host.position(contacts, "Service robot"), 0);
        OfficialChatActivity robot = host.opened(OfficialChatActivity.class);
        host.check("no greeting", () -> Host.texts(robot).contains("Hello, I am the service robot. Ask me about warranties and repairs."));
        robot.findViewById(R.id.chat_button).performClick();
        // Sending with an empty editor only toasts message_empty.
        assertEquals(robot.getString(R.string.message_empty), ShadowToast.getTextOfLatestToast());
        Host.type(robot, R.id.chat_editor, "How long is the warranty?");
        robot.findViewById(R.id.chat_button).performClick();
        assertTrue(host.until(() -> Host.texts(robot).contains("Televisions carry a three-year warranty from the date of purchase.")));
        Host.type(robot, R.id.chat_editor, "Where is a repair centre?");
        robot.findViewById(R.id.chat_button).performClick();
        assertTrue(host.until(() -> Host.texts(robot).contains("repair centre")));
    }
}
