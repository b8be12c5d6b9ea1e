// Stand-in for the ads SDK's native ad loader builder creator: returns a new l0 builder.
package c.e.b.a.a.z.a;

import android.content.Context;
import c.e.b.a.h.a.z40;

public class n extends t {
    private final String adUnitId;

    public n(s client, Context context, String adUnitId, z40 adapterCreator) {
        this.adUnitId = adUnitId;
    }

    @Override
    public Object d(Context c, boolean b) {
        return new l0(c, adUnitId);
    }
}
