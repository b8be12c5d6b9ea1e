// Stand-in for the ads SDK's ad listener: apps override the callbacks they need.
package c.e.b.a.a;

public abstract class c_2 {
    /** Called when an ad fails to load. */
    public void c(m error) {}
}
