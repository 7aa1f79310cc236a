/*
 * Wraps PathView as a B4A view: Initialize creates the view and forwards each match it reports as
 * a B4A event, and the other methods pass settings straight to the wrapped view.
 */
package ir.torrovik.pathfinding;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

@BA.Version(1.0f)
@BA.Author("Alex Sample")
@BA.ShortName("ARPathView")
public class ARPathView extends ViewWrapper<PathView> {
    @Override
    public void Initialize(final BA ba, final String event) {
        setObject(new PathView(ba.context));
        getObject().setListener(new PathView.onMatchListener() {
            @Override
            public void onMatch(int color1, int color2) {
                // The event name is the lowercased prefix followed by _onmatch, and it carries
                // both matched colors; raiseEventFromUI delivers it to the B4A side.
                ba.raiseEventFromUI(this,event.toLowerCase()+"_onMatch".toLowerCase(),color1,color2);
            }
        });
    }

    public void addMatch(int color1,int color2){
        getObject().addMatch(color1,color2);
    }

    public void setBackgroundMask(int color){
        getObject().setBackgroundMask(color);
    }

    public void setPenColors(int[]colors){
        getObject().setPenColors(colors);

    }

    public void setPenSize(int size){
        getObject().setPenSize(size);
    }


    public void clear(){
        getObject().clear();
    }

    public void setTarget(DataReader.PatternData target){
        getObject().setTarget(target);
    }

    public void setThreshold(int threshold) {
        getObject().setThreshold(threshold);
    }

    public void setUseRandomColors(boolean use){
        getObject().setUseRandomColors(use);
    }
}
