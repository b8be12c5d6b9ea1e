/*
 * Handles a tap on one launcher icon. It counts the tap on the shared panel, and on every fifth
 * tap it shows an interstitial ad and moves the launch into the ad's close callback. Before any
 * launch it re-reads the locked-package list, and a locked entry opens the lock-check screen with
 * its package name instead of the app. Otherwise a switch on the display name picks a fixed intent
 * for a set of known names. Any other name starts the entry's package by its launch intent, or the
 * settings screen when the entry is this app itself. The same lock check and dispatch appear three
 * times: inside the ad callback, on the plain path, and in the outer catch, which repeats the
 * plain path after it throws.
 */
package app.control;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.AlarmClock;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import app.ads.AdHelper;

import com.lorrerex.iluncher.iosluncher.luncher.CheckAppLock_Activity;
import com.lorrerex.iluncher.iosluncher.luncher.New_iLauncher_FloatingWidgetService;
import com.lorrerex.iluncher.iosluncher.luncher.SettingActivity;

/**
 * One instance is bound to one icon and keeps no mutable state of its own. The click counter and
 * locked list it touches live on the panel, so all listeners of one panel share a single counter.
 */
public class AppIconClickListener implements View.OnClickListener {
    /**
     * The panel supplies the activity used to start everything, the app list indexed by position,
     * the click counter and readList. All of these are read at tap time, not captured here.
     */
    public final LauncherPanel panel;
    /**
     * An index into panel.apps that is looked up again on every tap and again inside the ad
     * callback. If the list changes after construction, the tap acts on whichever entry sits at
     * that index then, and an index past the end throws IndexOutOfBoundsException.
     */
    public final int position;
    /**
     * The switch matches on this name, not on the package. An entry whose name equals a case label
     * gets that hard-coded intent even if its package differs, and a null name makes the String
     * switch throw NullPointerException.
     */
    public final String appName;

    /**
     * Stores the three values as given with no checks, so a bad position or a null name shows up
     * only when the icon is tapped.
     */
    public AppIconClickListener(LauncherPanel panel, int position, String appName) {
        this.panel = panel;
        this.position = position;
        this.appName = appName;
    }

    /**
     * Only silences a lint check about constant values used in this method; it has no effect at
     * runtime.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View view) {
        // Incremented before the try, so a tap is counted even when its launch fails later.
        // Example: starting from 0, taps one to four launch directly, tap five (count 5) goes
        // through the ad, and so does tap ten.
        panel.clickCount++;
        // The try covers the ad call and the whole plain path. A throw anywhere in it sends
        // control to the catch below, which repeats the lock check and dispatch once more for the
        // same tap.
        try {
            // Every fifth click shows an interstitial before the app is opened
            if (panel.clickCount % 5 == 0) {
                // On this path nothing opens until AdHelper calls onClose. An exception thrown
                // inside onClose reaches the outer catch only if AdHelper calls it before
                // showInterstitial returns.
                AdHelper.showInterstitial(panel.activity, new AdHelper.AdCloseCallback() {
                    @Override
                    public void onClose() {
                        // Re-read at launch time so a package locked or unlocked since the last
                        // tap is seen at once. The result also replaces the list stored on the
                        // panel.
                        panel.lockedPackages = panel.readList("app_locked", panel.activity);

                        // This copy reads the packageName field, while the other two call
                        // getPackageName(). A null list counts as nothing locked.
                        if (panel.lockedPackages != null && panel.lockedPackages.contains(panel.apps.get(position).packageName)) {
                            String packageName = panel.apps.get(position).packageName;
                            // A locked app is not started by this code. Only its package name goes
                            // to the lock screen, under the key intent_packagename.
                            Intent intent = new Intent(panel.activity, CheckAppLock_Activity.class);
                            intent.putExtra("intent_packagename", packageName);
                            panel.activity.startActivity(intent);
                        } else {
                            Intent myIntent;
                            switch (appName) {
                                // The label carries the launcher's own prefix, so only an entry
                                // named exactly this way opens the store address, in whatever
                                // handles that URL.
                                case "New_iLauncher_App Store":
                                    try {
                                        myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/"));
                                        panel.activity.startActivity(myIntent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    break;

                                case "Facebook":
                                    try {
                                        // The string given to the constructor becomes the action,
                                        // but setClassName makes the intent explicit, so the named
                                        // component is the target. If that component is absent,
                                        // the exception is logged and nothing opens.
                                        myIntent = new Intent(Intent.CATEGORY_LAUNCHER);
                                        myIntent.setClassName("com.facebook.katana", "com.facebook.katana.LoginActivity");
                                        panel.activity.startActivity(myIntent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    break;

                                case "Assistive":
                                    // The service exposes its overlay view through a static field.
                                    // When it is null the service is started, and when it is set
                                    // later taps only toggle the view.
                                    ImageView assistiveTouchImage = New_iLauncher_FloatingWidgetService.assistiveTouchImage;
                                    if (assistiveTouchImage == null) {
                                        Intent serviceIntent = new Intent(panel.activity, New_iLauncher_FloatingWidgetService.class);
                                        panel.activity.startService(serviceIntent);
                                    } else if (assistiveTouchImage.getVisibility() == View.VISIBLE) {
                                        assistiveTouchImage.setVisibility(View.GONE);
                                    } else {
                                        assistiveTouchImage.setVisibility(View.VISIBLE);
                                    }
                                    break;

                                case "YouTube":
                                    try {
                                        // The URI is a bare scheme, so it resolves only if some
                                        // installed app registers that scheme; otherwise the
                                        // failure is logged.
                                        panel.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube://")));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    break;

                                case "Messenger":
                                    try {
                                        // getLaunchIntentForPackage returns null when that package
                                        // has no launch activity, and the failure of starting with
                                        // it lands in this catch.
                                        panel.activity.startActivity(panel.activity.getPackageManager().getLaunchIntentForPackage("com.facebook.orca"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    break;

                                case "Instagram":
                                    try {
                                        myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://instagram.com/"));
                                        // The Instagram app is tried first. Without it, the same
                                        // URL goes to any handler, and a failure there is logged.
                                        myIntent.setPackage("com.instagram.android");
                                        panel.activity.startActivity(myIntent);
                                    } catch (ActivityNotFoundException e) {
                                        myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://instagram.com/"));
                                        try {
                                            panel.activity.startActivity(myIntent);
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                        }
                                    }
                                    break;

                                case "Mail":
                                    try {
                                        // The main action plus the email category, limited to one
                                        // package. Unlike the Instagram case there is no fallback,
                                        // so when that package is missing nothing opens.
                                        myIntent = new Intent(Intent.ACTION_MAIN);
                                        myIntent.addCategory(Intent.CATEGORY_APP_EMAIL);
                                        myIntent.setPackage("com.google.android.gm");
                                        panel.activity.startActivity(myIntent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    break;

                                case "Photos":
                                    // The user's photos are on the external volume. A missing
                                    // viewer is caught and logged.
                                    try {
                                        // ACTION_VIEW on a media-store collection URI with no MIME
                                        // type, so whichever installed app matches that URI
                                        // decides what is shown.
                                        myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("content://media/external/images/media"));
                                        panel.activity.startActivity(myIntent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    break;

                                case "Safari":
                                    // Chrome is started with no data URI. If Chrome is missing,
                                    // google.com opens in any browser, and a failure there is
                                    // logged.
                                    myIntent = new Intent(Intent.ACTION_VIEW);
                                    // NEW_TASK asks for the browser to run in a task of its own
                                    // rather than stacking onto the launcher's.
                                    myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    myIntent.setPackage("com.android.chrome");
                                    try {
                                        panel.activity.startActivity(myIntent);
                                    } catch (ActivityNotFoundException e) {
                                        myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com"));
                                        myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        // The fresh intent has no package yet, so any browser may
                                        // take this URL.
                                        myIntent.setPackage(null);
                                        try {
                                            panel.activity.startActivity(myIntent);
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                        }
                                    }
                                    break;

                                case "Music":
                                    try {
                                        // makeMainSelectorActivity builds a main launcher intent
                                        // whose selector carries the music category. Resolution
                                        // therefore goes by app category, not by a fixed package.
                                        myIntent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_MUSIC);
                                        myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        panel.activity.startActivity(myIntent);
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    break;

                                case "Maps":
                                    try {
                                        myIntent = new Intent(Intent.ACTION_VIEW);
                                        // Any failure of the fixed component, not only
                                        // ActivityNotFoundException, falls back to the web URL,
                                        // whose own failure is logged.
                                        myIntent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                                        // setFlags replaces all flags rather than adding one. This
                                        // only matters if a flag was set earlier; here NEW_TASK is
                                        // the sole flag.
                                        myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        panel.activity.startActivity(myIntent);
                                    } catch (Exception e) {
                                        // The fallback address is plain http and is passed as is
                                        // to whatever handles it.
                                        myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com"));
                                        myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        try {
                                            panel.activity.startActivity(myIntent);
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                        }
                                    }
                                    break;

                                case "Camera":
                                    try {
                                        Intent pictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                        PackageManager packageManager = panel.activity.getPackageManager();
                                        // Finds the activity that would take a photo, then starts
                                        // that component with the capture request. resolveActivity
                                        // returns null when no handler exists, and the
                                        // NullPointerException this causes on cameraActivity.activityInfo is
                                        // caught and logged.
                                        ResolveInfo cameraActivity = packageManager.resolveActivity(pictureIntent, 0);
                                        Intent captureIntent = new Intent();
                                        // The explicit component sends the capture request to
                                        // exactly the resolved handler. It is started with
                                        // startActivity, not for a result, so no photo comes back
                                        // to this code.
                                        captureIntent.setComponent(new ComponentName(cameraActivity.activityInfo.packageName, cameraActivity.activityInfo.name));
                                        captureIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                                        panel.activity.startActivity(captureIntent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    break;

                                case "Clock":
                                    try {
                                        // No hour, minute or message extras are added, so the
                                        // handler opens its alarm screen with nothing preset.
                                        myIntent = new Intent(AlarmClock.ACTION_SET_ALARM);
                                        myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        panel.activity.startActivity(myIntent);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    break;

                                default:
                                    try {
                                        // A tap on this launcher's own entry opens its settings
                                        // screen instead of launching the launcher again.
                                        if (panel.activity.getPackageName().equals(panel.apps.get(position).packageName)) {
                                            myIntent = new Intent(panel.activity, SettingActivity.class);
                                            panel.activity.startActivity(myIntent);
                                        } else {
                                            // For every other name, the package's own launch
                                            // intent is used. A null return, for a package without
                                            // one, ends in the catch and is logged.
                                            panel.activity.startActivity(panel.activity.getPackageManager().getLaunchIntentForPackage(panel.apps.get(position).packageName));
                                        }
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    break;
                            }
                        }
                    }

                });

            } else {
                // Plain path: it runs on taps whose count is not a multiple of five, synchronously
                // and inside the outer try.
                panel.lockedPackages = panel.readList("app_locked", panel.activity);
                // If position is out of range here, the IndexOutOfBoundsException goes to the
                // outer catch. That catch calls get with the same index and throws again, this
                // time out of onClick itself.
                if (panel.lockedPackages != null && panel.lockedPackages.contains(panel.apps.get(position).getPackageName())) {
                    String packageName = panel.apps.get(position).getPackageName();
                    // The lock screen is started from the panel's activity with no flags, so it
                    // joins the launcher's task.
                    Intent intent = new Intent(panel.activity, CheckAppLock_Activity.class);
                    intent.putExtra("intent_packagename", packageName);
                    panel.activity.startActivity(intent);
                } else {
                    Intent myIntent;
                    switch (appName) {
                        // Each case below matches its copy in the ad callback. An edit to one case
                        // affects only the path it sits on, so the three copies behave alike only
                        // if they are edited together.
                        case "New_iLauncher_App Store":
                            try {
                                myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/"));
                                panel.activity.startActivity(myIntent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;

                        case "Facebook":
                            try {
                                // Any exception here is logged, not only a missing activity, so
                                // the tap simply does nothing visible.
                                myIntent = new Intent(Intent.CATEGORY_LAUNCHER);
                                myIntent.setClassName("com.facebook.katana", "com.facebook.katana.LoginActivity");
                                panel.activity.startActivity(myIntent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;

                        case "Assistive":
                            // This case has no try of its own. A failure in startService or
                            // setVisibility leaves the switch and goes to the outer catch, which
                            // runs the same case again.
                            ImageView assistiveTouchImage = New_iLauncher_FloatingWidgetService.assistiveTouchImage;
                            if (assistiveTouchImage == null) {
                                Intent serviceIntent = new Intent(panel.activity, New_iLauncher_FloatingWidgetService.class);
                                panel.activity.startService(serviceIntent);
                            } else if (assistiveTouchImage.getVisibility() == View.VISIBLE) {
                                assistiveTouchImage.setVisibility(View.GONE);
                            } else {
                                assistiveTouchImage.setVisibility(View.VISIBLE);
                            }
                            break;

                        case "YouTube":
                            try {
                                panel.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube://")));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;

                        case "Messenger":
                            try {
                                // The package name is fixed here rather than taken from the tapped
                                // entry, so the entry's own package plays no part once the lock
                                // check passes.
                                panel.activity.startActivity(panel.activity.getPackageManager().getLaunchIntentForPackage("com.facebook.orca"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;

                        case "Instagram":
                            try {
                                myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://instagram.com/"));
                                // setPackage keeps the https URL but limits resolution to one
                                // package. That is why a missing app shows up as
                                // ActivityNotFoundException and triggers the unrestricted retry.
                                myIntent.setPackage("com.instagram.android");
                                panel.activity.startActivity(myIntent);
                            } catch (ActivityNotFoundException e) {
                                myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://instagram.com/"));
                                try {
                                    panel.activity.startActivity(myIntent);
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                            }
                            break;

                        case "Mail":
                            try {
                                myIntent = new Intent(Intent.ACTION_MAIN);
                                myIntent.addCategory(Intent.CATEGORY_APP_EMAIL);
                                // With that package absent the intent resolves to nothing and the
                                // exception is logged; other email apps in the category are not
                                // tried.
                                myIntent.setPackage("com.google.android.gm");
                                panel.activity.startActivity(myIntent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;

                        case "Photos":
                            // If nothing can view this URI, the failure is caught and logged.
                            try {
                                myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("content://media/external/images/media"));
                                panel.activity.startActivity(myIntent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;

                        case "Safari":
                            // If Chrome is absent, the browser fallback runs. A failure there is
                            // logged.
                            myIntent = new Intent(Intent.ACTION_VIEW);
                            myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            myIntent.setPackage("com.android.chrome");
                            try {
                                // Only ActivityNotFoundException triggers the fallback. A
                                // different exception from this start is not caught in the case
                                // and goes to the outer catch.
                                panel.activity.startActivity(myIntent);
                            } catch (ActivityNotFoundException e) {
                                myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com"));
                                myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                myIntent.setPackage(null);
                                try {
                                    panel.activity.startActivity(myIntent);
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                            }
                            break;

                        case "Music":
                            try {
                                // The selector does the matching, so the returned intent is
                                // started as it is, with NEW_TASK added.
                                myIntent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_MUSIC);
                                myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                panel.activity.startActivity(myIntent);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            break;

                        case "Maps":
                            try {
                                myIntent = new Intent(Intent.ACTION_VIEW);
                                myIntent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                                myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // A start failure of any type lands in this case's own catch, so
                                // the outer catch never sees a failure from the fixed component.
                                panel.activity.startActivity(myIntent);
                            } catch (Exception e) {
                                myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com"));
                                myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                try {
                                    panel.activity.startActivity(myIntent);
                                } catch (Exception e1) {
                                    e1.printStackTrace();
                                }
                            }
                            break;

                        case "Camera":
                            try {
                                Intent pictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                PackageManager packageManager = panel.activity.getPackageManager();
                                // resolveActivity returns null when no activity handles image
                                // capture. The NullPointerException on cameraActivity.activityInfo is caught
                                // and logged.
                                ResolveInfo cameraActivity = packageManager.resolveActivity(pictureIntent, 0);
                                Intent captureIntent = new Intent();
                                captureIntent.setComponent(new ComponentName(cameraActivity.activityInfo.packageName, cameraActivity.activityInfo.name));
                                captureIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                                panel.activity.startActivity(captureIntent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;

                        case "Clock":
                            try {
                                myIntent = new Intent(AlarmClock.ACTION_SET_ALARM);
                                myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                panel.activity.startActivity(myIntent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;

                        default:
                            try {
                                // The activity's getPackageName() is this app's own package, so
                                // the comparison is exact string equality with the entry's
                                // package.
                                if (panel.activity.getPackageName().equals(panel.apps.get(position).getPackageName())) {
                                    myIntent = new Intent(panel.activity, SettingActivity.class);
                                    panel.activity.startActivity(myIntent);
                                } else {
                                    // A package that was uninstalled since the list was built
                                    // yields no launch intent, and the failure is logged.
                                    panel.activity.startActivity(panel.activity.getPackageManager().getLaunchIntentForPackage(panel.apps.get(position).getPackageName()));
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            break;
                    }

                }

            }
        } catch (Exception ex) {
            // Runs only after the try failed. It does the same lock check and dispatch as the
            // other two paths with no outer guard, so a case without its own try (Assistive) can
            // throw out of the click handler from here.
            panel.lockedPackages = panel.readList("app_locked", panel.activity);
            // Reached after any exception from the try, including one from readList or the list
            // lookup themselves. Those calls are repeated here with no guard, so a failure that is
            // not transient throws again, now out of onClick.
            if (panel.lockedPackages != null && panel.lockedPackages.contains(panel.apps.get(position).getPackageName())) {
                String packageName = panel.apps.get(position).getPackageName();
                Intent intent = new Intent(panel.activity, CheckAppLock_Activity.class);
                intent.putExtra("intent_packagename", packageName);
                // Starting the lock screen has no try around it here, so a failure propagates to
                // whatever called onClick.
                panel.activity.startActivity(intent);
            } else {
                Intent myIntent;
                // A null appName fails here a second time, and that NullPointerException escapes
                // onClick.
                switch (appName) {
                    case "New_iLauncher_App Store":
                        try {
                            myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/"));
                            panel.activity.startActivity(myIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;

                    case "Facebook":
                        try {
                            // Each case's own catch keeps a missing app from escaping this
                            // fallback path. Only the unguarded steps around the switch can throw
                            // out.
                            myIntent = new Intent(Intent.CATEGORY_LAUNCHER);
                            myIntent.setClassName("com.facebook.katana", "com.facebook.katana.LoginActivity");
                            panel.activity.startActivity(myIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;

                    case "Assistive":
                        // If the first attempt failed in this same case, this runs it once more
                        // for the same tap, and a second failure is not caught.
                        ImageView assistiveTouchImage = New_iLauncher_FloatingWidgetService.assistiveTouchImage;
                        if (assistiveTouchImage == null) {
                            Intent serviceIntent = new Intent(panel.activity, New_iLauncher_FloatingWidgetService.class);
                            panel.activity.startService(serviceIntent);
                        } else if (assistiveTouchImage.getVisibility() == View.VISIBLE) {
                            assistiveTouchImage.setVisibility(View.GONE);
                        } else {
                            assistiveTouchImage.setVisibility(View.VISIBLE);
                        }
                        break;

                    case "YouTube":
                        try {
                            // A retry after the plain path failed gives the same outcome unless
                            // the installed apps changed in between; this copy only logs.
                            panel.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube://")));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;

                    case "Messenger":
                        try {
                            panel.activity.startActivity(panel.activity.getPackageManager().getLaunchIntentForPackage("com.facebook.orca"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;

                    case "Instagram":
                        try {
                            // Same order as the other copies: the app's package first, then any
                            // handler for the URL.
                            myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://instagram.com/"));
                            myIntent.setPackage("com.instagram.android");
                            panel.activity.startActivity(myIntent);
                        } catch (ActivityNotFoundException e) {
                            myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://instagram.com/"));
                            try {
                                panel.activity.startActivity(myIntent);
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                        break;

                    case "Mail":
                        try {
                            myIntent = new Intent(Intent.ACTION_MAIN);
                            myIntent.addCategory(Intent.CATEGORY_APP_EMAIL);
                            myIntent.setPackage("com.google.android.gm");
                            panel.activity.startActivity(myIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;

                    case "Photos":
                        // A failure here is the second attempt at the same URI, and it is logged.
                        try {
                            myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("content://media/external/images/media"));
                            panel.activity.startActivity(myIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;

                    case "Safari":
                        // As in the other copies, the intent is built outside the try, so only the
                        // startActivity calls are guarded.
                        myIntent = new Intent(Intent.ACTION_VIEW);
                        myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        myIntent.setPackage("com.android.chrome");
                        try {
                            panel.activity.startActivity(myIntent);
                        } catch (ActivityNotFoundException e) {
                            myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com"));
                            myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            myIntent.setPackage(null);
                            try {
                                panel.activity.startActivity(myIntent);
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                        break;

                    case "Music":
                        try {
                            // The catch variable is named ex1 because ex already names the outer
                            // exception in this scope, and Java does not allow redeclaring it
                            // there.
                            myIntent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_MUSIC);
                            myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            panel.activity.startActivity(myIntent);
                        } catch (Exception ex1) {
                            ex1.printStackTrace();
                        }
                        break;

                    case "Maps":
                        try {
                            myIntent = new Intent(Intent.ACTION_VIEW);
                            // The class name is fixed. If that activity is missing or renamed, the
                            // web address is used instead.
                            myIntent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                            myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            panel.activity.startActivity(myIntent);
                        } catch (Exception e) {
                            myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com"));
                            myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            try {
                                panel.activity.startActivity(myIntent);
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                        break;

                    case "Camera":
                        try {
                            Intent pictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            PackageManager packageManager = panel.activity.getPackageManager();
                            ResolveInfo cameraActivity = packageManager.resolveActivity(pictureIntent, 0);
                            Intent captureIntent = new Intent();
                            // Both parts of the component come from the resolved activity's info,
                            // so the capture goes to that one handler and no chooser is shown for
                            // it.
                            captureIntent.setComponent(new ComponentName(cameraActivity.activityInfo.packageName, cameraActivity.activityInfo.name));
                            captureIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                            panel.activity.startActivity(captureIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;

                    case "Clock":
                        try {
                            myIntent = new Intent(AlarmClock.ACTION_SET_ALARM);
                            myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            panel.activity.startActivity(myIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;

                    default:
                        try {
                            // Reached for any name not listed above; the entry's package alone
                            // decides between the settings screen and a plain launch.
                            if (panel.activity.getPackageName().equals(panel.apps.get(position).getPackageName())) {
                                myIntent = new Intent(panel.activity, SettingActivity.class);
                                panel.activity.startActivity(myIntent);
                            } else {
                                // Last resort for an ordinary app. A null launch intent or a
                                // missing package is logged, and the tap ends without opening
                                // anything.
                                panel.activity.startActivity(panel.activity.getPackageManager().getLaunchIntentForPackage(panel.apps.get(position).getPackageName()));
                            }
                        } catch (Exception ex1) {
                            ex1.printStackTrace();
                        }
                        break;
                }

            }

        }
    }
}
