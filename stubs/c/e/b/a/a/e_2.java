// Stand-in for the ads SDK's ad loader: the context, request converter and native loader.
package c.e.b.a.a;

import android.content.Context;
import c.e.b.a.a.z.a.a3;
import c.e.b.a.a.z.a.y3;

public class e_2 {
    public final y3 a;
    public final Context b;
    public final a3 c_4;

    public e_2(Context context, a3 loader, y3 converter) {
        this.b = context;
        this.c_4 = loader;
        this.a = converter;
    }
}
