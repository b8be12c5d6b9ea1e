// Stand-in for the ads SDK's client registry: holds the single ad client.
package c.e.b.a.a.z.a;

public final class u {
    public static final u f = new u();
    public final s b = new s();

    private u() {}
}
