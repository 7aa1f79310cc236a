// Stand-in for the B4A runtime's BA: the per-module context, event dispatch by sub name, pause state,
// resumable subs (Sleep / Wait For) and the value conversions the generated code calls.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

public class BA {
    public static Application applicationContext;
    public static final Locale cul = Locale.US;
    public static final Handler handler = new Handler(Looper.getMainLooper());
    private static Object currentSender;
    private static final HashMap<String, ArrayList<Runnable>> afterServiceCreate = new HashMap<>();

    public final Context context;
    public final Activity activity;
    public final BALayout vg;
    /** Null for a process BA; the owning process BA for an activity BA. */
    public final BA processBA;
    public final String className;
    public Service service;
    public HashMap<String, Method> htSubs;
    public final SharedProcessBA sharedProcessBA;

    /** State shared by a module's process BA and its activity BA. */
    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
        boolean paused;
        Exception lastException;
        final ArrayList<Runnable> onUnpause = new ArrayList<>();
        final ArrayList<Object[]> waitFors = new ArrayList<>();
    }

    public BA(Context context, BALayout vg, BA processBA, String notUsed, String className) {
        this.context = context;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.vg = vg;
        this.processBA = processBA;
        this.className = className;
        if (context != null)
            applicationContext = (Application) context.getApplicationContext();
        if (processBA == null) {
            sharedProcessBA = new SharedProcessBA();
        } else {
            sharedProcessBA = processBA.sharedProcessBA;
            htSubs = processBA.htSubs;
        }
    }

    /** The process BA of this module (itself for a process BA). */
    public BA process() {
        return processBA == null ? this : processBA;
    }

    public void loadHtSubs(Class<?> cls) {
        htSubs = new HashMap<>();
        for (Method m : cls.getDeclaredMethods()) {
            if (m.getName().startsWith("_") && Modifier.isStatic(m.getModifiers()) && Modifier.isPublic(m.getModifiers()))
                htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
        }
    }

    public boolean subExists(String sub) {
        HashMap<String, Method> subs = process().htSubs;
        return subs != null && subs.containsKey(sub.toLowerCase(cul));
    }

    public void setActivityPaused(boolean value) {
        sharedProcessBA.paused = value;
        if (!value && !sharedProcessBA.onUnpause.isEmpty()) {
            ArrayList<Runnable> pending = new ArrayList<>(sharedProcessBA.onUnpause);
            sharedProcessBA.onUnpause.clear();
            for (Runnable r : pending)
                handler.post(r);
        }
    }

    /**
     * Runs r once this module is not paused. Work of an activity instance that has been replaced or destroyed is
     * dropped.
     */
    public void runWhenActive(final Runnable r) {
        if (processBA != null && (sharedProcessBA.activityBA == null || sharedProcessBA.activityBA.get() != this))
            return;
        if (sharedProcessBA.paused)
            sharedProcessBA.onUnpause.add(r);
        else
            r.run();
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing, Object... params) {
        String name = event.toLowerCase(cul);
        if (params == null)
            params = new Object[0];
        if (resumeWaitFor(sender, name, params))
            return null;
        if (sharedProcessBA.paused && !allowDuringPause) {
            LogInfo("ignoring event: " + name);
            return null;
        }
        if (name.equals("service_create")) {
            ArrayList<Runnable> pending = afterServiceCreate.remove(className);
            if (pending != null)
                for (Runnable r : pending)
                    handler.post(r);
        }
        HashMap<String, Method> subs = process().htSubs;
        Method m = subs == null ? null : subs.get(name);
        if (m == null) {
            if (throwErrorIfMissing)
                throw new RuntimeException("Sub " + name + " was not found.");
            return null;
        }
        Object oldSender = currentSender;
        currentSender = sender;
        try {
            return m.invoke(null, params);
        } catch (InvocationTargetException e) {
            Throwable t = e.getCause();
            if (t instanceof RuntimeException)
                throw (RuntimeException) t;
            throw new RuntimeException(t);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } finally {
            currentSender = oldSender;
        }
    }

    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent2(sender, false, event, false, params);
            }
        });
    }

    public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event,
                                              final boolean throwErrorIfMissing, final Object[] params) {
        handler.post(new Runnable() {
            public void run() {
                raiseEvent2(sender, true, event, throwErrorIfMissing, params);
            }
        });
    }

    /** Runs r after the next Service_Create of the service module with that class name. */
    public static void runAfterServiceCreate(String className, Runnable r) {
        ArrayList<Runnable> list = afterServiceCreate.get(className);
        if (list == null)
            afterServiceCreate.put(className, list = new ArrayList<>());
        list.add(r);
    }

    /** The process BA of a module class (its static processBA field), or null when it has not been created. */
    public static BA moduleProcessBA(Class<?> module) {
        try {
            return (BA) module.getField("processBA").get(null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static Object getSender() {
        return currentSender;
    }

    public abstract static class ResumableSub {
        public int state;
        public int catchState;

        public abstract void resume(BA ba, Object[] result) throws Exception;

        /** Resumes this sub on the main thread; an exception that escapes it is logged. */
        public void resumeLater(final BA ba, final Object[] result) {
            ba.runWhenActive(new Runnable() {
                public void run() {
                    try {
                        resume(ba, result);
                    } catch (Exception e) {
                        Log.e("B4A", "Error in resumable sub", e);
                        ba.setLastException(e);
                    }
                }
            });
        }
    }

    /** Registers rsub to resume the next time event is raised (by sender, when not null). */
    public void waitFor(String event, ResumableSub rsub, Object sender) {
        sharedProcessBA.waitFors.add(new Object[]{event.toLowerCase(cul), rsub, sender, this});
    }

    private boolean resumeWaitFor(Object sender, String name, Object[] params) {
        for (Iterator<Object[]> it = sharedProcessBA.waitFors.iterator(); it.hasNext(); ) {
            Object[] w = it.next();
            if (w[0].equals(name) && (w[2] == null || w[2] == sender)) {
                it.remove();
                ((ResumableSub) w[1]).resumeLater((BA) w[3], params);
                return true;
            }
        }
        return false;
    }

    public interface IterableList {
        Object Get(int index);

        int getSize();
    }

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    public @interface ShortName {
        String value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    public @interface Version {
        float value();
    }

    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    public @interface Author {
        String value();
    }

    /**
     * This stub always gives false. B4A's runtime gives true when the module runs in the rapid
     * debugger's shell mode.
     */
    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public boolean runHook(String hook, Object target, Object[] args) {
        return false;
    }

    /**
     * The body is empty in this stub, so an activity result goes nowhere. B4A's runtime hands the
     * result to the object that started the activity for a result.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void setLastException(Exception e) {
        process().sharedProcessBA.lastException = e;
        if (e != null)
            Log.w("B4A", "caught: " + e, e);
    }

    public Exception getLastException() {
        return process().sharedProcessBA.lastException;
    }

    public static void LogInfo(String msg) {
        Log.i("B4A", msg);
    }

    public static String NumberToString(double value) {
        if (value == Math.floor(value) && !Double.isInfinite(value) && Math.abs(value) < 1e15)
            return Long.toString((long) value);
        return Double.toString(value);
    }

    public static String NumberToString(int value) {
        return Integer.toString(value);
    }

    public static String NumberToString(long value) {
        return Long.toString(value);
    }

    public static String NumberToString(float value) {
        return NumberToString((double) value);
    }

    public static String ObjectToString(Object o) {
        if (o instanceof Number && !(o instanceof Float || o instanceof Double))
            return o.toString();
        if (o instanceof Number)
            return NumberToString(((Number) o).doubleValue());
        return String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        if (o instanceof CharSequence)
            return (CharSequence) o;
        return ObjectToString(o);
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number)
            return ((Number) o).doubleValue();
        if (o instanceof Boolean)
            throw new NumberFormatException("Boolean is not a number");
        return Double.parseDouble(String.valueOf(o).trim());
    }

    public static long ObjectToLongNumber(Object o) {
        if (o instanceof Number)
            return ((Number) o).longValue();
        return (long) Double.parseDouble(String.valueOf(o).trim());
    }

    public static boolean ObjectToBoolean(Object o) {
        if (o instanceof Boolean)
            return (Boolean) o;
        return Boolean.parseBoolean(String.valueOf(o));
    }

    @SuppressWarnings("unchecked")
    public static <T> T numberCast(Class<T> cls, Object o) {
        double d = ObjectToNumber(o);
        if (cls == int.class || cls == Integer.class)
            return (T) Integer.valueOf((int) d);
        if (cls == long.class || cls == Long.class)
            return (T) Long.valueOf((long) d);
        if (cls == float.class || cls == Float.class)
            return (T) Float.valueOf((float) d);
        return (T) Double.valueOf(d);
    }

    /** Select Case: the index of the first value equal to test, or -1. */
    public static int switchObjectToInt(Object test, Object... values) {
        for (int i = 0; i < values.length; i++) {
            Object v = values[i];
            if (test instanceof Number && v instanceof Number) {
                if (((Number) test).doubleValue() == ((Number) v).doubleValue())
                    return i;
            } else if (test != null && test.equals(v)) {
                return i;
            }
        }
        return -1;
    }

    /** toString of a B4X Type: its public fields. */
    public static String TypeToString(Object o, boolean isClass) {
        StringBuilder sb = new StringBuilder("[");
        boolean first = true;
        for (Field f : o.getClass().getFields()) {
            if (Modifier.isStatic(f.getModifiers()))
                continue;
            if (!first)
                sb.append(", ");
            first = false;
            try {
                sb.append(f.getName().startsWith("_") ? f.getName().substring(1) : f.getName()).append('=').append(f.get(o));
            } catch (IllegalAccessException e) {
                sb.append('?');
            }
        }
        return sb.append(']').toString();
    }
}
