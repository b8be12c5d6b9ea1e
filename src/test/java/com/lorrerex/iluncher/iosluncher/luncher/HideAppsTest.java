/*
 * Exercises the hide and unhide screen, a ViewPager with two list fragments. Page 0 lists hidden
 * apps and page 1 lists apps still shown. Tapping a row's eye moves the app between them and
 * rewrites "app_hide" in the default preferences as a JSON array of package names. The home grid
 * reads that array to leave hidden apps out. The helpers open the screen, find a page's fragment
 * by the pager's tag, read a list's row labels and tap an eye, each idling the main looper so that
 * posted work has run before the asserts.
 */
package com.lorrerex.iluncher.iosluncher.luncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Hiding and unhiding apps. */
@RunWith(RobolectricTestRunner.class)
public class HideAppsTest {

    /**
     * The store the screen saves its hidden list into.
     */
    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(Launcher.context());
    }

    @Before
    public void installApps() {
        // Three apps are installed before each test, and none is hidden unless a test saves a list
        // first.
        Launcher.install("com.example.notes", "Notes");
        Launcher.install("com.example.chess", "Chess");
        Launcher.install("com.example.weather", "Weather");
    }

    static ActivityController<Hide_Unhide_Activity> open() {
        // setup runs the activity through create, start and resume; idling then lets the pager
        // attach its fragments before anyone looks them up.
        ActivityController<Hide_Unhide_Activity> screen = Robolectric.buildActivity(Hide_Unhide_Activity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** The fragment the pager's adapter tagged for page. */
    static Fragment page(Hide_Unhide_Activity screen, int page) {
        // FragmentPagerAdapter tags each fragment with the pager's view id and the position, so
        // this returns null for a page the pager has not yet instantiated.
        return screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + page);
    }

    static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Only rows attached to the list count, in their on-screen order.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.txt_appname)).getText().toString());
        }
        return names;
    }

    /** Taps the eye on the row named label in page's list. */
    static RecyclerView tapEye(Hide_Unhide_Activity screen, int page, String label) {
        RecyclerView list = (RecyclerView) page(screen, page).getView();
        // If label is not on the page, indexOf gives -1, getChildAt returns null and the click
        // fails with a NullPointerException.
        list.getChildAt(names(list).indexOf(label)).findViewById(R.id.img_lock).performClick();
        // Runs the list update and any posted work before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    static List<String> homeLabels() throws Exception {
        // Brings up the home screen and reads the labels on its horizontal app grid with the
        // helper the app-start tests use.
        return AppStartTest.gridLabels(Launcher.home().findViewById(R.id.gridAppsHorizontal));
    }

    @Test
    public void hidingAnAppLeavesItOffTheHomeScreen() throws Exception {
        Hide_Unhide_Activity screen = open().get();
        // Page 1 lists the apps still shown; tapping an eye there hides that app.
        RecyclerView list = tapEye(screen, 1, "Notes");
        assertEquals("[\"com.example.notes\"]", prefs().getString("app_hide", null));
        // The row leaves the shown list at once.
        assertFalse(names(list).contains("Notes"));
        List<String> home = homeLabels();
        assertFalse(home.contains("Notes"));
        assertTrue(home.contains("Chess"));
    }

    @Test
    public void unhidingAnAppBringsItBackAndKeepsTheOthersHidden() throws Exception {
        // Committed before the screen opens, so the screen starts with both apps hidden.
        prefs().edit().putString("app_hide", "[\"com.example.notes\",\"com.example.chess\"]").commit();
        Hide_Unhide_Activity screen = open().get();
        // Page 0 lists the hidden apps in saved order.
        RecyclerView hidden = (RecyclerView) page(screen, 0).getView();
        assertEquals(List.of("Notes", "Chess"), names(hidden));
        tapEye(screen, 0, "Notes");
        // The same list view is updated in place.
        assertEquals(List.of("Chess"), names(hidden));
        assertEquals("[\"com.example.chess\"]", prefs().getString("app_hide", null));
        List<String> home = homeLabels();
        assertTrue(home.contains("Notes"));
        assertFalse(home.contains("Chess"));
    }

    static RecyclerView swipeTo(Hide_Unhide_Activity screen, int page) {
        ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(page);
        // Lets the pager settle on the page before its list is read.
        shadowOf(Looper.getMainLooper()).idle();
        return (RecyclerView) page(screen, page).getView();
    }

    /** In one visit each page shows the list as saved when swiped to; later visits go on from it. */
    @Test
    public void hidingAndUnhidingInOneVisitAndOnLaterVisitsEditTheSavedList() throws Exception {
        Hide_Unhide_Activity screen = open().get();
        // Hiding Notes and then Chess saves them in that order.
        swipeTo(screen, 1);
        tapEye(screen, 1, "Notes");
        tapEye(screen, 1, "Chess");
        // Page 0, when swiped to, shows both apps in the order they were hidden.
        assertEquals(List.of("Notes", "Chess"), names(swipeTo(screen, 0)));
        // Unhiding Notes leaves only Chess saved, and page 1 shows Notes again once it is swiped
        // to.
        tapEye(screen, 0, "Notes");
        assertTrue(names(swipeTo(screen, 1)).contains("Notes"));
        // Weather is appended after Chess, then unhiding Chess on page 0 leaves Weather alone.
        tapEye(screen, 1, "Weather");
        swipeTo(screen, 0);
        tapEye(screen, 0, "Chess");
        assertEquals("[\"com.example.weather\"]", prefs().getString("app_hide", null));
        // Unhiding Weather empties the list, so hiding Chess on page 1 saves Chess alone.
        tapEye(screen, 0, "Weather");
        swipeTo(screen, 1);
        tapEye(screen, 1, "Chess");
        assertEquals("[\"com.example.chess\"]", prefs().getString("app_hide", null));
        // A new visit starts from the saved list and appends Notes after Chess.
        tapEye(open().get(), 1, "Notes");
        assertEquals("[\"com.example.chess\",\"com.example.notes\"]", prefs().getString("app_hide", null));
        // Yet another visit removes Chess, leaving only Notes hidden.
        tapEye(open().get(), 0, "Chess");
        assertEquals("[\"com.example.notes\"]", prefs().getString("app_hide", null));
        List<String> home = homeLabels();
        assertFalse(home.contains("Notes"));
        assertTrue(home.contains("Chess"));
        assertTrue(home.contains("Weather"));
    }

    @Test
    public void bothPagesOpenAndKeepTheirFragments() {
        Hide_Unhide_Activity screen = open().get();
        ViewPager pager = screen.findViewById(R.id.viewPager);
        // Page 0 holds UnHide_Apps_Activity, the hidden list, and page 1 holds HideList.
        Fragment unhide = page(screen, 0), hide = page(screen, 1);
        assertTrue(unhide instanceof UnHide_Apps_Activity);
        assertTrue(hide instanceof HideList);
        // Only the current page has a visible hint, and the hint follows setCurrentItem.
        assertTrue(unhide.getUserVisibleHint());
        assertFalse(hide.getUserVisibleHint());
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(hide.getUserVisibleHint());
        assertFalse(unhide.getUserVisibleHint());
        pager.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        // Swiping back finds the same fragment instances, not new ones.
        assertSame(unhide, page(screen, 0));
        assertSame(hide, page(screen, 1));
        // Each fragment's view is a direct child of the pager.
        assertSame(pager, unhide.getView().getParent());
        assertSame(pager, hide.getView().getParent());
    }

    @Test
    public void recreatedScreenReusesTheTaggedFragments() {
        ActivityController<Hide_Unhide_Activity> controller = open();
        // recreate destroys and rebuilds the activity, and the fragment manager restores its
        // fragments.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        Hide_Unhide_Activity screen = controller.get();
        ViewPager pager = screen.findViewById(R.id.viewPager);
        // Two, not four: the restored tagged fragments are reused instead of being joined by fresh
        // ones.
        assertEquals(2, screen.getSupportFragmentManager().getFragments().size());
        assertSame(pager, page(screen, 0).getView().getParent());
        assertSame(pager, page(screen, 1).getView().getParent());
        // The first page is current again after the rebuild.
        assertTrue(page(screen, 0).getUserVisibleHint());
    }
}
