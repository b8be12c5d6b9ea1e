// Stand-in for the ads SDK's request converter: passes the request through unchanged.
package c.e.b.a.a.z.a;

import android.content.Context;

public class y3 {
    public static final y3 a = new y3();

    private y3() {}

    public j2 a(Context context, j2 request) {
        return request;
    }
}
