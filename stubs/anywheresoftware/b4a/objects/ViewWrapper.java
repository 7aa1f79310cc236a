// Stand-in for the B4A runtime's ViewWrapper: the view wrappers' base (events, geometry, visibility, animations).
package anywheresoftware.b4a.objects;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

import java.util.WeakHashMap;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;

    /** The running SetLayoutAnimated / SetVisibleAnimated animation of each view (wrappers come and go). */
    private static final WeakHashMap<View, Animator> layoutAnimations = new WeakHashMap<>();
    private static final WeakHashMap<View, Animator> fadeAnimations = new WeakHashMap<>();

    public void Initialize(BA ba, String eventName) {
        innerInitialize(ba, eventName.toLowerCase(BA.cul), false);
    }

    /** Wires the click events whose subs exist now. Subclasses create their view first (unless keepOldObject). */
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        if (eventName.length() == 0)
            return;
        View view = getObject();
        if (ba.subExists(eventName + "_click")) {
            view.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    ba.raiseEvent(v, eventName + "_click");
                }
            });
        }
        if (ba.subExists(eventName + "_longclick")) {
            view.setOnLongClickListener(new View.OnLongClickListener() {
                public boolean onLongClick(View v) {
                    ba.raiseEvent(v, eventName + "_longclick");
                    return true;
                }
            });
        }
    }

    /** The view's layout params; new BALayout params when it has none yet. */
    private static ViewGroup.LayoutParams params(View view) {
        if (view.getLayoutParams() == null)
            view.setLayoutParams(new BALayout.LayoutParams(0, 0, 0, 0));
        return view.getLayoutParams();
    }

    private BALayout.LayoutParams placement() {
        return (BALayout.LayoutParams) params(getObject());
    }

    public int getLeft() {
        return placement().left;
    }

    public void setLeft(int left) {
        placement().left = left;
        getObject().requestLayout();
    }

    public int getTop() {
        return placement().top;
    }

    public void setTop(int top) {
        placement().top = top;
        getObject().requestLayout();
    }

    public int getWidth() {
        return params(getObject()).width;
    }

    public void setWidth(int width) {
        params(getObject()).width = width;
        getObject().requestLayout();
    }

    public int getHeight() {
        return params(getObject()).height;
    }

    public void setHeight(int height) {
        params(getObject()).height = height;
        getObject().requestLayout();
    }

    public void SetLayout(int left, int top, int width, int height) {
        place(getObject(), left, top, width, height);
    }

    private static void place(View view, int left, int top, int width, int height) {
        BALayout.LayoutParams lp = (BALayout.LayoutParams) params(view);
        lp.left = left;
        lp.top = top;
        lp.width = width;
        lp.height = height;
        view.requestLayout();
    }

    /** Moves and resizes the view over duration ms; it always ends exactly at the given bounds. */
    public void SetLayoutAnimated(int duration, final int left, final int top, final int width, final int height) {
        final BALayout.LayoutParams lp = placement();
        final int l0 = lp.left, t0 = lp.top, w0 = lp.width, h0 = lp.height;
        final View view = getObject();
        animate(layoutAnimations, view, duration, new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator a) {
                float f = a.getAnimatedFraction();
                place(view, Math.round(l0 + (left - l0) * f), Math.round(t0 + (top - t0) * f),
                        Math.round(w0 + (width - w0) * f), Math.round(h0 + (height - h0) * f));
            }
        }, new Runnable() {
            public void run() {
                place(view, left, top, width, height);
            }
        });
    }

    public boolean getVisible() {
        return getObject().getVisibility() == View.VISIBLE;
    }

    public void setVisible(boolean visible) {
        View view = getObject();
        Animator fade = fadeAnimations.remove(view);
        if (fade != null) {
            fade.cancel();
            view.setAlpha(1f);
        }
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Fades the view in or out over duration ms; it always ends with the visibility set (0 ms: at once). */
    public void SetVisibleAnimated(int duration, final boolean visible) {
        final View view = getObject();
        final float from = view.getVisibility() == View.VISIBLE ? view.getAlpha() : 0f;
        final float to = visible ? 1f : 0f;
        if (visible && view.getVisibility() != View.VISIBLE) {
            view.setAlpha(0f);
            view.setVisibility(View.VISIBLE);
        }
        animate(fadeAnimations, view, duration, new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator a) {
                view.setAlpha(from + (to - from) * a.getAnimatedFraction());
            }
        }, new Runnable() {
            public void run() {
                view.setAlpha(1f);
                view.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        });
    }

    /** Runs a 0..1 animation on the view, replacing the one running in the same map; end runs only for the last one. */
    private static void animate(final WeakHashMap<View, Animator> running, final View view, int duration,
                                ValueAnimator.AnimatorUpdateListener step, final Runnable end) {
        Animator old = running.remove(view);
        if (old != null)
            old.cancel();
        if (duration <= 0) {
            end.run();
            return;
        }
        final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(step);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator a) {
                if (running.get(view) == animator) {
                    running.remove(view);
                    end.run();
                }
            }
        });
        running.put(view, animator);
        animator.start();
    }

    public void BringToFront() {
        getObject().bringToFront();
    }

    public void SendToBack() {
        View view = getObject();
        ViewGroup parent = (ViewGroup) view.getParent();
        parent.removeView(view);
        parent.addView(view, 0);
    }

    public void RemoveView() {
        View view = getObject();
        if (view.getParent() instanceof ViewGroup)
            ((ViewGroup) view.getParent()).removeView(view);
    }

    public void setColor(int color) {
        getObject().setBackground(new ColorDrawable(color));
    }

    public void setBackground(Drawable drawable) {
        getObject().setBackground(drawable);
    }

    /** The bitmap as the background, stretched to the view. */
    public void SetBackgroundImageNew(Bitmap bitmap) {
        getObject().setBackground(new BitmapDrawable(getObject().getResources(), bitmap));
    }

    public void setTag(Object tag) {
        getObject().setTag(tag);
    }

    public Object getTag() {
        return getObject().getTag();
    }

    public void setEnabled(boolean enabled) {
        getObject().setEnabled(enabled);
    }
}
