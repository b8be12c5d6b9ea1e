// Stand-in for the ads SDK's ad size.
package c.e.b.a.a;

public final class g_2 {
    public static final g_2 h = new g_2();

    private g_2() {}
}
