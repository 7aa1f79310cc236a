// Stand-in for the Firebase notifications library: no push server, so a started intent's extras are the message; token and topics are local.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class FirebaseNotificationsService {

    public static class FirebaseMessageWrapper {
        private BA ba;
        private String eventName;

        public void Initialize(BA ba, String eventName) {
            this.ba = ba;
            this.eventName = eventName.toLowerCase(BA.cul);
        }

        /** Raises eventName_messagearrived with the intent's String extras as the data; false when there are none.
         *  The tag a notification's own tap intent carries (nb6) is not message data. */
        @SuppressWarnings("deprecation")
        public boolean HandleIntent(Intent intent) {
            Map data = new Map();
            data.Initialize();
            Bundle extras = intent.getExtras();
            if (extras != null) {
                for (String key : extras.keySet()) {
                    Object value = extras.get(key);
                    if (value instanceof String && !key.equals("Notification_Tag"))
                        data.Put(key, value);
                }
            }
            if (data.getSize() == 0)
                return false;
            RemoteMessageWrapper message = new RemoteMessageWrapper();
            message.data = data;
            ba.raiseEvent(this, eventName + "_messagearrived", message);
            return true;
        }

        /** A token made once per install. */
        public String getToken() {
            SharedPreferences p = prefs();
            String token = p.getString("token", null);
            if (token == null) {
                token = UUID.randomUUID().toString();
                p.edit().putString("token", token).apply();
            }
            return token;
        }

        /** Only remembered locally. */
        public void SubscribeToTopic(String topic) {
            Set<String> topics = new HashSet<>(prefs().getStringSet("topics", new HashSet<String>()));
            topics.add(topic);
            prefs().edit().putStringSet("topics", topics).apply();
        }

        private static SharedPreferences prefs() {
            return BA.applicationContext.getSharedPreferences("firebase_stand_in", Context.MODE_PRIVATE);
        }
    }

    public static class RemoteMessageWrapper {
        private Map data;

        public Map GetData() {
            return data;
        }
    }
}
