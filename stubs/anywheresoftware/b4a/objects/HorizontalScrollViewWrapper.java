// Stand-in for the B4A runtime's HorizontalScrollViewWrapper: a HorizontalScrollView holding one BALayout panel.
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class HorizontalScrollViewWrapper extends ViewWrapper<HorizontalScrollView> {
    /** A scroll view whose inner panel is innerWidth pixels wide (the panel's setWidth changes it). */
    public void Initialize(BA ba, int innerWidth, String eventName) {
        HorizontalScrollView scrollView = new HorizontalScrollView(ba.context);
        scrollView.addView(new BALayout(ba.context),
                new FrameLayout.LayoutParams(innerWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        setObject(scrollView);
        innerInitialize(ba, eventName.toLowerCase(BA.cul), true);
    }

    public PanelWrapper getPanel() {
        PanelWrapper panel = new PanelWrapper();
        panel.setObject((ViewGroup) getObject().getChildAt(0));
        return panel;
    }
}
