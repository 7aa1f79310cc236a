// Stand-in for the AnimationPlus library's AnimationPlusWrapper: view animations raising <event>_animationend.
package flm.b4a.animationplus;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.CycleInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.AnimationWrapper;

public class AnimationPlusWrapper extends AnimationWrapper {
    /** Turns the view from fromDegrees to toDegrees about its centre. */
    public void InitializeRotateCenter(BA ba, String eventName, float fromDegrees, float toDegrees, View view) {
        init(ba, eventName, new RotateAnimation(fromDegrees, toDegrees,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
    }

    /** Scales the view from (fromX, fromY) to (toX, toY) about its centre. */
    public void InitializeScaleCenter(BA ba, String eventName, float fromX, float fromY, float toX, float toY, View view) {
        init(ba, eventName, new ScaleAnimation(fromX, toX, fromY, toY,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
    }

    /** -1 repeats forever. */
    public void setRepeatCount(int count) {
        animation.setRepeatCount(count);
    }

    /** 1 restarts, 2 reverses (Android's values). */
    public void setRepeatMode(int mode) {
        animation.setRepeatMode(mode);
    }

    /** Keeps the end state after the animation. */
    public void setPersistAfter(boolean persist) {
        animation.setFillAfter(persist);
    }

    public void setStartOffset(long offset) {
        animation.setStartOffset(offset);
    }

    public void SetInterpolator(int code) {
        animation.setInterpolator(interpolator(code, Float.NaN));
    }

    /** The parameter is the factor, tension or cycle count of the interpolators that take one. */
    public void SetInterpolatorWithParam(int code, float param) {
        animation.setInterpolator(interpolator(code, param));
    }

    /**
     * Codes: 0 linear, 1 accelerate, 2 decelerate, 3 accelerate-decelerate, 4 anticipate, 5 overshoot,
     * 6 anticipate-overshoot, 7 bounce, 8 cycle. NaN = the interpolator's default parameter.
     */
    private static Interpolator interpolator(int code, float param) {
        boolean p = !Float.isNaN(param);
        switch (code) {
            case 0:
                return new LinearInterpolator();
            case 1:
                return p ? new AccelerateInterpolator(param) : new AccelerateInterpolator();
            case 2:
                return p ? new DecelerateInterpolator(param) : new DecelerateInterpolator();
            case 3:
                return new AccelerateDecelerateInterpolator();
            case 4:
                return p ? new AnticipateInterpolator(param) : new AnticipateInterpolator();
            case 5:
                return p ? new OvershootInterpolator(param) : new OvershootInterpolator();
            case 6:
                return p ? new AnticipateOvershootInterpolator(param) : new AnticipateOvershootInterpolator();
            case 7:
                return new BounceInterpolator();
            case 8:
                return new CycleInterpolator(p ? param : 1f);
            default:
                throw new IllegalArgumentException("Unknown interpolator: " + code);
        }
    }

    public static void Stop(View view) {
        view.clearAnimation();
    }

    Animation animation() {
        return animation;
    }
}
