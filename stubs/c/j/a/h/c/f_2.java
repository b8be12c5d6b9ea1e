package c.j.a.h.c;

// Stand-in for an emoji library's objects category.
public class f_2 implements c.j.a.g.c_2 {
    private static final c.j.a.g.b_2[] EMOJIS = {
            new c.j.a.g.b_2(new int[]{0x1F4F1}),
            new c.j.a.g.b_2(new int[]{0x1F4BB}),
            new c.j.a.g.b_2(new int[]{0x1F4A1}),
            new c.j.a.g.b_2(new int[]{0x1F381}),
    };

    @Override
    public c.j.a.g.b_2[] a() {
        return EMOJIS;
    }
}
