package c.j.a.h.c;

// Stand-in for an emoji library's symbols category.
public class g_2 implements c.j.a.g.c_2 {
    private static final c.j.a.g.b_2[] EMOJIS = {
            new c.j.a.g.b_2(new int[]{0x2764, 0xFE0F}),
            new c.j.a.g.b_2(new int[]{0x2705}),
            new c.j.a.g.b_2(new int[]{0x1F4AF}),
            new c.j.a.g.b_2(new int[]{0x2B50}),
    };

    @Override
    public c.j.a.g.b_2[] a() {
        return EMOJIS;
    }
}
