// Stand-in for the ads SDK's precondition helper: null checks.
package c.e.b.a.d;

public final class a_2 {
    private a_2() {}

    public static void f(Object ref, Object message) {
        if (ref == null) {
            throw new NullPointerException(String.valueOf(message));
        }
    }
}
