// Stand-in for the B4A runtime's AnimationWrapper: an Android view animation that raises <event>_animationend.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import anywheresoftware.b4a.BA;

public class AnimationWrapper {
    protected Animation animation;

    /** Moves the view from (fromDX, fromDY) to (toDX, toDY) pixels off its place. */
    public void InitializeTranslate(BA ba, String eventName, float fromDX, float fromDY, float toDX, float toDY) {
        init(ba, eventName, new TranslateAnimation(fromDX, toDX, fromDY, toDY));
    }

    /** Keeps the animation and, for a named event, raises <event>_animationend (posted) when it ends. */
    protected void init(final BA ba, String eventName, Animation animation) {
        this.animation = animation;
        if (eventName.length() == 0)
            return;
        final String event = eventName.toLowerCase(BA.cul) + "_animationend";
        animation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation a) {
            }

            public void onAnimationEnd(Animation a) {
                ba.raiseEventFromUI(AnimationWrapper.this, event);
            }

            public void onAnimationRepeat(Animation a) {
            }
        });
    }

    public void setDuration(long duration) {
        animation.setDuration(duration);
    }

    public void Start(View view) {
        view.startAnimation(animation);
    }
}
