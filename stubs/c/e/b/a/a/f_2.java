// Stand-in for the ads SDK's ad request and its builder: nothing to send.
package c.e.b.a.a;

public class f_2 {
    public f_2(a_2 builder) {}

    /** Ad request builder. */
    public static class a_2 {}
}
