package app.control;

import android.graphics.drawable.Drawable;

/**
 * One launcher app: its icon, label, package and the page of the app grid it sits on.
 */
public class AppInfo {
    public Drawable icon;
    public String label;
    public String packageName;
    public int pageIndex;

    public String getPackageName() {
        return packageName;
    }
}
