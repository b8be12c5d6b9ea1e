// Stand-in for the ads SDK's ad request builder: holds the test device ids.
package c.e.b.a.a.z.a;

import java.util.HashSet;
import java.util.Set;

public class i2 {
    public final Set<String> d = new HashSet<>();
}
