/*
 * A background Android service that downloads a value over HTTP and stores it, as an integer, in
 * main's _intadtype field. onCreate builds the shared BA for the process once and raises
 * service_create, which initialises the static maps and prepares a silent notification. Each start
 * goes through handleStart to service_start, which stops the automatic foreground mode. _download
 * starts one httpjob per URL, with this class as the job's target, and _jobdone receives each
 * finished job, clears its URL from _ongoingtasks and parses the reply. _download needs the maps
 * created in _process_globals and initialised in _service_create, and _jobdone needs a live
 * mostCurrent.
 */
package com.weldelia.kiddosinsupermarket;

import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;

import java.lang.reflect.Method;

public class checkavailableadtype extends Service {
    public static boolean _bsilentupdate;
    public static Map _cache;
    public static String _callbackfunction = "";
    /**
     * Keyed by URL with an empty string as value, so it serves as the set of downloads still in
     * flight.
     */
    public static Map _ongoingtasks;
    public static Object _targetactivity;
    public static Map _tasks;
    /**
     * Set in onCreate and cleared in onDestroy, so _jobdone and _service_create, which dereference
     * it, only work while an instance is alive.
     */
    static checkavailableadtype mostCurrent;
    public static BA processBA;
    private ServiceHelper _service;
    public Common __c = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public cashiersection _cashiersection = null;
    public meatsection _meatsection = null;
    public cpublic _cpublic = null;
    public starter _starter = null;
    public awards _awards = null;
    public awardmachine _awardmachine = null;
    public cleaningproductsection _cleaningproductsection = null;
    public drinksection _drinksection = null;
    public fruitsection _fruitsection = null;
    public bakerysection _bakerysection = null;
    public about _about = null;
    public addownloader _addownloader = null;
    public adverdatadownloader _adverdatadownloader = null;
    public cupcakesection _cupcakesection = null;
    public firebasemessaging _firebasemessaging = null;
    public icecreamsection _icecreamsection = null;
    public localized _localized = null;
    public notificationlauncher _notificationlauncher = null;
    public setting _setting = null;
    public httputils2service _httputils2service = null;
    public xuiviewsutils _xuiviewsutils = null;

    /**
     * Passed to each httpjob as its target, so the finished job reports back to _jobdone in this
     * class.
     */
    public static Class<?> getObject() {
        return checkavailableadtype.class;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // Only the first creation in a process builds processBA, runs
        // main.initializeProcessGlobals and loads the subs, and later recreations reuse them.
        if (checkavailableadtype.processBA == null) {
            if (BA.isShellModeRuntimeCheck(checkavailableadtype.processBA = new BA(this, null, null,
                    "com.weldelia.kiddosinsupermarket", "com.weldelia.kiddosinsupermarket.checkavailableadtype"))) {
                checkavailableadtype.processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                        .invoke(null, null);
            } catch (Exception e) {
                // A failure to find or invoke the method aborts service creation instead of
                // running with uninitialised globals.
                throw new RuntimeException(e);
            }
            // Fills htSubs, which handleStart reads to find service_start and its parameter list.
            checkavailableadtype.processBA.loadHtSubs(getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        checkavailableadtype.processBA.service = this;
        if (BA.isShellModeRuntimeCheck(checkavailableadtype.processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "com.weldelia.kiddosinsupermarket.checkavailableadtype",
                    processBA, _service, Common.Density);
        }
        // When this returns false, service_create is not raised here; the waiting runnable in
        // onStartCommand raises it before the first start.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(checkavailableadtype.processBA, false)) {
            checkavailableadtype.processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (checkavailableadtype) Create ***");
            checkavailableadtype.processBA.raiseEvent(null, "service_create");
        }
        checkavailableadtype.processBA.runHook("oncreate", this, null);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        // The legacy callback is forwarded with flags and startId set to zero.
        onStartCommand(intent, 0, 0);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            @Override
            public void run() {
                checkavailableadtype.this.handleStart(intent);
            }
        })) {
            // The starter service is not ready yet: create and start once the layout is done.
            ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
                @Override
                public void run() {
                    checkavailableadtype.processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (checkavailableadtype) Create **");
                    checkavailableadtype.processBA.raiseEvent(null, "service_create");
                    checkavailableadtype.this.handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
        }
        // The hook runs on both paths, whether the start was handled at once or queued.
        processBA.runHook("onstartcommand", this, new Object[]{intent, flags, startId});
        // The system does not recreate the service after the process is killed, so a pending start
        // is not replayed.
        return android.app.Service.START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }

    private void handleStart(Intent intent) {
        BA.LogInfo("** Service (checkavailableadtype) Start **");
        Method method = processBA.htSubs.get("service_start");
        if (method != null) {
            // _service_start takes an IntentWrapper, so here the raw intent is first wrapped by
            // StarterHelper before the event is raised.
            if (method.getParameterTypes().length > 0) {
                IntentWrapper startingIntent = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
                processBA.raiseEvent(null, "service_start", startingIntent);
            } else {
                processBA.raiseEvent(null, "service_start");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (checkavailableadtype) Destroy **");
        processBA.raiseEvent(null, "service_destroy");
        // After these two lines, statics that go through mostCurrent must not run until the
        // service is created again.
        processBA.service = null;
        mostCurrent = null;
        processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
    }

    /**
     * Only _tasks is cleared; URLs still in _ongoingtasks stay blocked from being requested again
     * until their job finishes.
     */
    public static String _activityispaused() throws Exception {
        _tasks.Clear();
        return "";
    }

    // Starts one download per distinct URL; URLs already in progress are not requested again.
    public static String _download(Map map) throws Exception {
        // With an empty map, last is -1 and nothing runs. With {a→u1, b→u1, c→u2}, all three keys
        // go into _tasks but only two jobs start, because the second u1 is already in
        // _ongoingtasks.
        int last = map.getSize() - 1;
        for (int index = 0; index <= last; index++) {
            _tasks.Put(map.GetKeyAt(index), map.GetValueAt(index));
            String url = BA.ObjectToString(map.GetValueAt(index));
            if (!_ongoingtasks.ContainsKey(url)) {
                _ongoingtasks.Put(url, "");
                httpjob job = new httpjob();
                // The URL is also the job name, which is the key _jobdone later removes from
                // _ongoingtasks.
                job._initialize(processBA, url, getObject());
                job._download(url);
                job._getrequest()
                        .SetHeader("User-Agent",
                        "Mozilla/5.0 (Windows NT 6.1; WOW64; rv:20.0) Gecko/20100101 Firefox/20.0");
            }
        }
        return "";
    }

    public static String _jobdone(httpjob job) throws Exception {
        try {
            // The URL is removed before checking success, so a failed URL can be downloaded again
            // by a later _download call.
            _ongoingtasks.Remove(job._jobname);
            if (job._success) {
                String response = job._getstring();
                // The reply is parsed as a double and then truncated, so "2" and "2.9" both give
                // 2. A non-numeric reply throws, and the catch below logs it, leaving _intadtype
                // unchanged.
                mostCurrent._main._intadtype = (int) Double.parseDouble(response);
            } else {
                Common.ProgressDialogHide();
            }
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("252887582", BA.ObjectToString(Common.LastException(processBA)), 0);
        }
        // Runs after the catch, so the job is released whether the parse succeeded or not.
        job._release();
        return "";
    }

    public static String _process_globals() throws Exception {
        // Creates the map objects once per process; _service_create must still initialise them
        // before _download can use them.
        _cache = new Map();
        _tasks = new Map();
        _ongoingtasks = new Map();
        _targetactivity = new Object();
        _callbackfunction = "";
        _bsilentupdate = false;
        _bsilentupdate = true;
        return "";
    }

    public static String _service_create() throws Exception {
        _tasks.Initialize();
        _cache.Initialize();
        _ongoingtasks.Initialize();
        // Silent notification used while the service runs in the foreground automatically.
        NotificationWrapper notification = new NotificationWrapper();
        // Low importance, together with the disabled sound, vibration, light and the empty texts
        // below, keeps the notification as quiet as possible.
        notification.Initialize2(android.app.NotificationManager.IMPORTANCE_LOW);
        notification.setIcon("icon_transparent");
        notification.setSound(false);
        notification.setVibrate(false);
        notification.setLight(false);
        notification.setAutoCancel(false);
        notification.setInsistent(false);
        notification.SetInfoNew(processBA, BA.ObjectToCharSequence(""), BA.ObjectToCharSequence(""), "");
        // Stored on the ServiceHelper so that it is shown if the service is moved to the
        // foreground automatically.
        mostCurrent._service.AutomaticForegroundNotification = (Notification) notification.getObject();
        return "";
    }

    public static String _service_start(IntentWrapper startingIntent) throws Exception {
        // Each start leaves automatic foreground mode, so the notification above is removed once
        // the start is handled.
        mostCurrent._service.StopAutomaticForeground();
        return "";
    }

    public static String _service_destroy() throws Exception {
        return "";
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to this service; it is only started.
        return null;
    }

    /**
     * Forwards every broadcast it receives to the service, attaching the original intent under the
     * extra "b4a_internal_intent" when one is present.
     */
    public static class checkavailableadtype_BR extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            BA.LogInfo("** Receiver (checkavailableadtype) OnReceive **");
            Intent serviceIntent = new Intent(context, checkavailableadtype.class);
            if (intent != null) {
                serviceIntent.putExtra("b4a_internal_intent", intent);
            }
            ServiceHelper.StarterHelper.startServiceFromReceiver(context, serviceIntent, false, BA.class);
        }
    }
}
