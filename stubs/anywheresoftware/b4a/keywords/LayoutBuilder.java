// Stand-in for the B4A runtime's LayoutBuilder: what the designer scripts call (their explicit bounds set the sizes).
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.Map;

public class LayoutBuilder {
    /** A layout view as the designer scripts see it. */
    public static class ViewWrapperAndAnchor {
        public ViewWrapper<?> vw;
    }

    /** Auto-scale is not applied: the scripts set every named view's bounds right after. */
    public static void setScaleRate(double rate) {
    }

    /**
     * Scales nothing here, unlike B4A.
     */
    public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
    }
}
