package c.j.a.h.c;

// Stand-in for an emoji library's food & drink category.
public class c_2 implements c.j.a.g.c_2 {
    private static final c.j.a.g.b_2[] EMOJIS = {
            new c.j.a.g.b_2(new int[]{0x1F34E}),
            new c.j.a.g.b_2(new int[]{0x1F355}),
            new c.j.a.g.b_2(new int[]{0x1F354}),
            new c.j.a.g.b_2(new int[]{0x2615}),
    };

    @Override
    public c.j.a.g.b_2[] a() {
        return EMOJIS;
    }
}
