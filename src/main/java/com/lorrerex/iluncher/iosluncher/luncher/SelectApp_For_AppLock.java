/*
 * Shows the AppInfo list kept in New_iLauncher_MainActivity.apps in a vertical RecyclerView
 * through AppLockAdapter, with a back button that acts like the system Back.
 */
package com.lorrerex.iluncher.iosluncher.luncher;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.control.AppInfo;
import app.control.AppLockAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;

import java.util.ArrayList;
import java.util.List;

public class SelectApp_For_AppLock extends AppCompatActivity {

    public List<AppInfo> appList;
    public AppLockAdapter appAdapter;
    public RecyclerView appRecyclerView;
    public ImageView backButton;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_select_app_for_app_lock);

        appRecyclerView = findViewById(R.id.recy_applist);
        backButton = findViewById(R.id.btn_back);

        // The list is the same object as New_iLauncher_MainActivity.apps, not a copy. The cast
        // throws ClassCastException unless it is an ArrayList at runtime.
        appList = New_iLauncher_MainActivity.apps;
        // The adapter gets this activity along with the shared list, so any change it makes to the
        // list lands in the main activity's list.
        appAdapter = new AppLockAdapter((ArrayList<AppInfo>) appList, SelectApp_For_AppLock.this);

        // The layout manager is built from the application context and lays rows out vertically.
        appRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        appRecyclerView.setItemAnimator(new DefaultItemAnimator());
        appRecyclerView.setAdapter(appAdapter);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // onBackPressed keeps the system behaviour, which finishes this screen.
                onBackPressed();
            }
        });

    }
}
