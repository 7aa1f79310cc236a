package com.weldelia.kiddosinsupermarket;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Android's part of running the game under Robolectric, and no more: it creates each activity and service the code
 * asks for, in order, through Robolectric's controllers, resumes the activity below one that finished, and lets
 * simulated time pass on the main looper. The game's own code does everything else.
 */
public class Host {
    static final Class<?>[] MODULES = {main.class, cashiersection.class, meatsection.class, awards.class, awardmachine.class,
            cleaningproductsection.class, drinksection.class, fruitsection.class, bakerysection.class, about.class,
            cupcakesection.class, icecreamsection.class, setting.class, starter.class, checkavailableadtype.class,
            firebasemessaging.class, addownloader.class, adverdatadownloader.class, notificationlauncher.class,
            httputils2service.class};

    final Application app = RuntimeEnvironment.getApplication();
    final ShadowApplication shadowApp = shadowOf(app);
    final ArrayList<ActivityController<? extends Activity>> stack = new ArrayList<>();
    final Map<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();
    /** Intents for other apps (store page, links): recorded, not run. */
    public final ArrayList<Intent> external = new ArrayList<>();
    private int startId;
    static final long FRAME = 20;
    /** The host of the process that ran before this one in the same test, if any. */
    private static Host previous;

    public Host() {
        if (previous != null && previous.app == app)
            previous.kill();
        previous = this;
        newProcess();
        // The device has no network: main's first start would ask the ad host the code names. A test that serves
        // HTTP on 127.0.0.1 reports a network itself (ShadowConnectivityManager.setActiveNetworkInfo).
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // What the media decoder would tell: every sound lasts a minute. (Robolectric doubles a looping player's
        // pending events at each loop, so a short looping sound would flood the looper.)
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        // Frames come as simulated time passes. (Robolectric's default advances the clock itself at every frame a
        // running animator asks for, so one idle would play a whole ValueAnimator and move time on with it.)
        ShadowChoreographer.setPaused(true);
        // A frame every FRAME ms: Robolectric moves a view animation on by the frame delay at each frame, so frames
        // spaced otherwise than the delay (15 ms, met only at run's 10 ms steps) would play it slower than its duration.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(FRAME));
    }

    /** Ends this process as Android would kill it: its activities and services go, and nothing it posted runs. */
    private void kill() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (i == stack.size() - 1)
                stack.get(i).pause().stop();
            stack.get(i).destroy();
        }
        for (ServiceController<? extends Service> c : services.values())
            c.destroy();
        BA.handler.removeCallbacksAndMessages(null);
    }

    /** Forgets what the previous process left in static fields, as a new process would start without it. */
    public static void newProcess() {
        try {
            for (Class<?> c : MODULES) {
                set(c, "processBA", null);
                set(c, "mostCurrent", null);
                set(c, "isFirst", true);
                set(c, "afterFirstLayout", false);
                set(c, "processGlobalsRun", false);
                set(c, "previousOne", null);
            }
            set(ServiceHelper.StarterHelper.class, "starterBA", null);
            set(ServiceHelper.StarterHelper.class, "starterReady", false);
            set(ServiceHelper.StarterHelper.class, "starterRequested", false);
            ((Collection<?>) get(ServiceHelper.StarterHelper.class, "waiting")).clear();
            ((Map<?, ?>) get(BA.class, "afterServiceCreate")).clear();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    private static void set(Class<?> c, String name, Object value) throws ReflectiveOperationException {
        Field f;
        try {
            f = c.getDeclaredField(name);
        } catch (NoSuchFieldException e) {
            return;
        }
        f.setAccessible(true);
        f.set(null, value);
    }

    private static Object get(Class<?> c, String name) throws ReflectiveOperationException {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(null);
    }

    /** Starts the game as the launcher would and lets it run for ms of simulated time. */
    public main launch(long ms) {
        startActivity(new Intent(app, main.class));
        run(ms);
        return main.mostCurrent;
    }

    /**
     * Lets ms of simulated time pass, doing Android's part after each step; at least one frame passes, so what the
     * last step changed is laid out and drawn, as a finger never comes back within the same frame.
     */
    public void run(long ms) {
        long end = SystemClock.uptimeMillis() + Math.max(ms, FRAME);
        dispatch();
        while (SystemClock.uptimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(10, end - SystemClock.uptimeMillis())));
            dispatch();
        }
    }

    /** Reports a connected network (the host has none unless a test serves HTTP on 127.0.0.1). */
    public void online() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    public ActivityController<? extends Activity> controller() {
        return stack.get(stack.size() - 1);
    }

    @SuppressWarnings("unchecked")
    public <T extends Service> T service(Class<T> cls) {
        ServiceController<? extends Service> c = services.get(cls);
        return c == null ? null : (T) c.get();
    }

    private void dispatch() {
        boolean changed = true;
        while (changed) {
            changed = false;
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent;
            while ((intent = shadowApp.getNextStartedService()) != null) {
                startService(intent);
                changed = true;
            }
            while ((intent = shadowApp.getNextStartedActivity()) != null) {
                startActivity(intent);
                changed = true;
            }
            if (!stack.isEmpty() && current().isFinishing()) {
                finishTop();
                changed = true;
            }
            for (Map.Entry<Class<?>, ServiceController<? extends Service>> e : new ArrayList<>(services.entrySet())) {
                if (shadowOf(e.getValue().get()).isStoppedBySelf()) {
                    e.getValue().destroy();
                    services.remove(e.getKey());
                    changed = true;
                }
            }
        }
    }

    private Class<?> componentClass(Intent intent) {
        ComponentName cn = intent.getComponent();
        if (cn == null || !cn.getPackageName().equals(app.getPackageName()))
            return null;
        try {
            return Class.forName(cn.getClassName());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    private void startService(Intent intent) {
        Class<? extends Service> cls = (Class<? extends Service>) componentClass(intent);
        ServiceController<? extends Service> c = services.get(cls);
        if (c == null) {
            c = Robolectric.buildService(cls, intent).create();
            services.put(cls, c);
        } else {
            c.withIntent(intent);
        }
        c.startCommand(0, ++startId);
    }

    @SuppressWarnings("unchecked")
    private void startActivity(Intent intent) {
        Class<? extends Activity> cls = (Class<? extends Activity>) componentClass(intent);
        if (cls == null) {
            external.add(intent);
            return;
        }
        ActivityController<? extends Activity> below = stack.isEmpty() ? null : controller();
        if (below != null)
            below.pause();
        stack.add(Robolectric.buildActivity(cls, intent).setup());
        if (below != null)
            below.stop();
    }

    private void finishTop() {
        ActivityController<? extends Activity> top = stack.remove(stack.size() - 1);
        top.pause();
        if (!stack.isEmpty())
            controller().restart().resume();
        top.stop().destroy();
    }

    /** Presses Back on the current activity. */
    public void back() {
        Activity a = current();
        a.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        run(0);
    }

    /** Scrolls main's supermarket to the counter of the button, as a child would, and returns the counter. */
    public View counter(main m, int button) {
        View v = m._btmain[button].getObject();
        m._hsvmain.getObject().scrollTo(v.getLeft() - 100, 0);
        run(0);
        return v;
    }

    /** Taps a view as a finger would: down and up at its centre, through the window. */
    public void tap(View v) {
        int[] xy = center(v);
        tapAt(xy[0], xy[1]);
    }

    /** Taps the window point (x, y): down and up there. */
    public void tapAt(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        run(0);
    }

    /** Drags from the centre of v to the screen point (x, y) in steps, through the window. */
    public void drag(View v, float x, float y) {
        int[] xy = center(v);
        drag(xy[0], xy[1], x, y);
    }

    /** Drags from the window point (x0, y0) to (x, y) in steps. */
    public void drag(float x0, float y0, float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x0, y0);
        for (int i = 1; i <= 5; i++)
            touch(MotionEvent.ACTION_MOVE, x0 + (x - x0) * i / 5, y0 + (y - y0) * i / 5);
        touch(MotionEvent.ACTION_UP, x, y);
        run(0);
    }

    /** Drags v so that its centre lands on the centre of target. */
    public void dragOnto(View v, View target) {
        int[] xy = center(target);
        drag(v, xy[0], xy[1]);
    }

    public int[] center(View v) {
        // A finger finds a view where it is drawn: a view added at the last step gets its place at a coming frame.
        for (int i = 0; i < 5 && !v.isLaidOut(); i++)
            run(0);
        int[] xy = new int[2];
        v.getLocationInWindow(xy);
        // From the drawn top-left corner to the drawn centre, through the view's own rotation or scale.
        float[] p = {0, 0, v.getWidth() / 2, v.getHeight() / 2};
        v.getMatrix().mapPoints(p);
        xy[0] += Math.round(p[2] - p[0]);
        xy[1] += Math.round(p[3] - p[1]);
        return xy;
    }

    public void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
        current().getWindow().getDecorView().dispatchTouchEvent(e);
        e.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every view under v, depth first. */
    public static List<View> views(View v) {
        ArrayList<View> all = new ArrayList<>();
        all.add(v);
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++)
                all.addAll(views(g.getChildAt(i)));
        }
        return all;
    }
}
