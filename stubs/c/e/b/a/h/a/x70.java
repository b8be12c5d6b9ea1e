// Stand-in for the ads SDK's native ad: a plain ad with headline "Test Ad" and media content.
package c.e.b.a.h.a;

import c.e.b.a.a.c0.b_2;
import c.e.b.a.a.n;

public class x70 extends b_2 {
    /** The icon; always null in the plain ad. */
    public b_2.Icon c_4;

    private final n media = new n();

    @Override public void a() {}
    @Override public String b() { return null; }
    @Override public String c() { return null; }
    @Override public String d() { return null; }
    @Override public String e() { return "Test Ad"; }
    @Override public n f() { return media; }
    @Override public String g() { return null; }
    @Override public Double h() { return null; }
    @Override public String i() { return null; }
}
