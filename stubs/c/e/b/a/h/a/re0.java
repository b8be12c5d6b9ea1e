// Stand-in for the ads SDK's logger: writes to android.util.Log.
package c.e.b.a.h.a;

import android.util.Log;

public final class re0 {
    private static final String TAG = "Ads";

    private re0() {}

    public static void h(String msg, Throwable t) {
        Log.w(TAG, msg, t);
    }

    public static void e(String msg, Throwable t) {
        Log.e(TAG, msg, t);
    }
}
