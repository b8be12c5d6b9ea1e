/*
 * Lists every launcher activity whose package is not in the saved "app_hide" list and hands them,
 * as AppInfo rows, to HideAppsAdapter. The hidden list is read again on each adapter() call, so
 * the page matches the saved list at that moment.
 */
package com.lorrerex.iluncher.iosluncher.luncher;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import androidx.recyclerview.widget.RecyclerView;

import app.control.AppInfo;
import app.control.HideAppsAdapter;
import app.control.LauncherPanel;

import java.util.ArrayList;

/**
 * The hide/unhide screen's second page: the launcher apps not yet hidden, each with an eye that
 * hides it.
 */
public class HideList extends AppListPage {

    @Override
    RecyclerView.Adapter adapter() {
        ArrayList<String> hiddenPackages = LauncherPanel.readList("app_hide", getContext());
        PackageManager packageManager = getContext().getPackageManager();
        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        ArrayList<AppInfo> visibleApps = new ArrayList<>();
        for (ResolveInfo ri : packageManager.queryIntentActivities(mainIntent, 0)) {
            // A null list from readList counts as nothing hidden. Matching is by package, so a
            // package with two launcher activities gives two rows, and hiding that package drops
            // both.
            if (hiddenPackages == null || !hiddenPackages.contains(ri.activityInfo.packageName)) {
                AppInfo app = new AppInfo();
                app.icon = ri.activityInfo.loadIcon(packageManager);
                app.label = String.valueOf(ri.loadLabel(packageManager));
                app.packageName = ri.activityInfo.packageName;
                visibleApps.add(app);
            }
        }
        return new HideAppsAdapter(visibleApps, getContext());
    }
}
