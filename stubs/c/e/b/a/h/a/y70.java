// Stand-in for the ads SDK's native ad listener wrapper: keeps the app's "native ad loaded" listener.
package c.e.b.a.h.a;

import c.e.b.a.a.c0.b_2;

public class y70 {
    public final b_2.c_2 a;

    public y70(b_2.c_2 listener) {
        this.a = listener;
    }
}
