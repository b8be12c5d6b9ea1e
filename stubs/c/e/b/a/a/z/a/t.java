// Stand-in for the ads SDK's ad loader builder creator: makes a builder for a context.
package c.e.b.a.a.z.a;

import android.content.Context;

public abstract class t {
    public abstract Object d(Context c, boolean b);
}
