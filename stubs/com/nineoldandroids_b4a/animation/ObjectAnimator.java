// Stand-in for the NineOldAndroids B4A library's ObjectAnimator: only its interpolator factory is used.
package com.nineoldandroids_b4a.animation;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public class ObjectAnimator {
    public Interpolator INTERPOLATOR_LINEAR() {
        return new LinearInterpolator();
    }
}
