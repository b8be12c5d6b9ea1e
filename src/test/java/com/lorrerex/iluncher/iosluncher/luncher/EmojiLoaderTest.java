/*
 * Checks that bringing up the home screen installs an emoji set in the emoji library, by waiting
 * until a two-code-point skin-tone emoji counts as one and then finding it whole in a longer
 * string.
 */
package com.lorrerex.iluncher.iosluncher.luncher;

import static org.junit.Assert.assertEquals;

import com.vanniktech.emoji.EmojiManager;
import com.vanniktech.emoji.EmojiRange;
import com.vanniktech.emoji.EmojiUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EmojiLoaderTest {

    @Test
    public void homeScreenInstallsTheIosEmoji() throws Exception {
        // Cleared first, so the wait below passes only once the home screen has done its own
        // install.
        EmojiManager.destroy();
        Launcher.home();
        // Two supplementary code points make four UTF-16 chars.
        String thumbDark = new String(new int[]{0x1F44D, 0x1F3FF}, 0, 2);
        Launcher.waitUntil(() -> {
            try {
                return EmojiUtils.emojisCount(thumbDark) == 1;
            } catch (RuntimeException notInstalledYet) {
                return false;
            }
        });
        // A skin-tone variant in text is found whole, not as its base emoji.
        List<EmojiRange> found = EmojiUtils.emojis("ok " + thumbDark + " done");
        assertEquals(1, found.size());
        assertEquals(thumbDark, found.get(0).emoji.getUnicode());
        // The start is a char index, and "ok " is three chars long.
        assertEquals(3, found.get(0).start);
    }
}
