// Stand-in for the ads SDK's ad loader builder state: the registered native and ad listeners.
package c.e.b.a.a.z.a;

import c.e.b.a.h.a.y70;

public class b3 {
    y70 nativeListener;
    q3 adListener;
}
