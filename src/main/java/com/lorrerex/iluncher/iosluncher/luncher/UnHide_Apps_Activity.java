package com.lorrerex.iluncher.iosluncher.luncher;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.control.AppLockAdapter2;
import app.control.LauncherPanel;

import java.util.ArrayList;

/**
 * The hide/unhide screen's first page: the packages saved in "app_hide", each with an eye that
 * unhides it.
 */
public class UnHide_Apps_Activity extends Fragment {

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
        ((RecyclerView) view.findViewById(R.id.recy_applist)).setAdapter(new AppLockAdapter2(hiddenPackages == null ? new ArrayList<String>() : hiddenPackages, getContext()));
    }
}
