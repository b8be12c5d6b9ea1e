/*
 * Robolectric tests drive the launcher's settings screen, wallpaper picker, app-lock PIN setup,
 * locked-app chooser and the PIN check shown when a locked app is tapped on the home screen. Each
 * test opens screens through open, clicks views by id through press, and finds rows by their
 * visible label through cell. The tests check their results in the default SharedPreferences under
 * the keys app_lock_password and app_locked, in the started-activity queue of each activity's
 * shadow, and in the latest toast.
 */
package com.lorrerex.iluncher.iosluncher.luncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.control.AppInfo;

import com.lorrerex.iluncher.iosluncher.luncher.LockScreen.ScreenLock_MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Settings, wallpaper, the app-lock PIN, choosing locked apps, opening a locked app. */
@RunWith(RobolectricTestRunner.class)
public class SettingsAndAppLockTest {

    /**
     * Default preferences for Launcher.context(); the screens under test write the PIN and the
     * locked-package list here, so tests read them back through this.
     */
    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(Launcher.context());
    }

    /**
     * setup() runs the activity through create, start, resume and visible; idling the main looper
     * then runs any tasks posted during startup, so views and adapters are populated before
     * assertions.
     */
    static <T extends Activity> T open(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Clicks happen in the given order, so a digit sequence like 1 2 3 4 reaches the keypad
     * exactly as typed; an id missing from the layout makes findViewById return null and the click
     * throws.
     */
    static void press(Activity activity, int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
        }
    }

    /**
     * The drawable's shadow reports the resource id it was inflated from, which lets tests compare
     * shown icons against R.drawable constants.
     */
    static int resId(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    /** The cell or row inside root whose label is label. */
    static View cell(View root, String label) {
        // A TextView whose text equals label yields its parent, the row or cell holding both label
        // and icons; e.g. label "Notes" inside a list row returns that row.
        if (root instanceof TextView && label.equals(((TextView) root).getText().toString())) {
            return (View) root.getParent();
        }
        // Depth-first over children, returning the first match; a non-ViewGroup fails the loop
        // test at once, and no match anywhere gives null.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = cell(((ViewGroup) root).getChildAt(i), label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static ImageView lock(Activity screen, String label) {
        // Only rows the RecyclerView has laid out as children are searched, so a label with no
        // bound row makes cell return null and this call throw.
        return cell(screen.findViewById(R.id.recy_applist), label).findViewById(R.id.img_lock);
    }

    @Test
    public void settingsRowsOpenTheirScreens() {
        SettingActivity settings = open(SettingActivity.class);
        // The settings layout is expected to hold exactly one child in container_view.
        assertEquals(1, ((LinearLayout) settings.findViewById(R.id.container_view)).getChildCount());
        // rows and screens pair by index; each getNextStartedActivity call consumes one queued
        // intent, so every loop pass reads only the intent from its own press.
        int[] rows = {R.id.lay_wallpaper, R.id.lay_applock, R.id.lay_hideapps, R.id.lay_lockscreen};
        Class<?>[] screens = {SetWallpepar_Activity.class, SetAppLock_Activity.class, Hide_Unhide_Activity.class,
                ScreenLock_MainActivity.class};
        for (int i = 0; i < rows.length; i++) {
            press(settings, rows[i]);
            assertEquals(screens[i].getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        }
        press(settings, R.id.lay_turn_off_system);
        assertEquals("android.intent.action.ACTION_REQUEST_SHUTDOWN", shadowOf(settings).getNextStartedActivity().getAction());
        // Where nothing takes the request, the row says so and settings stay open.
        shadowOf(settings.getApplication()).checkActivities(true);
        press(settings, R.id.lay_turn_off_system);
        assertEquals("This device does not let apps turn it off", ShadowToast.getTextOfLatestToast());
        assertFalse(settings.isFinishing());
    }

    @Test
    public void wallpaperSetOnPageThreeShowsOnHome() throws Exception {
        SetWallpepar_Activity screen = open(SetWallpepar_Activity.class);
        ViewPager pager = screen.findViewById(R.id.viewPager);
        // Five wallpaper pages; setCurrentItem(2) selects the third, which is saved as 2 and
        // expected to show drawable b3 on the home layout.
        assertEquals(5, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        press(screen, R.id.btn_set_wallpaper);
        assertEquals(2, screen.getSharedPreferences("wallpaper", Context.MODE_PRIVATE).getInt("wallpaper", -1));
        assertEquals("Set Wallpaper Successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        assertEquals(R.drawable.b3, resId(Launcher.home().rootLayout.getBackground()));
    }

    @Test
    public void pinEnteredTwiceIsSavedAndOpensAppChoice() {
        SetAppLock_Activity screen = open(SetAppLock_Activity.class);
        // The first full entry only switches the prompt to re-entry; nothing is saved until the
        // second entry matches.
        press(screen, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.txt_done);
        assertEquals("Re-Enter Your PIN", ((TextView) screen.findViewById(R.id.txt_text_lbl)).getText().toString());
        press(screen, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.txt_done);
        assertEquals("Your PIN Match", ShadowToast.getTextOfLatestToast());
        assertEquals("1234", prefs().getString("app_lock_password", null));
        assertEquals(SelectApp_For_AppLock.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void pinRulesLengthEraseMismatchResetAndForget() {
        SetAppLock_Activity screen = open(SetAppLock_Activity.class);
        // A fifth digit is refused; reset clears.
        press(screen, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_5, R.id.btn_6);
        assertEquals("You are set PIN only 4 characters", ShadowToast.getTextOfLatestToast());
        // Reset empties the entry, so 5 6 7 8 becomes the first PIN.
        press(screen, R.id.txt_reset, R.id.btn_5, R.id.btn_6, R.id.btn_7, R.id.btn_8, R.id.txt_done);
        // A different second PIN starts over.
        press(screen, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.txt_done);
        assertEquals("Your PIN Doesn't Match", ShadowToast.getTextOfLatestToast());
        assertEquals(500, shadowOf((Vibrator) screen.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        assertNotNull(screen.findViewById(R.id.lay_dotes).getAnimation());
        assertEquals("Type your PIN", ((TextView) screen.findViewById(R.id.txt_text_lbl)).getText().toString());
        assertEquals("", prefs().getString("app_lock_password", ""));
        // Erase drops the last digit: 1 2 3 5 erase 4 is 1234.
        press(screen, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_5, R.id.btn_erase, R.id.btn_4, R.id.txt_done);
        press(screen, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.txt_done);
        assertEquals("1234", prefs().getString("app_lock_password", null));
        // A later visit shows "forget", which clears the saved PIN once the device's lock is confirmed.
        screen = open(SetAppLock_Activity.class);
        View forget = screen.findViewById(R.id.txt_forget);
        assertEquals(View.VISIBLE, forget.getVisibility());
        // A secure device makes forget launch the confirm-credential intent for a result.
        shadowOf(screen.getSystemService(KeyguardManager.class)).setIsDeviceSecure(true);
        forget.performClick();
        Intent confirm = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(KeyguardManager.ACTION_CONFIRM_DEVICE_CREDENTIAL, confirm.getAction());
        // A cancelled confirmation leaves the PIN in place; only RESULT_OK clears it and hides the
        // link. The intent from the first click serves for both results.
        shadowOf(screen).receiveResult(confirm, Activity.RESULT_CANCELED, null);
        assertEquals("1234", prefs().getString("app_lock_password", null));
        forget.performClick();
        shadowOf(screen).receiveResult(confirm, Activity.RESULT_OK, null);
        assertEquals("", prefs().getString("app_lock_password", null));
        assertEquals(View.GONE, forget.getVisibility());
    }

    @Test
    public void tappingALockLocksAndUnlocksTheApp() throws Exception {
        Launcher.install("com.example.notes", "Notes");
        Launcher.home();
        SelectApp_For_AppLock screen = open(SelectApp_For_AppLock.class);
        // Every app in the shared apps list is expected to have a bound row at once.
        assertEquals(New_iLauncher_MainActivity.apps.size(), ((RecyclerView) screen.findViewById(R.id.recy_applist)).getChildCount());
        ImageView lock = lock(screen, "Notes");
        assertEquals(R.drawable.img_unlock, resId(lock.getDrawable()));
        lock.performClick();
        // Locked apps are stored as a JSON array of package names; unlocking the only entry leaves
        // "[]".
        assertEquals("[\"com.example.notes\"]", prefs().getString("app_locked", null));
        assertEquals(R.drawable.img_lock, resId(lock.getDrawable()));
        lock.performClick();
        assertEquals("[]", prefs().getString("app_locked", null));
        assertEquals(R.drawable.img_unlock, resId(lock.getDrawable()));
    }

    @Test
    public void lockingOnALaterVisitKeepsTheAppsLockedBefore() throws Exception {
        Launcher.install("com.example.notes", "Notes");
        Launcher.install("com.example.chess", "Chess");
        Launcher.home();
        // Locked on one instance, then checked on a new one, so the state must come from
        // preferences and not from the first screen.
        lock(open(SelectApp_For_AppLock.class), "Notes").performClick();
        SelectApp_For_AppLock screen = open(SelectApp_For_AppLock.class);
        assertEquals(R.drawable.img_lock, resId(lock(screen, "Notes").getDrawable()));
        lock(screen, "Chess").performClick();
        // Chess is appended after Notes, keeping the earlier lock.
        assertEquals("[\"com.example.notes\",\"com.example.chess\"]", prefs().getString("app_locked", null));
        // Once an app is removed and the rows shift, each lock stays with its app.
        shadowOf(Launcher.context().getPackageManager()).deletePackage("com.example.notes");
        Launcher.home();
        screen = open(SelectApp_For_AppLock.class);
        assertEquals(R.drawable.img_lock, resId(lock(screen, "Chess").getDrawable()));
        for (AppInfo app : New_iLauncher_MainActivity.apps) {
            assertEquals(app.label, app.packageName.equals("com.example.chess") ? R.drawable.img_lock : R.drawable.img_unlock,
                    resId(lock(screen, app.label).getDrawable()));
        }
    }

    @Test
    public void lockedAppOnHomeAsksForThePin() throws Exception {
        Launcher.install("com.example.notes", "Notes");
        // commit writes synchronously, so home reads both keys when it is created.
        prefs().edit().putString("app_locked", "[\"com.example.notes\"]").putString("app_lock_password", "1234").commit();
        New_iLauncher_MainActivity home = Launcher.home();
        cell(home.findViewById(R.id.gridAppsHorizontal), "Notes").performClick();
        Intent ask = shadowOf(home).getNextStartedActivity();
        assertEquals(CheckAppLock_Activity.class.getName(), ask.getComponent().getClassName());
        // The check screen learns which app to open from the intent_packagename extra.
        assertEquals("com.example.notes", ask.getStringExtra("intent_packagename"));
        Activity check = Launcher.start(ask);
        // Clearing the queue means the null check below sees only activities started by PIN entry.
        shadowOf(check).clearNextStartedActivities();
        // No done press: the check runs on the fourth digit. A wrong PIN shows a toast, starts
        // nothing and keeps the screen open; the correct one starts the app's package and
        // finishes.
        press(check, R.id.btn_5, R.id.btn_6, R.id.btn_7, R.id.btn_8);
        assertEquals("Wrong PIN", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(check).getNextStartedActivity());
        assertFalse(check.isFinishing());
        press(check, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4);
        assertEquals("com.example.notes", shadowOf(check).getNextStartedActivity().getComponent().getPackageName());
        assertTrue(check.isFinishing());
    }
}
