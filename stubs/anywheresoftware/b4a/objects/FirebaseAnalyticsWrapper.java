// Stand-in for the Firebase analytics wrapper held by starter._analytics: no analytics server here, so it only
// remembers that it was initialized.
package anywheresoftware.b4a.objects;

public class FirebaseAnalyticsWrapper {
    private boolean initialized;

    public void Initialize() {
        initialized = true;
    }

    public boolean IsInitialized() {
        return initialized;
    }
}
