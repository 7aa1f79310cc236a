// Stand-in for the B4A runtime's ImageViewWrapper: an ImageView showing a bitmap, its gravity mapped to a ScaleType.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        if (!keepOldObject)
            setObject(new ImageView(ba.context));
        super.innerInitialize(ba, eventName, true);
    }

    public void setBitmap(Bitmap bitmap) {
        getObject().setImageBitmap(bitmap);
    }

    public Bitmap getBitmap() {
        Drawable d = getObject().getDrawable();
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap() : null;
    }

    /** FILL stretches the image to the view; any other gravity centres it unscaled. */
    public void setGravity(int gravity) {
        boolean fill = (gravity & Gravity.FILL) == Gravity.FILL;
        getObject().setScaleType(fill ? ImageView.ScaleType.FIT_XY : ImageView.ScaleType.CENTER);
    }

    public Object getParent() {
        return getObject().getParent();
    }
}
