/*
 * Keeps two process-wide maps: _tasks ties each requested local file name to its address, and
 * _ongoingtasks holds the addresses that have a job running. _download records every name but
 * starts an httpjob only for an address that is not already in flight. httputils2service later
 * raises JobDone on this module, and _jobdone gathers every name waiting for that address and
 * writes the body once per name. The Android lifecycle methods build this module's BA once per
 * process and pass create, start and destroy on to the underscore subs. _process_globals must have
 * run before _download, because both maps are created there.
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

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;

// Downloads the poster files main asks for into File.DirInternal, under the local names it gives.
public class addownloader extends Service {
    public static Map _tasks;
    /**
     * Used as a set: every value is "", and only ContainsKey, Put and Remove on the key are used.
     */
    public static Map _ongoingtasks;
    /**
     * Set in onCreate and cleared in onDestroy; _service_start reads it, which works because
     * onCreate always runs before any start.
     */
    static addownloader mostCurrent;
    public static BA processBA;
    private ServiceHelper _service;

    public static Class<?> getObject() {
        return addownloader.class;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // Only the first creation in the process builds the BA and loads the sub table; a later
        // re-creation of the service reuses them.
        if (processBA == null) {
            processBA = new BA(this, null, null, "com.weldelia.kiddosinsupermarket",
                    "com.weldelia.kiddosinsupermarket.addownloader");
            try {
                // Runs main's initializeProcessGlobals by reflection before any sub of this module
                // is raised; any failure is rethrown unchecked, so the service fails to create
                // rather than carry on.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                        .invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Fills htSubs, the table that raiseEvent and handleStart's service_start lookup
            // search.
            processBA.loadHtSubs(getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        // When this returns false, service_create is not raised here but in the deferred runnable
        // of onStartCommand, just before service_start.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (addownloader) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        // The old start callback is forwarded with zero flags and start id, which onStartCommand
        // only passes on to the hook.
        onStartCommand(intent, 0, 0);
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        // If the helper cannot start now, the start is queued until layout is ready, and then
        // service_create and service_start are raised in that order.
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
                    BA.LogInfo("** Service (addownloader) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
        }
        processBA.runHook("onstartcommand", this, new Object[]{intent, flags, startId});
        // The system does not recreate this service after killing it, so any download still
        // running is lost with the process.
        return android.app.Service.START_NOT_STICKY;
    }

    private void handleStart(Intent intent) {
        BA.LogInfo("** Service (addownloader) Start **");
        Method method = processBA.htSubs.get("service_start");
        if (method != null) {
            // _service_start below takes one parameter, so the start intent is wrapped and passed
            // to it.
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
        BA.LogInfo("** Service (addownloader) Destroy **");
        // The event is raised before service and mostCurrent are cleared, so service_destroy can
        // still reach them.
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
        // Local file name -> address, and the addresses being fetched now.
        _tasks = new Map();
        // Runs again on each call of _process_globals and replaces both maps, which drops any
        // pending names.
        _tasks.Initialize();
        _ongoingtasks = new Map();
        _ongoingtasks.Initialize();
        return "";
    }

    public static String _service_create() throws Exception {
        return "";
    }

    public static String _service_start(IntentWrapper _startingintent) throws Exception {
        // Ends the automatic foreground state that ServiceHelper may have given this service.
        mostCurrent._service.StopAutomaticForeground();
        return "";
    }

    public static String _service_destroy() throws Exception {
        return "";
    }

    // Each key is a local file name, each value the address to fetch it from; one job per distinct address.
    public static String _download(Map _map) throws Exception {
        // An empty map gives last = -1, so nothing is recorded or fetched.
        int last = _map.getSize() - 1;
        for (int _i = 0; _i <= last; _i++) {
            String _url = BA.ObjectToString(_map.GetValueAt(_i));
            _tasks.Put(_map.GetKeyAt(_i), _url);
            // Example: {"a.png": U, "b.png": U} records both names, but only the first pass starts
            // a job for U; the second finds U already in _ongoingtasks.
            if (!_ongoingtasks.ContainsKey(_url)) {
                _ongoingtasks.Put(_url, "");
                httpjob _job = new httpjob();
                // The job name is the address itself, which _jobdone matches against _tasks values
                // and removes from _ongoingtasks; getObject() makes JobDone come back to this
                // module.
                _job._initialize(processBA, _url, getObject());
                _job._download(_url);
            }
        }
        return "";
    }

    // Saves the body under every local name waiting for that address; a temp file renamed at the end means
    // main never finds a half-written file.
    public static String _jobdone(httpjob _job) throws Exception {
        // Cleared first, so a later _download for the same address starts a new job.
        _ongoingtasks.Remove(_job._jobname);
        // Names are collected before any removal, because removing from _tasks while indexing it
        // would shift the positions.
        ArrayList<Object> _names = new ArrayList<>();
        for (int _i = 0; _i < _tasks.getSize(); _i++) {
            if (_job._jobname.equals(_tasks.GetValueAt(_i)))
                _names.add(_tasks.GetKeyAt(_i));
        }
        for (Object _name : _names) {
            // A name is forgotten even when the job failed, so main must ask again to retry it.
            _tasks.Remove(_name);
            if (!_job._success)
                continue;
            try {
                String _dir = Common.File.getDirInternal();
                String _file = BA.ObjectToString(_name);
                // Example: "p1.png" is written as "p1.png.part" in the internal directory and then
                // renamed to "p1.png".
                java.io.File _temp = new java.io.File(_dir, _file + ".part");
                try (OutputStream _out = new FileOutputStream(_temp)) {
                    _out.write(_job._body);
                }
                // renameTo reports failure only through false, so it is turned into an exception
                // and logged by the catch below.
                if (!_temp.renameTo(new java.io.File(_dir, _file)))
                    throw new IOException("Cannot rename " + _temp);
            } catch (Exception e) {
                // A failure is logged and the loop goes on with the next name.
                processBA.setLastException(e);
                Common.LogImpl("addownloader", BA.ObjectToString(Common.LastException(processBA)), 0);
            }
        }
        // The body is dropped only after every waiting name has been written.
        _job._release();
        return "";
    }

    public static class addownloader_BR extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            BA.LogInfo("** Receiver (addownloader) OnReceive **");
            Intent serviceIntent = new Intent(context, addownloader.class);
            if (intent != null) {
                serviceIntent.putExtra("b4a_internal_intent", intent);
            }
            // The received intent travels under the extra "b4a_internal_intent" to the service
            // started here.
            ServiceHelper.StarterHelper.startServiceFromReceiver(context, serviceIntent, false, BA.class);
        }
    }
}
