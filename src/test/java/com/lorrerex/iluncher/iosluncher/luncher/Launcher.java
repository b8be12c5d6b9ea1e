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

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPackageManager;

import java.time.Duration;

/** Test helpers: launcher apps in the package manager, and starting the screens as Android does. */
public class Launcher {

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

    /** The activity that from starts next, started in turn; waits up to 10 s for it. */
    public static Activity next(Activity from) throws Exception {
        Intent intent = null;
        for (int i = 0; i < 200 && intent == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            intent = shadowOf(from).getNextStartedActivity();
            if (intent == null) {
                Thread.sleep(50);
            }
        }
        return start(intent);
    }
}
