// Stand-in for the ads SDK's interstitial ad: loads at once; showing reports shown, then dismissed.
package c.e.b.a.a.a0;

import android.app.Activity;
import android.content.Context;
import c.e.b.a.a.f_2;
import c.e.b.a.a.l;

public class a_2 {
    private l callback;

    public static void a(Context context, String adUnitId, f_2 request, b_2 loadCallback) {
        loadCallback.b(new a_2());
    }

    public void b(l callback) {
        this.callback = callback;
    }

    public void d(Activity activity) {
        if (callback != null) {
            callback.c();
            callback.a();
        }
    }
}
