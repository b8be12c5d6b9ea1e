// Stand-in for the ads SDK's client singletons: holds the feature flag reader.
package c.e.b.a.a.z.a;

import c.e.b.a.h.a.xt;

public final class v {
    public static final v d = new v();
    public final xt c = new xt();

    private v() {}
}
