/*
 * Drives the app's start-up, log-in, registration, forgotten-password and log-out flows end to end
 * in Robolectric through the Host rule, which launches activities, waits on conditions and reads
 * toasts and dialogs. Accounts are created through backend.Users before the screens are driven, so
 * the app must fetch them from the server. Results are checked both on screen, through the top
 * activity and the latest toast, and in shared state: TApplication.currentUser, UserSession and
 * the backend's records. The static prompt helper is shared by several tests: it opens the log-in
 * prompt from the main screen and returns whichever log-in screen the app put on top.
 */
package com.cybedor.konka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.AdapterView;

import com.cybedor.konka.activity.EverLoginActivity;
import com.cybedor.konka.activity.HelpActivity;
import com.cybedor.konka.activity.LoadingActivity;
import com.cybedor.konka.activity.LoginActivity;
import com.cybedor.konka.activity.MainActivity;
import com.cybedor.konka.activity.RegisterActivity;
import com.cybedor.konka.activity.SettingActivity;
import com.cybedor.konka.activity.WebBrowseActivity;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.util.UserSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Issue "Start": launch, log in, register, forgotten password, log out and switch account. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Host is a JUnit rule, so each test gets a fresh one; the tests read its activity stack and
     * its top().
     */
    @Rule
    public final Host host = new Host();

    /** A tourist on the main screen taps the home screen's login-only mailbox: the log-in prompt. */
    static Activity prompt(Host host) {
        MainActivity main = host.launch(MainActivity.class);
        AdapterView<?> fixed = main.findViewById(R.id.advert_grid2);
        // The grid fills after launch, so the click waits until its adapter has items; assertTrue
        // turns a false result from until into a failure.
        assertTrue(host.until(() -> fixed.getCount() > 0));
        // Position 0 is the login-only entry; a null view and id 0 are enough for performItemClick
        // to reach the item listener.
        fixed.performItemClick(null, 0, 0);
        // Accepting the prompt opens LoginActivity while no account is stored, and
        // EverLoginActivity once one is, as the tests below show.
        host.confirm();
        return host.top();
    }

    @Test
    public void startUpShowsHelpOnlyOnTheFirstRun() {
        // The logo view is taken from the first activity so the wait below can also check that the
        // splash logo was set.
        android.widget.ImageView splash = host.launch(LoadingActivity.class).findViewById(R.id.logoview);
        assertTrue(host.until(() -> host.top() instanceof HelpActivity && splash.getDrawable() != null));
        assertTrue(host.stack.stream().anyMatch(a -> a instanceof MainActivity));
        // With no stored account the app runs as the tourist, and the start-up still logs a log-in
        // page view in the backend's pvLog.
        assertEquals("tourist", TApplication.currentUser.getUserNo());
        assertTrue(backend.Content.pvLog.stream().anyMatch(p -> "pvAction.logUserLoginPv".equals(p.optString("method"))));
        host.closeGuide(); // the guide's last page closes it
        host.run(100);
        assertTrue(host.top() instanceof MainActivity);

        // Second start: the help guide is not expected again. The first run's MainActivity is
        // still in the stack, so a count of two means this start has reached the main screen.
        host.launch(LoadingActivity.class);
        assertTrue(host.until(() -> host.stack.stream().filter(a -> a instanceof MainActivity).count() == 2));
        host.run(200);
        assertTrue(host.top() instanceof MainActivity);
    }

    @Test
    public void logInFromThePromptAndAutoLogInOnTheNextStart() throws Exception {
        String name = Host.name("st");
        backend.Users.create(name, "secret-1", "", "");
        Activity login = prompt(host);
        assertTrue(login instanceof LoginActivity);
        host.logIn(login, name, "secret-1");
        assertEquals(name, TApplication.currentUser.getUserName());
        assertTrue(UserSession.isLoggedIn());

        // the next start logs the stored account in by itself
        backend.Users.named(name).put("nickName", "Ann");
        // "Ann" was set only in the backend after the log-in, so currentUser showing it proves
        // this start logged in again against the server.
        host.launch(LoadingActivity.class);
        assertTrue(host.until(() -> "Ann".equals(TApplication.currentUser.getNickName())));
        // Two MainActivity instances: the one from the prompt and the one this start opens.
        assertTrue(host.until(() -> host.stack.stream().filter(a -> a instanceof MainActivity).count() == 2));
        assertTrue(UserSession.isLoggedIn());
    }

    @Test
    public void logInRefusesEmptyFieldsAndAWrongPassword() throws Exception {
        String name = Host.name("st");
        backend.Users.create(name, "secret-1", "", "");
        Activity login = host.launch(LoginActivity.class);
        // With both fields empty, the account check fails first.
        login.findViewById(R.id.login_btn).performClick();
        assertEquals(login.getString(R.string.account_can_not_empty), ShadowToast.getTextOfLatestToast());
        Host.type(login, R.id.account_edit, name);
        // With an account but no password, the password check fails next, so the fields are
        // checked account first, then password.
        login.findViewById(R.id.login_btn).performClick();
        assertEquals(login.getString(R.string.password_format_error), ShadowToast.getTextOfLatestToast());
        // A wrong password passes the local checks, so the refusal text comes from the backend's
        // answer.
        Host.type(login, R.id.password_edit, "secret-2");
        login.findViewById(R.id.login_btn).performClick();
        host.toast("wrong user name or password");
        assertTrue(host.top() instanceof LoginActivity);
        assertFalse(UserSession.isLoggedIn());
    }

    @Test
    public void registerFromTheLogInScreen() throws Exception {
        String name = Host.name("st");
        Activity login = prompt(host);
        login.findViewById(R.id.register_view).performClick();
        host.run(100);
        Activity reg = host.top();
        assertTrue(reg instanceof RegisterActivity);
        // Password and confirmation differ here on purpose, to get the local mismatch toast.
        Host.register(reg, name, "13800138000", "secret-1", "secret-2", name + "@mail.example");
        reg.findViewById(R.id.submit_button).performClick();
        assertEquals(reg.getString(R.string.pwd_no_match), ShadowToast.getTextOfLatestToast());
        // Retyping secret-1 into nickname_edit clears the mismatch, so the next submit reaches the
        // server.
        Host.type(reg, R.id.nickname_edit, "secret-1");
        reg.findViewById(R.id.submit_button).performClick();
        assertTrue(host.until(() -> host.top() instanceof MainActivity));
        assertEquals(name, TApplication.currentUser.getUserName());
        // The phone is read back from the backend's record under c_user_phone, showing the form's
        // values reached the server.
        assertEquals("13800138000", backend.Users.named(name).getString("c_user_phone"));
        assertTrue(UserSession.isLoggedIn());

        // the same name again: the server's answer
        Activity again = host.launch(RegisterActivity.class);
        // An existing name passes every local check, so the refusal comes from the server, and the
        // form stays open.
        Host.register(again, name, "13800138000", "secret-1", "secret-1", "x@mail.example");
        again.findViewById(R.id.submit_button).performClick();
        host.toast("the user name is taken");
        assertTrue(host.top() instanceof RegisterActivity);
    }

    @Test
    public void forgottenPasswordOpensItsPage() {
        Activity login = host.launch(LoginActivity.class);
        // The link opens the page inside the app's WebBrowseActivity, not an outside browser.
        login.findViewById(R.id.forgotpassword_view).performClick();
        host.run(100);
        assertTrue(host.top() instanceof WebBrowseActivity);
        android.webkit.WebView web = Host.find(host.top().getWindow().getDecorView(), android.webkit.WebView.class);
        // Robolectric's WebView loads nothing; its shadow only records the last URL it was given,
        // which is what is compared here.
        assertEquals("http://portal.example:8080/manage/esb/jsp/user/forgotPass.jsp", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void logOutThenSwitchAccount() throws Exception {
        String name = Host.name("st");
        String other = Host.name("st");
        org.json.JSONObject me = backend.Users.create(name, "secret-1", "", "");
        backend.Users.create(other, "secret-2", "", "");
        // A third user, a friend of me only, whose XMPP connection watches me's presence.
        org.json.JSONObject friend = Host.user("st");
        Host.friends(me, friend);
        // The friend's roster sees me's presence, which is how the test tells whether the app is
        // signed in to chat.
        org.jivesoftware.smack.XMPPConnection watch = Host.xmpp(friend, "watch");
        org.jivesoftware.smack.Roster roster = watch.getRoster();
        MainActivity main = host.signInChat(me);
        // Waits until the friend sees me available; the message names the failure if that never
        // happens.
        host.check("the user is not online", () -> roster.getPresence(Host.jid(me)).isAvailable());
        main.findViewById(R.id.main_tab_user).performClick();
        host.run(100);
        main.findViewById(R.id.settings_item).performClick();
        host.run(100);
        Activity settings = host.top();
        assertTrue(settings instanceof SettingActivity);
        settings.findViewById(R.id.btn_setting_logout).performClick();
        host.run(100);
        assertTrue(host.top() instanceof MainActivity);
        assertFalse(UserSession.isLoggedIn());
        // Logging out returns to the tourist and ends the chat session, so the friend should see
        // me go unavailable.
        assertEquals("tourist", TApplication.currentUser.getUserNo());
        host.check("the user is still online", () -> !roster.getPresence(Host.jid(me)).isAvailable());

        // the prompt now offers the stored account; "switch account" logs in another
        Activity ever = prompt(host);
        // With a stored account, the prompt now leads to EverLoginActivity, which shows the stored
        // name.
        assertTrue(ever instanceof EverLoginActivity);
        assertTrue(Host.texts(ever).contains(name));
        // title_bar_right is the switch-account button; it opens the plain log-in screen.
        ever.findViewById(R.id.title_bar_right).performClick();
        host.run(100);
        Activity login = host.top();
        assertTrue(login instanceof LoginActivity);
        host.logIn(login, other, "secret-2");
        assertEquals(other, TApplication.currentUser.getUserName());
        // Closes the friend's XMPP connection so it does not outlive the test.
        watch.disconnect();
    }
}
