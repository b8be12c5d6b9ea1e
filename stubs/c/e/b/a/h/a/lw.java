// Stand-in for the ads SDK's native ad options: accepted and ignored.
package c.e.b.a.h.a;

public class lw {
    public lw(int a, boolean b, int c, boolean d, int e, Object f, boolean g, int h) {}
}
