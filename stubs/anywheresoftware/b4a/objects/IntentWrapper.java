// Stand-in for the B4A runtime's Intent wrapper: an android Intent made from an action and a uri.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
    public static final String ACTION_VIEW = Intent.ACTION_VIEW;

    /** An empty uri means an intent without data. */
    public void Initialize(String action, String uri) {
        Intent intent = new Intent(action);
        if (uri.length() > 0)
            intent.setData(Uri.parse(uri));
        setObject(intent);
    }
}
