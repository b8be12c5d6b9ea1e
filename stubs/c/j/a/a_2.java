// Stand-in for an emoji library's emoji manager: a singleton holder the app fills itself.
package c.j.a;

import c.j.a.g.b_2;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

public final class a_2 {
    // The instance.
    public static final a_2 e = new a_2();
    // Longer strings first, so a longer sequence wins in a regex alternation.
    public static final Comparator<String> f = (x, y) -> Integer.compare(y.length(), x.length());
    // Default replacer.
    public static final c_2 g = new c_2() { };

    // Emoji by their text.
    public final Map<String, b_2> a = new LinkedHashMap<>();
    // Categories.
    public c.j.a.g.c_2[] b;
    // Pattern matching all known emoji.
    public Pattern c_4;
    // Current replacer.
    public c_2 d;

    private a_2() {
    }
}
