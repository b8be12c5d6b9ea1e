/*
 * Shows five wallpaper drawables in a swipeable pager. When the button is pressed, it saves the
 * page the user is on as the chosen wallpaper and closes. The adapter receives this same
 * wallpaperIds array, so page positions follow its order.
 */
package com.lorrerex.iluncher.iosluncher.luncher;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;

import app.control.WallpaperPagerAdapter;
import app.ads.AdHelper;

import com.lorrerex.iluncher.iosluncher.luncher.ads.getData;

public class SetWallpepar_Activity extends AppCompatActivity {


    public ViewPager viewPager;
    public Button setWallpaperButton;
    public WallpaperPagerAdapter pagerAdapter;
    /**
     * Order matters: the saved value is a position in this array, not a resource id.
     */
    public int[] wallpaperIds = {R.drawable.b1,R.drawable.b2, R.drawable.b3, R.drawable.b4, R.drawable.b5};

    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_set_wallpepar);
        AdHelper.loadBannerAd(this);
        this.viewPager = findViewById(R.id.viewPager);
        this.setWallpaperButton = findViewById(R.id.btn_set_wallpaper);
        WallpaperPagerAdapter wallpaperPagerAdapter = new WallpaperPagerAdapter(this, this.wallpaperIds);
        this.pagerAdapter = wallpaperPagerAdapter;
        this.viewPager.setAdapter(wallpaperPagerAdapter);

        this.setWallpaperButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Log.e("---vvh---", "onClick viewPager.getCurrentItem() : " + viewPager.getCurrentItem());
                SharedPreferences.Editor editor = getSharedPreferences("wallpaper", Context.MODE_PRIVATE).edit();
                // Stores the page index in the private wallpaper preferences file under the key
                // wallpaper; e.g. the third page saves 2, not R.drawable.b3.
                editor.putInt("wallpaper", viewPager.getCurrentItem());
                editor.apply();
                Toast.makeText(SetWallpepar_Activity.this, "Set Wallpaper Successfully", Toast.LENGTH_LONG).show();
                // Closes the screen through onBackPressed, which finishes the activity.
                onBackPressed();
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

        // Same check as the other screens: LoadData is called only while getData.datalist is
        // empty.
        if (getData.datalist.size() == 0) {
            Log.e("MMMMM", "LOAD DATA");
            getData.LoadData();
        }
    }
}
