package com.lorrerex.iluncher.iosluncher.luncher.LockScreen;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lorrerex.iluncher.iosluncher.luncher.R;

/**
 * The lock screen: closes when its unlock bar's thumb is slid to the end.
 */
public class ScreenLock_MainActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_lock);
    }
}
