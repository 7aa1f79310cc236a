/*
 * An Android service bound to a framework module. On first use in the process, onCreate builds the
 * shared BA, runs main's process-global initialization and loads the module's subs; it raises
 * service_create when StarterHelper.startFromServiceCreate allows. Each start command goes through
 * StarterHelper, which either runs handleStart at once or queues create and start together to run
 * later. _service_start reads the tag extra, opens it if it is a web link, cancels the
 * notification whose id firebasemessaging stored in a file, and stops the service. The nested
 * receiver turns a broadcast into a start of this service.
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
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.randomaccessfile.RandomAccessFile;

import java.lang.reflect.Method;

// Started by the push notification's buttons: opens a link tag and removes the notification.
public class notificationlauncher extends Service {
    static notificationlauncher mostCurrent;
    public static BA processBA;
    private ServiceHelper _service;

    public static Class<?> getObject() {
        return notificationlauncher.class;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // processBA is static, so this setup runs once per process even when the service is
        // destroyed and created again.
        if (processBA == null) {
            processBA = new BA(this, null, null, "com.weldelia.kiddosinsupermarket",
                    "com.weldelia.kiddosinsupermarket.notificationlauncher");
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
        // false marks this as a non-starter module: if the starter has not finished, create is not
        // raised here but later, from the runnable queued in onStartCommand.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (notificationlauncher) Create ***");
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
        if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            @Override
            public void run() {
                handleStart(intent);
            }
        })) {
            // When StarterHelper does not run the start now, the create event and the start are
            // queued to run together. removeWaitForLayout is then called after both have run.
            ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
                @Override
                public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (notificationlauncher) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
        }
        processBA.runHook("onstartcommand", this, new Object[]{intent, flags, startId});
        // START_NOT_STICKY: the system does not restart the service with a null intent after
        // killing it.
        return android.app.Service.START_NOT_STICKY;
    }

    private void handleStart(Intent intent) {
        BA.LogInfo("** Service (notificationlauncher) Start **");
        Method method = processBA.htSubs.get("service_start");
        if (method != null) {
            // service_start is looked up by name in htSubs. A version without parameters is raised
            // without building the intent wrapper.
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
        BA.LogInfo("** Service (notificationlauncher) Destroy **");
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
        return "";
    }

    public static String _service_create() throws Exception {
        return "";
    }

    // Started by a notification button: an http(s) tag is opened as a link; then the push notification (its id
    // is kept in noticication.dat by firebasemessaging) is removed and the service stops.
    public static String _service_start(IntentWrapper _startingintent) throws Exception {
        String _tag = ((Intent) _startingintent.getObject()).getStringExtra("tag");
        String _lower = _tag == null ? "" : _tag.toLowerCase(BA.cul);
        if (_lower.startsWith("http://") || _lower.startsWith("https://")) {
            try {
                IntentWrapper _link = new IntentWrapper();
                _link.Initialize(_link.ACTION_VIEW, _tag);
                Common.StartActivity(processBA, (Object) (_link.getObject()));
            } catch (Exception e) {
                // A failed link start is only logged and does not stop the cancel below.
                processBA.setLastException(e);
                Common.LogImpl("notificationlauncher", BA.ObjectToString(Common.LastException(processBA)), 0);
            }
        }
        try {
            RandomAccessFile _raf = new RandomAccessFile();
            _raf.Initialize(Common.File.getDirInternal(), "noticication.dat", Common.True);
            firebasemessaging._notificationbigpicturestructure _data =
                    (firebasemessaging._notificationbigpicturestructure) _raf.ReadObject(0);
            _raf.Close();
            NotificationWrapper _n = new NotificationWrapper();
            _n.Initialize();
            // The stored ID is text that is parsed as a double and then truncated, so "12" and
            // "12.0" both cancel notification 12. A missing file or a bad ID is caught and logged.
            _n.Cancel((int) (Double.parseDouble(_data.ID)));
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("notificationlauncher", BA.ObjectToString(Common.LastException(processBA)), 0);
        }
        // The service stops itself after each start, whether the link and the cancel worked or
        // not.
        mostCurrent.stopSelf();
        return "";
    }

    public static String _service_destroy() throws Exception {
        return "";
    }

    public static class notificationlauncher_BR extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            BA.LogInfo("** Receiver (notificationlauncher) OnReceive **");
            Intent serviceIntent = new Intent(context, notificationlauncher.class);
            // The broadcast intent rides along as the extra b4a_internal_intent; a null intent
            // starts the service without it.
            if (intent != null) {
                serviceIntent.putExtra("b4a_internal_intent", intent);
            }
            ServiceHelper.StarterHelper.startServiceFromReceiver(context, serviceIntent, false, BA.class);
        }
    }
}
