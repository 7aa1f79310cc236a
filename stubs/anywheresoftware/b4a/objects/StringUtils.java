// Stand-in for the B4A runtime's StringUtils: the height of a text laid out in a TextView.
package anywheresoftware.b4a.objects;

import android.text.StaticLayout;
import android.widget.TextView;

public class StringUtils {
    /** The height in pixels of text laid out in the TextView's width (inside its padding) with its paint. */
    public int MeasureMultilineTextHeight(TextView textView, CharSequence text) {
        int width = textView.getLayoutParams() != null ? textView.getLayoutParams().width : textView.getWidth();
        width = Math.max(0, width - textView.getPaddingLeft() - textView.getPaddingRight());
        return StaticLayout.Builder.obtain(text, 0, text.length(), textView.getPaint(), width)
                .build().getHeight();
    }
}
