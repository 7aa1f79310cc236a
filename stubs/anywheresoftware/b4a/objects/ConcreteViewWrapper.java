// Stand-in for the B4A runtime's ConcreteViewWrapper: a wrapper around any Android view.
package anywheresoftware.b4a.objects;

import android.view.View;

public class ConcreteViewWrapper extends ViewWrapper<View> {
}
