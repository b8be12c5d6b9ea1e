package c.j.a.h.c;

// Stand-in for an emoji library's flags category.
public class h_2 implements c.j.a.g.c_2 {
    private static final c.j.a.g.b_2[] EMOJIS = {
            new c.j.a.g.b_2(new int[]{0x1F1FA, 0x1F1F8}),
            new c.j.a.g.b_2(new int[]{0x1F1EC, 0x1F1E7}),
            new c.j.a.g.b_2(new int[]{0x1F1EB, 0x1F1F7}),
            new c.j.a.g.b_2(new int[]{0x1F1EF, 0x1F1F5}),
    };

    @Override
    public c.j.a.g.b_2[] a() {
        return EMOJIS;
    }
}
