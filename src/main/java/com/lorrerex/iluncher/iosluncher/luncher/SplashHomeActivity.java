/*
 * Shows the start screen: on creation it requests a native ad and wires the start button to open
 * New_iLauncher_First_Activity. Back does not leave the screen; it builds a fresh exit dialog with
 * rate, exit and cancel buttons, shows it, then requests a second ad whose listener is given that
 * dialog. Both requests go through loadNativeAd, which reads the ad unit id from
 * getData.admob_native, so getData.LoadData must have run first or the id is null.
 */
package com.lorrerex.iluncher.iosluncher.luncher;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.control.DialogNativeAdListener;
import app.control.DismissDialogClickListener;
import app.control.ExitClickListener;
import app.control.RateAppClickListener;
import app.control.SplashAdCallback;
import app.control.SplashAdCallbackStub;
import app.control.SplashNativeAdListener;

import c.e.b.a.a.c0.b_2;
import c.e.b.a.a.c_2;
import c.e.b.a.a.e_2;
import c.e.b.a.a.z.a.a3;
import c.e.b.a.a.z.a.b3;
import c.e.b.a.a.z.a.i2;
import c.e.b.a.a.z.a.j2;
import c.e.b.a.a.z.a.l0;
import c.e.b.a.a.z.a.n;
import c.e.b.a.a.z.a.q3;
import c.e.b.a.a.z.a.u;
import c.e.b.a.a.z.a.y3;
import c.e.b.a.h.a.lw;
import c.e.b.a.h.a.re0;
import c.e.b.a.h.a.y70;
import c.e.b.a.h.a.z40;

import com.lorrerex.iluncher.iosluncher.luncher.ads.getData;

/**
 * Shows a native ad and a start button that opens New_iLauncher_First_Activity. Back opens the
 * exit dialog, with its own native ad and rate, exit and cancel buttons.
 */
public class SplashHomeActivity extends AppCompatActivity {

    public Dialog dialog;
    public b_2 nativeAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_home);
        loadNativeAd(new SplashNativeAdListener(this), new SplashAdCallback(this));
        findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SplashHomeActivity.this, New_iLauncher_First_Activity.class));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Each back press makes a new dialog and overwrites the field, so the field holds only the
        // latest one; super is not called, so back never finishes the activity here.
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_exit);
        dialog.findViewById(R.id.btn_rate).setOnClickListener(new RateAppClickListener(this));
        dialog.findViewById(R.id.btn_exit).setOnClickListener(new ExitClickListener(this));
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new DismissDialogClickListener(this));
        dialog.show();
        // The dialog is shown before the ad is requested, so its buttons work while the ad is
        // still loading.
        loadNativeAd(new DialogNativeAdListener(this, dialog), new SplashAdCallbackStub(this));
    }

    /**
     * Requests one native ad for listener, the same way New_iLauncher_First_Activity does.
     */
    public void loadNativeAd(b_2.c_2 listener, c_2 adListener) {
        l0 builder = (l0) new n(u.f.b, this, getData.admob_native, new z40()).d(this, false);
        // Each setup call sits in its own try, so a RemoteException is logged under its own
        // message and the later calls still run.
        try {
            builder.c1(new y70(listener));
        } catch (RemoteException e) {
            re0.h("Failed to add google native ad listener", e);
        }
        try {
            builder.I0(new lw(4, false, -1, false, 1, null, false, 0));
        } catch (RemoteException e) {
            re0.h("Failed to specify native ad options", e);
        }
        try {
            builder.G0(new q3(adListener));
        } catch (RemoteException e) {
            re0.h("Failed to set AdListener.", e);
        }
        e_2 loader;
        // If building throws, a loader is still made from fallback arguments, so the load call
        // below has one to use.
        try {
            loader = new e_2(this, builder.a(), y3.a);
        } catch (RemoteException e) {
            re0.e("Failed to build AdLoader.", e);
            loader = new e_2(this, new a3(new b3()), y3.a);
        }
        try {
            loader.c_4.T2(loader.a.a(loader.b, new j2(new i2())));
        } catch (RemoteException e) {
            re0.e("Failed to load ad.", e);
        }
    }
}
