package com.lorrerex.iluncher.iosluncher.luncher;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.lorrerex.iluncher.iosluncher.luncher.ads.getData;
import com.lorrerex.iluncher.iosluncher.luncher.appopen.A_Activity;
import com.lorrerex.iluncher.iosluncher.luncher.luncherads.App;

/**
 * Waits 3000 ms on a background thread, then opens A_Activity and finishes. The Handler is created
 * in onCreate, so handleMessage runs on the main thread, where starting activities is allowed. A
 * splash left before then opens A_Activity when it is shown again, and one closed never does.
 */
public class New_iLauncher_Splash_Screen extends AppCompatActivity {

    public ProgressBar progressBar;


    public static boolean isFirstLaunch = true;
    public Handler handler;
    /** Set when the delay ends while the splash is not on screen; onResume then goes on. */
    public boolean waitingForResume = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_ilauncher_splash_screen);
        progressBar = findViewById(R.id.progress);
        handler = new Handler() {
            public void handleMessage(Message msg) {
                // A splash that was left does not open the next screen until it is shown again.
                if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    waitingForResume = true;
                    return;
                }
                try {

                    int status = App.launchState;
                    // always ends in the catch block below
                    throw null;

                } catch (Exception e) {
                    e.printStackTrace();

                    startActivity(new Intent(New_iLauncher_Splash_Screen.this,A_Activity.class));
                    finish();

                }

            }
        };
        new Thread() {
            public void run() {
                try {
                    Thread.sleep(3000);
                    handler.sendEmptyMessage(0);
                } catch (Exception e) {
                    // If the sleep is interrupted, no message is sent, and the splash stays on
                    // screen.
                    Log.e("threadmessage", e.getMessage());
                }
            }
        }.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (waitingForResume) {
            waitingForResume = false;
            handler.sendEmptyMessage(0);
        }
        // Data loads only while getData.datalist is empty.
        if (getData.datalist.size() == 0) {

            Log.e("MMMMM", "LOAD DATA");
            getData.LoadData();

        }
    }
}
