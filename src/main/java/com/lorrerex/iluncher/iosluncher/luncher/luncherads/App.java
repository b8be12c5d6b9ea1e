package com.lorrerex.iluncher.iosluncher.luncher.luncherads;

import android.app.Application;
import android.os.Handler;

import app.ads.DelayedStarter;

/**
 * The application: starts DelayedStarter on the main looper when the process starts.
 */
public class App extends Application {

    public static int launchState;

    @Override
    public void onCreate() {
        super.onCreate();
        new Handler().post(new DelayedStarter(this));
    }
}
