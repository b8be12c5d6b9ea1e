/*
 * Drives the floating button service on a 360x640 dp screen at xxhdpi, which is 1080x1920 pixels,
 * so every position below is in pixels. A fresh service is built before each test, but the button,
 * the popup and the window manager sit in static fields of the service, so the tests read them
 * there. The touch helper feeds events to the root container the way a device would. The press
 * helper taps the button and then one popup entry. The idle helper advances the main looper so
 * that delayed snaps and reappearances run.
 */
package com.lorrerex.iluncher.iosluncher.luncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.Arrays;

/** The floating assistive button and its popup, on the service as Robolectric starts it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class FloatingWidgetTest {

    /**
     * Rebuilt in startService for every test; only the teardown test calls onDestroy on it.
     */
    private New_iLauncher_FloatingWidgetService service;

    @Before
    public void startService() {
        service = Robolectric.buildService(New_iLauncher_FloatingWidgetService.class).create().get();
        // Lets work posted during onCreate run before any test body starts.
        idle(0);
    }

    private static void idle(int millis) {
        // Moves the main looper's clock forward by millis and runs each post that falls due in
        // that span; 0 runs only what is due now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static WindowManager.LayoutParams button() {
        return (WindowManager.LayoutParams) New_iLauncher_FloatingWidgetService.assistiveView.getLayoutParams();
    }

    /** As a device sends it: raw x/y where the finger is, x/y relative to the button's window where it is now. */
    private void touch(int action, int x, int y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        // With the button window at (0, 500), a finger at (30, 530) gives local (30, 30), inside
        // the 168-px button.
        event.setLocation(x - button().x, y - button().y);
        service.rootContainer.dispatchTouchEvent(event);
        // Returned to the pool once dispatch has finished.
        event.recycle();
    }

    private static Intent started() {
        // Pops the oldest activity start the application recorded, or null when none is left, so
        // each call consumes one intent.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Taps the button, checks the popup is up, and presses id in it. */
    private void press(int id) {
        // Assumes the button is still at its start spot, where raw (30, 530) falls inside it; the
        // tests that use press never move it.
        touch(MotionEvent.ACTION_DOWN, 30, 530);
        touch(MotionEvent.ACTION_UP, 30, 530);
        assertEquals(View.VISIBLE, service.popupRoot.getVisibility());
        // While the popup is open, the button image is hidden.
        assertEquals(View.GONE, New_iLauncher_FloatingWidgetService.assistiveTouchImage.getVisibility());
        New_iLauncher_FloatingWidgetService.popupView.findViewById(id).performClick();
        assertEquals(View.GONE, service.popupRoot.getVisibility());
    }

    @Test
    public void startAddsAndDestroyRemovesPopupAndButtonWindows() {
        ShadowWindowManagerImpl windows = Shadow.extract(New_iLauncher_FloatingWidgetService.windowManager);
        // Popup window first, then the button, in the order they were added.
        assertEquals(Arrays.asList(New_iLauncher_FloatingWidgetService.popupView, New_iLauncher_FloatingWidgetService.assistiveView), windows.getViews());
        assertEquals(0, button().x);
        // The button starts on the left edge at y 500.
        assertEquals(500, button().y);
        assertEquals(View.GONE, service.popupRoot.getVisibility());

        service.onDestroy();
        assertTrue(windows.getViews().isEmpty());
        assertNull("the next Assistive tap starts the service again", New_iLauncher_FloatingWidgetService.assistiveTouchImage);
    }

    @Test
    public void tapOpensPopupWhoseButtonsAct() {
        // Installed so that the popup's three app buttons have packages to open.
        Launcher.install("com.instagram.android", "Instagram");
        Launcher.install("com.facebook.katana", "Facebook");
        Launcher.install("com.facebook.orca", "Messenger");
        // With the home activity not in front, Home has to start it.
        New_iLauncher_MainActivity.isForeground = false;
        press(R.id.btnHome);
        assertEquals(View.VISIBLE, New_iLauncher_FloatingWidgetService.assistiveTouchImage.getVisibility());
        Intent home = started();
        assertEquals(New_iLauncher_MainActivity.class.getName(), home.getComponent().getClassName());
        // A service has no task of its own, so an activity started from it needs NEW_TASK.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        press(R.id.instagram);
        assertEquals("com.instagram.android", started().getComponent().getPackageName());
        press(R.id.facebook);
        assertEquals("com.facebook.katana", started().getComponent().getPackageName());
        press(R.id.messenger);
        assertEquals("com.facebook.orca", started().getComponent().getPackageName());
        press(R.id.camera);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started().getAction());
        press(R.id.setting);
        Intent settings = started();
        assertEquals(Settings.ACTION_SETTINGS, settings.getAction());
        assertTrue((settings.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // This entry hides the button image, and a post that falls due within 100 ms shows it
        // again.
        press(R.id.popup);
        assertEquals(View.GONE, New_iLauncher_FloatingWidgetService.assistiveTouchImage.getVisibility());
        idle(100);
        assertEquals(View.VISIBLE, New_iLauncher_FloatingWidgetService.assistiveTouchImage.getVisibility());
    }

    @Test
    public void homeInFrontAndMissingAppsStartNothing() {
        // With home in front, Home starts nothing; the three app buttons start nothing because
        // their packages are not installed in this test.
        New_iLauncher_MainActivity.isForeground = true;
        press(R.id.btnHome);
        press(R.id.instagram);
        press(R.id.facebook);
        press(R.id.messenger);
        assertNull(started());
        // Closing the popup restores the button even when nothing was launched.
        assertEquals(View.VISIBLE, New_iLauncher_FloatingWidgetService.assistiveTouchImage.getVisibility());
    }

    @Test
    public void quickAndSlowDragsMoveTheButtonAndReleaseSnapsToNearerEdge() {
        int width = New_iLauncher_FloatingWidgetService.assistiveView.getWidth();
        // 168 px is 56 dp at xxhdpi's factor of 3.
        assertEquals(168, width);
        touch(MotionEvent.ACTION_DOWN, 30, 530);
        // Ten moves 15 ms apart, each 12 px right and 10 px down, make a quick drag of 120 by 100
        // from (0, 500) to (120, 600).
        for (int step = 1; step <= 10; step++) {
            idle(15);
            touch(MotionEvent.ACTION_MOVE, 30 + 12 * step, 530 + 10 * step);
        }
        assertEquals(120, button().x);
        assertEquals(600, button().y);
        // A release after moving is not a tap, so the popup stays closed.
        touch(MotionEvent.ACTION_UP, 150, 630);
        assertEquals(View.GONE, service.popupRoot.getVisibility());
        // After 600 ms the snap has run: x 120 is nearer the left edge of the 1080-px width, so x
        // goes to 0 and y is kept.
        idle(600);
        assertEquals(0, button().x);
        assertEquals(600, button().y);

        // A slow drag: four 200-px steps 400 ms apart, from x 0 to x 800, with the button
        // following each step.
        touch(MotionEvent.ACTION_DOWN, 30, 630);
        for (int step = 1; step <= 4; step++) {
            idle(400);
            touch(MotionEvent.ACTION_MOVE, 30 + 200 * step, 630);
        }
        assertEquals(800, button().x);
        // The finger holds still for 400 ms before lifting; x 800 is nearer the right edge, so the
        // snap ends at 1080 - 168 = 912.
        idle(400);
        touch(MotionEvent.ACTION_UP, 830, 630);
        idle(600);
        assertEquals(1080 - width, button().x);
        assertEquals(View.GONE, service.popupRoot.getVisibility());
    }

    @Test
    public void landscapeMovesButtonBackOnScreenAndKeepsItAtTheRightEdge() {
        // On the right edge with y 1000, the 168-px button would hang past the bottom of a 1080-px
        // landscape height.
        button().x = 1080 - 168;
        button().y = 1000;
        // "+land" swaps the screen to 640x360 dp, which is 1920x1080 pixels.
        RuntimeEnvironment.setQualifiers("+land");
        Configuration config = service.getResources().getConfiguration();
        // The service is handed the new configuration directly.
        service.onConfigurationChanged(config);
        idle(600);
        // y is pulled back to 1080 - (168 + 75) = 837, and x moves to 1920 - 168 = 1752, so the
        // button stays on the right edge.
        assertEquals(1080 - (168 + 75), button().y);
        assertEquals(1920 - 168, button().x);
    }
}
