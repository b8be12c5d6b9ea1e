/*
 * Settings menu with five rows. Four of them each open a screen for wallpaper, app lock PIN,
 * hidden apps or lock screen, and the fifth asks the system to shut the device down. Each row gets
 * its own click listener in onCreate, and the activity keeps no other state.
 */
package com.lorrerex.iluncher.iosluncher.luncher;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdHelper;

import com.lorrerex.iluncher.iosluncher.luncher.LockScreen.ScreenLock_MainActivity;
import com.lorrerex.iluncher.iosluncher.luncher.ads.getData;

public class SettingActivity extends AppCompatActivity {

    public LinearLayout wallpaperLayout,appLockLayout,hideAppsLayout,lockScreenLayout,turnOffSystemLayout;

    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_setting);
        AdHelper.loadInterstitialAd(this);
        AdHelper.loadBannerAd(this);

        wallpaperLayout = (LinearLayout) findViewById(R.id.lay_wallpaper);
        appLockLayout = (LinearLayout) findViewById(R.id.lay_applock);
        hideAppsLayout = (LinearLayout) findViewById(R.id.lay_hideapps);
        lockScreenLayout = (LinearLayout) findViewById(R.id.lay_lockscreen);
        turnOffSystemLayout = (LinearLayout) findViewById(R.id.lay_turn_off_system);

        wallpaperLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the wallpaper picker, which saves its choice and finishes itself,
                // returning here.
                startActivity(new Intent(SettingActivity.this, SetWallpepar_Activity.class));
            }
        });

        appLockLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the PIN keypad, which sets or confirms the app-lock PIN before showing the
                // app list.
                startActivity(new Intent(SettingActivity.this, SetAppLock_Activity.class));
            }
        });

        hideAppsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SettingActivity.this, Hide_Unhide_Activity.class));
            }
        });

        lockScreenLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(SettingActivity.this, ScreenLock_MainActivity.class);
                startActivity(intent);
            }
        });

        turnOffSystemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the system may shut the device down; elsewhere the start is refused.
                try {
                    // This is the system shutdown request action. If no activity accepts it or the
                    // start is refused, startActivity throws, and the catch shows a toast instead
                    // of letting the app crash.
                    Intent intent = new Intent("android.intent.action.ACTION_REQUEST_SHUTDOWN");
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(SettingActivity.this, "This device does not let apps turn it off", Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onResume() {
        super.onResume();

        // LoadData is called only while getData.datalist is empty, the same check made by the
        // other screens.
        if (getData.datalist.size() == 0) {
            Log.e("MMMMM", "LOAD DATA");
            getData.LoadData();
        }
    }
}
