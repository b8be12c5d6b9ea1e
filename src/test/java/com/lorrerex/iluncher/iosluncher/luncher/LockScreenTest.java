/*
 * Drives the lock screen's slide-to-unlock bar with real touch events on a fixed 360x640dp screen
 * at density 3, so every pixel figure can be worked out: the bar is 936 px wide, the span is 252
 * px, and the centred thumb margin is (936 − 252) / 2 = 342. Each test opens the screen, finds the
 * bar through the thumb, slides, and then checks the thumb's left margin and whether the activity
 * is finishing.
 */
package com.lorrerex.iluncher.iosluncher.luncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.lorrerex.iluncher.iosluncher.luncher.LockScreen.ScreenLock_MainActivity;
import com.lorrerex.iluncher.iosluncher.luncher.LockScreen.ScreenLock_UnlockBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

/** The lock screen and its slide-to-unlock bar. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class LockScreenTest {

    /** 360dp less the 24dp margins, at density 3. */
    private static final int BAR = (360 - 48) * 3;
    /** The 64dp thumb plus 20dp. */
    private static final int SPAN = (64 + 20) * 3;

    private Activity screen;
    private ScreenLock_UnlockBar bar;

    private void open() {
        open(Robolectric.buildActivity(ScreenLock_MainActivity.class).setup().get());
    }

    private void open(Activity activity) {
        screen = activity;
        // The bar is reached through the thumb's parent, so this cast holds only while the thumb
        // sits directly inside the unlock bar.
        bar = (ScreenLock_UnlockBar) screen.findViewById(R.id.thumb).getParent();
        // With zero millis the loop is skipped and only due work runs, so layout and the thumb's
        // centring settle before any assertion.
        idle(0);
    }

    /** Lets the clock run for millis, a frame's time at a step. */
    private static void idle(int millis) {
        // Steps of 16 ms round the time up: 150 ms runs 10 steps (160 ms in all), and 250 ms runs
        // 16 steps (256 ms).
        for (int t = 0; t < millis; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int margin() {
        return ((RelativeLayout.LayoutParams) bar.thumbView.getLayoutParams()).leftMargin;
    }

    /** Drags the thumb from the centre to x, then releases it there. */
    private void slide(int x) {
        long now = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        // Every press starts at the bar's centre, 936 / 2 = 468 px, and the move and the release
        // share one x, so the thumb is released where it was dragged.
        int[] xs = {BAR / 2, x, x};
        for (int i = 0; i < 3; i++) {
            // All three events share one down time and one event time, at y = 50 with no meta
            // state.
            MotionEvent event = MotionEvent.obtain(now, now, actions[i], xs[i], 50, 0);
            bar.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    @Test
    public void settingsRowOpensScreenWithThumbCentred() throws Exception {
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.lay_lockscreen).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertEquals(ScreenLock_MainActivity.class.getName(), intent.getComponent().getClassName());
        open(Launcher.start(intent));
        assertEquals(BAR, bar.getWidth());
        assertEquals(SPAN, bar.thumbSpan);
        assertEquals((BAR - SPAN) / 2, bar.centerMargin);
        assertEquals(bar.centerMargin, margin());
        assertEquals(bar.centerMargin, bar.thumbView.getLeft());
    }

    @Test
    public void slideToEndUnlocks() {
        open();
        slide(BAR);
        // Dragging to 936 clamps the thumb at the bar's end: 936 less the 192 px thumb leaves a
        // margin of 744.
        assertEquals(BAR - 64 * 3, margin());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void releaseShortOfEndSlidesBack() {
        open();
        // Frames then wait for the clock instead of advancing it, so the animation is seen midway.
        ShadowChoreographer.setPaused(true);
        slide(BAR * 3 / 4);
        // While dragging, the thumb's centre follows the finger: 702 less half the thumb, 96,
        // gives 606.
        assertEquals(BAR * 3 / 4 - 32 * 3, margin());
        idle(150);
        // About 160 ms into the slide back, the margin must lie strictly between 606 and the
        // centre margin of 342.
        assertTrue(margin() < BAR * 3 / 4 - 32 * 3 && margin() > bar.centerMargin);
        idle(250);
        // After about 416 ms in all, the thumb is back at the centre in both its layout margin and
        // its laid-out position.
        assertEquals(bar.centerMargin, margin());
        assertEquals(bar.centerMargin, bar.thumbView.getLeft());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void thumbStaysInBarAndUnlocksOnlyWithinSpanOfEnd() {
        open();
        slide(-100);
        // A drag to the left of the bar clamps the margin at 0 and does not unlock.
        assertEquals(0, margin());
        assertFalse(screen.isFinishing());
        // The 400 ms lets the slide back from the last release finish before the next drag starts.
        idle(400);
        // An x of 779 gives a margin of 683, one pixel short of BAR − SPAN = 684, so the screen
        // stays locked; at x = 780 the margin reaches 684 and the screen unlocks.
        slide(BAR - SPAN + 32 * 3 - 1);
        assertEquals(BAR - SPAN - 1, margin());
        assertFalse(screen.isFinishing());
        idle(400);
        slide(BAR - SPAN + 32 * 3);
        assertTrue(screen.isFinishing());
    }
}
