// Stand-in for the B4A runtime's B4XViewWrapper: a cross-platform view wrapper; the game only reads its tag.
package anywheresoftware.b4a.objects;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;

public class B4XViewWrapper extends AbsObjectWrapper<Object> {
    public Object getTag() {
        return ((View) getObject()).getTag();
    }
}
