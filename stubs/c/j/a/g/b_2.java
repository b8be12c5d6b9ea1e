// Stand-in for an emoji library's emoji: its text built from code points, plus its variants (e.g. skin tones).
package c.j.a.g;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class b_2 {
    // The emoji's text.
    public final String c;
    // Its variants; empty when none.
    public final List<b_2> e;

    public b_2(int[] codePoints) {
        this(codePoints, new b_2[0]);
    }

    public b_2(int[] codePoints, b_2... variants) {
        this.c = new String(codePoints, 0, codePoints.length);
        this.e = Collections.unmodifiableList(Arrays.asList(variants));
    }
}
