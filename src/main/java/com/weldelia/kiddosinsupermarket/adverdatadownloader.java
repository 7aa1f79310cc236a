/*
 * _download starts one httpjob for each map entry, named by the key and aimed at this module.
 * httputils2service raises JobDone here for every job, and _jobdone passes the body text on with
 * CallSubDelayed2, so the callback runs later and not inside JobDone. _targetactivity and
 * _callbackfunction must be set before the answers arrive. A failed job calls nothing back. The
 * lifecycle methods build this module's BA once per process and pass create, start and destroy on
 * to the underscore subs.
 */
package com.weldelia.kiddosinsupermarket;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.reflect.Method;

// Downloads the poster data and hands the text to the callback sub main names.
public class adverdatadownloader extends Service {
    /**
     * The module that receives the text; _process_globals leaves it as a plain new Object().
     */
    public static Object _targetactivity;
    /**
     * The sub called with the text as its only argument; it is empty until the caller sets it.
     */
    public static String _callbackfunction = "";
    static adverdatadownloader mostCurrent;
    public static BA processBA;
    private ServiceHelper _service;

    public static Class<?> getObject() {
        return adverdatadownloader.class;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set here and cleared in onDestroy; _service_start reads it.
        mostCurrent = this;
        // The BA and sub table are built only on the first creation in the process.
        if (processBA == null) {
            processBA = new BA(this, null, null, "com.weldelia.kiddosinsupermarket",
                    "com.weldelia.kiddosinsupermarket.adverdatadownloader");
            try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                        .invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            processBA.loadHtSubs(getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        // When this returns false, service_create is raised later in onStartCommand's deferred
        // runnable, right before service_start.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (adverdatadownloader) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        onStartCommand(intent, 0, 0);
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        // If the helper cannot start now, the start waits for layout, then raises service_create
        // and then service_start.
        if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            @Override
            public void run() {
                handleStart(intent);
            }
        })) {
            ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
                @Override
                public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (adverdatadownloader) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
        }
        processBA.runHook("onstartcommand", this, new Object[]{intent, flags, startId});
        // The service is not recreated after the system kills it, so requests in flight are lost.
        return android.app.Service.START_NOT_STICKY;
    }

    private void handleStart(Intent intent) {
        BA.LogInfo("** Service (adverdatadownloader) Start **");
        Method method = processBA.htSubs.get("service_start");
        if (method != null) {
            // _service_start takes one parameter, so it receives the wrapped starting intent.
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
        BA.LogInfo("** Service (adverdatadownloader) Destroy **");
        // Raised before service and mostCurrent are cleared, so the sub can still use them.
        processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
        mostCurrent = null;
        processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static String _process_globals() throws Exception {
        // Runs again on each call of _process_globals, putting back the placeholder target and the
        // empty sub name.
        _targetactivity = new Object();
        _callbackfunction = "";
        return "";
    }

    // main sets _targetactivity and _callbackfunction before this service is created, so they are not reset here.
    public static String _service_create() throws Exception {
        return "";
    }

    public static String _service_start(IntentWrapper _startingintent) throws Exception {
        mostCurrent._service.StopAutomaticForeground();
        return "";
    }

    public static String _service_destroy() throws Exception {
        return "";
    }

    // Fetches every address of the map (the keys only name the jobs).
    public static String _download(Map _map) throws Exception {
        // There is no de-duplication: the same address listed twice is fetched twice and calls
        // back twice. An empty map starts nothing.
        int last = _map.getSize() - 1;
        for (int _i = 0; _i <= last; _i++) {
            httpjob _job = new httpjob();
            // The key is used only as the job name; nothing matches on it later.
            _job._initialize(processBA, BA.ObjectToString(_map.GetKeyAt(_i)), getObject());
            _job._download(BA.ObjectToString(_map.GetValueAt(_i)));
        }
        return "";
    }

    // The body of a successful answer goes to the callback sub of the target module.
    public static String _jobdone(httpjob _job) throws Exception {
        try {
            // On failure nothing is called back, and the job's error message goes unused.
            if (_job._success) {
                // _getstring decodes the body as UTF-8 before it is queued for the callback.
                Common.CallSubDelayed2(processBA, _targetactivity, _callbackfunction, _job._getstring());
            }
        } catch (Exception e) {
            // An error while queuing the call is logged, and the job is still released below.
            processBA.setLastException(e);
            Common.LogImpl("adverdatadownloader", BA.ObjectToString(Common.LastException(processBA)), 0);
        }
        _job._release();
        return "";
    }

    /**
     * Starts this service from a broadcast, forwarding the received intent under
     * "b4a_internal_intent".
     */
    public static class adverdatadownloader_BR extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            BA.LogInfo("** Receiver (adverdatadownloader) OnReceive **");
            Intent serviceIntent = new Intent(context, adverdatadownloader.class);
            if (intent != null) {
                serviceIntent.putExtra("b4a_internal_intent", intent);
            }
            ServiceHelper.StarterHelper.startServiceFromReceiver(context, serviceIntent, false, BA.class);
        }
    }
}
