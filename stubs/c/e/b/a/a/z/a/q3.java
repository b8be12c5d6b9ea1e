// Stand-in for the ads SDK's ad listener wrapper: keeps the app's ad listener.
package c.e.b.a.a.z.a;

import c.e.b.a.a.c_2;

public class q3 {
    public final c_2 a;

    public q3(c_2 listener) {
        this.a = listener;
    }
}
