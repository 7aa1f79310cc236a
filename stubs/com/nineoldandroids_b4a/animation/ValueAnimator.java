// Stand-in for the NineOldAndroids B4A library's ValueAnimator: Android's int ValueAnimator raising update/end/cancel.
package com.nineoldandroids_b4a.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.animation.Interpolator;

import anywheresoftware.b4a.BA;

public class ValueAnimator {
    private android.animation.ValueAnimator animator;

    public void InitializeInt(final BA ba, int from, int to, String eventName) {
        final String event = eventName.toLowerCase(BA.cul);
        animator = android.animation.ValueAnimator.ofInt(from, to);
        animator.addUpdateListener(new android.animation.ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(android.animation.ValueAnimator a) {
                ba.raiseEvent(ValueAnimator.this, event + "_update");
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator a) {
                ba.raiseEvent(ValueAnimator.this, event + "_end");
            }

            @Override
            public void onAnimationCancel(Animator a) {
                ba.raiseEvent(ValueAnimator.this, event + "_cancel");
            }
        });
    }

    public Object getAnimatedValue() {
        return animator.getAnimatedValue();
    }

    public void setDuration(long duration) {
        animator.setDuration(duration);
    }

    public void setInterpolator(Interpolator interpolator) {
        animator.setInterpolator(interpolator);
    }

    /** -1 repeats forever. */
    public void setRepeatCount(int count) {
        animator.setRepeatCount(count);
    }

    /** 1 restarts, 2 reverses (Android's values). */
    public void setRepeatMode(int mode) {
        animator.setRepeatMode(mode);
    }

    public void Start() {
        animator.start();
    }

    /** Jumps to the end value and ends the animation. */
    public void End() {
        animator.end();
    }
}
