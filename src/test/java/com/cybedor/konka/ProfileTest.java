/*
 * Exercises the profile, settings and update screens as a new user made directly in backend.Users,
 * checking each change on screen and in that user's server record. logIn fills the shared fields
 * main, name and record that the other helpers read, so every test calls it first. restart()
 * relaunches from LoadingActivity, waits for the stored account to log in by itself, and swaps
 * main for the newest MainActivity, so tests can check what a fresh start shows. pick and
 * dialogTexts act on the latest dialog, so each depends on the click just before it.
 */
package com.cybedor.konka;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cybedor.konka.activity.AboutActivity;
import com.cybedor.konka.activity.DisclaimersActivity;
import com.cybedor.konka.activity.EverLoginActivity;
import com.cybedor.konka.activity.HelpActivity;
import com.cybedor.konka.activity.LoadingActivity;
import com.cybedor.konka.activity.MainActivity;
import com.cybedor.konka.activity.WebBrowseActivity;
import com.cybedor.konka.config.AppPaths;
import com.cybedor.konka.interf.TApplication;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

/** Issue "Profile": my details, settings, feedback, update and downloads. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * A new Host for each test, shared by every helper here.
     */
    @Rule
    public final Host host = new Host();
    /**
     * The main screen in use; restart() replaces it, and me() clicks on whatever it holds.
     */
    MainActivity main;
    /**
     * The login name from Host.name("pf"); the new user's nickname starts out as this same value.
     */
    String name;
    /**
     * The user's server record; tests read it after the app saves, so the backend changes this
     * same object.
     */
    JSONObject record;

    /** A new user, logged in on the main screen. */
    void logIn() throws Exception {
        name = Host.name("pf");
        // Password "secret-1" and this phone number are the starting values other tests compare
        // with.
        record = backend.Users.create(name, "secret-1", "13800138000", "");
        main = host.signIn(name, "secret-1");
    }

    /** The "Me" tab's entry with this id. */
    Activity me(int id) {
        // Switches to the Me tab and gives it 100 ms before the entry is clicked.
        main.findViewById(R.id.main_tab_user).performClick();
        host.run(100);
        return click(main, id);
    }

    /** The app started again from the launcher: it logs the stored account in by itself. */
    void restart() {
        Object before = TApplication.currentUser;
        host.launch(LoadingActivity.class);
        // Waits until the current user is a new object and a MainActivity other than the old one
        // is on the stack; the reduce then keeps the last MainActivity in stack order.
        assertTrue(host.until(() -> TApplication.currentUser != before && host.stack.stream().anyMatch(a -> a instanceof MainActivity && a != main)));
        main = (MainActivity) host.stack.stream().filter(a -> a instanceof MainActivity).reduce((a, b) -> b).get();
    }

    Activity click(Activity a, int id) {
        // Returns the top activity after 200 ms: the screen the click opened, or a itself if none
        // opened.
        a.findViewById(id).performClick();
        host.run(200);
        return host.top();
    }

    static void pick(int item) {
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.confirm_dialog_list);
        // The item's position is passed as its id too.
        list.performItemClick(null, item, item);
    }

    static String toast() {
        // String.valueOf turns a missing toast into "null", so comparisons fail instead of
        // throwing.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** Opens the profile row's editor, types the text and saves it. */
    void edit(Activity info, int row, int field, String text) {
        Activity editor = click(info, row);
        Host.type(editor, field, text);
        editor.findViewById(R.id.title_bar_right).performClick();
        // The editor finishing is the sign that the save went through.
        assertTrue(host.until(editor::isFinishing));
    }

    @Test
    public void editNamesSignatureAndPhoneAndSeeThemAfterARestart() throws Exception {
        logIn();
        Activity info = me(R.id.avatar);
        edit(info, R.id.userinfo_my_nickname, R.id.edit, "Nick");
        edit(info, R.id.rl_realname, R.id.edit, "Ann Lee");
        edit(info, R.id.userinfo_my_exercise, R.id.signature_edit, "Made in Shenzhen");
        edit(info, R.id.userinfo_my_mobile, R.id.phone_edit, "13900001111");
        // The real name is stored under the record's "name" field.
        assertEquals("Ann Lee", record.getString("name"));

        restart();
        info = me(R.id.avatar);
        assertTrue(Host.texts(info).containsAll(Arrays.asList("Nick", "Made in Shenzhen", "13900001111")));
        // The real name is read back from its editor, which opens filled with the saved value.
        assertEquals("Ann Lee", ((EditText) click(info, R.id.rl_realname).findViewById(R.id.edit)).getText().toString());
    }

    @Test
    public void editorsRefuseEmptyNames() throws Exception {
        logIn();
        Activity info = me(R.id.avatar);
        Activity nick = click(info, R.id.userinfo_my_nickname);
        // A name of spaces alone is refused like an empty one; the real-name editor is saved with
        // nothing typed.
        Host.type(nick, R.id.edit, "  ");
        nick.findViewById(R.id.title_bar_right).performClick();
        assertEquals(nick.getString(R.string.input_nick_name), toast());
        Activity real = click(info, R.id.rl_realname);
        real.findViewById(R.id.title_bar_right).performClick();
        assertEquals(real.getString(R.string.input_real_name), toast());
        assertFalse(nick.isFinishing() || real.isFinishing());
        // Neither editor finished and the nickname is still the login name, so nothing was saved.
        assertEquals(name, record.getString("nickName"));
    }

    @Test
    public void pickGenderAndBirthdayAndSeeThemAfterARestartThenACityThatStays() throws Exception {
        logIn();
        Activity info = me(R.id.avatar);
        info.findViewById(R.id.userinfo_my_info).performClick();
        // Item 1 of the gender list stores sex "0", shown as "Female" after the restart.
        pick(1);
        assertTrue(host.until(() -> "0".equals(record.optString("sex"))));
        info.findViewById(R.id.userinfo_my_bio).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 4 is May and the saved birthday is
        // "1990-05-17".
        date.updateDate(1990, 4, 17);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(host.until(() -> "1990-05-17".equals(record.optString("birthday"))));

        restart();
        info = me(R.id.avatar);
        assertTrue(Host.texts(info).containsAll(Arrays.asList("Female", "1990-05-17")));

        // the city picked after a start stays: LocationService stopped after its first fix
        Activity city = click(info, R.id.userinfo_my_province);
        city.findViewById(R.id.provinceButton).performClick();
        // Item 22 of the province list and item 0 of its city list give Sichuan and Chengdu.
        pick(22);
        city.findViewById(R.id.cityButton).performClick();
        pick(0);
        city.findViewById(R.id.title_bar_right).performClick();
        assertTrue(host.until(city::isFinishing));
        assertEquals("Sichuan,Chengdu", record.getString("c_province_name") + "," + record.getString("c_city_name"));
        // Three rounds of 25 s plus 100 ms come to 75.3 s, more than two 30 s spans of 60 s.
        for (int i = 0; i < 3; i++) { // past two of the location client's 30 s spans
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(25));
            host.run(100);
        }
        // The profile shows the pair with a space, "Sichuan Chengdu", though the record keeps them
        // apart.
        assertTrue(Host.texts(me(R.id.avatar)).contains("Sichuan Chengdu"));
    }

    @Test
    public void portraitFromTheCameraAndFromTheAlbum() throws Exception {
        logIn();
        Activity info = me(R.id.avatar);
        info.findViewById(R.id.portrait_layout).performClick();
        // Item 0 takes the camera photo; the image the server hands back must hold the same bytes
        // as the temp photo file.
        pick(0);
        assertTrue(host.until(() -> !record.optString("ofUserImage").isEmpty()));
        String camera = record.getString("ofUserImage");
        assertArrayEquals(Files.readAllBytes(new File(AppPaths.tempPhotoPath).toPath()),
                get("http://appfile.example/Index/get_pic?url=" + camera));
        info.findViewById(R.id.portrait_layout).performClick();
        // Item 1 takes an album picture, which must replace the camera image's address.
        pick(1);
        assertTrue(host.until(() -> !camera.equals(record.optString("ofUserImage"))));

        restart();
        // After a restart the user object built by the automatic login carries the latest
        // portrait.
        assertEquals(record.getString("ofUserImage"), TApplication.currentUser.getPortrait());
    }

    @Test
    public void changePasswordThenLogInWithTheNewOne() throws Exception {
        logIn();
        Activity change = click(me(R.id.avatar), R.id.userinfo_my_account);
        // Each failure needs its own input: a wrong old password is caught first; with the right
        // one, a confirmation that differs from the new password is caught next.
        Host.type(change, R.id.old_password_input, "secret-9");
        Host.type(change, R.id.new_password_input, "secret-2");
        Host.type(change, R.id.confirm_password_input, "secret-3");
        change.findViewById(R.id.setting_change_password_submit_btn).performClick();
        assertEquals(change.getString(R.string.error_old_password_not_right), toast());
        Host.type(change, R.id.old_password_input, "secret-1");
        change.findViewById(R.id.setting_change_password_submit_btn).performClick();
        assertEquals(change.getString(R.string.error_password_not_match), toast());
        Host.type(change, R.id.confirm_password_input, "secret-2");
        change.findViewById(R.id.setting_change_password_submit_btn).performClick();

        // logged out onto the stored account's log-in screen: the new password lets the user in
        assertTrue(host.until(() -> host.top() instanceof EverLoginActivity));
        // The server record now holds the new password.
        assertEquals("secret-2", record.getString("password"));
        Activity ever = host.top();
        Host.type(ever, R.id.password_edit, "secret-2");
        ever.findViewById(R.id.ever_login).performClick();
        assertTrue(host.until(() -> host.top() instanceof MainActivity && name.equals(TApplication.currentUser.getUserName())));
    }

    @Test
    public void bindAnEmailAddress() throws Exception {
        logIn();
        Activity bind = me(R.id.email_item);
        // A malformed address only toasts a message and leaves the screen open.
        Host.type(bind, R.id.email_input, "not-an-address");
        bind.findViewById(R.id.title_bar_right).performClick();
        assertEquals(bind.getString(2131428049), toast());
        Host.type(bind, R.id.email_input, name + "@mail.example");
        bind.findViewById(R.id.title_bar_right).performClick();
        assertTrue(host.until(bind::isFinishing));
        assertEquals(name + "@mail.example", record.getString("email"));
        // A valid address is saved both to the record and to the logged-in user object.
        assertEquals(name + "@mail.example", TApplication.currentUser.getEmail());
    }

    @Test
    public void switchPushAndPrivacyOptionsAndSeeThemAfterARestart() throws Exception {
        logIn();
        // Set true first so the test can see the push switch turn it off.
        TApplication.notificationsEnabled = true;
        Activity settings = me(R.id.settings_item);
        settings.findViewById(R.id.cb_setting).performClick();
        // Each switch writes its own record field as "0": push to c_allow_push, the two privacy
        // boxes to c_allow_recommend and c_allow_photos, and the profile's notify_checkbox to
        // c_user_isphone.
        assertTrue(host.until(() -> "0".equals(record.optString("c_allow_push"))));
        assertTrue("the app's switch follows", host.until(() -> !TApplication.notificationsEnabled));
        Activity privacy = click(settings, R.id.btn_setting_account);
        privacy.findViewById(R.id.private_notify_check).performClick();
        assertTrue(host.until(() -> "0".equals(record.optString("c_allow_recommend"))));
        privacy.findViewById(R.id.private_friend_check).performClick();
        assertTrue(host.until(() -> "0".equals(record.optString("c_allow_photos"))));
        me(R.id.avatar).findViewById(R.id.notify_checkbox).performClick();
        assertTrue(host.until(() -> "0".equals(record.optString("c_user_isphone"))));

        restart();
        privacy = click(me(R.id.settings_item), R.id.btn_setting_account);
        // After the restart the privacy boxes read back the saved values: the two switched off
        // stay off and private_show_phone_check, never touched, stays checked. The profile's
        // notify_checkbox comes back checked.
        assertFalse(((CheckBox) privacy.findViewById(R.id.private_notify_check)).isChecked());
        assertTrue(((CheckBox) privacy.findViewById(R.id.private_show_phone_check)).isChecked());
        assertFalse(((CheckBox) privacy.findViewById(R.id.private_friend_check)).isChecked());
        assertTrue(((CheckBox) me(R.id.avatar).findViewById(R.id.notify_checkbox)).isChecked());
    }

    @Test
    public void sendASuggestionButNotAnEmptyOne() throws Exception {
        logIn();
        Activity suggest = click(me(R.id.settings_item), R.id.btn_setting_feedback);
        // suggest_button_cancel is the send button here: with no content it toasts input_content,
        // with content but no contact it toasts input_contact.
        suggest.findViewById(R.id.suggest_button_cancel).performClick();
        assertEquals(suggest.getString(R.string.input_content), toast());
        Host.type(suggest, R.id.suggest_edittext_content, "A canteen menu in the app, please");
        suggest.findViewById(R.id.suggest_button_cancel).performClick();
        assertEquals(suggest.getString(R.string.input_contact), toast());
        Host.type(suggest, R.id.suggest_edittext_contact, "13800138000");
        suggest.findViewById(R.id.suggest_button_submit).performClick();
        // suggest_button_submit opens the type dialog, and item 1 is stored as c_advice_type "2".
        pick(1);
        // The list's size before sending is the index the new advice lands at.
        int before = backend.Users.advice.size();
        suggest.findViewById(R.id.suggest_button_cancel).performClick();
        assertTrue(host.until(suggest::isFinishing));
        JSONObject advice = backend.Users.advice.get(before);
        assertEquals("A canteen menu in the app, please", advice.getString("c_advice_content"));
        assertEquals("2", advice.getString("c_advice_type"));
        assertEquals(record.getString("n_user_id"), advice.getString("n_user_id"));
    }

    @Test
    public void clearTheCache() throws Exception {
        logIn();
        new File(AppPaths.cacheDir).mkdirs();
        // 3000 zero bytes in the cache make the shown size something other than "0.00B".
        Files.write(new File(AppPaths.cacheDir, "page.html").toPath(), new byte[3000]);
        Activity settings = me(R.id.settings_item);
        TextView size = settings.findViewById(R.id.tv_setting_cachesize);
        assertFalse("0.00B".equals(size.getText().toString()));
        settings.findViewById(R.id.btn_setting_clearcache).performClick();
        host.confirm();
        // Clearing needs a confirm; the toast, the missing file and a size back at "0.00B"
        // together show it ran.
        assertTrue(host.until(() -> settings.getString(R.string.clear_finish).equals(toast())));
        assertFalse(new File(AppPaths.cacheDir, "page.html").exists());
        assertEquals("0.00B", size.getText().toString());
    }

    @Test
    public void updateDownloadsWithProgressAndAForcedOneCancelledGoesToTheMainScreen() throws Exception {
        logIn();
        // this device's id (Settings.Secure.ANDROID_ID), which the app reads at its start
        android.provider.Settings.Secure.putString(TApplication.appContext.getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "8f3a6c21d04b7e95");
        // Set again by hand because the app read the device id at its start, before the test put
        // one.
        TApplication.deviceId = com.cybedor.konka.util.AccountUtils.getDeviceId();
        Activity settings = me(R.id.settings_item);
        settings.findViewById(R.id.btn_setting_update).performClick();
        String note = backend.Updates.latest.getString("note");
        // The update check shows the published note in a dialog; confirming it starts the download
        // to apkDir.
        assertTrue(host.until(() -> dialogTexts().contains(note)));
        host.confirm();
        File apk = new File(AppPaths.apkDir, "app-2.0.apk");
        org.robolectric.shadows.ShadowNotificationManager notices = shadowOf(settings.getSystemService(NotificationManager.class));
        assertTrue(host.until(apk::exists));
        // 200 ms after the file appears lets the download finish writing before its bytes are
        // compared.
        host.run(200);
        assertArrayEquals(get("http://update.vendor.example/download/app-2.0.apk"), Files.readAllBytes(apk.toPath()));
        // done: the service ends, and its completed notice stays
        assertTrue(host.until(() -> !host.services.containsKey(com.cybedor.konka.service.UpdateService.class)));
        // The finished notice's content view is built into a real view so its progress text can be
        // read.
        android.view.View progress = notices.getNotification(1990052301).contentView.apply(settings, null);
        assertEquals(settings.getString(R.string.xiazaickjwc), ((TextView) progress.findViewById(R.id.progressTV)).getText().toString());

        // A copy made through the JSON text, so the finally can put the published update back
        // after the test changes it.
        JSONObject published = new JSONObject(backend.Updates.latest.toString());
        try {
            // With is_sure "1" the update is forced; cancelling it leaves the settings for a new
            // MainActivity, not the old main.
            backend.Updates.latest.put("is_sure", "1");
            settings.findViewById(R.id.btn_setting_update).performClick();
            assertTrue(host.until(() -> dialogTexts().contains(settings.getString(R.string.activity_setting_update_force))));
            ShadowDialog.getLatestDialog().findViewById(R.id.confirm_dialog_cancel).performClick();
            host.run(200);
            assertTrue(host.top() instanceof MainActivity && host.top() != main);

            // A version equal to the app's own leaves nothing to update, so only the newest toast
            // shows.
            backend.Updates.latest.put("version", com.cybedor.konka.util.AccountUtils.getVersionName());
            settings.findViewById(R.id.btn_setting_update).performClick();
            host.toast(settings.getString(R.string.newest));
        } finally {
            backend.Updates.latest = published;
        }
    }

    @Test
    public void aboutDisclaimersNoticesAndHelpOpenFromTheSettings() throws Exception {
        logIn();
        Activity settings = me(R.id.settings_item);
        // Each entry's screen class is checked, then the last URL its WebView loaded;
        // btn_setting_modifypassword opens the disclaimers and btn_setting_share the notice list.
        assertEquals("file:///android_asset/about.html", lastUrl(click(settings, R.id.btn_setting_about), AboutActivity.class));
        assertEquals("file:///android_asset/disclaimers.html", lastUrl(click(settings, R.id.btn_setting_modifypassword), DisclaimersActivity.class));
        assertEquals("http://appadmin.example:8080/app-manage/sysnotice/appsysnoticeList.do", lastUrl(click(settings, R.id.btn_setting_share), WebBrowseActivity.class));
        Activity help = click(settings, R.id.btn_setting_help);
        assertTrue(help instanceof HelpActivity);
        // The help screen pages through five views.
        assertEquals(5, ((android.support.v4.view.ViewPager) help.findViewById(R.id.help_viewpager)).getAdapter().getCount());
    }

    static List<String> dialogTexts() {
        Dialog d = ShadowDialog.getLatestDialog();
        // An empty list before any dialog exists lets host.until keep polling without throwing.
        return d == null ? List.of() : Host.textsOf(d.getWindow().getDecorView());
    }

    static byte[] get(String url) throws Exception {
        // Reads the whole body at the URL; the stream closes even when reading fails.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    static String lastUrl(Activity a, Class<?> cls) {
        assertEquals(cls, a.getClass());
        // Fails first if the opened screen is not the expected class, then reads the URL the first
        // WebView in its window loaded last.
        return shadowOf(Host.find(a.getWindow().getDecorView(), android.webkit.WebView.class)).getLastLoadedUrl();
    }
}
