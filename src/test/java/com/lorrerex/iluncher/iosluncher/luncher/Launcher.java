package com.lorrerex.iluncher.iosluncher.luncher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Test helpers: launcher apps in the package manager, and starting the screens as Android does. */
public class Launcher {

    static {
        // No test reaches the network: the news widget reads an empty local file.
        New_iLauncher_MainActivity.newsSitemapUrl = "file:///dev/null";
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Installs a package with one MAIN/LAUNCHER activity labelled label. */
    public static void install(String packageName, String label) {
        ShadowPackageManager packageManager = shadowOf(context().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        ActivityInfo activity = new ActivityInfo();
        activity.packageName = packageName;
        activity.name = packageName + ".Main";
        activity.nonLocalizedLabel = label;
        activity.applicationInfo = info.applicationInfo;
        packageManager.installPackage(info);
        packageManager.addOrUpdateActivity(activity);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packageManager.addIntentFilterForActivity(new ComponentName(packageName, activity.name), filter);
    }

    /** Starts the activity that intent names, as far as resumed and visible. */
    public static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lets the main looper's clock run for millis. */
    public static void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Runs the main looper's due work until done holds, for up to 10 s of real time: the app's
     * background threads and tasks run in real time.
     */
    public static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    /** The activity that from starts next, started in turn. */
    public static Activity next(Activity from) throws Exception {
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return start(started[0]);
    }

    /** The home screen, started as Android starts it, once its app grid is loaded. */
    public static New_iLauncher_MainActivity home() throws Exception {
        New_iLauncher_MainActivity home = (New_iLauncher_MainActivity) start(new Intent(context(), New_iLauncher_MainActivity.class));
        waitUntil(() -> ((RecyclerView) home.findViewById(R.id.gridAppsHorizontal)).getAdapter() != null
                && home.pager != null);
        return home;
    }
}
