// Stand-in for the B4A runtime's ActivityWrapper: the activity's root BALayout as a panel, and Finish.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class ActivityWrapper extends PanelWrapper {
    private final BA ba;

    public ActivityWrapper(BA ba, String eventName) {
        this.ba = ba;
        setObject(ba.vg);
        innerInitialize(ba, eventName.toLowerCase(BA.cul), true);
    }

    public void Finish() {
        ba.activity.finish();
    }

    /** Only the debug shell re-initializes the activity object; never here. */
    public void reinitializeForShell(BA ba, String eventName) {
    }
}
