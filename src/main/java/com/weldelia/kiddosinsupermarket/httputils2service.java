/*
 * Carries out the requests of httpjob. httpjob._download queues SubmitJob here through
 * CallSubDelayed2, and _submitjob starts one thread per job that sends a GET with the job's
 * headers and reads the whole answer into memory. The result is posted back through BA.handler,
 * and _completejob fills in the job's success, body and error fields before raising jobdone on the
 * job's target module. The job object is the only state a request carries; its result fields are
 * written only in the posted runnable. The lifecycle methods create the BA once per process and
 * pass create, start and destroy on to the underscore subs.
 */
package com.weldelia.kiddosinsupermarket;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

// Runs the requests of httpjob on a background thread and completes each job on the main thread.
public class httputils2service extends Service {
    /**
     * Set in onCreate and cleared in onDestroy; _service_start dereferences it.
     */
    static httputils2service mostCurrent;
    public static BA processBA;
    private ServiceHelper _service;

    public static Class<?> getObject() {
        return httputils2service.class;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // Only the first creation in the process builds the BA, runs main's process globals and
        // loads the sub table.
        if (processBA == null) {
            processBA = new BA(this, null, null, "com.weldelia.kiddosinsupermarket",
                    "com.weldelia.kiddosinsupermarket.httputils2service");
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
        // When this returns false, service_create is raised from onStartCommand's deferred
        // runnable, before service_start.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (httputils2service) Create ***");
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
        // A start that cannot run now is queued until layout is ready, then raises service_create
        // and service_start.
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
                    BA.LogInfo("** Service (httputils2service) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
        }
        processBA.runHook("onstartcommand", this, new Object[]{intent, flags, startId});
        // Not restarted after being killed; threads already running die with the process and their
        // jobs never complete.
        return android.app.Service.START_NOT_STICKY;
    }

    private void handleStart(Intent intent) {
        BA.LogInfo("** Service (httputils2service) Start **");
        Method method = processBA.htSubs.get("service_start");
        if (method != null) {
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
        BA.LogInfo("** Service (httputils2service) Destroy **");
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

    /**
     * This module has no globals of its own; each request's state lives in its job.
     */
    public static String _process_globals() throws Exception {
        return "";
    }

    public static String _service_create() throws Exception {
        return "";
    }

    /**
     * Ends the automatic foreground state that ServiceHelper may have applied to this service.
     */
    public static String _service_start(IntentWrapper _startingintent) throws Exception {
        mostCurrent._service.StopAutomaticForeground();
        return "";
    }

    public static String _service_destroy() throws Exception {
        return "";
    }

    // Sends the job's GET with its headers on a background thread; the answer completes the job on the main thread.
    public static String _submitjob(final httpjob _job) throws Exception {
        // Each job gets its own thread, so several submitted jobs run at the same time.
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean success = false;
                byte[] body = null;
                String error = "";
                try {
                    // _req and its headers were set by _download before SubmitJob was queued, and
                    // they are only read here.
                    HttpURLConnection connection = (HttpURLConnection) new URL(_job._req.url).openConnection();
                    // Connecting and reading each time out after 30000 ms; a timeout is an
                    // IOException and lands in the catch below.
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(30000);
                    for (Map.Entry<String, String> header : _job._req.headers.entrySet())
                        connection.setRequestProperty(header.getKey(), header.getValue());
                    // getResponseCode sends the request and waits for the status line.
                    int code = connection.getResponseCode();
                    // Only 2xx counts: 204 succeeds with an empty body, while 304 or 404 fail.
                    success = code >= 200 && code < 300;
                    InputStream in = success ? connection.getInputStream() : connection.getErrorStream();
                    // When there is no stream, for example an error answer with no body, the body
                    // is an empty array rather than null.
                    body = in == null ? new byte[0] : _readall(in);
                    // The error text is the error body when there is one, otherwise the code and
                    // reason, such as "503 Service Unavailable".
                    if (!success)
                        error = body.length > 0 ? new String(body, StandardCharsets.UTF_8)
                                : code + " " + connection.getResponseMessage();
                    connection.disconnect();
                } catch (IOException e) {
                    // A transport failure leaves body null, while an HTTP error keeps the error
                    // bytes as the body.
                    success = false;
                    body = null;
                    error = e.toString();
                }
                // Copied into finals so the runnable posted below can capture them.
                final boolean jobSuccess = success;
                final byte[] jobBody = body;
                final String jobError = error;
                // Posting to BA.handler moves the completion onto the thread of that handler, so
                // the job's fields and the event are set there, not on the worker thread.
                BA.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        _completejob(_job, jobSuccess, jobBody, jobError);
                    }
                });
            }
        }).start();
        return "";
    }

    // JobDone goes to the job's module with the job as sender too, so a Wait For on that job resumes.
    private static void _completejob(httpjob _job, boolean _success, byte[] _body, String _error) {
        _job._success = _success;
        _job._body = _body;
        _job._errormessage = _error;
        // _target must be a module Class, as getObject() returns, for the cast and the BA lookup.
        BA.moduleProcessBA((Class<?>) _job._target).raiseEvent2(_job, true, "jobdone", false, _job);
    }

    private static byte[] _readall(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Reads in 8 KB chunks until end of stream, so the whole body is held in memory.
        byte[] buffer = new byte[8192];
        int count;
        while ((count = in.read(buffer)) != -1)
            out.write(buffer, 0, count);
        // Closed only after a complete read; if read throws, the stream stays open and the
        // exception goes to _submitjob's catch.
        in.close();
        return out.toByteArray();
    }

    public static class httputils2service_BR extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            BA.LogInfo("** Receiver (httputils2service) OnReceive **");
            Intent serviceIntent = new Intent(context, httputils2service.class);
            if (intent != null) {
                serviceIntent.putExtra("b4a_internal_intent", intent);
            }
            // Starts this service from a broadcast, forwarding the received intent under
            // "b4a_internal_intent".
            ServiceHelper.StarterHelper.startServiceFromReceiver(context, serviceIntent, false, BA.class);
        }
    }
}
