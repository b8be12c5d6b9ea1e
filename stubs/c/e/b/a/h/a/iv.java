// Stand-in for the ads SDK's background-load flag: always false.
package c.e.b.a.h.a;

public final class iv {
    public static final iv c_4 = new iv();

    private iv() {}

    public Object e() {
        return Boolean.FALSE;
    }
}
