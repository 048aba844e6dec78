/*
 * Drives the question-and-answer screens end to end under Robolectric: each test seeds users,
 * questions, answers or comments through the backend helpers, signs in through the Host rule, taps
 * through the real activities, and then checks both what the screens show and what the backend
 * recorded. The navigation helpers build on one another. questions opens the question screen,
 * openNewest taps the first row of the page it shows, openAnswered also waits for answers, and
 * comments goes on to the first answer's comment screen. Screens load asynchronously, so every
 * wait goes through host.until, and the assertion around it turns a timeout into a failure.
 * Usernames come from the clock plus a shared counter, so tests never reuse an account.
 */
package com.cybedor.konka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.cybedor.konka.activity.AddAnswerActivity;
import com.cybedor.konka.activity.AddQuestionActivity;
import com.cybedor.konka.activity.AnswerCommentActivity;
import com.cybedor.konka.activity.AnswerInfoActivity;
import com.cybedor.konka.activity.LoginActivity;
import com.cybedor.konka.activity.MyAnswerActivity;
import com.cybedor.konka.activity.MyAnswerListActivity;
import com.cybedor.konka.activity.MyQuestionActivity;
import com.cybedor.konka.activity.QuestionActivity;
import com.cybedor.konka.activity.QuestionInfoActivity;
import com.cybedor.konka.widget.pullview.PullToRefreshListView;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Questions;
import backend.Users;

/** Questions and answers: browse and search, ask, answer, like, collect, comment, delete, my lists. */
@RunWith(RobolectricTestRunner.class)
public class QuestionsTest {
    /**
     * Counter appended to generated usernames, so two users created at the same clock reading
     * still get different names; it is static, so it keeps counting across test instances.
     */
    static int n;
    @Rule
    public final Host host = new Host();

    /** A new user. */
    static JSONObject newUser() throws Exception {
        // The name is "qa", then nanoTime modulo 1,000,000, then the counter: a clock ending in
        // 123456 with n at 3 gives "qa1234563". signIn assumes this same password, so the two must
        // change together.
        return Users.create("qa" + System.nanoTime() % 1000000 + (n++), "pw-123", "", "");
    }

    /**
     * Returns its argument, so a test can create and sign in a user in one expression and keep the
     * record.
     */
    JSONObject signIn(JSONObject u) throws Exception {
        host.signIn(u.getString("username"), "pw-123");
        return u;
    }

    /** A question by a new user, as the list shows it. */
    static JSONObject question(String type, String text) throws Exception {
        // Each question is asked by a fresh user, so its author is never the user the test signs
        // in afterwards.
        return Questions.ask(newUser().getString("c_user_no"), type, text, "");
    }

    /** The question screen as the home grid opens it. */
    QuestionActivity questions() {
        QuestionActivity q = host.launch(QuestionActivity.class);
        // The text "IT help" appearing is taken as the sign that the screen has loaded.
        assertTrue(host.until(() -> Host.texts(q).contains("IT help")));
        return q;
    }

    /** The page the question screen shows. */
    static View page(QuestionActivity q) {
        int at = ((ViewPager) q.findViewById(R.id.question_pager)).getCurrentItem();
        // FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>", so the
        // shown fragment is found by building that tag from the pager's current item.
        return q.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.question_pager + ":" + at).getView();
    }

    /** Opens the newest question from the "Hot" list. */
    QuestionInfoActivity openNewest(String text) {
        QuestionActivity q = questions();
        // the pages beside it load at the same time: wait for the shown page's own list
        assertTrue(host.until(() -> texts(page(q)).contains(text)));
        // Position 0 is taken as the newest question, because each test asks its question just
        // before opening the list.
        item(page(q).findViewById(R.id.questionListView), 0);
        QuestionInfoActivity info = waitFor(QuestionInfoActivity.class);
        // Checks that the detail screen shows the same text, so opening a different question fails
        // here rather than later.
        assertTrue(Host.texts(info).contains(text));
        return info;
    }

    /** Opens the newest question once its answers are listed. */
    QuestionInfoActivity openAnswered(String text) {
        QuestionInfoActivity info = openNewest(text);
        // A count above one means there is a row past position 0, which is the position the
        // callers tap to open the first answer.
        assertTrue(host.until(() -> ((ListView) ((PullToRefreshListView) info.findViewById(R.id.list)).getRefreshableView()).getCount() > 1));
        return info;
    }

    /** Opens the newest question's first answer and its comments. */
    AnswerCommentActivity comments(String text) {
        QuestionInfoActivity info = openAnswered(text);
        item(info.findViewById(R.id.list), 1);
        // The reply button on the answer detail is what leads to the comment screen.
        waitFor(AnswerInfoActivity.class).findViewById(R.id.answer_reply).performClick();
        return waitFor(AnswerCommentActivity.class);
    }

    /** Taps the floating add button (a touch that barely moves). */
    static void add(QuestionActivity q) {
        // The button is a movable view that reacts to raw touches, so a down and an up are
        // dispatched instead of performClick.
        View v = ((com.cybedor.konka.view.ImageMoveView) q.findViewById(R.id.question_move_image)).getButtonMove();
        long t = SystemClock.uptimeMillis();
        // Both events share down time t and the point (5,5), and the up comes 50 ms later, so the
        // view sees a tap rather than a drag.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static java.util.List<String> texts(View v) {
        java.util.List<String> out = new java.util.ArrayList<>();
        Host.collect(v, out);
        return out;
    }

    static AdapterView<?> list(View v) {
        // PullToRefreshListView wraps the real list, so it is unwrapped; any other view is cast
        // directly and must already be an AdapterView.
        return v instanceof PullToRefreshListView ? ((PullToRefreshListView) v).getRefreshableView() : (AdapterView<?>) v;
    }

    static void item(View list, int i) {
        // The click passes a null view and id 0, so it only reaches listeners that use the
        // position.
        list(list).performItemClick(null, i, 0);
    }

    /** Row i of a list as it is laid out (once it is there). */
    View row(View list, int i) {
        // Lets queued work run first. getChildAt counts laid-out children, so i is a visible row
        // index, not an adapter position.
        host.run(100);
        assertTrue("row " + i, host.until(() -> list(list).getChildAt(i) != null));
        return list(list).getChildAt(i);
    }

    static View popup() {
        // Robolectric's shadow of the application remembers the latest popup window. The assertion
        // also requires it to be showing, so a dismissed popup is not used.
        android.widget.PopupWindow p = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(p != null && p.isShowing());
        return p.getContentView();
    }

    void dialogItem(int i) {
        // Picks an entry from the latest confirm dialog's list, then runs queued work so the
        // choice takes effect.
        item(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_dialog_list), i);
        host.run(100);
    }

    void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_dialog_confirm).performClick();
        host.run(100);
    }

    <T extends Activity> T waitFor(Class<T> cls) {
        // On a timeout, the message names the activity on top at that moment, or "-" if there is
        // none.
        assertTrue("waiting for " + cls.getSimpleName() + ", at " + (host.top() == null ? "-" : Host.show(host.top())),
                host.until(() -> cls.isInstance(host.top())));
        return cls.cast(host.top());
    }

    boolean shows(Activity a, String text) {
        // Matches a substring of any text on the screen. Host.texts(...).contains elsewhere needs
        // the whole text to be equal.
        return host.until(() -> Host.texts(a).stream().anyMatch(t -> t.contains(text)));
    }

    /** Whether the comment list shows text (the editor holds it too until the post is done). */
    boolean listed(AnswerCommentActivity c, String text) {
        return host.until(() -> texts(c.findViewById(R.id.comment_listview)).stream().anyMatch(t -> t.contains(text)));
    }

    @Test
    public void browseQuestionsByTypeAndSearchThem() throws Exception {
        // Up to five clock digits make this run's questions separable from others in the backend,
        // and the tag is the search keyword.
        String tag = "t" + System.nanoTime() % 100000;
        question("qt-life", "Where can I park bikes " + tag);
        question("qt-it", "How do I reset my mail password " + tag);
        signIn(newUser());
        QuestionActivity q = questions();
        q.findViewById(3).performClick(); // the "Life" tab
        assertTrue(host.until(() -> texts(page(q)).contains("Where can I park bikes " + tag)));
        // Checked only after the wait, so the Life page has loaded before the IT question is
        // confirmed absent from it.
        assertFalse(texts(page(q)).contains("How do I reset my mail password " + tag));
        ((ViewPager) q.findViewById(R.id.question_pager)).setCurrentItem(0); // swipe to the search page
        // Gives the pager time to bring the search page's fragment up before page(q) looks it up.
        host.run(100);
        View search = page(q);
        ((EditText) search.findViewById(R.id.searchInput)).setText(tag);
        search.findViewById(R.id.searchButton).performClick();
        // The tag is in both seeded questions, so a search for it lists exactly two.
        assertTrue(host.until(() -> list(search.findViewById(R.id.listView)).getCount() == 2));
        // The search keyword must also reach the backend's page-view log under c_key.
        assertTrue(host.until(() -> backend.Content.pvLog.stream().anyMatch(p -> tag.equals(p.optString("c_key")))));
        // a second keyword starts again at the first page
        ((EditText) search.findViewById(R.id.searchInput)).setText("park bikes " + tag);
        search.findViewById(R.id.searchButton).performClick();
        // Exactly one row means the second search replaced the earlier two rows instead of adding
        // to them.
        assertTrue(host.until(() -> list(search.findViewById(R.id.listView)).getCount() == 1));
    }

    @Test
    public void askAQuestionWithAPhoto() throws Exception {
        JSONObject me = signIn(newUser());
        QuestionActivity q = questions();
        add(q);
        // Position 1 is the type later checked as qt-work.
        item(popup().findViewById(R.id.tag_popup_grid), 1); // "Work"
        AddQuestionActivity add = waitFor(AddQuestionActivity.class);
        type(add, R.id.seek_help_content, "Who fixes a broken badge?");
        // anonymous ticked, then unticked again
        add.findViewById(R.id.request_anonymous).performClick();
        add.findViewById(R.id.request_anonymous).performClick();
        // While the grid holds no picture, position 0 is the add cell.
        item(add.findViewById(R.id.image_grid), 0); // the "add" cell
        dialogItem(0); // camera
        Activity preview = waitFor(com.cybedor.konka.activity.ImagePreviewActivity.class);
        // the user waits for the picture to show
        assertTrue(host.until(() -> ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) preview.findViewById(R.id.image_send_view)).getDrawable()).getBitmap() != null));
        preview.findViewById(R.id.confirm_button).performClick();
        // The form is back on top, and the "Add photo" text has gone once the camera picture is
        // in.
        assertTrue(host.until(() -> host.top() == add && !Host.texts(add).contains("Add photo")));
        // and one from the album
        host.albumPhotos(1);
        item(add.findViewById(R.id.image_grid), 1); // the "add" cell
        dialogItem(1); // album
        AdapterView<?> albums = waitFor(com.cybedor.konka.activity.PhotoAlbumActivity.class).findViewById(R.id.gridView_album);
        assertTrue(host.until(() -> albums.getAdapter() != null && albums.getAdapter().getCount() == 1));
        item(albums, 0);
        Activity select = waitFor(com.cybedor.konka.activity.PhotoSelectActivity.class);
        android.widget.GridView photos = select.findViewById(R.id.gridView_photo);
        // The row view is freshly built from the adapter, not a laid-out child, and tapping its
        // checkbox selects the photo.
        photos.getAdapter().getView(0, null, photos).findViewById(R.id.checkBox).performClick();
        select.findViewById(R.id.confirm).performClick();
        // Three cells: the camera photo, the album photo and the add cell.
        assertTrue(host.until(() -> host.top() == add && ((AdapterView<?>) add.findViewById(R.id.image_grid)).getCount() == 3));
        // The title bar's right button submits, and the form finishing marks success.
        add.findViewById(R.id.title_bar_right).performClick();
        assertTrue(host.until(add::isFinishing));
        // This user is new, so index 0 is the question just asked.
        JSONObject asked = Questions.questionsBy(me.getString("c_user_no")).get(0);
        assertEquals("qt-work", asked.getString("n_question_type_id"));
        assertEquals("0", asked.getString("c_question_anonymous_flag"));
        // Two upload paths joined by a comma, one for each photo.
        assertTrue(asked.toString(), asked.getString("c_question_img").matches("/upload/\\d+\\.jpg,/upload/\\d+\\.jpg"));
        // A question with pictures appears in the list with " [Picture]" after its text.
        assertTrue(shows(questions(), "Who fixes a broken badge? [Picture]"));
    }

    @Test
    public void anotherUserAnswersIt() throws Exception {
        JSONObject q = question("qt-products", "Does the X9 TV support HDR?");
        JSONObject me = signIn(newUser());
        QuestionInfoActivity info = openNewest("Does the X9 TV support HDR?");
        // The right title button on the question detail opens the answer form.
        info.findViewById(R.id.title_right_view).performClick();
        AddAnswerActivity add = waitFor(AddAnswerActivity.class);
        type(add, R.id.seek_help_content, "Yes, HDR10 and Dolby Vision.");
        add.findViewById(R.id.title_bar_right).performClick();
        // Submitting returns to the same detail instance, which then reloads its answers.
        assertTrue(host.until(() -> host.top() == info));
        assertTrue(shows(info, "Yes, HDR10 and Dolby Vision."));
        // The header's count string must read "1 answers".
        assertTrue(Host.texts(info).contains("1 answers"));
        JSONObject a = Questions.answersTo(q.getString("n_question_id")).get(0);
        // The stored answer belongs to the signed-in user, not to the question's author.
        assertEquals(me.getString("c_user_no"), a.getString("c_answer_c_user_no"));
    }

    @Test
    public void likeAndCollectAnAnswer() throws Exception {
        JSONObject q = question("qt-life", "Is the gym open on Sundays?");
        // The answer comes from yet another user, so the signed-in user is neither author.
        String a = Questions.addAnswer(newUser().getString("c_user_no"), q.getString("n_question_id"), "Yes, 9 to 5.").getString("n_answer_id");
        String me = signIn(newUser()).getString("c_user_no");
        // Position 1 is the first answer row.
        item(openAnswered("Is the gym open on Sundays?").findViewById(R.id.list), 1);
        AnswerInfoActivity detail = waitFor(AnswerInfoActivity.class);
        assertTrue(shows(detail, "Yes, 9 to 5."));
        detail.findViewById(R.id.answer_like).performClick();
        detail.findViewById(R.id.answer_dislike).performClick();
        // After both taps, the like count shows one.
        assertTrue(shows(detail, "Liked(1)"));
        assertTrue(Questions.liked(a, me));
        // Polled because the request completes after the tap, and the backend must hold a "2"
        // entry for this answer and user.
        assertTrue(host.until(() -> Questions.collect("2", a, me) != null));
        // opened again, the answer shows what the server keeps
        detail.finish();
        item(((QuestionInfoActivity) host.top()).findViewById(R.id.list), 1);
        AnswerInfoActivity again = waitFor(AnswerInfoActivity.class);
        assertTrue(shows(again, "Liked(1)"));
        // The reopened screen restores the checked state from the server.
        assertTrue(((android.widget.CheckBox) again.findViewById(R.id.answer_dislike)).isChecked());
        again.findViewById(R.id.answer_like).performClick(); // takes the like back
        // Undoing the like must reach the backend too.
        assertTrue(host.until(() -> !Questions.liked(a, me)));
    }

    @Test
    public void commentOnAnAnswerAndReplyToAComment() throws Exception {
        JSONObject q = question("qt-work", "Who signs travel forms?");
        String a = Questions.addAnswer(newUser().getString("c_user_no"), q.getString("n_question_id"), "Your manager.").getString("n_answer_id");
        JSONObject first = signIn(newUser());
        // The first user's comment screen on the only answer.
        AnswerCommentActivity c = comments("Who signs travel forms?");
        type(c, R.id.editor, "And for trips abroad?");
        c.findViewById(R.id.button).performClick();
        assertTrue(listed(c, "And for trips abroad?"));
        // A second user signs in and reopens the same comment screen from scratch.
        JSONObject me = signIn(newUser());
        AnswerCommentActivity c2 = comments("Who signs travel forms?");
        View list = c2.findViewById(R.id.comment_listview);
        assertTrue(shows(c2, "And for trips abroad?"));
        row(list, 0).performClick(); // shows the reply link under the comment
        row(list, 0).findViewById(R.id.txt_item_hint).performClick();
        // The editor's hint names the commenter being replied to.
        assertEquals("Reply to " + first.getString("nickName"), ((EditText) c2.findViewById(R.id.editor)).getHint().toString());
        type(c2, R.id.editor, "The director.");
        c2.findViewById(R.id.button).performClick();
        // A reply is listed as the author's nickname, a colon and the text.
        assertTrue(shows(c2, me.getString("nickName") + ": The director."));
        JSONObject reply = Questions.commentsOn(a).get(1);
        // The reply records the first comment as its parent and the first user as that comment's
        // author.
        assertEquals(Questions.commentsOn(a).get(0).getString("n_answer_comment_id"), reply.getString("c_answer_comment_parent_comment_id"));
        assertEquals(first.getString("c_user_no"), reply.getString("c_answer_comment_parent_c_user_no"));
        // the first commenter answers that reply; opened again, the answer shows whom it answers
        signIn(first);
        AnswerCommentActivity c3 = comments("Who signs travel forms?");
        assertTrue(shows(c3, "The director."));
        // The first row's nested list holds its replies, and position 0 is the second user's
        // reply, so the next comment answers it.
        item(row(c3.findViewById(R.id.comment_listview), 0).findViewById(R.id.lv_item_nested), 0);
        type(c3, R.id.editor, "Thanks.");
        c3.findViewById(R.id.button).performClick();
        // The first comment, the reply and the reply to the reply make three.
        assertTrue(host.until(() -> Questions.commentsOn(a).size() == 3));
        // A reply to a reply shows as "author @replied-to: text".
        assertTrue(shows(comments("Who signs travel forms?"), first.getString("nickName") + " @" + me.getString("nickName") + ": Thanks."));
    }

    @Test
    public void deleteACommentAndFromMyListsAnAnswerAndAQuestion() throws Exception {
        JSONObject me = signIn(newUser());
        String no = me.getString("c_user_no");
        // The signed-in user owns both the question and the answer, so both appear in their own
        // lists.
        JSONObject q = Questions.ask(no, "qt-it", "Printer on floor 3 jams", "");
        String qid = q.getString("n_question_id");
        String a = Questions.addAnswer(no, qid, "Use tray 2.").getString("n_answer_id");
        AnswerCommentActivity c = comments("Printer on floor 3 jams");
        type(c, R.id.editor, "Still jams.");
        c.findViewById(R.id.button).performClick();
        assertTrue(listed(c, "Still jams."));
        // A long press on one's own comment opens the dialog whose second entry deletes it.
        row(c.findViewById(R.id.comment_listview), 0).performLongClick();
        dialogItem(1); // "Delete"
        assertTrue(host.until(() -> !Host.texts(c).contains("Still jams.")));
        // The deletion must reach the backend as well as the screen.
        assertTrue(Questions.commentsOn(a).isEmpty());
        // the answer, from my answers
        QuestionActivity qa = questions();
        qa.findViewById(R.id.title_bar_right).performClick(); // the side menu
        qa.findViewById(R.id.question_menu_answers).performClick();
        MyAnswerListActivity answers = waitFor(MyAnswerListActivity.class);
        assertTrue(shows(answers, "Printer on floor 3 jams"));
        item(answers.findViewById(R.id.plv_myquestion_list), 0);
        MyAnswerActivity mine = waitFor(MyAnswerActivity.class);
        assertTrue(shows(mine, "Use tray 2."));
        // The listener is called directly at position 1, because the question heads the rows; the
        // null parent and view are never used by this call.
        list(mine.findViewById(R.id.list)).getOnItemLongClickListener().onItemLongClick(null, null, 1, 1);
        // Deleting goes through a confirm dialog.
        confirm();
        assertTrue(host.until(() -> Questions.answersTo(qid).isEmpty()));
        assertTrue(host.until(() -> !Host.texts(mine).contains("Use tray 2."))); // once the reply is in
        // eleven more of mine: load more brings the last one once, a refresh the first ten
        for (int i = 0; i < 11; i++) {
            Questions.addAnswer(no, qid, "Try tray " + i + ".");
        }
        AdapterView<?> rows = list(mine.findViewById(R.id.list)); // the question heads the rows
        // After the delete only the question row is left; loading more fetches the page after the
        // first ten, the eleventh answer: 1 + 1 = 2 rows.
        mine.onLoadMore();
        assertTrue(host.until(() -> rows.getCount() == 2));
        // Another load more finds nothing new. No condition can signal that nothing arrived, so
        // the test runs for a fixed time and then checks that the count is still 2.
        mine.onLoadMore();
        Host.quiet();
        host.run(100);
        assertEquals(2, rows.getCount());
        // A refresh reloads from the first page, ten answers under the question: 11 rows.
        mine.onRefresh();
        assertTrue(host.until(() -> rows.getCount() == 11));
        mine.onLoadMore();
        // Load more after the refresh brings the eleventh answer: 12 rows.
        assertTrue(host.until(() -> rows.getCount() == 12));
        // the question, from my questions
        qa.findViewById(R.id.question_menu_questions).performClick();
        MyQuestionActivity questions = waitFor(MyQuestionActivity.class);
        assertTrue(shows(questions, "Printer on floor 3 jams"));
        // This list has no heading row, so position 0 is the question itself.
        list(questions.findViewById(R.id.plv_myquestion_list)).getOnItemLongClickListener().onItemLongClick(null, null, 0, 0);
        confirm();
        // The question is gone from the backend as well as the list.
        assertTrue(host.until(() -> Questions.question(qid) == null));
        assertTrue(host.until(() -> !Host.texts(questions).contains("Printer on floor 3 jams")));
    }

    @Test
    public void aTouristGetsTheLogInPrompt() throws Exception {
        // No one signs in in this test.
        question("qt-work", "Where is the mail room?");
        QuestionActivity q = questions();
        add(q);
        // Tapping add while signed out shows a dialog with the need-login message instead of the
        // form.
        assertEquals(q.getString(R.string.hint_need_login), ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.confirm_dialog_message)).getText().toString());
        QuestionInfoActivity info = openNewest("Where is the mail room?");
        info.findViewById(R.id.title_right_view).performClick();
        // The answer button, signed out, shows the not-logged-in toast.
        assertEquals(info.getString(R.string.not_login), ShadowToast.getTextOfLatestToast());
        confirm();
        // Confirming the latest dialog leads to the login screen.
        waitFor(LoginActivity.class);
    }

    @Test
    public void anEmptyQuestionAnswerOrCommentIsRefused() throws Exception {
        JSONObject me = signIn(newUser());
        QuestionActivity q = questions();
        q.findViewById(2).performClick(); // the "Work" tab, whose add button asks in that type
        // Gives the tab switch time before the add button is tapped.
        host.run(300);
        add(q);
        AddQuestionActivity add = waitFor(AddQuestionActivity.class);
        // Submitting with nothing typed.
        add.findViewById(R.id.title_bar_right).performClick();
        assertEquals("Please enter your question", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        // Nothing reached the backend, so the refusal happened before any request.
        assertTrue(Questions.questionsBy(me.getString("c_user_no")).isEmpty());
        JSONObject asked = Questions.ask(me.getString("c_user_no"), "qt-work", "Is parking free?", "");
        Questions.addAnswer(newUser().getString("c_user_no"), asked.getString("n_question_id"), "Yes.");
        QuestionInfoActivity info = openNewest("Is parking free?");
        info.findViewById(R.id.title_right_view).performClick();
        // Submitting an empty answer.
        waitFor(AddAnswerActivity.class).findViewById(R.id.title_bar_right).performClick();
        assertEquals("Please enter some content", ShadowToast.getTextOfLatestToast());
        // Closes the answer form so the question detail is on top again for comments().
        host.top().finish();
        AnswerCommentActivity c = comments("Is parking free?");
        c.findViewById(R.id.button).performClick();
        assertEquals("The comment cannot be empty", ShadowToast.getTextOfLatestToast());
        // Still only the seeded answer, so the empty answer was never stored.
        assertEquals(1, Questions.answersTo(asked.getString("n_question_id")).size());
    }

    @Test
    public void aDeletedAnswerOrAReplyToMyselfShowsWhy() throws Exception {
        JSONObject me = signIn(newUser());
        // Another user asks and the signed-in user answers, so the comment below is the signed-in
        // user's own.
        JSONObject q = Questions.ask(newUser().getString("c_user_no"), "qt-life", "Bus to the plant?", "");
        JSONObject a = Questions.addAnswer(me.getString("c_user_no"), q.getString("n_question_id"), "Line 12.");
        AnswerCommentActivity c = comments("Bus to the plant?");
        type(c, R.id.editor, "Every 20 minutes.");
        c.findViewById(R.id.button).performClick();
        assertTrue(listed(c, "Every 20 minutes."));
        View list = c.findViewById(R.id.comment_listview);
        row(list, 0).performClick();
        // Opens a reply to one's own comment, which the screen must refuse.
        row(list, 0).findViewById(R.id.txt_item_hint).performClick();
        type(c, R.id.editor, "Talking to myself.");
        c.findViewById(R.id.button).performClick();
        assertEquals("You cannot reply to yourself", ShadowToast.getTextOfLatestToast());
        // Only the first comment is stored.
        assertEquals(1, Questions.commentsOn(a.getString("n_answer_id")).size());
        // the server no longer has the answer: its message shows
        c.finish();
        // Finishing the comment screen and then the answer detail leaves the question detail on
        // top.
        host.top().finish();
        QuestionInfoActivity info = (QuestionInfoActivity) host.top();
        // The answer is removed only in the backend while the list still shows it, so opening it
        // asks for a deleted answer.
        Questions.removeAnswer(a);
        item(info.findViewById(R.id.list), 1);
        waitFor(AnswerInfoActivity.class);
        // Polled because the message comes with the server's reply.
        assertTrue(host.until(() -> "the answer was deleted".equals(ShadowToast.getTextOfLatestToast())));
    }
}
