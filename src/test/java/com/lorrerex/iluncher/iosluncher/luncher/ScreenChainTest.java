/*
 * Follows the app's screens from the splash, through the app-open screen and the splash home, to
 * the first screen, checking each start intent, dialog and permission request on the way, as well
 * as the ads each screen shows. The ad state lives in static fields of AdHelper and getData, so
 * reset restores it before every test: no interstitial, no dismiss callback, and freshly loaded
 * settings. Background work runs in real time, so the tests idle the main looper, and where a
 * delay is involved they sleep or use Launcher.waitUntil before checking what was started.
 */
package com.lorrerex.iluncher.iosluncher.luncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ads.AdHelper;
import app.ads.InterstitialCallback;

import com.lorrerex.iluncher.iosluncher.luncher.ads.getData;
import com.lorrerex.iluncher.iosluncher.luncher.appopen.A_Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSettings;

/** The screens from launch to the launcher, and the ads on the way. */
@RunWith(RobolectricTestRunner.class)
public class ScreenChainTest {

    /**
     * The test application, used to grant or deny permissions, set app ops and register intent
     * filters.
     */
    private final Application app = (Application) Launcher.context();

    @Before
    public void reset() {
        AdHelper.interstitialAd = null;
        AdHelper.dismissCallback = null;
        // The list is cleared before loading, so it holds the entries of only one load.
        getData.datalist.clear();
        getData.LoadData();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String headline(View root) {
        // The headline is looked up inside the ad placeholder, so a headline elsewhere on the
        // screen does not count.
        return ((TextView) root.findViewById(R.id.fl_adplaceholder).findViewById(R.id.ad_headline)).getText().toString();
    }

    @Test
    public void splashLoadsAdSettingsThenAppOpenAdLeadsToSplashHome() throws Exception {
        // Both are cleared so that only the splash's own load can fill the settings checked below.
        getData.datalist.clear();
        getData.admob_interstitial = null;
        ActivityController<New_iLauncher_Splash_Screen> controller = Robolectric.buildActivity(New_iLauncher_Splash_Screen.class).setup();
        New_iLauncher_Splash_Screen splash = controller.get();
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.progress).getVisibility());
        // The splash's load gave three settings entries.
        assertEquals(3, getData.datalist.size());
        assertEquals("ca-app-pub-3940256099942544/1033173712", getData.admob_interstitial);
        // Pausing and resuming must not load the settings a second time: the count stays at 3.
        controller.pause().resume();
        assertEquals(3, getData.datalist.size());
        // Left before the delay ends, the splash opens nothing until it is shown again.
        controller.pause().stop();
        // 3.5 s of real time passes while the splash is stopped, then the due work runs, and still
        // nothing may start.
        Thread.sleep(3500);
        idle();
        assertNull(shadowOf(splash).getNextStartedActivity());
        controller.restart().resume();

        // Once shown again, the splash starts the app-open screen and finishes; that screen starts
        // the splash home and finishes too, leaving the interstitial and its callback cleared.
        Activity open = Launcher.next(splash);
        assertTrue(open instanceof A_Activity);
        assertTrue(splash.isFinishing());
        assertEquals(SplashHomeActivity.class.getName(), shadowOf(open).getNextStartedActivity().getComponent().getClassName());
        assertTrue(open.isFinishing());
        assertNull(AdHelper.interstitialAd);
        assertNull(AdHelper.dismissCallback);
    }

    @Test
    public void splashHomeShowsAdStartsAndOffersRateExitCancel() throws Exception {
        SplashHomeActivity home = Robolectric.buildActivity(SplashHomeActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(home);
        idle();
        // Idling lets the placeholder fill with the test ad before the headline is read.
        assertEquals("Test Ad", headline(home.getWindow().getDecorView()));
        home.findViewById(R.id.btn_start).performClick();
        assertEquals(New_iLauncher_First_Activity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        // Back does not leave the screen; it shows the exit dialog, which carries its own ad.
        home.onBackPressed();
        idle();
        assertTrue(home.dialog.isShowing());
        assertEquals("Test Ad", headline(home.dialog.getWindow().getDecorView()));
        home.dialog.findViewById(R.id.btn_rate).performClick();
        // With activity checks off, any intent counts as started, so the market link is what the
        // rate button tries first.
        assertEquals("market://details?id=" + home.getPackageName(), shadow.getNextStartedActivity().getDataString());

        // Nothing handles market: links; a browser handles the web page.
        shadowOf(app).checkActivities(true);
        // With checks on, a start that no activity resolves throws, which sends the rate button to
        // its web fallback; the browser's filter accepts only http VIEW intents.
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        Launcher.install("com.example.browser", "Browser");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(new ComponentName("com.example.browser", "com.example.browser.Main"), web);
        home.dialog.findViewById(R.id.btn_rate).performClick();
        assertEquals("http://play.google.com/store/apps/details?id=" + home.getPackageName(), shadow.getNextStartedActivity().getDataString());
        // Checks are switched off again, so later starts need no resolving activity.
        shadowOf(app).checkActivities(false);

        home.dialog.findViewById(R.id.btn_exit).performClick();
        assertFalse(home.dialog.isShowing());
        // The exit button's intent is started for real, to check that the screen it opens finishes
        // itself.
        Activity exit = Launcher.start(shadow.getNextStartedActivity());
        assertTrue(exit.isFinishing());

        home.onBackPressed();
        assertTrue(home.dialog.isShowing());
        home.dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(home.dialog.isShowing());
        // Cancel only closes the dialog; nothing is started.
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void firstScreenStartChecksWriteSettingsThenOverlayThenCamera() {
        // Write settings follows the permission when the app op is left at its default.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_DEFAULT);
        // With the op left at its default, denying this permission makes write settings count as
        // not allowed.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_SETTINGS);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ShadowSettings.setCanDrawOverlays(false);
        New_iLauncher_First_Activity first = Robolectric.buildActivity(New_iLauncher_First_Activity.class).setup().get();
        ShadowActivity shadow = shadowOf(first);
        // Setup itself already asks for write settings once, before any click.
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadow.getNextStartedActivity().getAction());
        // Camera is denied only after setup, so the start button meets the camera request at the
        // end of the chain.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);

        // Each click asks only for the first missing item: write settings first, then the overlay,
        // then the camera.
        first.startButton.performClick();
        Intent write = shadow.getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, write.getAction());
        assertEquals("package:" + first.getPackageName(), write.getDataString());

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_SETTINGS);
        first.startButton.performClick();
        // The overlay screen is started for a result, with request code 5469.
        ShadowActivity.IntentForResult overlay = shadow.getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.intent.getAction());
        assertEquals(5469, overlay.requestCode);

        ShadowSettings.setCanDrawOverlays(true);
        first.startButton.performClick();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadow.getNextStartedActivity().getAction());
        // The camera request uses request code 200, the code passed to onRequestPermissionsResult
        // in the next test.
        assertEquals(200, shadow.getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.CAMERA, shadow.getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void firstScreenSharesOpensSettingsPrivacyAndShowsAd() {
        // Grants both permissions that the first screen checks for.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_SETTINGS);
        New_iLauncher_First_Activity first = Robolectric.buildActivity(New_iLauncher_First_Activity.class).setup().get();
        ShadowActivity shadow = shadowOf(first);
        idle();
        assertEquals("Test Ad", headline(first.getWindow().getDecorView()));

        first.shareButton.performClick();
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The send intent travels inside the chooser as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(first.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT));

        assertNotNull(AdHelper.interstitialAd);
        // Opening settings uses up the loaded interstitial: it is null afterwards, and
        // SettingActivity still starts.
        first.settingButton.performClick();
        assertNull(AdHelper.interstitialAd);
        assertEquals(SettingActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        first.findViewById(R.id.privacy).performClick();
        Intent privacy = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://legal.example/terms.html", privacy.getDataString());
    }

    @Test
    public void deniedCameraAsksAgainOrOpensAppDetails() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_SETTINGS);
        New_iLauncher_First_Activity first = Robolectric.buildActivity(New_iLauncher_First_Activity.class).setup().get();
        ShadowActivity shadow = shadowOf(first);
        String[] camera = {Manifest.permission.CAMERA};

        // First a granted result, then an empty one, as arrives when the request is cancelled;
        // neither may show a dialog.
        first.onRequestPermissionsResult(200, camera, new int[]{0});
        first.onRequestPermissionsResult(200, camera, new int[0]);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // When a rationale should be shown, a denial brings a dialog whose positive button asks
        // for the camera again with code 200.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        first.onRequestPermissionsResult(200, camera, new int[]{-1});
        AlertDialog rationale = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("You need to allow access to all the permissions", shadowOf(rationale).getMessage().toString());
        rationale.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(200, shadow.getLastRequestedPermission().requestCode);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadow.getNextStartedActivity().getAction());

        // With no rationale to show, a denial brings a different dialog, which leads instead to
        // the app's details page, started for a result with code 200.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, false);
        first.onRequestPermissionsResult(200, camera, new int[]{-1});
        AlertDialog details = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(details != rationale);
        details.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        ShadowActivity.IntentForResult settings = shadow.getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertEquals("package:" + first.getPackageName(), settings.intent.getDataString());
        assertEquals(200, settings.requestCode);
    }

    @Test
    public void interstitialClosesOnceAndBannersShowInContainerView() {
        // The activity is only created, not set up, before it is handed to the ad helper.
        Activity activity = Robolectric.buildActivity(A_Activity.class).get();
        int[] closed = {0};
        AdHelper.loadInterstitialAd(activity);
        AdHelper.showInterstitial(activity, () -> closed[0]++);
        new InterstitialCallback().a();
        // The close callback must have run exactly once, and the interstitial must now be cleared.
        assertEquals(1, closed[0]);
        assertNull(AdHelper.interstitialAd);
        AdHelper.showInterstitial(activity, () -> closed[0]++);
        // With no interstitial loaded, showing one runs the callback straight away.
        assertEquals(2, closed[0]);
        // A loaded ad that fails to show lets the caller go on as well.
        AdHelper.dismissCallback = () -> closed[0]++;
        new InterstitialCallback().b(null);
        // The stored callback must have run once more and then been cleared.
        assertEquals(3, closed[0]);
        assertNull(AdHelper.dismissCallback);

        for (Class<? extends Activity> screen : java.util.Arrays.asList(SettingActivity.class, SetWallpepar_Activity.class, SetAppLock_Activity.class)) {
            Activity shown = Robolectric.buildActivity(screen).setup().get();
            ViewGroup banner = (LinearLayout) shown.findViewById(R.id.container_view);
            // The banner is the container's last child, a TextView reading "Ad"; the screen's name
            // is the failure message, so a failing screen can be told apart from the others.
            assertEquals(screen.getName(), "Ad", ((TextView) banner.getChildAt(banner.getChildCount() - 1)).getText().toString());
        }
    }
}
