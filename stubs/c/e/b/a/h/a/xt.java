// Stand-in for the ads SDK's feature flags: every flag reads as false.
package c.e.b.a.h.a;

import android.content.Context;

public class xt {
    public static final Object J7 = new Object();

    public static void c(Context context) {}

    public Object a(Object flag) {
        return Boolean.FALSE;
    }
}
