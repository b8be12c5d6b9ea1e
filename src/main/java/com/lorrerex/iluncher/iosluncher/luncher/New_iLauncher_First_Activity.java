/*
 * Runs the launcher's start screen. On create it loads an interstitial through AdHelper, builds
 * and sends a native ad request, wires the start, share, settings and terms buttons, and asks for
 * camera and write-settings permission. The start and settings buttons open their screens only
 * from the onClose callback of AdHelper.showInterstitial. Camera requests use code 200, which
 * requestCameraPermission sends and onRequestPermissionsResult checks. A refusal goes through
 * showPermissionDialog either to a new request or to the app's settings page. onResume reloads
 * getData whenever its list is empty.
 */
package com.lorrerex.iluncher.iosluncher.luncher;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import app.ads.AdHelper;

import app.control.EmptyAdListener;
import app.control.NativeAdLoadedListener;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import c.e.b.a.a.e_2;
import c.e.b.a.a.g0;
import c.e.b.a.a.z.a.a3;
import c.e.b.a.a.z.a.b3;
import c.e.b.a.a.z.a.i2;
import c.e.b.a.a.z.a.j2;
import c.e.b.a.a.z.a.l0;
import c.e.b.a.a.z.a.n;
import c.e.b.a.a.z.a.q3;
import c.e.b.a.a.z.a.s;
import c.e.b.a.a.z.a.t;
import c.e.b.a.a.z.a.u;
import c.e.b.a.a.z.a.v;
import c.e.b.a.a.z.a.y3;
import c.e.b.a.d.a_2;
import c.e.b.a.h.a.fe0;
import c.e.b.a.h.a.iv;
import c.e.b.a.h.a.lw;
import c.e.b.a.h.a.re0;
import c.e.b.a.h.a.xt;
import c.e.b.a.h.a.y70;
import c.e.b.a.h.a.z40;

import com.lorrerex.iluncher.iosluncher.luncher.ads.getData;

import java.util.Arrays;

public class New_iLauncher_First_Activity extends AppCompatActivity {

    public ImageView startButton;
    public ImageView shareButton;
    public ImageView settingButton;

    public c.e.b.a.a.c0.b_2 nativeAd;
    public static final int GRANTED = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.new_ilauncher_activity_first);

        // The interstitial load starts at create time, before any button can call
        // AdHelper.showInterstitial.
        AdHelper.loadInterstitialAd(New_iLauncher_First_Activity.this);

        // The native ad unit id is read from the static getData.admob_native field.
        String adUnitId = getData.admob_native;

        // Builds the native ad loader and requests an ad with a test device
        a_2.f(this, "context cannot be null");
        s adClient = u.f.b;
        z40 adapterCreator = new z40();
        t builderCreator = new n(adClient, this, adUnitId, adapterCreator);
        l0 adLoaderBuilder = (l0) builderCreator.d(this, false);
        // The listener is given this activity and is registered on the builder in the next step.
        NativeAdLoadedListener nativeAdListener = new NativeAdLoadedListener(New_iLauncher_First_Activity.this);
        // Each builder call has its own try block, so a RemoteException in one step is logged and
        // the later steps still run.
        try {
            adLoaderBuilder.c1(new y70(nativeAdListener));
        } catch (RemoteException e) {
            re0.h("Failed to add google native ad listener", e);
        }
        try {
            adLoaderBuilder.a();
        } catch (RemoteException e) {
            re0.e("Failed to build AdLoader.", e);
            new a3(new b3());
        }
        try {
            adLoaderBuilder.I0(new lw(4, false, -1, false, 1, null, false, 0));
        } catch (RemoteException e) {
            re0.h("Failed to specify native ad options", e);
        }
        EmptyAdListener adListener = new EmptyAdListener(New_iLauncher_First_Activity.this);
        try {
            adLoaderBuilder.G0(new q3(adListener));
        } catch (RemoteException e) {
            re0.h("Failed to set AdListener.", e);
        }
        // If building throws, nativeLoader is made from a new a3 instead, so the load code below
        // always has a loader to call.
        e_2 nativeLoader;
        try {
            nativeLoader = new e_2(this, adLoaderBuilder.a(), y3.a);
        } catch (RemoteException e) {
            re0.e("Failed to build AdLoader.", e);
            nativeLoader = new e_2(this, new a3(new b3()), y3.a);
        }
        i2 requestBuilder = new i2();
        // The fixed id string goes into the builder's d list before j2 is built from the builder.
        requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        j2 adRequest = new j2(requestBuilder);
        xt.c(nativeLoader.b);
        // When both checked flags are true, the load is handed to the fe0.b executor inside a g0.
        // Otherwise it runs here on the main thread, and a RemoteException is only logged.
        if ((Boolean) iv.c_4.e() && (Boolean) v.d.c.a(xt.J7)) {
            fe0.b.execute(new g0(nativeLoader, adRequest));
        } else {
            try {
                nativeLoader.c_4.T2(nativeLoader.a.a(nativeLoader.b, adRequest));
            } catch (RemoteException e) {
                re0.e("Failed to load ad.", e);
            }
        }


        startButton = findViewById(R.id.btn_start);
        settingButton = findViewById(R.id.btn_setting);
        shareButton = findViewById(R.id.btn_share);


        // Asking at create time means the system camera dialog can appear as soon as the screen
        // opens. The start button repeats this check.
        boolean cameraGranted = ContextCompat.checkSelfPermission(getApplicationContext(),
                android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        if (!cameraGranted)
            requestCameraPermission();


        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // Without the write-settings grant, the system page for this package opens at once.
            // The activity keeps running underneath and nothing waits for a result.
            if (!Settings.System.canWrite(getApplicationContext())) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }
        }

        findViewById(R.id.privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fixed terms page opens through a plain ACTION_VIEW intent, in whatever app
                // handles it.
                Uri uri = Uri.parse("https://legal.example/terms.html");
                Intent termsIntent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(termsIntent);
            }
        });


        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: write settings, overlay, camera. Each missing one opens its
                // own request and returns. For example, with write granted but overlay missing,
                // one tap only opens the overlay screen, and the user must tap again after
                // granting it.
                if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {

                    if (!Settings.System.canWrite(getApplicationContext())) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        startActivity(intent);
                        return;
                    }

                    if (!Settings.canDrawOverlays(New_iLauncher_First_Activity.this)) {
                        String packageName = "package:" + getPackageName();
                        Intent overlayIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse(packageName));
                        // The overlay settings screen is started with request code 5469.
                        startActivityForResult(overlayIntent, 5469);

                        return;
                    }

                    boolean cameraGranted = ContextCompat.checkSelfPermission(getApplicationContext(),
                            android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
                    if (!cameraGranted) {
                        requestCameraPermission();
                        return;
                    }


                    // This point is reached only when all three grants are present. The main
                    // screen starts once the interstitial closes.
                    final Intent intent = new Intent(New_iLauncher_First_Activity.this, New_iLauncher_MainActivity.class);
                    AdHelper.showInterstitial(New_iLauncher_First_Activity.this, new AdHelper.AdCloseCallback() {
                        @Override
                        public void onClose() {
                            startActivity(intent);
                        }
                    });
                } else {
                    final Intent intent = new Intent(New_iLauncher_First_Activity.this, New_iLauncher_MainActivity.class);
                    AdHelper.showInterstitial(New_iLauncher_First_Activity.this, new AdHelper.AdCloseCallback() {
                        @Override
                        public void onClose() {
                            startActivity(intent);
                        }
                    });
                }

            }
        });


        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The shared text is the app name followed by a Play Store details link built
                    // from this package name, offered through a chooser titled "choose one".
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                    String shareText = "Download this amazing " + getString(R.string.app_name) + " from Playstore, Please search in playstore or click below to download.\n\n";
                    shareText = shareText + "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n";
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
                    startActivity(Intent.createChooser(shareIntent, "choose one"));
                } catch (Exception e) {

                }
            }
        });


        settingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The settings screen opens only after the interstitial closes, like the start
                // button.
                AdHelper.showInterstitial(New_iLauncher_First_Activity.this, new AdHelper.AdCloseCallback() {
                    @Override
                    public void onClose() {
                        startActivity(new Intent(New_iLauncher_First_Activity.this, SettingActivity.class));
                    }
                });
            }
        });

    }

    /**
     * Asks for camera with request code 200, the code onRequestPermissionsResult matches. An empty
     * permission entry throws IllegalArgumentException before any request is made. From API 23 the
     * framework requestPermissions is used. Older versions go through ActivityCompat with the same
     * array, activity and code.
     */
    public final void requestCameraPermission() {
        String[] permissions = new String[]{Manifest.permission.CAMERA};
        for (int i = 0; i < permissions.length; i++) {
            if (TextUtils.isEmpty(permissions[i])) {
                throw new IllegalArgumentException("Permission request for permissions "
                        + Arrays.toString(permissions) + " must not contain null or empty values");
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            validateRequestPermissionsRequestCode(200);
            requestPermissions(permissions, 200);
        } else {
            ActivityCompat.requestPermissions(this, permissions, 200);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 5469) {
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                Settings.canDrawOverlays(this);
            }
        }

        // Only a RESULT_OK reply with request code 1214 acts here. finishAffinity closes this
        // activity and the ones below it in the task that share its affinity.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1214: {
                    finishAffinity();
                }
                break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, String[] permissions, int[] grantResults) {
        // An empty grantResults means the request was cancelled, and it is ignored. Only the first
        // entry is read because only camera is requested. GRANTED 0 equals
        // PERMISSION_GRANTED.
        if (requestCode == 200 && grantResults.length > 0) {
            boolean
                    cameraGranted = grantResults[0] == GRANTED;

            if (!cameraGranted) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    // A true rationale means the user declined but can still be asked. In that
                    // case OK in the dialog sends a new request with the same code 200. When the
                    // rationale is false, the system will not show its dialog again, so OK opens
                    // this app's details page in Settings instead.
                    if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                        showPermissionDialog("You need to allow access to all the permissions", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                requestPermissions(new String[]{Manifest.permission.CAMERA},
                                        requestCode);
                            }
                        });
                    } else {
                        showPermissionDialog("You need to allow access Storage permission from Permission Option.", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(
                                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
                                intent.addCategory(Intent.CATEGORY_DEFAULT);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivityForResult(intent, requestCode);
                            }
                        });
                    }


                }
            }
        }
    }

    /**
     * OK runs the given listener and Cancel only dismisses the dialog. The dialog is built on this
     * activity and shown right away, so it needs the activity to be alive.
     */
    public final void showPermissionDialog(String message,
                                           DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The load is called on every resume while the shared list is still empty. Once the list
        // has items, later resumes skip it.
        if (getData.datalist.size() == 0) {

            Log.e("MMMMM", "LOAD DATA");
            getData.LoadData();

        }
    }
}
