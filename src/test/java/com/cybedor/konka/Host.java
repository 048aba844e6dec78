package com.cybedor.konka;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Plays Android's part for the app under Robolectric: starts the activities and services the app
 * asks for, runs the main looper while the app's background work talks to the backend stand-in,
 * and reads what a screen shows.
 */
public class Host {
    public final List<Activity> stack = new ArrayList<>();
    public final Map<Class<?>, Service> services = new HashMap<>();
    /** Prints each screen as it comes up (the start command sets it). */
    public boolean verbose;

    public Host() {
        backend.Backend.start();
    }

    public <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        stack.add(c.get());
        if (verbose) {
            System.out.println("-> " + cls.getSimpleName());
        }
        return c.get();
    }

    public Activity top() {
        drop();
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    /**
     * Runs the main looper in 50 ms steps of app time, starting what the app asks for, until done
     * holds (true) or 10 s of real time pass (false); with no condition, for ms of app time.
     */
    public boolean run(long ms, BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10_000;
        for (long appTime = 0; done != null || appTime < ms; appTime += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            startPending();
            if (done != null && done.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > deadline) {
                return false;
            }
            try {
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
        while ((i = shadowOf(app).getNextStartedService()) != null) {
            startService(i);
        }
        while ((i = shadowOf(app).getNextStartedActivity()) != null) {
            if (i.getComponent() == null) {
                android.content.pm.ResolveInfo ri = app.getPackageManager().resolveActivity(i, 0);
                if (ri == null || !app.getPackageName().equals(ri.activityInfo.packageName)) {
                    continue; // another app's screen (browser, dialer...): nothing to run here
                }
                i.setClassName(app, ri.activityInfo.name);
            }
            try {
                launch(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        drop();
    }

    void startService(Intent i) {
        if (i.getComponent() == null) {
            android.content.pm.ResolveInfo ri = RuntimeEnvironment.getApplication().getPackageManager().resolveService(i, 0);
            if (ri == null) {
                return;
            }
            i.setClassName(RuntimeEnvironment.getApplication(), ri.serviceInfo.name);
        }
        try {
            Class<? extends Service> cls = Class.forName(i.getComponent().getClassName()).asSubclass(Service.class);
            Service s = services.get(cls);
            if (s == null) {
                s = Robolectric.buildService(cls, i).create().get();
                services.put(cls, s);
            }
            s.onStartCommand(i, 0, services.size());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    void drop() {
        stack.removeIf(Activity::isFinishing);
    }

    /** The texts a screen shows, in layout order. */
    public static List<String> texts(Activity a) {
        List<String> out = new ArrayList<>();
        collect(a.getWindow().getDecorView(), out);
        return out;
    }

    static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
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

    public static String show(Activity a) {
        return a.getClass().getSimpleName() + ": " + String.join(" | ", texts(a));
    }
}
