// Stand-in for the B4A runtime's ServiceHelper: service start helpers and the starter-service ordering (StarterHelper).
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class ServiceHelper {
    public Notification AutomaticForegroundNotification;
    private final Service service;

    public ServiceHelper(Service service) {
        this.service = service;
    }

    public static void init() {
    }

    public void StopAutomaticForeground() {
        service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
    }

    /**
     * Makes the starter service's Service_Create run before any other module's create continues: activities and
     * services that come first start the starter and wait for it.
     */
    public static class StarterHelper {
        private static BA starterBA;
        private static boolean starterReady;
        private static boolean starterRequested;
        private static final ArrayList<Runnable> waiting = new ArrayList<>();

        /** Called by the starter itself with true; true means "raise Service_Create now". */
        public static boolean startFromServiceCreate(BA processBA, boolean isStarter) {
            if (isStarter) {
                starterBA = processBA;
                BA.handler.post(new Runnable() {
                    public void run() {
                        starterReady = true;
                        ArrayList<Runnable> list = new ArrayList<>(waiting);
                        waiting.clear();
                        for (Runnable r : list)
                            r.run();
                    }
                });
                return true;
            }
            if (starterReady)
                return true;
            startStarter(processBA.context);
            return false;
        }

        /** True when the activity may go on now; otherwise wl runs once the starter is ready. */
        public static boolean startFromActivity(Activity activity, BA processBA, Runnable wl, boolean isStarter) {
            if (starterReady)
                return true;
            waiting.add(wl);
            startStarter(activity);
            return false;
        }

        /** Runs handleStart now when the starter is ready (or this is the starter); false means "queue it". */
        public static boolean onStartCommand(BA processBA, Runnable handleStart) {
            if (!starterReady && processBA != starterBA)
                return false;
            handleStart.run();
            return true;
        }

        public static void addWaitForLayout(Runnable r) {
            waiting.add(r);
        }

        public static void removeWaitForLayout() {
        }

        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper service, BA processBA) {
            IntentWrapper iw = new IntentWrapper();
            if (intent != null && intent.hasExtra("b4a_internal_intent"))
                intent = intent.getParcelableExtra("b4a_internal_intent");
            iw.setObject(intent);
            return iw;
        }

        public static void startServiceFromReceiver(Context context, Intent intent, boolean foreground, Class<BA> cls) {
            context.startService(intent);
        }

        private static void startStarter(Context context) {
            if (starterRequested)
                return;
            starterRequested = true;
            try {
                Class<?> starter = Class.forName(BA.applicationContext.getPackageName() + ".starter");
                context.startService(new Intent(context, starter));
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
