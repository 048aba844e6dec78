package com.cybedor.konka;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.cybedor.konka.chat.XmppConnectionManager;

import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.packet.Message;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Plays Android's part for the app under Robolectric: starts the activities and services the app
 * asks for, runs the main looper while the app's background work talks to the backend stand-in,
 * and reads what a screen shows; plays the user on screen and, over Smack, the other people.
 */
public class Host implements org.junit.rules.TestRule {
    /**
     * Counter that keeps names made within the same nanosecond bucket apart.
     */
    static int n;
    public final List<Activity> stack = new ArrayList<>();
    public final Map<Class<?>, Service> services = new HashMap<>();
    /**
     * Kept so home() can pause and stop a screen through its lifecycle.
     */
    final Map<Activity, ActivityController<?>> controllers = new HashMap<>();
    /** Screens started for a result: the screen that asked and the intent it asked with. */
    final Map<Activity, Map.Entry<Activity, Intent>> resultTo = new HashMap<>();
    /** Prints each screen as it comes up (the start command sets it). */
    public boolean verbose;

    static {
        // The app cancels a task by interrupting its worker thread, and the JVM reads the hosts file
        // through an interruptible channel, so a cancelled task's lookup would find no host: every
        // name is resolved once, before the app runs, and kept.
        java.security.Security.setProperty("networkaddress.cache.ttl", "-1");
        try {
            // The run must set jdk.net.hosts.file; without it no path can be read and the class
            // does not load.
            for (String line : java.nio.file.Files.readAllLines(java.nio.file.Paths.get(System.getProperty("jdk.net.hosts.file")))) {
                // Comment lines are skipped. The first field of a line is the address, and every
                // field after it is a name to resolve.
                String[] names = line.startsWith("#") ? new String[0] : line.trim().split("\\s+");
                for (int i = 1; i < names.length; i++) {
                    java.net.InetAddress.getAllByName(names[i]);
                }
            }
        } catch (java.io.IOException e) {
            // An unreadable hosts file stops every test, rather than letting names go unresolved
            // later.
            throw new IllegalStateException(e);
        }
    }

    public Host() {
        backend.Backend.start();
        // every sound the app plays (R.raw) lasts 200 ms on this device
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(
                ds -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(200, 0));
    }

    /**
     * As a @Rule, lets what a test left running end while that test's app is still there, before
     * Robolectric sets up the next: its answers reach its own screens, not the next test's app.
     */
    @Override
    public org.junit.runners.model.Statement apply(org.junit.runners.model.Statement test, org.junit.runner.Description d) {
        return new org.junit.runners.model.Statement() {
            @Override
            public void evaluate() throws Throwable {
                try {
                    // settle runs even when the test fails, so a failed test's leftover work
                    // cannot reach the next test.
                    test.evaluate();
                } finally {
                    settle();
                }
            }
        };
    }

    /** What is left running ends, its answers reaching the screens that asked. */
    static void settle() {
        // Two rounds: a result handled on the main looper may hand new work to the executors, and
        // the second round waits for that too. Deeper chains are not waited for.
        for (int i = 0; i < 2; i++) {
            quiet();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Waits until the app's background executors have run every task they were given. */
    static void quiet() {
        for (Class<?> c : new Class<?>[] {com.cybedor.konka.task.PoolExecutor.class,
                com.cybedor.konka.task.TaskExecutor.class, com.cybedor.konka.task.SerialExecutor.class}) {
            try {
                // Each executor class must keep its executor in a static field named "executor".
                // Otherwise this throws and the test fails.
                java.lang.reflect.Field f = c.getDeclaredField("executor");
                f.setAccessible(true);
                java.util.concurrent.ExecutorService e = (java.util.concurrent.ExecutorService) f.get(null);
                if (e instanceof java.util.concurrent.ThreadPoolExecutor) {
                    java.util.concurrent.ThreadPoolExecutor pool = (java.util.concurrent.ThreadPoolExecutor) e;
                    // A pool is polled until no task runs and none is queued, or until 10 s pass.
                    // A timeout here just returns.
                    long deadline = System.currentTimeMillis() + 10_000;
                    while ((pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()) && System.currentTimeMillis() < deadline) {
                        Thread.sleep(20);
                    }
                } else {
                    // An empty task finishes only after the tasks queued ahead of it, where the
                    // executor runs them in order. It is waited for up to 10 s.
                    e.submit(() -> { }).get(10, java.util.concurrent.TimeUnit.SECONDS);
                }
            } catch (java.util.concurrent.TimeoutException e) {
                // a task that never ends (a long poll) is not waited for
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T launch(Class<T> cls, Intent intent) {
        // setup() brings the screen to resumed and visible before it goes on the stack.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        stack.add(c.get());
        controllers.put(c.get(), c);
        if (verbose) {
            System.out.println("-> " + cls.getSimpleName());
        }
        return c.get();
    }

    public Activity top() {
        // Finished screens are dropped first, so a closed screen is never returned.
        drop();
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    /**
     * Runs the main looper in 50 ms steps of app time, starting what the app asks for, until done
     * holds (true) or 10 s of real time pass (false); with no condition, for ms of app time.
     */
    public boolean run(long ms, BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10_000;
        // With a condition, ms is ignored and only the condition or the real-time limit ends the
        // loop. Without one, run(1000) takes 20 steps of 50 ms. run(0) with no condition returns
        // at once without running the looper.
        for (long appTime = 0; done != null || appTime < ms; appTime += 50) {
            // App time moves only here. Delayed messages on the main looper fire when their time
            // is reached.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            startPending();
            if (done != null && done.getAsBoolean()) {
                return true;
            }
            // Also applies without a condition. run(ms) then stops early, and its result is
            // ignored.
            if (System.currentTimeMillis() > deadline) {
                return false;
            }
            try {
                // Gives the app's background threads real time to answer, since their work does
                // not follow the looper's clock.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return true;
    }

    public void run(long ms) {
        run(ms, null);
    }

    public boolean until(BooleanSupplier done) {
        return run(0, done);
    }

    void startPending() {
        Application app = RuntimeEnvironment.getApplication();
        Intent i;
        // Services are started and stopped before activities, in the order Robolectric recorded
        // them.
        while ((i = shadowOf(app).getNextStartedService()) != null) {
            startService(i);
        }
        while ((i = shadowOf(app).getNextStoppedService()) != null) {
            stopService(i);
        }
        Activity caller = top(); // first: a result it hands on may start a screen for a result
        List<Intent> started = new ArrayList<>();
        while ((i = shadowOf(app).getNextStartedActivity()) != null) {
            started.add(0, i); // Robolectric hands them back newest first
        }
        // Matched by the very Intent object Robolectric recorded in both lists. Screens not asked
        // for a result get -1.
        Map<Intent, Integer> requestCodes = new java.util.IdentityHashMap<>();
        org.robolectric.shadows.ShadowActivity.IntentForResult r;
        while (caller != null && (r = shadowOf(caller).getNextStartedActivityForResult()) != null) {
            requestCodes.put(r.intent, r.requestCode);
        }
        for (Intent asked : started) {
            int requestCode = requestCodes.getOrDefault(asked, -1);
            i = asked;
            // An implicit intent is resolved to one of the app's activities. If none matches, it
            // belongs to another app.
            if (i.getComponent() == null) {
                android.content.pm.ResolveInfo ri = app.getPackageManager().resolveActivity(i, 0);
                if (ri == null || !app.getPackageName().equals(ri.activityInfo.packageName)) {
                    if (requestCode >= 0 && caller != null) {
                        // Only a for-result request to another app is answered. Plain starts of
                        // other apps are dropped.
                        answer(caller, asked);
                    }
                    continue; // another app's screen (browser, dialer...): nothing to run here
                }
                // A copy gets the class name, while the recorded intent is kept as asked, for
                // handing back the result.
                i = new Intent(asked).setClassName(app, ri.activityInfo.name);
            }
            try {
                Activity a = launch(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i);
                if (requestCode >= 0 && caller != null) {
                    // Remembers whom to answer once the new screen finishes.
                    resultTo.put(a, new java.util.AbstractMap.SimpleEntry<>(caller, asked));
                }
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        drop();
    }

    /**
     * Answers another app's screen asked for a result as the device does: the camera and the crop
     * screen write a picture to the file they are given, the gallery hands back a picture.
     */
    void answer(Activity caller, Intent asked) {
        // String.valueOf turns a missing action into "null", which matches nothing, so no result
        // is sent.
        String action = String.valueOf(asked.getAction());
        android.net.Uri out;
        Intent data = null;
        if (action.equals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE)) {
            out = asked.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        } else if (action.equals("com.android.camera.action.CROP")) {
            out = asked.getParcelableExtra("output");
        } else if (action.equals(Intent.ACTION_PICK) || action.equals(Intent.ACTION_GET_CONTENT)) {
            // The gallery's picture goes to the caller's cache dir, and its uri comes back as the
            // result data. Camera and crop return no data, since they wrote to the file they were
            // given.
            out = android.net.Uri.fromFile(new java.io.File(caller.getCacheDir(), "gallery.jpg"));
            data = new Intent().setData(out);
        } else {
            return;
        }
        java.io.File file = new java.io.File(out.getPath());
        // The output file's folder may not exist yet.
        file.getParentFile().mkdirs();
        picture(file.getPath(), 150, 150, android.graphics.Color.rgb(40, 120, 200));
        shadowOf(caller).receiveResult(asked, Activity.RESULT_OK, data);
    }

    void startService(Intent i) {
        Class<? extends Service> cls = serviceClass(i);
        if (cls == null) {
            return;
        }
        Service s = services.get(cls);
        // A service is created once and then reused. Later starts only call onStartCommand again.
        if (s == null) {
            s = Robolectric.buildService(cls, i).create().get();
            services.put(cls, s);
        }
        s.onStartCommand(i, 0, services.size());
    }

    /** A service the app stops ends, as on a device: its onDestroy runs, and a later start creates it afresh. */
    void stopService(Intent i) {
        // An intent naming no service of the app gives null, and nothing is removed.
        Service s = services.remove(serviceClass(i));
        if (s != null) {
            s.onDestroy();
        }
    }

    /** The app's service an intent names, by class or by action; null if none. */
    Class<? extends Service> serviceClass(Intent i) {
        if (i.getComponent() == null) {
            android.content.pm.ResolveInfo ri = RuntimeEnvironment.getApplication().getPackageManager().resolveService(i, 0);
            if (ri == null) {
                return null;
            }
            // Sets the class on the given intent itself, so later code sees it as explicit.
            i.setClassName(RuntimeEnvironment.getApplication(), ri.serviceInfo.name);
        }
        try {
            return Class.forName(i.getComponent().getClassName()).asSubclass(Service.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user leaves the app with the Home key: the top screen is paused and stopped. */
    public void home() {
        // Only pause and stop run. The screen stays on the stack and is not destroyed.
        controllers.get(top()).pause().stop();
    }

    /** Hands a finished screen's result to the screen that started it for one. */
    void drop() {
        // again while a screen that got a result finishes with one of its own (a chain of pickers)
        for (boolean again = true; again; ) {
            again = false;
            for (Activity a : new ArrayList<>(stack)) {
                // The entry is removed, so each result is handed over once. A caller that is
                // finishing itself gets none.
                Map.Entry<Activity, Intent> to = a.isFinishing() ? resultTo.remove(a) : null;
                if (to != null && !to.getKey().isFinishing()) {
                    shadowOf(to.getKey()).receiveResult(to.getValue(), shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
                    again = true;
                }
            }
        }
        // Finished screens leave the stack only after their results are handed on.
        stack.removeIf(Activity::isFinishing);
    }

    /**
     * Logs the user in as a person would: LoginActivity, account and password, the log-in button,
     * until MainActivity shows. The user must exist (backend.Users.create or registration).
     */
    public com.cybedor.konka.activity.MainActivity signIn(String account, String password) {
        logIn(launch(com.cybedor.konka.activity.LoginActivity.class), account, password);
        return (com.cybedor.konka.activity.MainActivity) top();
    }

    /** On the log-in screen: account, password, the log-in button, until MainActivity shows. */
    public void logIn(Activity login, String account, String password) {
        type(login, R.id.account_edit, account);
        type(login, R.id.password_edit, password);
        login.findViewById(R.id.login_btn).performClick();
        check("log-in did not reach MainActivity", () -> top() instanceof com.cybedor.konka.activity.MainActivity);
    }

    /** Fills the registration screen: user name, phone, password, password again, e-mail (fields in that order). */
    public static void register(Activity reg, String... values) {
        // values must hold at least five entries, matched to these ids in order.
        int[] ids = {R.id.username_edit, R.id.password_edit, R.id.confirm_edit, R.id.nickname_edit, R.id.code_edit};
        for (int i = 0; i < ids.length; i++) {
            type(reg, ids[i], values[i]);
        }
    }

    /** Logs the user (a backend record) in with its password. */
    public com.cybedor.konka.activity.MainActivity signIn(JSONObject u) {
        return signIn(u.optString("username"), u.optString("password"));
    }

    /** A user name no other test takes. */
    public static String name(String prefix) {
        // For example, prefix "home", a nanoTime ending in 123456 and n = 3 give "home1234563".
        return prefix + System.nanoTime() % 1000000 + (n++);
    }

    /** A new user (its backend record), password "pw-123". */
    public static JSONObject user(String prefix) throws org.json.JSONException {
        return backend.Users.create(name(prefix), "pw-123", "", "");
    }

    /** signIn, then waits until the app is on the chat server too (ChatService's connection). */
    public com.cybedor.konka.activity.MainActivity signInChat(JSONObject u) {
        com.cybedor.konka.activity.MainActivity main = signIn(u);
        check("the app is not on the chat server", Host::chatting);
        return main;
    }

    /** Whether the app is logged in on the chat server (ChatService's connection). */
    public static boolean chatting() {
        return XmppConnectionManager.isConnected() && XmppConnectionManager.connection.isAuthenticated();
    }

    // ---- other people: users driven with Smack, as on their own phones ----

    public static XMPPConnection xmpp(JSONObject u, String resource) throws XMPPException {
        return backend.Xmpp.login(u.optString("c_user_no"), backend.Xmpp.password(u), resource);
    }

    public static String jid(JSONObject u) {
        return backend.Xmpp.jid(u.optString("c_user_no"));
    }

    /** Two users become friends: each asks the other, each accepts (a roster entry both ways). */
    public static void friends(JSONObject a, JSONObject b) throws Exception {
        XMPPConnection ca = xmpp(a, "friends"), cb = xmpp(b, "friends");
        ca.getRoster().createEntry(jid(b), b.getString("nickName"), null);
        cb.getRoster().createEntry(jid(a), a.getString("nickName"), null);
        // Waits up to 100 × 50 ms = 5 s for both rosters to show "both". It gives up without
        // failing.
        for (int i = 0; i < 100 && !(both(ca, jid(b)) && both(cb, jid(a))); i++) {
            Thread.sleep(50);
        }
        ca.disconnect();
        cb.disconnect();
    }

    static boolean both(XMPPConnection c, String jid) {
        org.jivesoftware.smack.RosterEntry e = c.getRoster().getEntry(jid);
        return e != null && e.getType() == org.jivesoftware.smack.packet.RosterPacket.ItemType.both;
    }

    /** A chat message as the app sends one to the user with this number; properties: name, value, ... */
    public static Message message(String toNo, String subject, String body, String... properties) {
        Message m = new Message(backend.Xmpp.jid(toNo), Message.Type.chat);
        m.setSubject(subject);
        m.setBody(body);
        // Properties come in name and value pairs. An odd count throws at the last name.
        for (int i = 0; i < properties.length; i += 2) {
            m.setProperty(properties[i], properties[i + 1]);
        }
        return m;
    }

    /** The next message the other user's collector got. */
    public Message received(org.jivesoftware.smack.PacketCollector inbox) {
        Message[] got = new Message[1];
        // The array carries the polled message out of the lambda.
        check("the other user got no message", () -> (got[0] = (Message) inbox.pollResult()) != null);
        return got[0];
    }

    /** What another device sends the backend: body POSTed to url; the reply. */
    public static String post(String url, String body) throws java.io.IOException {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        c.setDoOutput(true);
        try (java.io.OutputStream o = c.getOutputStream()) {
            o.write(body.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        // The reply is read as UTF-8. An error status makes getInputStream throw IOException.
        return new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
    }

    /** Uploads a file as another user's client does (fileAction.upload); returns the url it is served under. */
    public static String upload(String name, byte[] data) throws Exception {
        String b = "appboundary";
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(
                "http://api.vendor.example/router/rest?method=fileAction.upload").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + b);
        try (java.io.OutputStream o = c.getOutputStream()) {
            // One form part named "file", framed by the boundary, then the closing boundary with
            // "--".
            o.write(("--" + b + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + name + "\"\r\n\r\n").getBytes());
            o.write(data);
            o.write(("\r\n--" + b + "--\r\n").getBytes());
        }
        // The reply's data.uploadFileURL is the url the file is served under.
        return new JSONObject(new String(c.getInputStream().readAllBytes())).getJSONObject("data").getString("uploadFileURL");
    }

    // ---- what the user does on a screen ----

    /** Runs the app until done holds, else fails saying what and what the top screen and the last toast show. */
    public void check(String what, BooleanSupplier done) {
        if (!until(done)) {
            throw new AssertionError(what + " - " + (top() == null ? "-" : show(top())) + " - toast: "
                    + ShadowToast.getTextOfLatestToast());
        }
    }

    /** Waits until the top screen is one of this class, then lets it load. */
    public <T extends Activity> T opened(Class<T> cls) {
        check(cls.getSimpleName() + " did not open", () -> cls.isInstance(top()));
        // 500 ms of app time for the screen's first loads.
        run(500);
        return cls.cast(top());
    }

    /** Closes the top screen. */
    public void back() {
        top().finish();
        // Lets the finish be handled and any result reach the screen below.
        run(300);
    }

    public static void type(Activity a, int id, String text) {
        ((android.widget.EditText) a.findViewById(id)).setText(text);
    }

    public void type(int id, String text) {
        type(top(), id, text);
    }

    /** Waits for a toast with this text. */
    public void toast(String text) {
        check("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The dialog on screen. */
    public static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Only the latest dialog is checked. An older one still showing does not count.
        if (d == null || !d.isShowing()) {
            throw new AssertionError("no dialog is shown");
        }
        return d;
    }

    /** Confirms the dialog on screen. */
    public void confirm() {
        dialog().findViewById(R.id.confirm_dialog_confirm).performClick();
        run(200);
    }

    /** Picks the entry with this text in the list dialog on screen. */
    public void choose(String text) {
        ListView items = dialog().findViewById(R.id.confirm_dialog_list);
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (text.equals(items.getAdapter().getItem(i))) {
                // The item click has no row view, and its id is the position.
                items.performItemClick(null, i, i);
                run(200);
                return;
            }
        }
        throw new AssertionError("no " + text + " in the dialog");
    }

    /** What the latest popup window shows. */
    public static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The message box on its contacts tab. */
    public com.cybedor.konka.activity.MessageActivity contacts() {
        com.cybedor.konka.activity.MessageActivity box = launch(com.cybedor.konka.activity.MessageActivity.class);
        box.findViewById(R.id.contactsTab1).performClick();
        run(100);
        return box;
    }

    /** The list of the contacts tab on this page of its pager (0 friends, 1 departments). */
    public static ListView contacts(Activity box, int page) {
        return (ListView) ((android.support.v4.view.ViewPager) box.findViewById(R.id.con_contacts_pager)).getChildAt(page);
    }

    /** Pages the first-run guide on top to its end and closes it with the button there. */
    public void closeGuide() {
        android.support.v4.view.ViewPager pager = top().findViewById(R.id.help_viewpager);
        // The close button is only on the last page.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        run(100);
        find(pager, android.widget.Button.class).performClick();
    }

    /** The texts a screen shows, in layout order. */
    public static List<String> texts(Activity a) {
        List<String> out = new ArrayList<>();
        collect(a.getWindow().getDecorView(), out);
        return out;
    }

    /** The texts one view shows (a list row, say), in layout order. */
    public static List<String> textsOf(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    /** The list inside a pull-to-refresh list of the screen. */
    public static ListView list(Activity a, int id) {
        return ((com.cybedor.konka.widget.pullview.PullToRefreshListView) a.findViewById(id)).getRefreshableView();
    }

    /** The position of the list's first row (as its adapter draws it) that shows the text, or -1. */
    public static int position(android.widget.AdapterView<?> list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is built fresh from the adapter, so rows not laid out on screen are
            // searched too.
            if (textsOf(list.getAdapter().getView(i, null, list)).contains(text)) {
                return i;
            }
        }
        return -1;
    }

    /** The first row laid out in a list in the tree that shows the text, or null. */
    public static View row(View v, String text) {
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View child = ((ViewGroup) v).getChildAt(i);
            // Only direct children of a list count as rows. Other views are searched through.
            if (v instanceof android.widget.AbsListView && textsOf(child).contains(text)) {
                return child;
            }
            View found = row(child, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first shown view in the tree that shows the text. */
    public static View find(View v, String text) {
        // A hidden or gone view hides its whole subtree.
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The whole text must match, not a part of it.
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()))) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    /** The first view of this class in the tree. */
    public static <T extends View> T find(View v, Class<T> cls) {
        if (cls.isInstance(v)) {
            return cls.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), cls);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            // Empty texts are left out, so layouts with blank labels do not add entries.
            if (t != null && t.length() > 0) {
                out.add(t.toString());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /** Writes a picture of one colour, w by h, as a JPEG file. */
    public static void picture(String path, int w, int h, int color) {
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(w, h, android.graphics.Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        try (java.io.FileOutputStream o = new java.io.FileOutputStream(path)) {
            b.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, o);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The device's back camera, which records video in two qualities. */
    public static void camera() {
        android.hardware.Camera.CameraInfo info = new android.hardware.Camera.CameraInfo();
        info.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK;
        org.robolectric.shadows.ShadowCamera.addCameraInfo(0, info);
        for (int quality : new int[] {android.media.CamcorderProfile.QUALITY_LOW, android.media.CamcorderProfile.QUALITY_HIGH}) {
            // Both qualities get the same settings.
            org.robolectric.shadows.ShadowCamcorderProfile.addProfile(0, quality,
                    org.robolectric.shadows.ShadowCamcorderProfile.createProfile(10, quality, 2, 30, 96000, 176, 144, 2, 3,
                            12200, 8000, 1));
        }
    }

    /** The device's video recorder: once stopped, what it recorded is in its output file. */
    @org.robolectric.annotation.Implements(android.media.MediaRecorder.class)
    public static class Recorder extends org.robolectric.shadows.ShadowMediaRecorder {
        @org.robolectric.annotation.Implementation
        @Override
        protected void stop() {
            super.stop();
            try {
                // The file gets 3000 bytes, so the recording is not empty.
                java.nio.file.Files.write(new java.io.File(getOutputPath()).toPath(), new byte[3000]);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * The device's photo album (MediaStore images, which the app's album screen reads): puts count
     * small pictures in one bucket and returns their paths.
     */
    public List<String> albumPhotos(int count) {
        Application app = RuntimeEnvironment.getApplication();
        java.io.File dir = new java.io.File(app.getExternalFilesDir(null), "DCIM");
        dir.mkdirs();
        android.database.MatrixCursor rows = new android.database.MatrixCursor(new String[] {"_id", "_data",
                "bucket_id", "bucket_display_name", "_display_name", "latitude", "longitude"});
        List<String> paths = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            java.io.File f = new java.io.File(dir, "photo" + i + ".jpg");
            // The red part differs per photo: i = 5 gives 300 % 255 = 45.
            picture(f.getPath(), 120, 90, android.graphics.Color.rgb(60 * i % 255, 140, 90));
            // All photos share bucket 1, "Camera", and have no location.
            rows.addRow(new Object[] {i, f.getPath(), 1, "Camera", f.getName(), null, null});
            paths.add(f.getPath());
        }
        provide("media", (uri, projection) -> {
            // Only paths ending in "/images/media" get rows. Any other media uri gets an empty
            // cursor with the asked columns.
            boolean images = uri.getPath() != null && uri.getPath().endsWith("/images/media");
            android.database.MatrixCursor out = new android.database.MatrixCursor(projection != null ? projection : rows.getColumnNames());
            for (rows.moveToFirst(); images && !rows.isAfterLast(); rows.moveToNext()) {
                Object[] row = new Object[out.getColumnCount()];
                for (int c = 0; c < row.length; c++) {
                    // A column the rows lack is null. Every value is handed out as a string.
                    int at = rows.getColumnIndex(out.getColumnName(c));
                    row[c] = at < 0 ? null : rows.getString(at);
                }
                out.addRow(row);
            }
            return out;
        });
        return paths;
    }

    /**
     * The device's address book (the contacts provider's phone numbers, which the app reads): the
     * given name and number pairs.
     */
    public void phoneContacts(String... nameAndNumber) {
        provide(android.provider.ContactsContract.AUTHORITY, (uri, projection) -> {
            android.database.MatrixCursor rows = new android.database.MatrixCursor(
                    new String[] {"display_name", "data1", "photo_id", "contact_id"});
            // Names and numbers come in pairs, and a lone trailing name is skipped. contact_id
            // counts 1, 2, 3 by pair.
            for (int i = 0; i + 1 < nameAndNumber.length; i += 2) {
                rows.addRow(new Object[] {nameAndNumber[i], nameAndNumber[i + 1], 0, i / 2 + 1});
            }
            return rows;
        });
    }

    /** A device's content provider that only answers queries, with what query gives for the uri and columns. */
    static void provide(String authority,
            java.util.function.BiFunction<android.net.Uri, String[], android.database.Cursor> query) {
        // Inserts, updates and deletes change nothing and return null or 0.
        org.robolectric.shadows.ShadowContentResolver.registerProviderInternal(authority, new android.content.ContentProvider() {
            public boolean onCreate() { return true; }
            public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection,
                    String[] args, String order) {
                return query.apply(uri, projection);
            }
            public String getType(android.net.Uri uri) { return null; }
            public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues v) { return null; }
            public int delete(android.net.Uri uri, String s, String[] a) { return 0; }
            public int update(android.net.Uri uri, android.content.ContentValues v, String s, String[] a) { return 0; }
        });
    }

    public static String show(Activity a) {
        // Used in failure messages to show what the screen had on it.
        return a.getClass().getSimpleName() + ": " + String.join(" | ", texts(a));
    }
}
