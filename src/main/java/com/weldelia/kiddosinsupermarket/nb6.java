/*
 * Wraps an Android Notification.Builder that is tied to one notification channel. _initialize must
 * run first: it creates the channel and the builder, and every other method writes into the shared
 * _nb field. The setters change the builder in place and can be called in any order. _build then
 * sets the title, text and tap intent and returns the built notification in a wrapper. Button and
 * tap intents both go through _pendingintent, which chooses a service or activity pending intent
 * from the target class and numbers them from one static counter.
 */
package com.weldelia.kiddosinsupermarket;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Icon;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

// A notification builder on a channel: chained settings, then Build gives a NotificationWrapper to post.
public class nb6 {
    // Request codes of the pending intents, so intents that differ only in their extras stay distinct.
    private static int _requestcode;
    private BA ba;
    private Notification.Builder _nb;

    public nb6 _initialize(BA _ba, String _channelid, String _channelname, String _importance) throws Exception {
        ba = _ba;
        int level;
        // Importance names other than HIGH, LOW and MIN give IMPORTANCE_DEFAULT.
        switch (BA.switchObjectToInt(_importance, "HIGH", "LOW", "MIN")) {
            case 0:
                level = NotificationManager.IMPORTANCE_HIGH;
                break;
            case 1:
                level = NotificationManager.IMPORTANCE_LOW;
                break;
            case 2:
                level = NotificationManager.IMPORTANCE_MIN;
                break;
            default:
                level = NotificationManager.IMPORTANCE_DEFAULT;
                break;
        }
        NotificationManager manager = (NotificationManager) ba.context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel is registered before the builder because a builder made with a channel id
        // posts to that channel. Calling this again with an existing id does not add a second
        // channel.
        manager.createNotificationChannel(new NotificationChannel(_channelid, _channelname, level));
        _nb = new Notification.Builder(ba.context, _channelid);
        return this;
    }

    // A wrapper around no bitmap gives the app's "icon" drawable.
    public nb6 _smallicon(CanvasWrapper.BitmapWrapper _icon) throws Exception {
        if (_icon.IsInitialized()) {
            _nb.setSmallIcon(Icon.createWithBitmap(_icon.getObject()));
        } else {
            _nb.setSmallIcon(ba.context.getResources().getIdentifier("icon", "drawable", ba.context.getPackageName()));
        }
        return this;
    }

    public nb6 _largeicon(CanvasWrapper.BitmapWrapper _icon) throws Exception {
        _nb.setLargeIcon(_icon.getObject());
        return this;
    }

    public String _bigpicturestyle(CanvasWrapper.BitmapWrapper _largeicon, CanvasWrapper.BitmapWrapper _picture,
                                   String _contenttitle, String _summarytext) throws Exception {
        _nb.setStyle(new Notification.BigPictureStyle().bigPicture(_picture.getObject())
                .bigLargeIcon(_largeicon.getObject()).setBigContentTitle(_contenttitle).setSummaryText(_summarytext));
        return "";
    }

    public String _bigtextstyle(String _contenttitle, String _summarytext, String _bigtext) throws Exception {
        _nb.setStyle(new Notification.BigTextStyle().setBigContentTitle(_contenttitle).setSummaryText(_summarytext)
                .bigText(_bigtext));
        return "";
    }

    // The button starts the target module (a service or an activity) with the tag as the extra "tag".
    public String _addbuttonaction(CanvasWrapper.BitmapWrapper _icon, String _title, Object _target, String _tag)
            throws Exception {
        // _target must be a module Class here, because the cast does not accept a module name the
        // way _build does.
        Intent intent = new Intent(ba.context, (Class<?>) _target).putExtra("tag", _tag);
        // An uninitialized bitmap gives a button with no icon.
        Icon icon = _icon.IsInitialized() ? Icon.createWithBitmap(_icon.getObject()) : null;
        _nb.addAction(new Notification.Action.Builder(icon, _title, _pendingintent((Class<?>) _target, intent)).build());
        return "";
    }

    public String _autocancel(boolean _value) throws Exception {
        _nb.setAutoCancel(_value);
        return "";
    }

    public String _subtext(String _text) throws Exception {
        _nb.setSubText(_text);
        return "";
    }

    public String _onlyalertonce(boolean _value) throws Exception {
        _nb.setOnlyAlertOnce(_value);
        return "";
    }

    // "PUBLIC", "PRIVATE" or "SECRET".
    public String _visibility(String _value) throws Exception {
        // Any value other than PUBLIC or SECRET, PRIVATE included, falls through to
        // VISIBILITY_PRIVATE.
        switch (BA.switchObjectToInt(_value, "PUBLIC", "SECRET")) {
            case 0:
                _nb.setVisibility(Notification.VISIBILITY_PUBLIC);
                break;
            case 1:
                _nb.setVisibility(Notification.VISIBILITY_SECRET);
                break;
            default:
                _nb.setVisibility(Notification.VISIBILITY_PRIVATE);
                break;
        }
        return "";
    }

    // "NONE", "SMALL" or "LARGE".
    public String _badgeicontype(String _value) throws Exception {
        // Any value other than SMALL or LARGE, NONE included, falls through to BADGE_ICON_NONE.
        switch (BA.switchObjectToInt(_value, "SMALL", "LARGE")) {
            case 0:
                _nb.setBadgeIconType(Notification.BADGE_ICON_SMALL);
                break;
            case 1:
                _nb.setBadgeIconType(Notification.BADGE_ICON_LARGE);
                break;
            default:
                _nb.setBadgeIconType(Notification.BADGE_ICON_NONE);
                break;
        }
        return "";
    }

    // A tap opens target (a module class, or a module name) with the tag as the extra "Notification_Tag"; an empty
    // or "null" target, or a name no module has, gives a notification without a tap action. May be called again.
    public NotificationWrapper _build(String _title, String _text, String _tag, Object _target) throws Exception {
        Class<?> module = null;
        if (_target instanceof Class) {
            module = (Class<?>) _target;
        } else {
            String name = BA.ObjectToString(_target);
            if (name.length() > 0 && !name.equals("null")) {
                try {
                    // The name is lower-cased and prefixed with the package, so "Main" looks up
                    // the class <package>.main.
                    module = Class.forName(BA.applicationContext.getPackageName() + "." + name.toLowerCase(BA.cul));
                } catch (ClassNotFoundException e) {
                    module = null;
                }
            }
        }
        PendingIntent contentIntent = null;
        // A class that is neither a service nor an activity also gets no tap action, since
        // _pendingintent returns null for it.
        if (module != null)
            contentIntent = _pendingintent(module, new Intent(ba.context, module).putExtra("Notification_Tag", _tag));
        // Passing a null content intent clears any intent left by an earlier _build, because the
        // same builder is reused across calls. All other settings made earlier stay in place.
        _nb.setContentTitle(_title).setContentText(_text).setContentIntent(contentIntent);
        return AbsObjectWrapper.ConvertToWrapper(new NotificationWrapper(), _nb.build());
    }

    private PendingIntent _pendingintent(Class<?> _module, Intent _intent) {
        // FLAG_UPDATE_CURRENT replaces extras only on a pending intent that matches both the
        // intent and the request code; the fresh code below keeps matches from happening within a
        // process.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        // The counter is static, so every builder in the process shares it. It starts again from
        // zero when the process restarts.
        _requestcode++;
        if (Service.class.isAssignableFrom(_module))
            return PendingIntent.getService(ba.context, _requestcode, _intent, flags);
        if (Activity.class.isAssignableFrom(_module))
            return PendingIntent.getActivity(ba.context, _requestcode, _intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                    flags);
        // Other classes give null, which leaves the action or the tap with no intent.
        return null;
    }
}
