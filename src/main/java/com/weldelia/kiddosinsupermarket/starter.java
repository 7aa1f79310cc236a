/*
 * Starter service that holds process-wide state as static fields read by other modules: sound
 * flags, language and section ids, ad flags and tokens, and the saved section progress. Its
 * onCreate passes true to StarterHelper, so its service_create runs at once while other services
 * wait for it. That create loads the settings, sets whether ads show, loads the progress map from
 * the badges file and queues firebasemessaging's topic subscription. Progress is a Map keyed by
 * section id as text, and every add or reset writes it back to the badges file, so the file and
 * the map stay in step.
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

public class starter extends Service {
    public static boolean _mute;
    public static boolean _music_mute;
    public static int _intlanguage;
    public static int _lang_persian;
    public static int _lang_english;
    public static int _lang_armenian;
    public static int _meat_section;
    public static String _fruit_section = "";
    public static String _icecream_section = "";
    public static String _cupcake_section = "";
    public static String _cleaning_section = "";
    public static String _bakery_section = "";
    public static String _drink_section = "";
    public static String _pay_section = "";
    public static boolean _blshowad;
    public static String _skeyremoveads = "";
    public static String _admobbannertoken = "";
    public static String _admobfullscreenbannertoken = "";
    public static String _admobvideo = "";
    public static String _tapselltoken = "";
    public static String _tapsellbannertoken = "";
    public static String _tapsellbannertoken2 = "";
    public static String _tapsellfullscreenbannertoken = "";
    public static String _tapsellvideo = "";
    public static double _fscreensize;
    public static anywheresoftware.b4a.objects.FirebaseAnalyticsWrapper _analytics;
    /**
     * Created in _process_globals but initialized only in service_create, so the progress helpers
     * below depend on that create having run.
     */
    public static Map _progress;
    static starter mostCurrent;
    public static BA processBA;
    private ServiceHelper _service;

    public static Class<?> getObject() {
        return starter.class;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // processBA is static, so the BA, the global initialization and the sub table are set up
        // once per process.
        if (processBA == null) {
            processBA = new BA(this, null, null, "com.weldelia.kiddosinsupermarket", "com.weldelia.kiddosinsupermarket.starter");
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
        // The starter is the one service whose create never waits: every other module waits for it.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, true)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (starter) Create ***");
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
        // The result is not checked, because no deferred create is queued for the starter.
        ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            @Override
            public void run() {
                handleStart(intent);
            }
        });
        processBA.runHook("onstartcommand", this, new Object[]{intent, flags, startId});
        return android.app.Service.START_NOT_STICKY;
    }

    private void handleStart(Intent intent) {
        BA.LogInfo("** Service (starter) Start **");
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
        BA.LogInfo("** Service (starter) Destroy **");
        processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
        mostCurrent = null;
        processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
    }

    public static String _process_globals() throws Exception {
        _mute = Common.False;
        _music_mute = Common.False;
        // Language ids are stored in setting.dat, so their values never change.
        _lang_persian = 0;
        _lang_english = 1;
        _lang_armenian = 2;
        // The content language starts as Persian before service_create runs.
        _intlanguage = _lang_persian;
        // Section ids index the eight checklist ticks, in the order of main's section buttons.
        _meat_section = 0;
        // The other section ids are text, so code that needs a number parses them, as
        // _ispaymentunlock does with _pay_section.
        _fruit_section = "1";
        _icecream_section = "2";
        _cupcake_section = "3";
        _cleaning_section = "4";
        _bakery_section = "5";
        _drink_section = "6";
        _pay_section = "7";
        _blshowad = Common.True;
        // Base64 of the remove-ads product id.
        _skeyremoveads = "cmVtb3ZlX2Fkcw==";
        _admobbannertoken = "YOUR_ADMOB_BANNER_ID";
        _admobfullscreenbannertoken = "YOUR_ADMOB_INTERSTITIAL_ID";
        _admobvideo = "YOUR_ADMOB_REWARDED_ID";
        _tapselltoken = "YOUR_TAPSELL_APP_KEY";
        _tapsellbannertoken = "YOUR_TAPSELL_BANNER_ZONE";
        _tapsellbannertoken2 = "YOUR_TAPSELL_BANNER_ZONE_2";
        _tapsellfullscreenbannertoken = "YOUR_TAPSELL_INTERSTITIAL_ZONE";
        _tapsellvideo = "YOUR_TAPSELL_REWARDED_ZONE";
        // Screens of this diagonal (inches) and larger show two banners side by side.
        _fscreensize = 7;
        _analytics = new anywheresoftware.b4a.objects.FirebaseAnalyticsWrapper();
        // The map is only constructed here; service_create initializes it before it is used.
        _progress = new Map();
        return "";
    }

    public static String _service_create() throws Exception {
        cpublic._loadsetting(processBA);
        _checkadstatus();
        // Initialize gives an empty map when no badges file exists. When the file exists, ReadMap
        // replaces the whole object with the saved content.
        _progress.Initialize();
        if (Common.File.Exists(Common.File.getDirInternal(), cpublic._badgesfile)) {
            _progress = Common.File.ReadMap(Common.File.getDirInternal(), cpublic._badgesfile);
        }
        // CallSubDelayed queues the call instead of running it now, so the subscription runs after
        // this create has returned.
        Common.CallSubDelayed(processBA, firebasemessaging.getObject(), "SubscribeToTopics");
        return "";
    }

    public static String _service_start(IntentWrapper _startingintent) throws Exception {
        return "";
    }

    public static String _service_destroy() throws Exception {
        return "";
    }

    public static String _checkadstatus() throws Exception {
        // Recomputed from the stored key on each call, so calling it again refreshes _blshowad.
        _blshowad = Common.Not(cpublic._isregistered(processBA, _skeyremoveads));
        return "";
    }

    // Progress keys are the section ids as text, as File.ReadMap gives them back.
    public static boolean _issectiondone(int _id) throws Exception {
        // Only the presence of the key counts and the stored value is never read: id 3 counts as
        // done once the key "3" exists.
        return _progress.ContainsKey((Object) (BA.NumberToString(_id)));
    }

    public static String _addsection(int _id) throws Exception {
        // The whole map is rewritten to the file on each add. Adding an id twice only rewrites the
        // same key.
        _progress.Put((Object) (BA.NumberToString(_id)), (Object) ("true"));
        Common.File.WriteMap(Common.File.getDirInternal(), cpublic._badgesfile, _progress);
        return "";
    }

    public static String _resetprogressmap() throws Exception {
        _progress.Clear();
        // Clears and then saves, so afterwards the badges file exists and holds an empty map.
        Common.File.WriteMap(Common.File.getDirInternal(), cpublic._badgesfile, _progress);
        return "";
    }

    // The checkout opens when every shopping section is done; the pay section itself is not counted.
    public static boolean _ispaymentunlock() throws Exception {
        // Worked example: _pay_section "7" parses to 7, so ids 0 to 6 are checked, and the first
        // id that is not done returns false. With an empty map, id 0 fails at once.
        for (int _i = 0; _i <= 7; _i++) {
            if (_i != (int) (Double.parseDouble(_pay_section)) && Common.Not(_issectiondone(_i))) {
                return Common.False;
            }
        }
        return Common.True;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static class starter_BR extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            BA.LogInfo("** Receiver (starter) OnReceive **");
            Intent serviceIntent = new Intent(context, starter.class);
            // The broadcast intent rides along as the extra b4a_internal_intent; a null intent
            // starts the service without it.
            if (intent != null) {
                serviceIntent.putExtra("b4a_internal_intent", intent);
            }
            ServiceHelper.StarterHelper.startServiceFromReceiver(context, serviceIntent, false, BA.class);
        }
    }
}
