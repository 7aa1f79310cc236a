// Stand-in for the B4A runtime's LayoutValues: the screen's size in pixels, its density scale and diagonal.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.util.DisplayMetrics;

public class LayoutValues {
    public int Width;
    public int Height;
    public float Scale;
    private float xdpi = 160;
    private float ydpi = 160;

    public static LayoutValues fromDisplay(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        LayoutValues lv = new LayoutValues();
        lv.Width = dm.widthPixels;
        lv.Height = dm.heightPixels;
        lv.Scale = dm.density;
        lv.xdpi = dm.xdpi;
        lv.ydpi = dm.ydpi;
        return lv;
    }

    /** The screen diagonal in inches. */
    public double getApproximateScreenSize() {
        return Math.hypot(Width / xdpi, Height / ydpi);
    }
}
