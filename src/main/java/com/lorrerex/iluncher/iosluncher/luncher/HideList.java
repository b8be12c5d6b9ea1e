package com.lorrerex.iluncher.iosluncher.luncher;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.control.AppInfo;
import app.control.AppLockAdapter3;
import app.control.LauncherPanel;

import java.util.ArrayList;

/**
 * The hide/unhide screen's second page: the launcher apps not yet hidden, each with an eye that
 * hides it.
 */
public class HideList extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_app_list, container, false);
        RecyclerView appList = view.findViewById(R.id.recy_applist);
        appList.setLayoutManager(new LinearLayoutManager(getContext()));
        bind(view);
        return view;
    }

    /** The other page may have changed the saved list since this one was bound. */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getView() != null) bind(getView());
    }

    void bind(View view) {
        ArrayList<String> hiddenPackages = LauncherPanel.readList("app_hide", getContext());
        PackageManager packageManager = getContext().getPackageManager();
        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        ArrayList<AppInfo> visibleApps = new ArrayList<>();
        for (ResolveInfo ri : packageManager.queryIntentActivities(mainIntent, 0)) {
            if (hiddenPackages == null || !hiddenPackages.contains(ri.activityInfo.packageName)) {
                AppInfo app = new AppInfo();
                app.icon = ri.activityInfo.loadIcon(packageManager);
                app.label = String.valueOf(ri.loadLabel(packageManager));
                app.packageName = ri.activityInfo.packageName;
                visibleApps.add(app);
            }
        }
        ((RecyclerView) view.findViewById(R.id.recy_applist)).setAdapter(new AppLockAdapter3(visibleApps, getContext()));
    }
}
