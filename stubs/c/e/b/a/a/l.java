// Stand-in for the ads SDK's full-screen content callback: apps override the callbacks they need.
package c.e.b.a.a;

public abstract class l {
    /** Dismissed. */
    public void a() {}

    /** Failed to show. */
    public void b(a_2 error) {}

    /** Shown. */
    public void c() {}
}
