package com.lorrerex.iluncher.iosluncher.luncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;

@RunWith(RobolectricTestRunner.class)
public class EmojiLoaderTest {

    @Test
    public void homeScreenFillsTheEmojiManagerFromItsEightCategories() throws Exception {
        c.j.a.a_2 manager = c.j.a.a_2.e;
        manager.c_4 = null;
        manager.a.clear();
        manager.a.put("stale", new c.j.a.g.b_2(new int[]{'x'}));
        Launcher.home();
        Launcher.waitUntil(() -> manager.c_4 != null);

        Set<String> expected = new HashSet<>();
        c.j.a.g.c_2[] categories = {new c.j.a.h.c.a_2(), new c.j.a.h.c.b_2(), new c.j.a.h.c.c_2(), new c.j.a.h.c.d_2(),
                new c.j.a.h.c.e_2(), new c.j.a.h.c.f_2(), new c.j.a.h.c.g_2(), new c.j.a.h.c.h_2()};
        for (c.j.a.g.c_2 category : categories) {
            for (c.j.a.g.b_2 emoji : category.a()) {
                expected.add(emoji.c);
                for (c.j.a.g.b_2 variant : emoji.e) {
                    expected.add(variant.c);
                }
            }
        }
        assertEquals(8, manager.b.length);
        assertEquals(expected, manager.a.keySet());
        for (String emoji : expected) {
            assertEquals(emoji, manager.a.get(emoji).c);
            assertTrue(emoji, manager.c_4.matcher(emoji).matches());
        }
        assertFalse(manager.c_4.matcher("Plain text: 1+1=2, (a|b)* [x] \u2708 \u2764 \uD83C\uDDFA").find());
        // A skin-tone variant in text is found whole, not as its base emoji.
        String thumbDark = new String(new int[]{0x1F44D, 0x1F3FF}, 0, 2);
        Matcher found = manager.c_4.matcher("ok " + thumbDark + " done");
        assertTrue(found.find());
        assertEquals(thumbDark, found.group());
    }
}
