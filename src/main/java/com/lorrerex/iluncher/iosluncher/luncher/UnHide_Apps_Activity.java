package com.lorrerex.iluncher.iosluncher.luncher;

import androidx.recyclerview.widget.RecyclerView;

import app.control.HiddenAppsAdapter;
import app.control.LauncherPanel;

import java.util.ArrayList;

/**
 * The hide/unhide screen's first page: the packages saved in "app_hide", each with an eye that
 * unhides it.
 */
public class UnHide_Apps_Activity extends AppListPage {

    @Override
    RecyclerView.Adapter adapter() {
        ArrayList<String> hiddenPackages = LauncherPanel.readList("app_hide", getContext());
        return new HiddenAppsAdapter(hiddenPackages == null ? new ArrayList<String>() : hiddenPackages, getContext());
    }
}
