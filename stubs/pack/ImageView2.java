// Stand-in for the pack.ImageView2 library view: an ImageView with a second tag slot.
package pack;

import android.content.Context;
import android.widget.ImageView;

public class ImageView2 extends ImageView {
    private Object tag2;

    public ImageView2(Context context) {
        super(context);
    }

    public void setTag2(Object tag2) {
        this.tag2 = tag2;
    }

    public Object getTag2() {
        return tag2;
    }
}
