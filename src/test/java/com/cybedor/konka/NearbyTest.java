/*
 * Robolectric tests of the app's Discover features, run against the test backend. Each test makes
 * users through Host, places them with the app's own location request or with system properties,
 * and drives screens by clicks. It then polls with host.until until the expected activity or text
 * appears. signInAt is the shared entry point: it sets app.latitude and app.longitude before
 * LocationService starts and the user signs in, idles the main looper until that fix reaches the
 * current user, and opens the Discover tab. codeBeforeTheCamera points app.scan_image at a
 * generated QR picture before the scan button is clicked, and leave clears all three process-wide
 * properties after each test.
 */
package com.cybedor.konka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.cybedor.konka.activity.AudistyleInfoActivity;
import com.cybedor.konka.activity.GroupInfoActivity;
import com.cybedor.konka.activity.MemberInfoActivity;
import com.cybedor.konka.activity.MessageActivity;
import com.cybedor.konka.activity.MyCodeActivity;
import com.cybedor.konka.activity.NearGroupActivity;
import com.cybedor.konka.activity.NearPeopleActivity;
import com.cybedor.konka.activity.RockActivity;
import com.cybedor.konka.interf.TApplication;
import com.cybedor.konka.service.LocationService;
import com.cybedor.konka.widget.pullview.PullToRefreshListView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;

import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smackx.Form;
import org.jivesoftware.smackx.FormField;
import org.jivesoftware.smackx.muc.MultiUserChat;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import backend.Backend;
import backend.Xmpp;

/** Issue "Nearby": people and groups near me, shake, scan and my QR code. */
@RunWith(RobolectricTestRunner.class)
public class NearbyTest {
    /**
     * Per-test rule; every helper here goes through it for users, sign-in, launching activities
     * and polling.
     */
    @Rule
    public final Host host = new Host();
    /**
     * The device's signed-in user, set by signInAt or by the QR test; other users' replies are
     * searched for its nickname.
     */
    JSONObject me;

    /**
     * System properties outlive the test instance, so without this cleanup one test's place or
     * scan picture would reach the next test.
     */
    @After
    public void leave() {
        System.clearProperty("app.latitude");
        System.clearProperty("app.longitude");
        System.clearProperty("app.scan_image");
    }

    /**
     * Nicknames are what the lists and replies show, so the tests look for them in screen texts
     * and in reply bodies.
     */
    static String nick(JSONObject u) throws Exception {
        return u.getString("nickName");
    }

    /**
     * A new user signs in on a phone at this place; the LocationService the app starts at each
     * start, before the log-in, gets the fix it reports after its scan span. Then the IM screen's
     * Discover tab.
     */
    MessageActivity signInAt(double lat, double lon) throws Exception {
        me = Host.user("nb");
        // Set before the service starts, so the first fix it reports already carries this place.
        System.setProperty("app.latitude", String.valueOf(lat));
        System.setProperty("app.longitude", String.valueOf(lon));
        host.startService(new Intent(RuntimeEnvironment.getApplication(), LocationService.class));
        host.signIn(me);
        // Advances 30 seconds of main-looper time so the service's scan span elapses and its
        // posted fix is delivered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // Compared exactly, so the user must carry the same double that was set, not a rounded
        // one.
        assertTrue(host.until(() -> TApplication.currentUser.getLatitude() == lat));
        MessageActivity box = host.launch(MessageActivity.class);
        // The Discover tab holds the fdBtn buttons that the callers click next; the short run lets
        // the tab switch take effect first.
        box.findViewById(R.id.discoverTab1).performClick();
        host.run(100);
        return box;
    }

    /** Another user's phone at a place makes the app's request (userAction.aroundFriends...); the reply. */
    static String ask(JSONObject u, String method, double lat, double lon) throws Exception {
        // Posts method, username and coordinates as a form body and returns the raw reply, which
        // the tests search for nicknames; the tests also rely on this request giving the backend
        // that user's place.
        return Host.post("http://" + Backend.IP + "/router/rest", "method=" + method + "&username="
                + u.getString("username") + "&latitude=" + lat + "&longitude=" + lon);
    }

    @Test
    public void peopleNearbySeeEachOtherButNotWhoIsFarOrHidden() throws Exception {
        JSONObject near = Host.user("nb");
        JSONObject far = Host.user("nb");
        JSONObject hidden = Host.user("nb");
        // All three report a place before the device user signs in, so the backend already has
        // them when the nearby list loads. The near user is about 0.005 degrees from the device;
        // the far one is many degrees away.
        ask(near, "userAction.aroundFriends", 22.705, 114.202);
        ask(far, "userAction.aroundFriends", 39.92, 116.44);
        ask(hidden, "userAction.aroundFriends", 22.701, 114.201);
        hidden.put("c_allow_location", "0"); // their privacy setting "share my location" is off
        signInAt(22.70, 114.20).findViewById(R.id.fdBtnNearPeople).performClick();
        String nearNick = nick(near);
        // Waits for both the screen and the near nickname, so the absence checks below run on a
        // loaded list and cannot pass merely because nothing has loaded yet.
        assertTrue(host.until(() -> host.top() instanceof NearPeopleActivity && Host.texts(host.top()).contains(nearNick)));
        assertFalse(Host.texts(host.top()).contains(nick(far)));
        assertFalse(Host.texts(host.top()).contains(nick(hidden)));
        // The reverse direction: the device user is found by the near user's request but not by
        // the far user's.
        assertTrue(ask(near, "userAction.aroundFriends", 22.705, 114.202).contains(nick(me)));
        assertFalse(ask(far, "userAction.aroundFriends", 39.92, 116.44).contains(nick(me)));
    }

    @Test
    public void aGroupMadeNearbyIsListedAndOpens() throws Exception {
        JSONObject owner = Host.user("nb");
        XMPPConnection c = Host.xmpp(owner, "test");
        try {
            // the other user makes groups where they are, as the app does: lunch nearest, then ten
            // walks a little further, more than a page of ten, and one far away
            for (int i = 0; i <= 11; i++) {
                // System.nanoTime in the room name keeps each room distinct within a run and
                // across runs.
                MultiUserChat muc = new MultiUserChat(c, "near" + System.nanoTime() + "@" + Xmpp.ROOMS);
                // The owner's c_user_no is used as the room nickname when creating it.
                muc.create(owner.getString("c_user_no"));
                Form answer = muc.getConfigurationForm().createAnswerForm();
                // i = 0 gives "Lunch near", i = 11 gives "Dinner far from" and the rest "Walk i
                // near", each followed by the owner's username.
                answer.setAnswer("muc#roomconfig_roomname", (i == 0 ? "Lunch near " : i == 11 ? "Dinner far from " : "Walk " + i + " near ") + owner.getString("username"));
                answer.setAnswer("muc#roomconfig_persistentroom", true);
                // Latitude is (22542 + 2i) / 1000: i = 0 gives 22.542 and i = 10 gives 22.562, so
                // each walk lies a little further from the device at 22.54. Room 11 sits at 39.92,
                // 116.44.
                for (String[] place : new String[][] {{"c_group_lat", i == 11 ? "39.92" : "" + (22542 + 2 * i) / 1000.0}, {"c_group_lon", i == 11 ? "116.44" : "113.951"}}) {
                    // The place fields are added to the answer form as extra fields, next to the
                    // standard room settings.
                    FormField f = new FormField(place[0]);
                    f.addValue(place[1]);
                    answer.addField(f);
                }
                muc.sendConfigurationForm(answer);
            }
        } finally {
            // Disconnects in finally so the owner's connection is closed even if creating a room
            // fails.
            c.disconnect();
        }
        signInAt(22.54, 113.95).findViewById(R.id.fdBtnNearGroup).performClick();
        String name = "Lunch near " + owner.getString("username");
        assertTrue(host.until(() -> host.top() instanceof NearGroupActivity));
        ListView groups = Host.list(host.top(), R.id.lv_neargroup_list);
        assertTrue(host.until(() -> Host.position(groups, name) >= 0));
        // Row 0 must be the lunch room, the nearest one, so this checks that the list is ordered
        // by distance.
        assertEquals(name, ((TextView) groups.getAdapter().getView(0, null, groups).findViewById(2131296265)).getText().toString());
        // pulled down to refresh, then scrolled to its end, the list brings the next page
        String last = "Walk 10 near " + owner.getString("username");
        // With ten rows on a page, Walk 10, the eleventh near room, is not on the first page.
        assertEquals(-1, Host.position(groups, last));
        PullToRefreshListView pull = host.top().findViewById(R.id.lv_neargroup_list);
        // A down at y = 0, a move to y = 1000 and an up at y = 1000, all at x = 5, drag the list
        // header far enough to start a refresh.
        for (int[] touch : new int[][] {{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 1000}, {MotionEvent.ACTION_UP, 1000}}) {
            pull.onTouchEvent(MotionEvent.obtain(0, 0, touch[0], 5, touch[1], 0));
        }
        // The first child's height dropping back to 0 is taken as the refresh having ended.
        assertTrue(host.until(() -> pull.getChildAt(0).getLayoutParams().height == 0));
        // Robolectric does not scroll by itself, so the last row is selected and an idle scroll
        // state is sent to the list's listener by hand; this is what asks for the next page.
        groups.setSelection(groups.getCount() - 1);
        host.run(200);
        shadowOf(groups).getOnScrollListener().onScrollStateChanged(groups, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertTrue(host.until(() -> Host.position(groups, last) >= 0));
        // Even after paging, the room at 39.92, 116.44 is never listed.
        assertEquals(-1, Host.position(groups, "Dinner far from " + owner.getString("username")));
        groups.performItemClick(groups.getChildAt(0), 0, 0);
        assertTrue(host.until(() -> host.top() instanceof GroupInfoActivity));
    }

    @Test
    public void shakingFindsWhoShakesAtTheSameTime() throws Exception {
        MessageActivity box = signInAt(22.54, 113.95);
        SensorManager sensors = (SensorManager) box.getSystemService(Context.SENSOR_SERVICE);
        // The accelerometer is added before RockActivity opens, so the activity has a sensor to
        // register its listener with.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        box.findViewById(R.id.fdBtnRock).performClick();
        assertTrue(host.until(() -> host.top() instanceof RockActivity));
        RockActivity rock = (RockActivity) host.top();
        // a gentle tilt is no shake
        Toast before = ShadowToast.getLatestToast();
        // x = 3 with y = 1 and z = 9.8 stays close to gravity alone and must not count as a shake.
        move(sensors, 3f);
        host.run(1000);
        assertTrue(ShadowToast.getLatestToast() == before);
        // alone: nobody
        move(sensors, 20f);
        String nobody = rock.getString(R.string.no_rock_desc);
        assertTrue(host.until(() -> nobody.equals(ShadowToast.getTextOfLatestToast())));
        JSONObject other = Host.user("nb");
        // The other user's friendsByRock request at almost the same place makes them the match for
        // the next shake.
        ask(other, "userAction.friendsByRock", 22.541, 113.951);
        String found = nick(other);
        move(sensors, 20f);
        assertTrue(host.until(() -> Host.texts(rock).contains(found)));
    }

    static void move(SensorManager sensors, float x) {
        // Sends one accelerometer event to every registered listener, with the given x, a y of 1
        // and a z of 9.8.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
                .setValues(new float[] {x, 1f, 9.8f}).build());
    }

    @Test
    public void myQrCodeHoldsMyUserId() throws Exception {
        me = Host.user("nb");
        // Path to the user's own code: the user tab, then the avatar, then the avatar on the user
        // info screen.
        host.signIn(me).findViewById(R.id.main_tab_user).performClick();
        host.run(200);
        host.top().findViewById(R.id.avatar).performClick();
        host.run(200);
        host.top().findViewById(R.id.userinfo_my_avatar).performClick();
        assertTrue(host.until(() -> host.top() instanceof MyCodeActivity));
        Bitmap code = ((BitmapDrawable) ((ImageView) host.top().findViewById(R.id.iv_home_code)).getDrawable()).getBitmap();
        int w = code.getWidth();
        int h = code.getHeight();
        int[] pixels = new int[w * h];
        code.getPixels(pixels, 0, w, 0, 0, w, h);
        // Fully transparent pixels (alpha 0) would read as black once ZXing ignores alpha, and
        // would smear the quiet zone, so they are made opaque white.
        for (int i = 0; i < pixels.length; i++) {
            if (pixels[i] >>> 24 == 0) {
                pixels[i] = 0xffffffff; // the view's white background shows through
            }
        }
        // The decoded text must be exactly the user's n_user_id.
        assertEquals(me.getString("n_user_id"), new MultiFormatReader().decode(new BinaryBitmap(
                new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText());
    }

    /** The scanner (the camera stand-in) is given a picture of a QR code holding this text. */
    static void codeBeforeTheCamera(String text) throws Exception {
        // 200 by 200 modules are drawn black where the matrix bit is set and white elsewhere, then
        // written as a PNG that is deleted when the JVM exits.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        BufferedImage img = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                img.setRGB(x, y, m.get(x, y) ? 0 : 0xffffff);
            }
        }
        File f = File.createTempFile("code", ".png");
        f.deleteOnExit();
        javax.imageio.ImageIO.write(img, "png", f);
        System.setProperty("app.scan_image", f.getPath());
    }

    @Test
    public void scanningAPublicAccountCodeOpensTheAccount() throws Exception {
        MessageActivity box = signInAt(22.54, 113.95);
        // A URL-shaped text with type=qrcode and a c_user_no opens that public account's info
        // page, which shows its name.
        codeBeforeTheCamera("http://api.vendor.example/?type=qrcode&c_user_no=90001");
        box.findViewById(R.id.fdBtnScan).performClick();
        assertTrue(host.until(() -> host.top() instanceof AudistyleInfoActivity
                && Host.texts(host.top()).contains("Company News")));
    }

    @Test
    public void scanningAUserCodeOpensTheProfileAndOtherTextIsShown() throws Exception {
        JSONObject other = Host.user("nb");
        MessageActivity box = signInAt(22.54, 113.95);
        // A bare n_user_id opens that user's profile, which is given their username under
        // intent_key_username.
        codeBeforeTheCamera(other.getString("n_user_id"));
        box.findViewById(R.id.fdBtnScan).performClick();
        assertTrue(host.until(() -> host.top() instanceof MemberInfoActivity));
        assertEquals(other.getString("username"), host.top().getIntent().getStringExtra(box.getString(R.string.intent_key_username)));
        // Finishing the profile puts the message box back on top for the next scan.
        host.top().finish();
        // Text that matches neither form is shown as a toast.
        codeBeforeTheCamera("see you at gate 3");
        box.findViewById(R.id.fdBtnScan).performClick();
        assertTrue(host.until(() -> "see you at gate 3".equals(ShadowToast.getTextOfLatestToast())));
        // a picture with no code in it: the scanner gives up and nothing opens
        System.setProperty("app.scan_image", "/nonexistent.png");
        box.findViewById(R.id.fdBtnScan).performClick();
        // A missing picture holds no code, so after this run the message box must still be on top.
        host.run(500);
        assertTrue(host.top() == box);
    }
}
