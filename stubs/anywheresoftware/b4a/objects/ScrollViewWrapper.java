// Stand-in for the B4A runtime's ScrollViewWrapper: a vertical ScrollView holding one BALayout panel.
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
    /** A scroll view whose inner panel is innerHeight pixels high (the panel's setHeight changes it). */
    public void Initialize(BA ba, int innerHeight) {
        ScrollView scrollView = new ScrollView(ba.context);
        scrollView.addView(new BALayout(ba.context),
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, innerHeight));
        setObject(scrollView);
    }

    public PanelWrapper getPanel() {
        PanelWrapper panel = new PanelWrapper();
        panel.setObject((ViewGroup) getObject().getChildAt(0));
        return panel;
    }
}
