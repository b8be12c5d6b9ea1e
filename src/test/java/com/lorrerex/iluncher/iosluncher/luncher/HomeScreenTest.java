/*
 * Starts the home activity under Robolectric and checks its jobs: the paged app grid with masked
 * icons and an ad page, routing of icon taps with an interstitial on every fifth, the assistive
 * button toggle, the status bar, the dock, search, wallpaper and back handling. Most tests install
 * fake apps and then bring up home through Launcher.home. The helpers scroll the grid to a page
 * and idle so its holder exists, find a cell on the first page by label, and pop the activity a
 * click started. Static fields on AdHelper, the floating widget service and the home activity
 * carry state between tests, so some tests reset them.
 */
package com.lorrerex.iluncher.iosluncher.luncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.AlarmClock;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdHelper;
import app.control.AppPage;
import app.control.PageAdapter;
import app.control.LoadingDialog;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.CellSignalStrengthLteBuilder;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.SignalStrengthBuilder;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The home screen (New_iLauncher_MainActivity) and its jobs, as Robolectric starts it. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /** Real pixels, to see the mask cut the icons. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void appGridShowsVisibleAppsWithMaskedIconsAndTheAdOnTheLastPage() throws Exception {
        // Five apps installed, to be shown in the package manager's launcher order.
        Launcher.install("com.android.settings", "Settings");
        Launcher.install("com.facebook.katana", "Facebook");
        Launcher.install("com.example.notes", "Notes");
        Launcher.install("com.example.chess", "Chess");
        Launcher.install("com.example.weather", "Weather");
        // Chess is hidden before home starts, so the grid has to skip it.
        savePrefs("app_hide", "[\"com.example.chess\"]");
        List<String> expected = new ArrayList<>();
        // The expected labels follow the launcher query's order, minus the hidden package.
        for (ResolveInfo app : launcherApps()) {
            if (!app.activityInfo.packageName.equals("com.example.chess")) {
                expected.add(String.valueOf(app.loadLabel(Launcher.context().getPackageManager())));
            }
        }

        New_iLauncher_MainActivity home = Launcher.home();

        // Keeps the last LoadingDialog shown; if none was shown, loading stays null and the next
        // line throws.
        Dialog loading = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            loading = dialog instanceof LoadingDialog ? dialog : loading;
        }
        // The loading dialog is dismissed once the apps are loaded.
        assertFalse(loading.isShowing());
        // The home pager opens on its second item.
        assertEquals(1, home.pager.getCurrentItem());
        RecyclerView grid = home.findViewById(R.id.gridAppsHorizontal);
        // Two grid pages: every app fits on the first, and the last is the ad page.
        assertEquals(2, grid.getAdapter().getItemCount());
        RecyclerView page = page(grid, 0).findViewById(R.id.recyclerPage);
        assertEquals(4, ((GridLayoutManager) page.getLayoutManager()).getSpanCount());
        // Five: the four installed apps left visible plus one more entry the launcher query
        // already returns.
        assertEquals(5, expected.size());
        assertEquals(expected, AppStartTest.gridLabels(page));
        // The settings app and one social app get drawables bundled with the launcher, while Notes
        // gets its own activity icon from the package manager.
        assertIcon(home, "Settings", home.getResources().getDrawable(R.drawable.setting));
        assertIcon(home, "Facebook", home.getResources().getDrawable(R.drawable.facebook));
        assertIcon(home, "Notes", home.getPackageManager().getActivityIcon(new ComponentName("com.example.notes", "com.example.notes.Main")));

        View last = page(grid, 1);
        // The last page hides its app list and carries a native ad, showing the test ad's
        // headline, in its placeholder.
        assertEquals(View.GONE, last.findViewById(R.id.recyclerPage).getVisibility());
        NativeAdView ad = (NativeAdView) ((android.view.ViewGroup) last.findViewById(R.id.fl_adplaceholder)).getChildAt(0);
        assertEquals("Test Ad", ((TextView) ad.getHeadlineView()).getText().toString());
    }

    /** Two rows fit at 320 dp high, so a page holds 8 apps; a hidden app on the break leaves no blank page. */
    @Test
    @Config(qualifiers = "h320dp")
    public void appGridBreaksPagesAfterTheRowsThatFitAndSkipsHiddenApps() throws Exception {
        // Nine apps installed; with the query's other entry that gives ten, at indexes 0 to 9.
        for (int i = 0; i < 9; i++) {
            Launcher.install("com.example.app" + i, "App" + i);
        }
        List<ResolveInfo> apps = launcherApps();
        // Entry 8 would open the second page; it is hidden, so page 1 must hold only entry 9 and
        // not start empty.
        savePrefs("app_hide", "[\"" + apps.get(8).activityInfo.packageName + "\"]");

        New_iLauncher_MainActivity home = Launcher.home();

        // At 320 dp high two rows fit, and with four columns a page holds 8.
        assertEquals(2, home.rowsPerPage);
        RecyclerView grid = home.findViewById(R.id.gridAppsHorizontal);
        // Three pages: eight apps, the one left over, then the ad page.
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals(8, AppStartTest.gridLabels(page(grid, 0)).size());
        List<String> second = AppStartTest.gridLabels(page(grid, 1));
        assertEquals(1, second.size());
        assertEquals(String.valueOf(apps.get(9).loadLabel(home.getPackageManager())), second.get(0));
    }

    @Test
    public void iconTapsOpenTheAppAndEveryFifthShowsTheInterstitialFirst() throws Exception {
        Launcher.install("com.example.notes", "Notes");
        Launcher.install("com.example.tube", "YouTube");
        Launcher.install("com.example.clock", "Clock");
        // With no interstitial loaded, the early taps go straight to their targets.
        AdHelper.interstitialAd = null;
        New_iLauncher_MainActivity home = Launcher.home();

        // Tap 1.
        assertEquals("com.example.notes", tap(home, "Notes").getComponent().getPackageName());
        // Tap 2: the entry labelled Launcher opens SettingActivity.
        assertEquals(SettingActivity.class.getName(), tap(home, "Launcher").getComponent().getClassName());
        // Tap 3 opens a view of a scheme URI instead of the package's launch intent.
        Intent youtube = tap(home, "YouTube");
        assertEquals(Intent.ACTION_VIEW, youtube.getAction());
        assertEquals("vnd.youtube://", youtube.getDataString());
        // Loads the test interstitial before tap 4.
        AdHelper.loadInterstitialAd(home);
        // Tap 4 opens set alarm, and the loaded ad is left unused.
        assertEquals(AlarmClock.ACTION_SET_ALARM, tap(home, "Clock").getAction());
        assertNotNull(AdHelper.interstitialAd);
        // Tap 5 shows the interstitial, which clears the static ad, and still starts Notes.
        assertEquals("com.example.notes", tap(home, "Notes").getComponent().getPackageName());
        assertNull(AdHelper.interstitialAd);
    }

    /** With no viewer for the photos, a tap on either path, direct or after the ad, starts nothing and keeps the launcher. */
    @Test
    public void photosWithNoViewerIsCaughtOnBothPaths() throws Exception {
        Launcher.install("com.example.photos", "Photos");
        New_iLauncher_MainActivity home = Launcher.home();
        // Drops the starts made during setup, so the null check below sees only the taps.
        shadowOf(home).clearNextStartedActivities();
        // Makes starting an intent that no activity matches throw ActivityNotFoundException.
        shadowOf(home.getApplication()).checkActivities(true);
        // Five taps cover the direct path on the early taps and the ad path on the fifth.
        for (int i = 1; i <= 5; i++) {
            cell(home, "Photos").performClick();
        }
        assertNull(shadowOf(home).getNextStartedActivity());
        assertFalse(home.isFinishing());
    }

    /** The ad goes into the last page's own placeholder, even when another page's cell was made after it. */
    @Test
    public void lastPageAdGoesIntoItsOwnCell() throws Exception {
        New_iLauncher_MainActivity home = Launcher.home();
        // Two empty pages are enough, since position 1 is the last one and so the ad page.
        ArrayList<AppPage> pages = new ArrayList<>(Arrays.asList(new AppPage(), new AppPage()));
        PageAdapter adapter = new PageAdapter(home, pages);
        RecyclerView parent = new RecyclerView(home);
        // The last holder is made first, so the first page's placeholder is the newest made;
        // binding the last must still fill the last page's own.
        RecyclerView.ViewHolder last = adapter.onCreateViewHolder(parent, 1);
        RecyclerView.ViewHolder first = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(last, 1);
        // Lets the ad load and be inserted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewGroup) last.itemView.findViewById(R.id.fl_adplaceholder)).getChildCount());
        assertEquals(0, ((ViewGroup) first.itemView.findViewById(R.id.fl_adplaceholder)).getChildCount());
    }

    @Test
    public void assistiveStartsOrTogglesTheButton() throws Exception {
        Launcher.install("com.example.assist", "Assistive");
        // A null button means the service is not running, so a tap starts it.
        New_iLauncher_FloatingWidgetService.assistiveTouchImage = null;
        New_iLauncher_MainActivity home = Launcher.home();

        cell(home, "Assistive").performClick();
        assertEquals(New_iLauncher_FloatingWidgetService.class.getName(),
                shadowOf(home.getApplication()).getNextStartedService().getComponent().getClassName());
        // While a button is present, each tap flips it between gone and visible.
        ImageView button = new ImageView(home);
        New_iLauncher_FloatingWidgetService.assistiveTouchImage = button;
        cell(home, "Assistive").performClick();
        assertEquals(View.GONE, button.getVisibility());
        cell(home, "Assistive").performClick();
        assertEquals(View.VISIBLE, button.getVisibility());
        // Cleared again, since the static field outlives this test.
        New_iLauncher_FloatingWidgetService.assistiveTouchImage = null;
    }

    @Test
    public void statusBarShowsBatteryOperatorNetworkAndRotationLock() throws Exception {
        // Operator name and rotation setting 0 are set before home starts, so the first status
        // pass reads them.
        shadowOf(Launcher.context().getSystemService(TelephonyManager.class)).setNetworkOperatorName("Carrier");
        Settings.System.putInt(Launcher.context().getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
        New_iLauncher_MainActivity home = Launcher.home();

        // Status 3 is BatteryManager's discharging code and 2 is charging; the text keeps a
        // trailing space.
        battery(home, 50, 3);
        assertEquals("50% ", home.batteryText.getText().toString());
        assertEquals(50, New_iLauncher_MainActivity.batteryProgressBar.getProgress());
        assertEquals(R.drawable.white_progress, barDrawable());
        assertEquals(View.GONE, home.findViewById(R.id.chargeStatus).getVisibility());
        battery(home, 50, 2);
        // Charging turns the bar green and shows the charge icon.
        assertEquals(R.drawable.green_progress, barDrawable());
        assertEquals(View.VISIBLE, home.findViewById(R.id.chargeStatus).getVisibility());
        assertEquals("Carrier", home.operatorText.getText().toString());

        network(home, ConnectivityManager.TYPE_WIFI);
        assertEquals(View.VISIBLE, home.findViewById(R.id.wifi).getVisibility());
        assertEquals(View.GONE, home.cellText.getVisibility());
        // Rotation setting 0 shows the rotation icon; setting 1 makes it INVISIBLE, not GONE.
        assertEquals(View.VISIBLE, home.findViewById(R.id.rotationStatus).getVisibility());
        Settings.System.putInt(home.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1);
        network(home, ConnectivityManager.TYPE_MOBILE);
        assertEquals(View.GONE, home.findViewById(R.id.wifi).getVisibility());
        assertEquals(View.VISIBLE, home.cellText.getVisibility());
        assertEquals(View.INVISIBLE, home.findViewById(R.id.rotationStatus).getVisibility());

        // LTE RSRP in dBm: the weaker the signal, the fewer the bars; no value shows the fewest.
        int[][] signals = {{-110, R.drawable.antenna1}, {-80, R.drawable.antenna3}, {-60, R.drawable.antenna4},
                {-45, R.drawable.antenna5}, {Integer.MAX_VALUE, R.drawable.antenna1}};
        for (int[] signal : signals) {
            shadowOf(home.getSystemService(TelephonyManager.class)).setSignalStrength(SignalStrengthBuilder.newBuilder()
                    .setCellSignalStrengths(Arrays.asList(CellSignalStrengthLteBuilder.newBuilder().setRsrp(signal[0]).build())).build());
            // The message names the RSRP that failed.
            assertEquals("rsrp " + signal[0], signal[1], shadowOf(home.antennaIcon.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void batteryBarTurnsYellowAtTwentyAndRedAtTen() throws Exception {
        New_iLauncher_MainActivity home = Launcher.home();
        // Yellow covers 20 down to 11, and red starts at 10.
        int[][] cases = {{21, R.drawable.white_progress}, {20, R.drawable.yellow_progress},
                {11, R.drawable.yellow_progress}, {10, R.drawable.red_progress}};
        for (int[] c : cases) {
            battery(home, c[0], 3);
            assertEquals("level " + c[0], c[1], barDrawable());
        }
        // Charging at 8 shows green, so the charging colour wins over red.
        battery(home, 8, 2);
        assertEquals(R.drawable.green_progress, barDrawable());
    }

    @Test
    public void dockIconsStartDialContactsMessagingAndSecuritySettings() throws Exception {
        New_iLauncher_MainActivity home = Launcher.home();

        home.callIcon.performClick();
        assertEquals(Intent.ACTION_DIAL, next(home).getAction());
        home.contactIcon.performClick();
        Intent contacts = next(home);
        assertEquals(Intent.ACTION_VIEW, contacts.getAction());
        // The contacts URI carries a trailing slash.
        assertEquals(ContactsContract.Contacts.CONTENT_URI.toString() + "/", contacts.getDataString());
        home.msgIcon.performClick();
        Intent messages = next(home);
        assertEquals(Intent.ACTION_MAIN, messages.getAction());
        assertTrue(messages.hasCategory(Intent.CATEGORY_APP_MESSAGING));
        home.settingIcon.performClick();
        assertEquals(Settings.ACTION_SECURITY_SETTINGS, next(home).getAction());
    }

    @Test
    public void searchActionOpensGoogleAndOtherActionsAreNotConsumed() throws Exception {
        New_iLauncher_MainActivity home = Launcher.home();
        home.searchBox.setText("cats & dogs");
        // Clears the starts made during setup, so the check after GO sees only that action.
        shadowOf(home).clearNextStartedActivities();

        // GO is not consumed and starts nothing.
        home.searchBox.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertNull(shadowOf(home).getNextStartedActivity());
        home.searchBox.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent search = next(home);
        assertEquals(Intent.ACTION_VIEW, search.getAction());
        // The query is form-encoded after "#q=": a space becomes "+" and "&" becomes "%26".
        assertEquals("https://www.google.com/search?#q=cats+%26+dogs", search.getDataString());
    }

    @Test
    public void rootShowsTheSavedWallpaperAndB1WhenNoneIsSaved() throws Exception {
        // Built directly instead of through Launcher.home; a non-null pager marks the end of
        // loading.
        ActivityController<New_iLauncher_MainActivity> controller = Robolectric.buildActivity(New_iLauncher_MainActivity.class).setup();
        New_iLauncher_MainActivity home = controller.get();
        Launcher.waitUntil(() -> home.pager != null);
        assertEquals(R.drawable.b1, shadowOf(home.rootLayout.getBackground()).getCreatedFromResId());

        // Saved index 3 shows b4 once the activity pauses and resumes, so resume reads the setting
        // again.
        home.getSharedPreferences("wallpaper", 0).edit().putInt("wallpaper", 3).commit();
        controller.pause().resume();
        assertEquals(R.drawable.b4, shadowOf(home.rootLayout.getBackground()).getCreatedFromResId());
    }

    @Test
    public void backCollapsesTheSlidingPanelAndKeepsTheLauncher() throws Exception {
        New_iLauncher_MainActivity home = Launcher.home();
        SlidingUpPanelLayout panel = home.slidingPanel;
        panel.setPanelState(PanelState.EXPANDED);
        settle(panel, PanelState.EXPANDED);

        // Down and then up, as one key press.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle(panel, PanelState.COLLAPSED);
        // The panel takes the back press, and the launcher stays open.
        assertFalse(home.isFinishing());
    }

    private static List<ResolveInfo> launcherApps() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // The same MAIN and LAUNCHER query the grid is checked against, in package manager order.
        return Launcher.context().getPackageManager().queryIntentActivities(main, 0);
    }

    private static void savePrefs(String key, String json) {
        // commit writes at once, so the activity reads the value when it starts.
        PreferenceManager.getDefaultSharedPreferences(Launcher.context()).edit().putString(key, json).commit();
    }

    private static View page(RecyclerView grid, int position) {
        // Scrolling and idling make the grid lay out the holder; findViewHolderForAdapterPosition
        // returns null for a position not laid out, and the next line would throw.
        grid.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View cell(New_iLauncher_MainActivity home, String label) {
        // Searches only the first grid page.
        RecyclerView page = page(home.findViewById(R.id.gridAppsHorizontal), 0).findViewById(R.id.recyclerPage);
        for (int i = 0; i < page.getChildCount(); i++) {
            View cell = page.getChildAt(i);
            if (label.equals(((TextView) cell.findViewById(R.id.txt_appname)).getText().toString())) {
                return cell;
            }
        }
        throw new AssertionError("no cell " + label);
    }

    private static Intent tap(New_iLauncher_MainActivity home, String label) {
        cell(home, label).performClick();
        // Pops the start the click made.
        return next(home);
    }

    private static Intent next(New_iLauncher_MainActivity home) {
        Intent started = shadowOf(home).getNextStartedActivity();
        // Fails the test when nothing was started.
        assertNotNull(started);
        return started;
    }

    /** The icon is the mask's size, transparent where the mask is, and shows source in its middle. */
    private static void assertIcon(New_iLauncher_MainActivity home, String label, Drawable source) throws Exception {
        Bitmap icon = ((BitmapDrawable) ((ImageView) cell(home, label).findViewById(R.id.icn_apps)).getDrawable()).getBitmap();
        Bitmap mask = ((BitmapDrawable) home.getResources().getDrawable(R.drawable.mask)).getBitmap();
        assertEquals(mask.getWidth(), icon.getWidth());
        // Pixel (2, 2) is transparent in the mask, so it must be transparent in the icon too,
        // where the mask cut it.
        assertEquals(0, Color.alpha(mask.getPixel(2, 2)));
        assertEquals(0, Color.alpha(icon.getPixel(2, 2)));
        // The source is rendered with the activity's own drawableToBitmap, and its centre pixel
        // must appear at the icon's centre.
        Bitmap drawn = home.drawableToBitmap(source);
        assertEquals(drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() / 2), icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2));
    }

    private static void battery(New_iLauncher_MainActivity home, int level, int status) {
        // The receiver reads the level and status extras; idling delivers the broadcast.
        home.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", level).putExtra("status", status));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int barDrawable() {
        // The resource the bar's progress drawable was created from, as Robolectric records it.
        return shadowOf(New_iLauncher_MainActivity.batteryProgressBar.getProgressDrawable()).getCreatedFromResId();
    }

    private static void network(New_iLauncher_MainActivity home, int type) {
        // A connected network of the given type, then a window focus gain, which is the hook that
        // makes the activity read network and rotation state again.
        shadowOf(home.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
        home.onWindowFocusChanged(true);
    }

    private static void settle(SlidingUpPanelLayout panel, PanelState state) {
        // Up to 200 frames of 16 ms, 3.2 s in all, each computeScroll advancing the panel; the
        // loop stops as soon as the state is reached, and the assert catches a panel that never
        // gets there.
        for (int i = 0; i < 200 && panel.getPanelState() != state; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            panel.computeScroll();
        }
        assertEquals(state, panel.getPanelState());
    }
}
