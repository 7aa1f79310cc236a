// Stand-in for the B4A runtime's Notification wrapper: an android Notification built on a channel and posted by id.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class NotificationWrapper extends AbsObjectWrapper<Notification> {
    private Notification.Builder builder;
    private int importance;
    private boolean sound, vibrate, light, insistent;

    public void Initialize() {
        Initialize2(NotificationManager.IMPORTANCE_DEFAULT);
    }

    /** importance is a channel importance (NotificationManager.IMPORTANCE_*). */
    public void Initialize2(int importance) {
        this.importance = importance;
        sound = vibrate = light = true;
        insistent = false;
        builder = new Notification.Builder(context(), "");
    }

    /** A drawable resource of the app, by name. */
    public void setIcon(String name) {
        Context c = context();
        builder.setSmallIcon(c.getResources().getIdentifier(name, "drawable", c.getPackageName()));
    }

    public void setSound(boolean value) {
        sound = value;
    }

    public void setVibrate(boolean value) {
        vibrate = value;
    }

    public void setLight(boolean value) {
        light = value;
    }

    public void setInsistent(boolean value) {
        insistent = value;
    }

    public void setAutoCancel(boolean value) {
        builder.setAutoCancel(value);
    }

    /** target: an activity module (opened on tap), a service module (started on tap), or "" (nothing happens on tap). */
    public void SetInfoNew(BA ba, CharSequence title, CharSequence body, Object target) {
        Context c = context();
        builder.setContentTitle(title).setContentText(body).setContentIntent(null);
        if (target instanceof Class) {
            Class<?> cls = (Class<?>) target;
            Intent intent = new Intent(c, cls);
            int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
            if (Activity.class.isAssignableFrom(cls))
                builder.setContentIntent(PendingIntent.getActivity(c, 0, intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), flags));
            else if (Service.class.isAssignableFrom(cls))
                builder.setContentIntent(PendingIntent.getService(c, 0, intent, flags));
        }
    }

    /** Builds the notification on a channel that matches its importance, sound, vibration and light settings. */
    @Override
    public Notification getObject() {
        if (builder != null) {
            builder.setChannelId(channel());
            Notification n = builder.build();
            if (insistent)
                n.flags |= Notification.FLAG_INSISTENT;
            setObject(n);
        }
        return super.getObject();
    }

    public void Notify(int id) {
        manager().notify(id, getObject());
    }

    public void Cancel(int id) {
        manager().cancel(id);
    }

    private String channel() {
        String id = "channel_" + importance + (sound ? "_s" : "") + (vibrate ? "_v" : "") + (light ? "_l" : "");
        NotificationManager nm = manager();
        if (nm.getNotificationChannel(id) == null) {
            NotificationChannel channel = new NotificationChannel(id, "Notifications", importance);
            if (!sound)
                channel.setSound(null, null);
            channel.enableVibration(vibrate);
            channel.enableLights(light);
            nm.createNotificationChannel(channel);
        }
        return id;
    }

    private static Context context() {
        return BA.applicationContext;
    }

    private static NotificationManager manager() {
        return (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
