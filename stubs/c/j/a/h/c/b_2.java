package c.j.a.h.c;

// Stand-in for an emoji library's animals & nature category.
public class b_2 implements c.j.a.g.c_2 {
    private static final c.j.a.g.b_2[] EMOJIS = {
            new c.j.a.g.b_2(new int[]{0x1F436}),
            new c.j.a.g.b_2(new int[]{0x1F431}),
            new c.j.a.g.b_2(new int[]{0x1F33B}),
            new c.j.a.g.b_2(new int[]{0x1F332}),
    };

    @Override
    public c.j.a.g.b_2[] a() {
        return EMOJIS;
    }
}
