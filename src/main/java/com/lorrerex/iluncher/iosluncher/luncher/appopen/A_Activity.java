/*
 * The step between the splash and SplashHomeActivity: it loads the interstitial, shows it, and
 * starts SplashHomeActivity only from the close callback.
 */
package com.lorrerex.iluncher.iosluncher.luncher.appopen;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdHelper;

import com.lorrerex.iluncher.iosluncher.luncher.SplashHomeActivity;

/**
 * The app-open step: shows the interstitial, and when it closes opens SplashHomeActivity.
 */
public class A_Activity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdHelper.loadInterstitialAd(this);
        AdHelper.showInterstitial(this, new AdHelper.AdCloseCallback() {
            @Override
            public void onClose() {
                startActivity(new Intent(A_Activity.this, SplashHomeActivity.class));
                // Finishing here means back on SplashHomeActivity does not return to this ad step.
                finish();
            }
        });
    }
}
