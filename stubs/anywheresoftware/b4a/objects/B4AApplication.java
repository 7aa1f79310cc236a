// Stand-in for the B4A runtime's Application object (Common.Application): package name, version code and label.
package anywheresoftware.b4a.objects;

import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

public class B4AApplication {

    public String getPackageName() {
        return BA.applicationContext.getPackageName();
    }

    public int getVersionCode() {
        try {
            return (int) BA.applicationContext.getPackageManager().getPackageInfo(getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    public String getLabelName() {
        PackageManager pm = BA.applicationContext.getPackageManager();
        return String.valueOf(BA.applicationContext.getApplicationInfo().loadLabel(pm));
    }
}
