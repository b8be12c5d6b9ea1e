package c.j.a.h.c;

// Stand-in for an emoji library's travel & places category.
public class e_2 implements c.j.a.g.c_2 {
    private static final c.j.a.g.b_2[] EMOJIS = {
            new c.j.a.g.b_2(new int[]{0x1F697}),
            new c.j.a.g.b_2(new int[]{0x2708, 0xFE0F}),
            new c.j.a.g.b_2(new int[]{0x1F680}),
            new c.j.a.g.b_2(new int[]{0x1F3E0}),
    };

    @Override
    public c.j.a.g.b_2[] a() {
        return EMOJIS;
    }
}
