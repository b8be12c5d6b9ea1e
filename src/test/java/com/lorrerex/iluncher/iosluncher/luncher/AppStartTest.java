/*
 * Runs the app from its launch intent through each screen it opens and records every screen's
 * class in chain. It then reads the labels from the home grid and checks them, in order, against
 * the launcher apps the package manager reports.
 */
package com.lorrerex.iluncher.iosluncher.luncher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrerex.iluncher.iosluncher.luncher.appopen.A_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The start: the manifest's LAUNCHER activity, then each screen the app opens, to the launcher's
 * app grid. README's start command runs this test; it prints the chain and the grid's labels.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launchLeadsThroughTheScreensToTheAppGrid() throws Exception {
        // Five more launcher apps, so the grid has known apps to list.
        Launcher.install("com.android.settings", "Settings");
        Launcher.install("com.facebook.katana", "Facebook");
        Launcher.install("com.example.notes", "Notes");
        Launcher.install("com.example.weather", "Weather");
        Launcher.install("com.example.chess", "Chess");
        // The package's launch intent resolves to the manifest's LAUNCHER activity, the real entry
        // point.
        Intent launch = Launcher.context().getPackageManager().getLaunchIntentForPackage(Launcher.context().getPackageName());
        List<Class<?>> chain = new ArrayList<>();

        Activity screen = Launcher.start(launch);
        chain.add(print(screen));
        // The splash and the app-open ad step each move on without input; SplashHomeActivity needs
        // its start button clicked.
        screen = Launcher.next(screen);
        chain.add(print(screen));
        screen = Launcher.next(screen);
        chain.add(print(screen));
        screen.findViewById(R.id.btn_start).performClick();
        screen = Launcher.next(screen);
        chain.add(print(screen));

        // Overlay, camera and write-settings access are granted before the second click. Older
        // recorded starts are cleared, so the next started screen is the one this click opens.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf((Application) Launcher.context()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_SETTINGS);
        shadowOf(screen).clearNextStartedActivities();
        screen.findViewById(R.id.btn_start).performClick();
        screen = Launcher.next(screen);
        chain.add(print(screen));
        New_iLauncher_MainActivity home = (New_iLauncher_MainActivity) screen;
        // Waits until the home screen has set its pager, so the grid is read after it is built.
        Launcher.waitUntil(() -> home.pager != null);

        assertEquals(Arrays.asList(New_iLauncher_Splash_Screen.class, A_Activity.class, SplashHomeActivity.class,
                New_iLauncher_First_Activity.class, New_iLauncher_MainActivity.class), chain);
        List<String> labels = gridLabels(screen.findViewById(R.id.gridAppsHorizontal));
        System.out.println("App grid: " + labels);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<String> installed = new ArrayList<>();
        for (ResolveInfo app : screen.getPackageManager().queryIntentActivities(main, 0)) {
            installed.add(String.valueOf(app.loadLabel(screen.getPackageManager())));
        }
        // Six cells: the five installed apps and one more launcher activity the package manager
        // already holds. The next check ties the labels, in order, to that query.
        assertEquals(6, labels.size());
        assertEquals(installed, labels);
    }

    public static Class<?> print(Activity screen) {
        System.out.println("Screen: " + screen.getClass().getName());
        return screen.getClass();
    }

    /** The labels of the app cells in every page of the grid, in order. */
    public static List<String> gridLabels(View view) {
        List<String> labels = new ArrayList<>();
        if (view instanceof TextView && view.getId() == R.id.txt_appname) {
            labels.add(((TextView) view).getText().toString());
        } else if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                labels.addAll(gridLabels(group.getChildAt(i)));
            }
        }
        return labels;
    }
}
