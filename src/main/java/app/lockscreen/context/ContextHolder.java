/*
 * Lazily created process-wide holder for one Context, which stays null until a caller assigns it.
 */
package app.lockscreen.context;

import android.content.Context;

public class ContextHolder {

    public static ContextHolder instance;
    public Context context;

    public static ContextHolder getInstance() {
        if (instance == null) {
            instance = new ContextHolder();
        }

        return instance;
    }
}
