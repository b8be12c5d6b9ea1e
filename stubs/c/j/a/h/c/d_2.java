package c.j.a.h.c;

// Stand-in for an emoji library's activities category.
public class d_2 implements c.j.a.g.c_2 {
    private static final c.j.a.g.b_2[] EMOJIS = {
            new c.j.a.g.b_2(new int[]{0x26BD}),
            new c.j.a.g.b_2(new int[]{0x1F3C0}),
            new c.j.a.g.b_2(new int[]{0x1F3BE}),
            new c.j.a.g.b_2(new int[]{0x1F3AE}),
    };

    @Override
    public c.j.a.g.b_2[] a() {
        return EMOJIS;
    }
}
