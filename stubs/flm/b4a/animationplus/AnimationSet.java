// Stand-in for the AnimationPlus library's AnimationSet: several AnimationPlusWrapper animations run together.
package flm.b4a.animationplus;

import android.view.View;

public class AnimationSet {
    private android.view.animation.AnimationSet set;

    public void Initialize(boolean shareInterpolator) {
        set = new android.view.animation.AnimationSet(shareInterpolator);
    }

    public void AddAnimation(AnimationPlusWrapper animation) {
        set.addAnimation(animation.animation());
    }

    public void Start(View view) {
        view.startAnimation(set);
    }
}
