// Stand-in for the B4A runtime's Common keywords: Sleep / Wait For, CallSubDelayed, StartActivity, layout units,
// bitmaps, random numbers, toasts and the helper objects (File, Bit, Colors, ...).
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.B4AApplication;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.util.Random;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final float Density = Resources.getSystem().getDisplayMetrics().density;
    public static final File File = new File();
    public static final Bit Bit = new Bit();
    public static final Colors Colors = new Colors();
    public static final Gravity Gravity = new Gravity();
    public static final KeyCodes KeyCodes = new KeyCodes();
    public static final DateTime DateTime = new DateTime();
    public static final B4AApplication Application = new B4AApplication();
    private static final Random random = new Random();

    public static boolean Not(boolean value) {
        return !value;
    }

    public static char Chr(int code) {
        return (char) code;
    }

    /** A random int from min (inclusive) to max (exclusive). */
    public static int Rnd(int min, int max) {
        return min + random.nextInt(max - min);
    }

    public static List ArrayToList(int[] values) {
        List list = new List();
        list.Initialize();
        for (int v : values)
            list.Add(v);
        return list;
    }

    public static List ArrayToList(Object[] values) {
        List list = new List();
        list.Initialize();
        for (Object v : values)
            list.Add(v);
        return list;
    }

    public static int PerXToCurrent(float percent, BA ba) {
        int width = ba.vg != null ? ba.vg.getWidth() : ba.context.getResources().getDisplayMetrics().widthPixels;
        return (int) (percent / 100 * width);
    }

    public static int PerYToCurrent(float percent, BA ba) {
        int height = ba.vg != null ? ba.vg.getHeight() : ba.context.getResources().getDisplayMetrics().heightPixels;
        return (int) (percent / 100 * height);
    }

    public static int DipToCurrent(int dip) {
        return (int) (dip * BA.applicationContext.getResources().getDisplayMetrics().density);
    }

    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        return LayoutValues.fromDisplay(ba.context);
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
        CanvasWrapper.BitmapWrapper bw = new CanvasWrapper.BitmapWrapper();
        bw.Initialize(dir, fileName);
        return bw;
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmapSample(String dir, String fileName, int maxWidth, int maxHeight)
            throws java.io.IOException {
        CanvasWrapper.BitmapWrapper bw = new CanvasWrapper.BitmapWrapper();
        bw.InitializeSample(dir, fileName, maxWidth, maxHeight);
        return bw;
    }

    public static Exception LastException(BA ba) {
        return ba.getLastException();
    }

    /**
     * logId and color are ignored in this stub, and every message goes to the Android log at info
     * level. B4A's runtime uses the colour when it shows the line in its IDE logs.
     */
    public static void LogImpl(String logId, String message, int color) {
        Log.i("B4A", message);
    }

    public static Object Sender(BA ba) {
        return BA.getSender();
    }

    /** Resumes rsub on the main thread after ms milliseconds; never inside this call. */
    public static void Sleep(final BA ba, final BA.ResumableSub rsub, int ms) {
        BA.handler.postDelayed(new Runnable() {
            public void run() {
                rsub.resumeLater(ba, null);
            }
        }, ms);
    }

    /** Resumes rsub with the event's arguments the next time the event is raised (by sender, when given). */
    public static void WaitFor(String event, BA ba, BA.ResumableSub rsub, Object sender) {
        ba.waitFor(event, rsub, sender);
    }

    public static void CallSubDelayed(BA ba, Object component, String sub) {
        callSubDelayed(component, sub, new Object[0]);
    }

    public static void CallSubDelayed2(BA ba, Object component, String sub, Object argument) {
        callSubDelayed(component, sub, new Object[]{argument});
    }

    /**
     * Posts the call. An activity module runs it when it is current; a service module that is not running is started
     * and runs it after its Service_Create.
     */
    private static void callSubDelayed(final Object component, final String sub, final Object[] args) {
        BA.handler.post(new Runnable() {
            public void run() {
                Class<?> cls = (Class<?>) component;
                final BA target = BA.moduleProcessBA(cls);
                Runnable call = new Runnable() {
                    public void run() {
                        BA.moduleProcessBA(cls).raiseEvent2(null, true, sub, false, args);
                    }
                };
                if (Service.class.isAssignableFrom(cls) && (target == null || target.service == null)) {
                    BA.runAfterServiceCreate(cls.getName(), call);
                    BA.applicationContext.startService(new Intent(BA.applicationContext, cls));
                } else if (target != null) {
                    target.runWhenActive(call);
                } else {
                    BA.LogInfo("CallSubDelayed: " + cls.getName() + " is not running.");
                }
            }
        });
    }

    public static void StartActivity(BA ba, Object activity) {
        Intent intent = activity instanceof Intent ? (Intent) activity : new Intent(BA.applicationContext, (Class<?>) activity);
        BA activityBA = ba.process().sharedProcessBA.activityBA == null ? null : ba.process().sharedProcessBA.activityBA.get();
        Context context = activityBA != null && activityBA.activity != null ? activityBA.activity : BA.applicationContext;
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /**
     * This stub shows a plain dialog and returns at once, or only logs a warning when no activity
     * is current. B4A's Msgbox is modal and holds the calling code until the dialog is dismissed.
     */
    public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
        BA activityBA = ba.process().sharedProcessBA.activityBA == null ? null : ba.process().sharedProcessBA.activityBA.get();
        if (activityBA == null || activityBA.activity == null) {
            Log.w("B4A", title + ": " + message);
            return;
        }
        new AlertDialog.Builder(activityBA.activity).setTitle(title).setMessage(message).setPositiveButton("OK", null).show();
    }

    /**
     * The body is empty because this stub never opens a progress dialog. B4A's ProgressDialogHide
     * closes the dialog that ProgressDialogShow opened.
     */
    public static void ProgressDialogHide() {
    }
}
