package com.lorrerex.iluncher.iosluncher.luncher;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.control.TabPagerAdapter;

/**
 * Two pages: the hidden apps, to unhide (UnHide_Apps_Activity), and the visible ones, to hide
 * (HideList).
 */
public class Hide_Unhide_Activity extends AppCompatActivity {

    public ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hide_unhide);
        viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new TabPagerAdapter(this, getSupportFragmentManager(), 2));
    }
}
