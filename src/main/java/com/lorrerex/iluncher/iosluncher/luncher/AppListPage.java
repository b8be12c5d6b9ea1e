package com.lorrerex.iluncher.iosluncher.luncher;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A page of the hide/unhide screen: a list whose adapter is made from the saved "app_hide" list,
 * made again each time the page becomes the visible one, as the other page may have changed it.
 */
public abstract class AppListPage extends Fragment {

    /** A new adapter for the list as saved now. */
    abstract RecyclerView.Adapter adapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_app_list, container, false);
        RecyclerView appList = view.findViewById(R.id.recy_applist);
        appList.setLayoutManager(new LinearLayoutManager(getContext()));
        appList.setAdapter(adapter());
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && getView() != null) {
            ((RecyclerView) getView().findViewById(R.id.recy_applist)).setAdapter(adapter());
        }
    }
}
