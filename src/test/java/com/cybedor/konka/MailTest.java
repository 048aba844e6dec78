/*
 * Drives the mail features through the app's own screens under Robolectric, with a stub mailbox
 * store in backend.Mail behind them. The tests cover the login prompt a tourist gets, binding a
 * mailbox (including each way a bind is refused), web mail for a bound user, the four native
 * folders, and writing a mail that is kept as a draft. Each draft is checked twice, once through
 * its content provider and once through the drafts folder. The mailUser and folder helpers, plus
 * staff, tab, row and shows from TrainingTest, carry the repeated steps.
 */
package com.cybedor.konka;

import static com.cybedor.konka.TrainingTest.row;
import static com.cybedor.konka.TrainingTest.shows;
import static com.cybedor.konka.TrainingTest.staff;
import static com.cybedor.konka.TrainingTest.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.cybedor.konka.activity.LoadingActivity;
import com.cybedor.konka.activity.LoginActivity;
import com.cybedor.konka.activity.MainActivity;
import com.cybedor.konka.activity.PhotoAlbumActivity;
import com.cybedor.konka.activity.email.ContactsSelectActivity;
import com.cybedor.konka.activity.email.DraftBoxlActivity;
import com.cybedor.konka.activity.email.EmailBindActivity;
import com.cybedor.konka.activity.email.EmailDetailsActivity;
import com.cybedor.konka.activity.email.HomeEmailActivity;
import com.cybedor.konka.activity.email.InBoxAcitity;
import com.cybedor.konka.activity.email.OutBoxActivity;
import com.cybedor.konka.activity.email.RubbishAcitity;
import com.cybedor.konka.activity.email.SendMailActivity;
import com.cybedor.konka.activity.email.SendMailWebActivity;
import com.cybedor.konka.config.AppPaths;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.model.chat.GroupSetting;
import com.cybedor.konka.util.DesCipher;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.Mail;

/** The work mailbox and web mail, and the native mail screens with their providers. */
@RunWith(RobolectricTestRunner.class)
public class MailTest {
    /**
     * The web-mail address stored on the user as c_employee_mail_url; the bind test expects the
     * web view to load exactly this string, so both sides change together.
     */
    static final String MAIL_URL = "http://portal.example:8080/mail/";
    /**
     * JUnit 4 builds a new test instance for each test method, so every test starts with its own
     * Host.
     */
    @Rule
    public final Host host = new Host();

    /** A staff member whose mail address the administrator imported. */
    static JSONObject mailUser() throws Exception {
        JSONObject u = staff("");
        u.put("c_employee_mail_url", MAIL_URL);
        // The bind tests must type this same address, the username plus @mail.corp.example, and
        // secret-1 is the password created for it; the refusal test relies on secret-2 not
        // matching it.
        Mail.createMailbox(u.getString("username") + "@mail.corp.example", "secret-1");
        return u;
    }

    /** Opens a folder of the mail home screen. */
    void folder(int position) {
        // The folders are rows of the pager list: the tests pair position 0 with the inbox, 1 with
        // drafts, 2 with the outbox and 3 with the trash. performItemClick needs the child already
        // laid out at that position.
        ListView lv = Host.list(host.top(), R.id.base_pager_listview);
        lv.performItemClick(lv.getChildAt(position), position, position);
        host.run(300);
    }

    @Test
    public void asATouristTheMailEntryAsksToLogIn() {
        // With nobody signed in, the app passes through the first-run guide to MainActivity;
        // tapping Mail there must raise a dialog with the need-login hint, and confirming that
        // dialog leads to LoginActivity.
        host.launch(LoadingActivity.class);
        assertTrue(host.until(() -> host.top() != null && host.top().findViewById(R.id.help_viewpager) != null));
        host.closeGuide(); // the first-run guide: its last page closes it
        assertTrue(host.until(() -> host.top() instanceof MainActivity));
        host.run(500);
        row(host, "Mail").performClick();
        // The hint is read from the latest dialog's decor view, so this checks a dialog, not a
        // toast.
        assertTrue(Host.textsOf(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(host.top().getString(R.string.hint_need_login)));
        host.confirm();
        assertTrue(host.until(() -> host.top() instanceof LoginActivity));
    }

    @Test
    public void bindTheMailboxAndOpenWebMail() throws Exception {
        // A correct address and secret-1 must open SendMailWebActivity on MAIL_URL and record the
        // binding in three places: the web screen's username, the current user's encrypted email
        // account, and the backend flag c_employee_maill_bind set to "1".
        JSONObject u = mailUser();
        String box = u.getString("username") + "@mail.corp.example";
        tab(host, u, R.id.main_tab_home);
        row(host, "Mail").performClick();
        assertTrue(host.until(() -> host.top() instanceof EmailBindActivity));
        host.type(R.id.email_address_input, box);
        host.type(R.id.email_password_input, "secret-1");
        host.top().findViewById(R.id.email_bind_button).performClick();
        assertTrue(host.until(() -> host.top() instanceof SendMailWebActivity));
        WebView page = host.top().findViewById(R.id.webView1);
        assertEquals(MAIL_URL, shadowOf(page).getLastLoadedUrl());
        assertEquals(box, ((SendMailWebActivity) host.top()).username);
        assertEquals(box + "#secret-1", DesCipher.decrypt(TApplication.currentUser.getEmailAccount()));
        assertEquals("1", u.getString("c_employee_maill_bind"));
    }

    @Test
    public void aWrongOrMissingMailboxPasswordIsRefused() throws Exception {
        // Three refusals in turn: an empty form gives the mail_hostcs toast, the password "abc"
        // gives the mail_psw toast, and secret-2 gives the wrong address or password toast.
        JSONObject u = mailUser();
        tab(host, u, R.id.main_tab_home);
        row(host, "Mail").performClick();
        assertTrue(host.until(() -> host.top() instanceof EmailBindActivity));
        Activity bind = host.top();
        bind.findViewById(R.id.email_bind_button).performClick();
        host.toast(bind.getString(R.string.mail_hostcs));
        host.type(R.id.email_address_input, u.getString("username") + "@mail.corp.example");
        host.type(R.id.email_password_input, "abc");
        bind.findViewById(R.id.email_bind_button).performClick();
        host.toast(bind.getString(R.string.mail_psw));
        host.type(R.id.email_password_input, "secret-2");
        bind.findViewById(R.id.email_bind_button).performClick();
        host.toast("wrong mailbox address or password");
        // optString returns "" for an absent key, so this holds whether the flag was never written
        // or was written empty.
        assertTrue(host.top() == bind && u.optString("c_employee_maill_bind").isEmpty());
    }

    @Test
    public void aBoundMailboxOpensWebMailAndAMissingAddressIsTold() throws Exception {
        // A user whose flag is already "1" skips the bind screen and goes straight to web mail. A
        // second staff member with no c_employee_mail_url stays on MainActivity and gets a toast
        // instead.
        JSONObject u = mailUser().put("c_employee_maill_bind", "1");
        tab(host, u, R.id.main_tab_home);
        row(host, "Mail").performClick();
        assertTrue(host.until(() -> host.top() instanceof SendMailWebActivity));
        // Every screen is finished before the next sign-in, so the second tab call starts from an
        // empty stack.
        TrainingTest.closeAll(host);
        tab(host, staff(""), R.id.main_tab_home);
        row(host, "Mail").performClick();
        host.toast("您的邮箱跳转地址还未绑定，请联系管理员导入");
        assertTrue(host.top() instanceof MainActivity);
    }

    @Test
    public void theMailBoxesListTheirMailsAndOneOpens() throws Exception {
        tab(host, staff(""), R.id.main_tab_user);
        host.launch(HomeEmailActivity.class);
        assertTrue(Host.texts(host.top()).containsAll(java.util.Arrays.asList("收件箱", "草稿箱", "发件箱", "废纸篓")));
        // Each folder is recognised by one sender or subject from the stub data: position 2 is the
        // outbox, 3 the trash, and 0 the inbox.
        folder(2);
        shows(host, OutBoxActivity.class, "刘德华");
        host.back();
        folder(3);
        Activity trash = shows(host, RubbishAcitity.class, "关于速度与激情拍摄相关问题");
        // Emptying the trash keeps the trash screen on top, shows its counter formatted with 0,
        // and removes the subject that was listed.
        trash.findViewById(R.id.title_bar_right).performClick(); // empty the trash
        host.run(300);
        assertTrue(host.top() == trash && Host.texts(trash).contains(trash.getString(R.string.email_mail_rubbish, 0)));
        assertTrue(!Host.texts(trash).contains("关于速度与激情拍摄相关问题"));
        host.back();
        folder(0);
        shows(host, InBoxAcitity.class, "关于中国好声音相关的事宜");
        row(host, "关于中国好声音相关的事宜").performClick();
        Activity mail = shows(host, EmailDetailsActivity.class, "周杰伦");
        assertTrue(Host.texts(mail).contains("关于中国好声音相关的事宜"));
        // The details screen shows the recipient and the Reply, Forward and Delete actions. Delete
        // asks for confirmation with mail_tag15, and after confirming, the dialog must no longer
        // be showing.
        assertEquals("Alex", ((android.widget.TextView) mail.findViewById(R.id.recipient)).getText().toString());
        assertTrue(Host.texts(mail).containsAll(java.util.Arrays.asList("Reply", "Forward", "Delete")));
        mail.findViewById(R.id.delete_layout).performClick();
        assertTrue(Host.textsOf(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(mail.getString(R.string.mail_tag15)));
        host.confirm();
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void writeAMailWithAnAttachmentAndFindItInTheDrafts() throws Exception {
        tab(host, staff(""), R.id.main_tab_user);
        host.launch(HomeEmailActivity.class);
        host.top().findViewById(R.id.title_bar_right).performClick();
        host.run(300);
        Activity write = host.top();
        assertTrue(write instanceof SendMailActivity);
        com.cybedor.konka.view.EditTagsView recipients = write.findViewById(R.id.send_mail_to);
        EditText to = recipients.getEdtText();
        // As the later assertions show, the trailing ';' makes the typed address a tag, so the two
        // backspaces have a tag to mark and then remove.
        to.setText("old@corp.example;");
        // backspace on the empty input marks the last recipient, a second one removes it
        to.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_DEL));
        to.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_DEL));
        assertTrue(recipients.getTags().isEmpty());
        to.setText("boss@corp.example;");
        write.findViewById(R.id.send_mail_copy_contact).performClick();
        assertTrue(host.until(() -> host.top() instanceof ContactsSelectActivity));
        // the picker hands back the picked contacts, as its confirm button does
        GroupSetting ann = new GroupSetting();
        ann.setKey("ann");
        ann.setValue("ann@corp.example");
        // The picker's result carries a list of GroupSetting under "intent_bean"; the assertion
        // below shows that the value, not the key, becomes the copy tag.
        host.top().setResult(Activity.RESULT_OK, new Intent().putExtra("intent_bean", new java.util.ArrayList<>(java.util.Arrays.asList(ann))));
        host.top().finish();
        assertTrue(host.until(() -> host.top() == write));
        assertEquals(java.util.Arrays.asList("ann@corp.example"),
                ((com.cybedor.konka.view.EditTagsView) write.findViewById(R.id.send_mail_copy)).getTags());
        assertEquals(java.util.Arrays.asList("boss@corp.example"), recipients.getTags());
        host.type(R.id.mail_subject, "Quarterly numbers");
        host.type(R.id.contet1, "The figures are attached.");
        write.findViewById(R.id.button1).performClick();
        assertTrue(host.until(() -> host.top() instanceof PhotoAlbumActivity));
        String photo = AppPaths.imageDir + "q3-chart.jpg";
        new java.io.File(AppPaths.imageDir).mkdirs();
        // Host.picture writes a 40x40 image at this path once mkdirs has made the image folder.
        // The album result passes the path under the intent_key_album_selected string, and the
        // compose screen then lists the file name.
        Host.picture(photo, 40, 40, 0);
        // the album hands back the picked photo, as its photo screen does
        host.top().setResult(Activity.RESULT_OK,
                new Intent().putExtra(write.getString(R.string.intent_key_album_selected), photo));
        host.top().finish();
        assertTrue(host.until(() -> host.top() == write && Host.texts(write).contains("q3-chart.jpg")));

        // Leaving the compose screen and confirming keeps the mail as a draft, which shows the
        // send_mail_success toast and returns to HomeEmailActivity.
        write.findViewById(R.id.title_bar_left).performClick();
        host.confirm();
        host.toast(write.getString(R.string.send_mail_success));
        assertTrue(host.until(() -> host.top() instanceof HomeEmailActivity));
        // The draft is found through the draft box provider by recipient; column 1 is
        // email_subject because that is the order of the projection.
        Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(Uri.parse("content://com.draftboxprovider"),
                new String[] {"id", "email_subject"}, "mail_to=?", new String[] {"boss@corp.example"}, null);
        assertTrue(c.moveToFirst());
        assertEquals("Quarterly numbers", c.getString(1));
        c.close();

        // Position 1, the drafts folder, lists the draft by recipient. Opening it brings back
        // SendMailActivity with the subject, body and attachment name restored.
        folder(1);
        shows(host, DraftBoxlActivity.class, "boss@corp.example");
        row(host, "boss@corp.example").performClick();
        Activity draft = shows(host, SendMailActivity.class, "q3-chart.jpg");
        assertEquals("Quarterly numbers", ((EditText) draft.findViewById(R.id.mail_subject)).getText().toString());
        assertEquals("The figures are attached.", ((EditText) draft.findViewById(R.id.contet1)).getText().toString());
    }
}
