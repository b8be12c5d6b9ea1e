/*
 * Opens the launcher's home activity with overlay, write-settings and notification-policy access
 * granted. It then drives each control-centre view with real touch events or clicks and checks the
 * system state it changed, the icon or background resource it shows, and any screen it started.
 * Helpers turn touches, settings reads and the next started intent into one-line calls, and settle
 * steps the sliding panel until it reaches a given state.
 */
package com.lorrerex.iluncher.iosluncher.luncher;

import static android.media.AudioManager.RINGER_MODE_NORMAL;
import static android.media.AudioManager.RINGER_MODE_SILENT;
import static android.media.AudioManager.STREAM_MUSIC;
import static android.media.AudioManager.STREAM_SYSTEM;
import static android.provider.Settings.System.ACCELEROMETER_ROTATION;
import static android.provider.Settings.System.SCREEN_BRIGHTNESS;
import static android.provider.Settings.System.SCREEN_BRIGHTNESS_MODE;
import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraManager;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;

/** The control centre in the launcher's sliding panel: each toggle, slider and button, touched. */
@RunWith(RobolectricTestRunner.class)
public class ControlCentreTest {

    private Application app;
    private ContentResolver cr;
    private AudioManager audio;
    private New_iLauncher_MainActivity a;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        cr = app.getContentResolver();
        audio = app.getSystemService(AudioManager.class);
        ShadowSettings.setCanDrawOverlays(true);
        // canWrite follows the WRITE_SETTINGS grant while the app-op is left at its default.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_DEFAULT);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_SETTINGS);
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationPolicyAccessGranted(true);
        // Waits until the torch icon has its click listener, so the controls are wired before a
        // test touches them. It then drops any starts recorded while opening, so each test sees
        // only its own.
        a = Launcher.home();
        Launcher.waitUntil(() -> a.flashlightIcon.hasOnClickListeners());
        shadowOf(a).clearNextStartedActivities();
    }

    /**
     * One event at x 10 and the given y, with down time and event time equal; it is dispatched so
     * it passes through the view's own touch handling.
     */
    private static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, y, 0));
    }

    private int sys(String name) {
        // Returns -1 when the setting has never been written.
        return Settings.System.getInt(cr, name, -1);
    }

    private void put(String name, int value) {
        Settings.System.putInt(cr, name, value);
    }

    /**
     * Down then up at the same point, a tap that the controls act on at release.
     */
    private static void press(View view) {
        touch(view, ACTION_DOWN, 10);
        touch(view, ACTION_UP, 10);
    }

    /**
     * Compares icons by the resource id each drawable was created from.
     */
    private static int src(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static int bg(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    private String nextAction() {
        // Takes the next recorded start, or null when nothing was started.
        Intent next = shadowOf(a).getNextStartedActivity();
        return next == null ? null : next.getAction();
    }

    private void settle(PanelState state) {
        // Advances the main looper in 16 ms frames and runs the panel's scroll step, at most 300
        // times, before asserting that the panel reached the state.
        for (int i = 0; i < 300 && a.slidingPanel.getPanelState() != state; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            a.slidingPanel.computeScroll();
        }
        assertEquals(state, a.slidingPanel.getPanelState());
    }

    @Test
    public void torchClickTurnsTheTorchOnThenOff() {
        a.flashlightIcon.performClick();
        assertEquals("no camera: the switch fails and the icon stays off", R.drawable.ic_flash, src(a.flashlightIcon));
        assertFalse("no camera: the switch fails and the flag stays", a.torchOn);

        // With a camera added, the torch switches on and the icon changes; a second click turns
        // both back.
        CameraManager cameras = app.getSystemService(CameraManager.class);
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        a.flashlightIcon.performClick();
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        assertEquals(R.drawable.ic_flash_on, src(a.flashlightIcon));
        a.flashlightIcon.performClick();
        assertFalse(shadowOf(cameras).getTorchMode("0"));
        assertEquals(R.drawable.ic_flash, src(a.flashlightIcon));
    }

    @Test
    public void cameraReleaseHidesTheControlsAndStartsTheCameraIfAny() {
        // Without the camera feature the controls still hide with an animation, but nothing
        // starts.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, false);
        press(a.cameraIcon);
        assertEquals(View.GONE, a.controlsLayout.getVisibility());
        assertNotNull(a.controlsLayout.getAnimation());
        assertNull(nextAction());

        // With the feature present, the same release starts image capture.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        press(a.cameraIcon);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, nextAction());
    }

    @Test
    public void silentReleaseTogglesTheRingerAndTheIcon() {
        audio.setRingerMode(RINGER_MODE_NORMAL);
        touch(a.muteIcon, ACTION_DOWN, 10);
        // While held the icon is scaled up; after release it returns to scale 1 and the ringer
        // flips to silent.
        Launcher.wait(600);
        assertTrue("pressed icon grows", a.muteIcon.getScaleX() > 1f);
        touch(a.muteIcon, ACTION_UP, 10);
        Launcher.wait(600);
        assertEquals(1f, a.muteIcon.getScaleX(), 0f);
        assertEquals(RINGER_MODE_SILENT, audio.getRingerMode());
        assertEquals(R.drawable.ic_silent_on, src(a.muteIcon));
        // A second tap returns the ringer to normal and restores the plain icon.
        press(a.muteIcon);
        assertEquals(RINGER_MODE_NORMAL, audio.getRingerMode());
        assertEquals(R.drawable.ic_silent, src(a.muteIcon));
    }

    @Test
    public void rotationReleaseFlipsAutoRotateAndTheIcon() {
        put(ACCELEROMETER_ROTATION, 0);
        // With auto-rotate on, the icon is the unlock one on the plain state background; with it
        // off, the lock icon sits on the rotation background.
        press(a.rotationIcon);
        assertEquals(1, sys(ACCELEROMETER_ROTATION));
        assertEquals(R.drawable.ic_unlock_rotate, src(a.rotationIcon));
        assertEquals(R.drawable.control_center_bg_bt_state, bg(a.rotationIcon));
        press(a.rotationIcon);
        assertEquals(0, sys(ACCELEROMETER_ROTATION));
        assertEquals(R.drawable.ic_lock_rotate, src(a.rotationIcon));
        assertEquals(R.drawable.control_center_bg_bt_state_rotation, bg(a.rotationIcon));
    }

    @Test
    public void withoutAccessTheGrantScreensOpenAndNothingChanges() {
        shadowOf(app.getSystemService(NotificationManager.class)).setNotificationPolicyAccessGranted(false);
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_SETTINGS);
        audio.setRingerMode(RINGER_MODE_NORMAL);
        put(ACCELEROMETER_ROTATION, 0);
        put(SCREEN_BRIGHTNESS_MODE, 1);
        put(SCREEN_BRIGHTNESS, 50);
        // navHeight 400 gives the slider a bar length for the touch at y 100 below.
        a.navHeight = 400;

        // Each control opens the screen that grants its access and leaves its setting as it was;
        // the slider touch also leaves panel touch on.
        press(a.muteIcon);
        assertEquals(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS, nextAction());
        assertEquals(RINGER_MODE_NORMAL, audio.getRingerMode());
        press(a.rotationIcon);
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, nextAction());
        assertEquals(0, sys(ACCELEROMETER_ROTATION));
        press(a.brightnessIcon);
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, nextAction());
        assertEquals(1, sys(SCREEN_BRIGHTNESS_MODE));
        touch(a.brightnessLayout, ACTION_DOWN, 100);
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, nextAction());
        assertEquals(50, sys(SCREEN_BRIGHTNESS));
        assertTrue(a.slidingPanel.isTouchEnabled());
    }

    @Test
    public void tetheringReleaseStartsTheTetherSettings() {
        press(a.tetheringIcon);
        // Tethering starts an explicit settings component rather than an action.
        assertEquals("com.android.settings.TetherSettings", shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void brightnessModeReleaseFlipsAutoAndManual() {
        put(SCREEN_BRIGHTNESS_MODE, 1);
        // Mode 1 is automatic: the first tap sets manual (0) with the low icon, and the second
        // sets automatic again.
        press(a.brightnessIcon);
        assertEquals(0, sys(SCREEN_BRIGHTNESS_MODE));
        assertEquals(R.drawable.ic_brightness_low_white_48dp, src(a.brightnessIcon));
        press(a.brightnessIcon);
        assertEquals(1, sys(SCREEN_BRIGHTNESS_MODE));
        assertEquals(R.drawable.ic_brightness_auto_white_48dp, src(a.brightnessIcon));
    }

    @Test
    public void airplaneAndLocationOpenTheirSettings() {
        press(a.airplaneIcon);
        assertEquals(Settings.ACTION_AIRPLANE_MODE_SETTINGS, nextAction());
        press(a.locationIcon);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, nextAction());
    }

    @Test
    public void wifiAndBluetoothAskForTheOppositeState() {
        int on = R.drawable.control_center_bg_bt_circle_wifi_bluetooth_selected, off = R.drawable.control_center_bg_bt_circle_wifi_bluetooth;
        WifiManager wifi = app.getSystemService(WifiManager.class);
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        // Wi-Fi starts off and Bluetooth on. One tap each swaps both, a second tap swaps them
        // back, and the selected background follows the on state.
        wifi.setWifiEnabled(false);
        shadowOf(bluetooth).setEnabled(true);
        press(a.wifiIcon);
        press(a.bluetoothIcon);
        assertTrue(wifi.isWifiEnabled());
        assertFalse(bluetooth.isEnabled());
        assertEquals(on, bg(a.wifiIcon));
        assertEquals(off, bg(a.bluetoothIcon));
        press(a.wifiIcon);
        press(a.bluetoothIcon);
        assertFalse(wifi.isWifiEnabled());
        assertTrue(bluetooth.isEnabled());
        assertEquals(off, bg(a.wifiIcon));
        assertEquals(on, bg(a.bluetoothIcon));
    }

    @Test
    public void brightnessSliderSetsTheBarAndTheBrightness() {
        a.navHeight = 400;
        // A touch at y 100 on a 400 px bar fills 400 - 100 = 300 px, and brightness is 300 / 400
        // of 255 = 191.25, kept as 191.
        touch(a.brightnessLayout, ACTION_DOWN, 100);
        assertFalse("panel touch off while held", a.slidingPanel.isTouchEnabled());
        assertEquals(300, a.brightnessSelected.getLayoutParams().height);
        assertEquals(191, sys(SCREEN_BRIGHTNESS));
        touch(a.brightnessLayout, ACTION_UP, 100);
        assertTrue(a.slidingPanel.isTouchEnabled());
    }

    @Test
    public void volumeSliderSetsTheSystemOrMusicVolume() {
        a.navHeight = 400;
        // With no music playing, the slider drives the system stream: 300 / 400 of its maximum
        // volume, truncated.
        shadowOf(audio).setIsMusicActive(false);
        touch(a.volumeLayout, ACTION_DOWN, 100);
        assertFalse("panel touch off while held", a.slidingPanel.isTouchEnabled());
        touch(a.volumeLayout, ACTION_UP, 100);
        assertTrue(a.slidingPanel.isTouchEnabled());
        assertEquals(300, a.volumeSelected.getLayoutParams().height);
        int max = audio.getStreamMaxVolume(STREAM_SYSTEM);
        assertEquals((int) (max * 300 / 400f), audio.getStreamVolume(STREAM_SYSTEM));

        // With music playing, a move at y 300 with no new down sets the music stream to 100 / 400
        // of its maximum.
        shadowOf(audio).setIsMusicActive(true);
        touch(a.volumeLayout, ACTION_MOVE, 300);
        max = audio.getStreamMaxVolume(STREAM_MUSIC);
        assertEquals((int) (max * 100 / 400f), audio.getStreamVolume(STREAM_MUSIC));
    }

    @Test
    public void slidersClampTheTouchToTheBar() {
        a.navHeight = 400;
        shadowOf(audio).setIsMusicActive(false);
        // y -50 lies above the bar and clamps to the full 400 px and brightness 255; y 500 lies
        // below it and clamps to 0.
        touch(a.brightnessLayout, ACTION_MOVE, -50);
        assertEquals(400, a.brightnessSelected.getLayoutParams().height);
        assertEquals(255, sys(SCREEN_BRIGHTNESS));
        touch(a.brightnessLayout, ACTION_MOVE, 500);
        assertEquals(0, a.brightnessSelected.getLayoutParams().height);
        assertEquals(0, sys(SCREEN_BRIGHTNESS));
        // The volume slider clamps the same way, to the system stream's maximum and to 0.
        touch(a.volumeLayout, ACTION_MOVE, -50);
        assertEquals(400, a.volumeSelected.getLayoutParams().height);
        assertEquals(audio.getStreamMaxVolume(STREAM_SYSTEM), audio.getStreamVolume(STREAM_SYSTEM));
        touch(a.volumeLayout, ACTION_MOVE, 500);
        assertEquals(0, a.volumeSelected.getLayoutParams().height);
        assertEquals(0, audio.getStreamVolume(STREAM_SYSTEM));
    }

    @Test
    public void homeTouchCollapsesThePanelAndReleaseGoesHome() {
        // The panel is expanded first, so the down on home has a panel to collapse.
        a.slidingPanel.setPanelState(PanelState.EXPANDED);
        settle(PanelState.EXPANDED);
        // The down only collapses the panel; nothing starts until the up, which starts the home
        // intent.
        touch(a.llHome, ACTION_DOWN, 10);
        settle(PanelState.COLLAPSED);
        assertNull(nextAction());
        touch(a.llHome, ACTION_UP, 10);
        Intent home = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void musicRowAndControlCentreArea() {
        // The music-player row opens the general settings screen.
        a.llSelectMusicPlayer.performClick();
        assertEquals(Settings.ACTION_SETTINGS, nextAction());
        // A click on the area hides the controls with an animation; once they are gone, a second
        // click starts no animation.
        a.controlCenterLayout.performClick();
        assertEquals(View.GONE, a.controlsLayout.getVisibility());
        assertNotNull(a.controlsLayout.getAnimation());
        a.controlsLayout.clearAnimation();
        a.controlCenterLayout.performClick();
        assertNull("gone: no replay", a.controlsLayout.getAnimation());
    }

    @Test
    public void refreshStatusIconsFollowsTheSettingsAndSizesTheBars() {
        WifiManager wifi = app.getSystemService(WifiManager.class);
        // Pass 0 sets every source off and pass 1 sets every one on, so each icon is checked in
        // both states after refreshStatusIcons.
        for (int on = 0; on < 2; on++) {
            boolean yes = on == 1;
            put(ACCELEROMETER_ROTATION, on);
            audio.setRingerMode(yes ? RINGER_MODE_SILENT : RINGER_MODE_NORMAL);
            put(SCREEN_BRIGHTNESS_MODE, on);
            Settings.Global.putInt(cr, Settings.Global.AIRPLANE_MODE_ON, on);
            wifi.setWifiEnabled(yes);
            shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(yes);
            // The GPS provider is the one toggled for the location icon.
            shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, yes);
            a.refreshStatusIcons();
            assertEquals(yes ? R.drawable.ic_unlock_rotate : R.drawable.ic_lock_rotate, src(a.rotationIcon));
            assertEquals(yes ? R.drawable.ic_silent_on : R.drawable.ic_silent, src(a.muteIcon));
            assertEquals(yes ? R.drawable.ic_brightness_auto_white_48dp : R.drawable.ic_brightness_low_white_48dp, src(a.brightnessIcon));
            assertEquals(yes ? R.drawable.control_center_bg_bt_circle_air_selected : R.drawable.control_center_bg_bt_circle_air, bg(a.airplaneIcon));
            int radio = yes ? R.drawable.control_center_bg_bt_circle_wifi_bluetooth_selected : R.drawable.control_center_bg_bt_circle_wifi_bluetooth;
            assertEquals(radio, bg(a.wifiIcon));
            assertEquals(radio, bg(a.bluetoothIcon));
            assertEquals(yes ? R.drawable.ic_location_on_white_48dp : R.drawable.ic_location_off_white_48dp, src(a.locationIcon));
        }

        // Volume 3 and brightness 51 then size the bars: the brightness bar is 51 / 255 = 0.2 of
        // the layout height, and the volume bar is 3 / max of it.
        audio.setStreamVolume(STREAM_SYSTEM, 3, 0);
        put(SCREEN_BRIGHTNESS, 51);
        a.refreshStatusIcons();
        Launcher.wait(1000);
        int height = a.brightnessLayout.getHeight();
        assertTrue(height > 0);
        // After the wait the brightness layout has a height, and navHeight must match it, so the
        // bars are scaled to the real bar length.
        assertEquals(height, a.navHeight);
        assertEquals((int) (height * 3f / audio.getStreamMaxVolume(STREAM_SYSTEM)), a.volumeSelected.getLayoutParams().height);
        assertEquals((int) (height * (51 / 255f)), a.brightnessSelected.getLayoutParams().height);
    }
}
