package c.j.a.h.c;

// Stand-in for an emoji library's smileys & people category.
public class a_2 implements c.j.a.g.c_2 {
    private static final c.j.a.g.b_2[] EMOJIS = {
            new c.j.a.g.b_2(new int[]{0x1F600}),
            new c.j.a.g.b_2(new int[]{0x1F602}),
            new c.j.a.g.b_2(new int[]{0x1F60D}),
            withSkinTones(0x1F44D),
            withSkinTones(0x1F44B),
    };

    // A hand emoji plus its five skin-tone variants.
    private static c.j.a.g.b_2 withSkinTones(int base) {
        c.j.a.g.b_2[] tones = new c.j.a.g.b_2[5];
        for (int i = 0; i < 5; i++) {
            tones[i] = new c.j.a.g.b_2(new int[]{base, 0x1F3FB + i});
        }
        return new c.j.a.g.b_2(new int[]{base}, tones);
    }

    @Override
    public c.j.a.g.b_2[] a() {
        return EMOJIS;
    }
}
