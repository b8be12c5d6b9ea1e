/*
 * Each run posts a fresh DelayedStarter carrying the same App to a new Handler on the current
 * thread's Looper, so the runs never stop.
 */
package app.ads;

import android.os.Handler;

import com.lorrerex.iluncher.iosluncher.luncher.New_iLauncher_Splash_Screen;
import com.lorrerex.iluncher.iosluncher.luncher.luncherads.App;

public class DelayedStarter implements Runnable {
    public final App app;

    public DelayedStarter(App app) {
        this.app = app;
    }

    @Override
    public void run() {
        boolean splashShowing = New_iLauncher_Splash_Screen.isFirstLaunch;
        // Re-post itself every 100 ms
        new Handler().postDelayed(new DelayedStarter(app), 100);
    }
}
