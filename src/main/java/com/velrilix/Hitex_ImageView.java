/*
 * Wraps an ImageView2 as a B4A view that keeps its image as the view's background drawable.
 * Initialize must run first, because it creates the view and attaches click and long-click
 * handlers for subs that exist. The bitmap and gravity accessors read and replace that background,
 * and setBitmap carries the current gravity over to the new bitmap.
 */
package com.velrilix;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

import pack.ImageView2;

@BA.ShortName("Hitex_ImageView")
public class Hitex_ImageView extends ViewWrapper<ImageView2> {
    private String EventName;
    public BA ba;

    @Override
    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        // Lower-cased once, so the subExists checks and the raised events use the same name.
        EventName = eventName.toLowerCase(BA.cul);
        setObject(new ImageView2(ba.context));
        Listener();
    }

    private void Listener () {
        // Handlers are attached only if the sub exists when Initialize runs, so a sub added later
        // is never called.
        if (ba.subExists(EventName + "_click")) {
            getObject().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ba.raiseEvent(v, EventName + "_click");
                }
            });
        }
        if (ba.subExists(EventName + "_longclick")) {
            getObject().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    ba.raiseEvent(v, EventName + "_longclick");
                    // Returning true consumes the long press, so no click event follows it.
                    return true;
                }
            });
        }
    }

    public int getGravity() {
        int gravity = 0;
        BitmapDrawable wd = null;
        Drawable d = getObject().getBackground();
        if (d == null)
            return gravity;
        if (d instanceof BitmapDrawable) {
            wd = (BitmapDrawable) d;
            gravity = wd.getGravity();
        } else if (d instanceof ColorDrawable) {
            // For a color background the drawable's level is returned as the gravity; any other
            // drawable type gives 0.
            gravity = d.getLevel();
        }
        return gravity;
    }

    public void setGravity(int gravity) {
        anywheresoftware.b4a.objects.drawable.BitmapDrawable wd = null;
        Drawable d = getObject().getBackground();
        // A missing background, or any background that is not a bitmap such as a color, is
        // replaced by an empty bitmap drawable so that the gravity has somewhere to be stored.
        if (d == null || !(d instanceof BitmapDrawable)) {
            wd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
            wd.Initialize(null);
            getObject().setBackgroundDrawable(wd.getObject());
            // Re-read from the view so that the cast below works on the new drawable.
            d = getObject().getBackground();
        }
        ((BitmapDrawable) d).setGravity(gravity);
    }

    public Bitmap getBitmap() {
        Drawable d = getObject().getBackground();
        if (d == null)
            return null;
        if ((d instanceof BitmapDrawable)) {
            return ((BitmapDrawable) getObject().getBackground()).getBitmap();
        } else {
            return null;
        }
    }

    public void setBitmap(Bitmap bitmap) {
        // The gravity is read before the background is replaced, so the new bitmap keeps the old
        // placement.
        int g = getGravity();
        anywheresoftware.b4a.objects.drawable.BitmapDrawable bd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
        bd.Initialize(bitmap);
        bd.setGravity(g);
        setBackground(bd.getObject());
    }

    public void setTag2(Object val2) {
        getObject().setTag2(val2);
    }

    public Object getTag2() {
        return getObject().getTag2();
    }

    @Override
    public void setTag(Object val) {
        getObject().setTag(val);
    }

    @Override
    public Object getTag() {
        return getObject().getTag();
    }
}
