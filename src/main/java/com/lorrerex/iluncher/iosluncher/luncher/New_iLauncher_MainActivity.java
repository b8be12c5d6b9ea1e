/*
 * Runs a home-screen activity that shows installed launchable apps in horizontally paged grids, a
 * news list built from an XML sitemap feed, status icons for battery, signal, network and
 * rotation, and a sliding control centre. onCreate binds views, click handlers and receivers and
 * starts EmojiLoaderTask, which wires the control-centre listeners on the main thread and sets
 * packageManager. The first onResume sizes the app pager, derives rowsPerPage from the screen
 * height and starts AppLoaderTask, whose background loadApps fills the static apps and appPages
 * lists and then posts adapter setup and NewsSitemapTask to the main thread. Both tasks go through
 * AsyncTask.execute, which runs tasks one at a time on the serial executor, so packageManager is
 * set before loadApps reads it. Several views, adapters and lists are static fields, so they are
 * reachable without an instance and outlive any single one.
 */
package com.lorrerex.iluncher.iosluncher.luncher;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.camera2.CameraManager;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import app.control.AppInfo;
import app.control.AppListTypeToken;
import app.control.AppPage;
import app.control.AirplaneTouchListener;
import app.control.BluetoothTouchListener;
import app.control.BrightnessTouchListener;
import app.control.BrightnessBarTouchListener;
import app.control.CameraButtonTouchListener;
import app.control.HomeTouchListener;
import app.control.LauncherTouchListener;
import app.control.LoadingDialog;
import app.control.LocationTouchListener;
import app.control.NativeAdAdapter;
import app.control.NewsAdapter;
import app.control.NewsItem;
import app.control.PageAdapter;
import app.control.RingerTouchListener;
import app.control.RotationTouchListener;
import app.control.SettingsClickListener;
import app.control.SlideDownClickListener;
import app.control.SlidePagerAdapter;
import app.control.TetherTouchListener;
import app.control.TorchClickListener;
import app.control.VolumeTouchListener;
import app.control.WifiTouchListener;
import app.ads.AdHelper;

import com.lorrerex.iluncher.iosluncher.luncher.ads.getData;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.vanniktech.emoji.EmojiManager;
import com.vanniktech.emoji.ios.IosEmojiProvider;
import me.everything.android.ui.overscroll.HorizontalOverScrollBounceEffectDecorator;
import me.everything.android.ui.overscroll.adapters.ViewPagerOverScrollDecorAdapter;

import e.a.a.a.d_2;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class New_iLauncher_MainActivity extends AppCompatActivity {

    /**
     * Shown only while the active network is mobile and hidden while it is Wi-Fi; see
     * onWindowFocusChanged.
     */
    public TextView cellText;
    /**
     * Holds the battery level text, such as "57% ", written by batteryReceiver on each battery
     * broadcast.
     */
    public TextView batteryText;
    /**
     * Visible only while the active network is Wi-Fi; onCreate and onWindowFocusChanged hide it
     * when there is no active network.
     */
    @SuppressLint("StaticFieldLeak")
    public static ImageView wifiStatusIcon;
    /**
     * Shown while auto-rotate is off and made invisible while it is on, as read in
     * onWindowFocusChanged.
     */
    @SuppressLint("StaticFieldLeak")
    public static ImageView rotationStatusIcon;
    /**
     * Its image is chosen by SignalStrengthListener from the LTE RSRP value.
     */
    @SuppressLint("StaticFieldLeak")
    public static ImageView antennaIcon;
    /**
     * Visible only while the battery broadcast reports the charging status.
     */
    @SuppressLint("StaticFieldLeak")
    public static ImageView chargeStatusIcon;
    public ImageView callIcon;
    public ImageView contactIcon;
    public ImageView msgIcon;
    public ImageView settingIcon;
    /**
     * Its progress is the raw battery level, 0 to 100, and its drawable colour follows the level
     * and charging state.
     */
    @SuppressLint("StaticFieldLeak")
    public static ProgressBar batteryProgressBar;
    public TextView operatorText;
    /**
     * The signal listener is attached to this manager in onCreate and detached in onDestroy.
     */
    public TelephonyManager telephonyManager;
    /**
     * Kept so onDestroy can pass this same instance back with LISTEN_NONE.
     */
    public SignalStrengthListener signalListener;

    /**
     * Fetched lazily by refreshStatusIcons and by its delayed runnable, so it may be null until
     * the first of them runs.
     */
    public AudioManager audioManager;
    /**
     * Number of icon rows per app page; stays 0 until the first onResume computes it just before
     * AppLoaderTask starts.
     */
    public int rowsPerPage = 0;
    /**
     * Created while the activity is constructed on the main thread, so the runnables posted by
     * refreshStatusIcons run there and may touch views.
     */
    public Handler handler = new Handler();
    /**
     * Pixel height of brightnessLayout, used as the full height of both the brightness and volume
     * level bars.
     */
    public int navHeight;

    /**
     * Visible apps in the order the package manager returned them; loadApps replaces the list each
     * time it runs.
     */
    public static ArrayList<AppInfo> apps;

    public SlidingUpPanelLayout slidingPanel;

    public ImageView tetheringIcon;
    public ImageView rotationIcon;
    public ImageView muteIcon;
    public ImageView flashlightIcon;
    @SuppressLint("StaticFieldLeak")
    public static NewsAdapter newsAdapter;
    public ImageView brightnessIcon;
    public ImageView cameraIcon;
    public ImageView locationIcon;
    public ImageView bluetoothIcon;
    public ImageView airplaneIcon;
    public ImageView wifiIcon;

    public LinearLayout llHome;
    public LinearLayout llSelectMusicPlayer;

    /**
     * Level bar inside the brightness slider; its height is set to the brightness fraction of
     * navHeight.
     */
    public View brightnessSelected;
    /**
     * Level bar inside the volume slider; its height is set to the current volume fraction of
     * navHeight.
     */
    public View volumeSelected;

    public SlidePagerAdapter pagerAdapter;
    public ViewPager pager;

    public RelativeLayout controlCenterLayout;
    public RelativeLayout brightnessLayout;

    public RelativeLayout volumeLayout;

    public LinearLayout controlsLayout;
    public RelativeLayout rootLayout;

    /**
     * Updates the battery text, the bar colour and the charge icon from each BATTERY_CHANGED
     * broadcast. Any exception, such as a view not yet bound, is printed and the update skipped.
     */
    public BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @SuppressLint("WrongConstant")
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // A missing level extra reads as 0, which shows "0% " and the red bar when not
                // charging.
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                TextView textView = New_iLauncher_MainActivity.this.batteryText;
                StringBuilder sb = new StringBuilder();
                sb.append(level);
                sb.append("% ");
                textView.setText(sb.toString());
                // A missing status extra reads as -1, which counts as not charging.
                int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
                Log.e("---vvh---", "onReceive level : " + level);
                Log.e("---vvh---", "onReceive status : " + status);
                Log.e("---vvh---", "onReceive sb : " + sb.toString());
                // Charging shows the charge icon and the green bar whatever the level. Otherwise
                // the checks run in order and the last match wins: 50 gives white, 15 gives
                // yellow, and 8 first sets yellow and then red.
                if (status != BatteryManager.BATTERY_STATUS_CHARGING) {
                    chargeStatusIcon.setVisibility(View.GONE);
                    if (level > 20) {
                        batteryProgressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.white_progress));
                    }
                    if (level <= 20) {
                        batteryProgressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.yellow_progress));
                    }
                    if (level <= 10) {
                        batteryProgressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.red_progress));
                    }
                } else {
                    chargeStatusIcon.setVisibility(View.VISIBLE);
                    batteryProgressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.green_progress));
                }
                // The level is used as the progress directly, which suits the bar's 0 to 100 range
                // used by the colour thresholds above.
                batteryProgressBar.setProgress(level);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Adapter over appPages, created on the main thread at the end of loadApps and set on
     * appsPager.
     */
    @SuppressLint("StaticFieldLeak")
    public static PageAdapter appPagesAdapter;
    /**
     * Pages of the app grid; loadApps appends one AppPage at the first visible app, one at each
     * page break and one more at the end as described below.
     */
    public static ArrayList<AppPage> appPages;
    /**
     * The page most recently appended by loadApps; shared scratch state for that loop.
     */
    public AppPage currentAppPage;
    /**
     * Scratch item for the app being built in loadApps; a new instance is made for every resolved
     * activity, hidden or not.
     */
    public AppInfo currentAppItem;
    /**
     * Scratch item for the news entry being built in NewsSitemapTask; a new instance is made
     * before each add.
     */
    public NewsItem currentNewsItem;
    /**
     * Becomes true once at least one feed entry has been parsed, and goes back to false if the
     * news adapters fail to build. While false, loadApps and every window-focus gain start another
     * NewsSitemapTask.
     */
    public boolean newsLoaded = false;
    /**
     * Count of page breaks taken so far in loadApps; every visible app records it as its
     * pageIndex, so apps on the first page get 0.
     */
    public int pageCount = 0;
    /**
     * Null until the first onResume, which uses the null check to set up the pager and start app
     * loading only once per instance.
     */
    public RecyclerViewPager appsPager = null;
    public RecyclerView widgetRecycler;
    /**
     * News rows for the widget list; each NewsSitemapTask replaces it, and its first entry is a
     * type 0 header row.
     */
    public static ArrayList<NewsItem> newsList;
    /** The news widget's sitemap feed; the tests point it at this machine. */
    public static String newsSitemapUrl = "https://edition.cnn.com/sitemaps/news.xml";
    /**
     * Makes loadApps append the first AppPage when the first resolved activity is not on a page
     * break; cleared after that.
     */
    public boolean firstPage = true;
    /**
     * Package names the user has hidden, read from the "app_hide" preference as a JSON list; null
     * when the preference is absent.
     */
    public ArrayList<String> hiddenApps = new ArrayList<>();
    /**
     * Wallpaper choices indexed by the stored "wallpaper" preference in onResume; valid indexes
     * are 0 to 4.
     */
    public int[] wallpaperIds = new int[]{
            R.drawable.b1,
            R.drawable.b2,
            R.drawable.b3,
            R.drawable.b4,
            R.drawable.b5
    };

    /**
     * True from onCreate and onResume until onPause sets it false.
     */
    public static boolean isForeground;
    public CameraManager cameraManager;
    /**
     * Set in EmojiLoaderTask.doInBackground and read by loadApps to query and label launchable
     * activities.
     */
    public PackageManager packageManager;
    public EditText searchBox;

    public boolean torchOn = false;


    /**
     * Shows a non-cancelable loading dialog on the main thread, runs loadApps on a worker thread,
     * then builds the sliding ViewPager and dismisses the dialog.
     */
    public class AppLoaderTask extends AsyncTask<String, Void, String> {
        public LoadingDialog loadingDialog;

        @Override
        public void onPreExecute() {
            loadingDialog = new LoadingDialog(New_iLauncher_MainActivity.this, "Loading Launcher...");
            loadingDialog.setCancelable(false);
            loadingDialog.show();
        }

        @Override
        public String doInBackground(String... params) {
            try {
                // Any exception from loadApps is printed and swallowed so onPostExecute still runs
                // and dismisses the dialog.
                loadApps();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @SuppressLint("WrongConstant")
        @Override
        public void onPostExecute(String result) {

            pagerAdapter = new SlidePagerAdapter();
            pager = (ViewPager) findViewById(R.id.pager);
            // Passing true draws pages in reverse order, which the transformer needs when pages
            // overlap during the slide.
            pager.setPageTransformer(true, new d.b.a.e_2());
            pager.setAdapter(pagerAdapter);

            // Starts on page 1, so page 0 lies one swipe to the left.
            pager.setCurrentItem(1);

            // Adds a bounce effect when the pager is dragged past its first or last page.
            new HorizontalOverScrollBounceEffectDecorator(new ViewPagerOverScrollDecorAdapter(pager));

            loadingDialog.dismiss();

            // The result is not used here.
            isDefaultLauncher();
        }
    }


    @SuppressLint({"WrongConstant"})
    public void loadApps() {
        appPages = new ArrayList<>();
        apps = new ArrayList<>();
        // Asks for every activity that declares MAIN with the LAUNCHER category, which is the set
        // a launcher shows.
        Intent mainIntent = new Intent("android.intent.action.MAIN", null);
        mainIntent.addCategory("android.intent.category.LAUNCHER");
        List<ResolveInfo> appsList = this.packageManager.queryIntentActivities(mainIntent, 0);
        int i = 0;
        int count = 0;
        for (ResolveInfo ri : appsList) {
            Log.e("---vvh---", "apps package name : " + ri.activityInfo.packageName);
            // Set to -1 below only when the package is hidden, so the counters skip it.
            int pageIncrement = 1;
            int rowCount;
            // count is the row index on the current page, and i counts apps within a row of four.
            // With rowsPerPage 5, apps 1 to 20 fill rows 0 to 4 and count reaches 5 after app 20,
            // so app 21 opens a new page with pageCount one higher.
            if (count == this.rowsPerPage) {
                this.pageCount++;
                this.currentAppPage = new AppPage();
                appPages.add(this.currentAppPage);
                rowCount = 0;
            } else {
                if (this.firstPage) {
                    this.currentAppPage = new AppPage();
                    appPages.add(this.currentAppPage);
                    this.firstPage = false;
                }
                rowCount = count;
            }
            this.currentAppItem = new AppInfo();
            // The preference is read again for each app; when the key is absent, getString gives
            // null, Gson returns null for it, and the first branch shows every app.
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
            this.hiddenApps = (ArrayList) new Gson().fromJson(prefs.getString("app_hide", null), new AppListTypeToken(this).getType());
            Log.e("hhhhhhhhhh", "apps store_List : " + this.hiddenApps);
            Log.e("hhhhhhhhhh", "apps ri.activityInfo.packageName : " + ri.activityInfo.packageName);
            if (this.hiddenApps == null) {
                // The listed package names get a bundled drawable in place of their own icon;
                // every other package uses its own activity icon. Both paths go through
                // makeMaskedIcon so all icons share the mask's size and shape.
                switch (ri.activityInfo.packageName) {
                    case "com.samsung.android.email.provider":
                        this.currentAppItem.icon = this.makeMaskedIcon(this, loadDrawable(R.drawable.mail));
                        break;
                    case "com.android.settings":
                        this.currentAppItem.icon = this.makeMaskedIcon(this,loadDrawable(R.drawable.setting));
                        break;
                    case "com.sec.android.app.camera":
                        this.currentAppItem.icon = this.makeMaskedIcon(this, loadDrawable(R.drawable.camera));
                        break;
                    case "com.android.vending":
                        this.currentAppItem.icon = this.makeMaskedIcon(this,loadDrawable(R.drawable.store));
                        break;
                    case "com.google.android.apps.maps":
                        this.currentAppItem.icon = this.makeMaskedIcon(this, loadDrawable(R.drawable.map));
                        break;
                    case "com.facebook.katana":
                        this.currentAppItem.icon = this.makeMaskedIcon(this,loadDrawable(R.drawable.facebook));
                        break;
                    case "com.sec.android.app.sbrowser":
                        this.currentAppItem.icon = this.makeMaskedIcon(this,loadDrawable(R.drawable.browser));
                        break;
                    case "com.facebook.orca":
                        this.currentAppItem.icon = this.makeMaskedIcon(this,loadDrawable(R.drawable.messenger));
                        break;
                    case "com.google.android.apps.photos":
                        this.currentAppItem.icon = this.makeMaskedIcon(this,loadDrawable(R.drawable.photos));
                        break;
                    case "com.google.android.youtube":
                        this.currentAppItem.icon = this.makeMaskedIcon(this,loadDrawable(R.drawable.youtube));
                        break;
                    case "com.google.android.music":
                        this.currentAppItem.icon = this.makeMaskedIcon(this,loadDrawable(R.drawable.music));
                        break;
                    case "com.instagram.android":
                        this.currentAppItem.icon = this.makeMaskedIcon(this,loadDrawable(R.drawable.instagram));
                        break;
                    case "com.sec.android.app.clockpackage":
                        this.currentAppItem.icon = this.makeMaskedIcon(this,loadDrawable(R.drawable.clock));
                        break;
                    default:
                        this.currentAppItem.icon = this.makeMaskedIcon(this,ri.activityInfo.loadIcon(this.packageManager));
                        break;
                }
                // loadLabel can return any CharSequence, so String.valueOf turns it into a plain
                // String.
                this.currentAppItem.label = String.valueOf(ri.loadLabel(this.packageManager));
                this.currentAppItem.packageName = ri.activityInfo.packageName;
                // Records the break count at the time the app is placed, so apps after the second
                // page break carry pageIndex 2.
                this.currentAppItem.pageIndex = this.pageCount;
                apps.add(this.currentAppItem);
                Log.e("---vvh---", "apps count: " + apps.size());

            } else if (!this.hiddenApps.contains(ri.activityInfo.packageName)) {
                switch (ri.activityInfo.packageName) {
                    case "com.samsung.android.email.provider":
                        this.currentAppItem.icon = this.makeMaskedIcon(this,loadDrawable(R.drawable.mail));
                        break;
                    case "com.android.settings":
                        this.currentAppItem.icon = this.makeMaskedIcon(this,loadDrawable(R.drawable.setting));
                        break;
                    case "com.sec.android.app.camera":
                        this.currentAppItem.icon = this.makeMaskedIcon(this,loadDrawable(R.drawable.camera));
                        break;
                    case "com.android.vending":
                        this.currentAppItem.icon = this.makeMaskedIcon(this,loadDrawable(R.drawable.store));
                        break;
                    case "com.google.android.apps.maps":
                        this.currentAppItem.icon = this.makeMaskedIcon(this,loadDrawable(R.drawable.map));
                        break;
                    case "com.facebook.katana":
                        this.currentAppItem.icon = this.makeMaskedIcon(this,loadDrawable(R.drawable.facebook));
                        break;
                    case "com.sec.android.app.sbrowser":
                        this.currentAppItem.icon = this.makeMaskedIcon(this,loadDrawable(R.drawable.browser));
                        break;
                    case "com.facebook.orca":
                        this.currentAppItem.icon = this.makeMaskedIcon(this,loadDrawable(R.drawable.messenger));
                        break;
                    case "com.google.android.apps.photos":
                        this.currentAppItem.icon = this.makeMaskedIcon(this,loadDrawable(R.drawable.photos));
                        break;
                    case "com.google.android.youtube":
                        this.currentAppItem.icon = this.makeMaskedIcon(this,loadDrawable(R.drawable.youtube));
                        break;
                    case "com.google.android.music":
                        this.currentAppItem.icon = this.makeMaskedIcon(this,loadDrawable(R.drawable.music));
                        break;
                    case "com.instagram.android":
                        this.currentAppItem.icon = this.makeMaskedIcon(this,loadDrawable(R.drawable.instagram));
                        break;
                    case "com.sec.android.app.clockpackage":
                        this.currentAppItem.icon = this.makeMaskedIcon(this,loadDrawable(R.drawable.clock));
                        break;
                    default:
                        this.currentAppItem.icon = this.makeMaskedIcon(this,ri.activityInfo.loadIcon(this.packageManager));
                        break;
                }
                this.currentAppItem.label = String.valueOf(ri.loadLabel(this.packageManager));
                this.currentAppItem.packageName = ri.activityInfo.packageName;
                this.currentAppItem.pageIndex = this.pageCount;
                apps.add(this.currentAppItem);
                Log.e("---vvh---", "apps count: " + apps.size());
            } else {
                // A hidden package gets no AppInfo added, though a new one was created above.
                pageIncrement = -1;
            }
            // hidden apps leave the item counter unchanged; the row counter takes rowCount, so a
            // hidden app on a page break does not break the page again
            if (pageIncrement != -1) {
                i++;
                if (i == 4) {
                    i = 0;
                    count = rowCount + 1;
                } else {
                    count = rowCount;
                }
            } else {
                count = rowCount;
            }
        }

        // Both counters are zero only before any visible app has been counted, or after hidden
        // apps that took a page break, whose new page is then the last. A counted app leaves i at
        // 1 to 3, or resets i to 0 while setting count to at least 1. So otherwise any list with
        // a visible app gets one more AppPage appended here, and an empty or all-hidden list gets
        // none.
        if (!(i == 0 && count == 0)) {
            this.currentAppPage = new AppPage();
            appPages.add(this.currentAppPage);

        }

        // Logs only; the second call always logs 0.
        Log.d("item page", "" + this.pageCount);
        Log.d("New_iLauncher_App Count", String.valueOf(0));
        // loadApps runs on the task's background thread; the views are set on the main thread.
        runOnUiThread(() -> {
            // Runs after the loop, so the adapter and pager see the complete appPages list.
            appPagesAdapter = new PageAdapter(this, appPages);
            this.appsPager.setAdapter(appPagesAdapter);
            this.widgetRecycler = (RecyclerView) findViewById(R.id.recyclerViewWidget);
            this.widgetRecycler.setHasFixedSize(true);
            // Keeps up to 200 off-screen item views instead of recycling them, which trades memory
            // for no rebinding when scrolling back.
            this.widgetRecycler.setItemViewCacheSize(200);
            this.widgetRecycler.setDrawingCacheEnabled(true);
            this.widgetRecycler.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            // A grid with one column lays items out like a vertical list.
            LinearLayoutManager layoutManager = new GridLayoutManager(this, 1);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            this.widgetRecycler.setLayoutManager(layoutManager);
            try {
                if (!this.newsLoaded) {
                    // The single null argument is not read; the task takes its address from the
                    // constructor. The serial executor runs it after any task already queued
                    // there.
                    new NewsSitemapTask(newsSitemapUrl).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, new String[]{null});
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    // Scales the icon to the size of the mask bitmap and draws it onto a new bitmap of that size.
    public Drawable makeMaskedIcon(Context context,Drawable d) {
        final Bitmap draw = drawableToBitmap(d);

        // The mask bitmap sets both the output size and, through its alpha, the shape that
        // survives.
        final Bitmap mask_drw = drawableToBitmap(context.getResources().getDrawable(R.drawable.mask));
        Log.e("---vvh---", "above pros draw bitmap2 Height : " + draw.getHeight()  + " Width : " + draw.getWidth());

        Bitmap original_bmp= draw;
        int width = mask_drw.getWidth();
        int height = mask_drw.getHeight();
        Bitmap dest = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        float ratioX = width / (float) original_bmp.getWidth();
        float ratioY = height / (float) original_bmp.getHeight();
        float middleX = width / 2.0f;
        float middleY = height / 2.0f;

        Matrix scaleMatrix = new Matrix();
        // Scaling about the centre keeps the icon centred while stretching it on each axis
        // independently, so a non-square icon is distorted to the mask's aspect.
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

        Canvas canvas = new Canvas(dest);
        canvas.setMatrix(scaleMatrix);
        // Filtering smooths the scaled icon; the half sizes use integer division before the
        // subtraction.
        canvas.drawBitmap(original_bmp, middleX - original_bmp.getWidth() / 2, middleY - original_bmp.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));

        Log.e("---vvh---", "after pros draw bitmap2 Height : " + dest.getHeight()  + " Width : " + dest.getWidth());

        Bitmap bitmap = null;
        try {
            // Uses the mask's own config so the composite matches the mask's pixel format.
            bitmap = Bitmap.createBitmap(mask_drw.getWidth(), mask_drw.getHeight(), mask_drw.getConfig());
            Canvas canvas1 = new Canvas(bitmap);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            // With DST_IN, drawing the mask keeps the already drawn icon pixels only where the
            // mask has alpha, scaled by that alpha, so transparent mask areas cut the icon away.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            // The icon is drawn with no paint, so the xfermode applies only to the mask drawn
            // next.
            canvas1.drawBitmap(dest, new Matrix(), null);

            canvas1.drawBitmap(mask_drw, new Matrix(), paint);
            paint.setXfermode(null);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // If bitmap creation or drawing failed, bitmap is still null and the drawable wraps no
        // bitmap.
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    /**
     * Downloads and parses an XML sitemap on a worker thread into newsList, then on the main
     * thread shows it through a NewsAdapter wrapped in a NativeAdAdapter on widgetRecycler.
     */
    public class NewsSitemapTask extends AsyncTask<String, Void, String> {
        public String url;

        public NewsSitemapTask(String url) {
            this.url = url;
        }

        @Override
        public void onPreExecute() {
        }

        @Override
        public String doInBackground(String... params) {
            try {
                // The list is replaced before the download, so a failed fetch leaves it empty and
                // a parse error part way leaves the entries read so far.
                newsList = new ArrayList();

                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                // Entity references are kept as nodes instead of being replaced by their expanded
                // text.
                factory.setExpandEntityReferences(false);
                // The stream is opened and parsed on this worker thread; network or parse errors
                // reach the catch below.
                Document doc = factory.newDocumentBuilder().parse(new InputSource(new URL(this.url).openStream()));
                doc.getDocumentElement().normalize();
                // Collects every element named url anywhere in the document, in document order;
                // each one becomes one news row.
                NodeList urlNodeList = doc.getElementsByTagName("url");

                // The first row is a header of type 0 with empty link, title and image, so the
                // adapter has a title row above the news.
                currentNewsItem = new NewsItem();
                currentNewsItem.header = "APP SUGGESTIONS";
                currentNewsItem.type = 0;
                currentNewsItem.link = "";
                currentNewsItem.icon = loadDrawable(R.drawable.siri);
                currentNewsItem.title = "";
                currentNewsItem.imageUrl = "";

                newsList.add(currentNewsItem);

                for (int i = 0; i < urlNodeList.getLength(); i++) {
                    Element urlElement = (Element) urlNodeList.item(i);
                    // The factory is not namespace aware, so the prefixed name is matched
                    // literally. An entry with no title gives null here, and the next line throws,
                    // which ends the loop through the catch below.
                    Element emNews = (Element) urlElement.getElementsByTagName("news:title").item(0);
                    NodeList nModelList = emNews.getChildNodes();
                    Node firstNode = nModelList.item(0);
                    System.out.println("news:title : " + firstNode.getNodeValue());
                    // The image element is optional; without it nModelImageList stays null and the
                    // item keeps its default imageUrl.
                    Element emImage = (Element) urlElement.getElementsByTagName("image:loc").item(0);
                    NodeList nModelImageList = null;
                    if (emImage != null) {
                        nModelImageList = emImage.getChildNodes();
                    }
                    // Only elements named exactly loc match, not image:loc, so this is the entry's
                    // page address.
                    Element emImageLoc = (Element) urlElement.getElementsByTagName("loc").item(0);
                    NodeList nModelImageLocList = emImageLoc.getChildNodes();
                    // The first child of loc is its text node, used as the row's link below.
                    Node imageNode = nModelImageLocList.item(0);
                    System.out.println("image:loc : " + imageNode.getNodeValue());

                    currentNewsItem = new NewsItem();
                    currentNewsItem.header = "";
                    currentNewsItem.type = 1;
                    currentNewsItem.icon = loadDrawable(R.drawable.siri);
                    currentNewsItem.title = firstNode.getNodeValue();
                    // The image address is set only when the element exists and its first child
                    // holds a value.
                    if (nModelImageList != null && nModelImageList.item(0) != null
                            && nModelImageList.item(0).getNodeValue() != null) {
                        currentNewsItem.imageUrl = nModelImageList.item(0).getNodeValue();
                    }
                    currentNewsItem.link = nModelImageLocList.item(0).getNodeValue();
                    newsList.add(currentNewsItem);
                    // Set on each successful entry, so even one parsed row marks the news as
                    // loaded.
                    newsLoaded = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            try {
                newsAdapter = new NewsAdapter(New_iLauncher_MainActivity.this, newsList);
                NativeAdAdapter.AdConfig config = new NativeAdAdapter.AdConfig();
                config.adapter = newsAdapter;
                // The ad adapter is given the news adapter and an interval of 4, with the layout
                // and container ids it uses for ad rows.
                config.adInterval = 4;

                config.layoutId = R.layout.item_facebook_native_ad_outline;
                config.containerId = R.id.ad_container;
                config.adInterval = 4;

                NativeAdAdapter adAdapter = new NativeAdAdapter(config);

                widgetRecycler.setAdapter(adAdapter);
            } catch (Exception e) {
                // Clearing the flag makes the next window-focus gain fetch the feed again.
                newsLoaded = false;
            }
        }
    }

    /**
     * Uses the horizontal pixels per inch over the 160 baseline: with xdpi 320 the factor is 2, so
     * 125 dp gives 250 px.
     */
    public final int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().xdpi;
        return Math.round(((float) dp) * (density / 160.0f));
    }

    /**
     * Inverse of dpToPx using the system's xdpi: with xdpi 320, 250 px gives 125 dp, so a round
     * trip returns the input when both xdpi values match, up to rounding.
     */
    public final int pxToDp(int px) {
        float densityDpi = Resources.getSystem().getDisplayMetrics().xdpi;
        return Math.round(((float) px) / (densityDpi / 160.0f));
    }

    /**
     * Draws the drawable at its intrinsic size into a new ARGB bitmap. A drawable with no
     * intrinsic size reports -1, and createBitmap then throws.
     */
    public final Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bmp = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bmp;
    }

    /**
     * Resolves the current HOME handler and compares its package with this app's package; true
     * only when this app is the resolved default.
     */
    public final boolean isDefaultLauncher() {
        Intent homeIntent = new Intent(Intent.ACTION_MAIN);
        homeIntent.addCategory(Intent.CATEGORY_HOME);
        return getPackageManager().resolveActivity(homeIntent, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.packageName.equals(getPackageName());
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the navigation bar right away; the fuller immersive flags are applied on focus
        // gain and resume.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        setContentView(R.layout.new_ilauncher_activity_main_mobile);
        controlsLayout = (LinearLayout) findViewById(R.id.lay_controls);

        airplaneIcon = (ImageView) findViewById(R.id.ivAir);
        bluetoothIcon = (ImageView) findViewById(R.id.ivBlueTooth);
        brightnessIcon = (ImageView) findViewById(R.id.ivBrightness);
        cameraIcon = (ImageView) findViewById(R.id.ivCamera);
        flashlightIcon = (ImageView) findViewById(R.id.ivFlashLight);
        locationIcon = (ImageView) findViewById(R.id.ivLocation);
        ImageView ivMusicPlayer = (ImageView) findViewById(R.id.ivMusicPlayer);
        muteIcon = (ImageView) findViewById(R.id.ivMute);
        ImageView ivNext = (ImageView) findViewById(R.id.ivNext);
        ImageView ivPlay = (ImageView) findViewById(R.id.ivPlay);
        ImageView ivPrev = (ImageView) findViewById(R.id.ivPrev);
        rotationIcon = (ImageView) findViewById(R.id.ivRotation);
        tetheringIcon = (ImageView) findViewById(R.id.ivTethering);
        wifiIcon = (ImageView) findViewById(R.id.ivWifi);
        llHome = (LinearLayout) findViewById(R.id.llHome);
        llSelectMusicPlayer = (LinearLayout) findViewById(R.id.llSelectMusicPlayer);
        brightnessLayout = (RelativeLayout) findViewById(R.id.rlBrightness);
        controlCenterLayout = (RelativeLayout) findViewById(R.id.rlCC);
        volumeLayout = (RelativeLayout) findViewById(R.id.rlVolume);
        TextView tvLabelMusicPlayer = (TextView) findViewById(R.id.tvLabelMusicPlayer);
        brightnessSelected = (View) findViewById(R.id.rlBrightness_Selected);
        volumeSelected = (View) findViewById(R.id.rlVolume_Selected);

        rootLayout = (RelativeLayout) findViewById(R.id.main);
        LinearLayout footerIcons = (LinearLayout) findViewById(R.id.footerIcons);

        slidingPanel = (SlidingUpPanelLayout) findViewById(R.id.sliding_layout);
        // Height of the collapsed sliding panel that stays on screen.
        slidingPanel.setPanelHeight(45);

        slidingPanel.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                Log.e("---vvh---", "onPanelSlide slideOffset : " + slideOffset);

            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                if (newState.name().equalsIgnoreCase("Collapsed")) {
                } else if (newState.name().equalsIgnoreCase("Expanded")) {

                }
            }
        });

        // Started here so it runs on the serial executor before the AppLoaderTask that onResume
        // starts, setting packageManager first.
        new EmojiLoaderTask().execute();

        this.cameraManager = (CameraManager) getApplicationContext().getSystemService(Context.CAMERA_SERVICE);
        isForeground = true;
        this.searchBox = (EditText) findViewById(R.id.search);
        this.searchBox.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; any other action returns false and
                // gets the default handling.
                if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                    return false;
                }
                ((InputMethodManager) New_iLauncher_MainActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
                String search = null;
                try {
                    // The typed text is URL encoded, so spaces and symbols survive in the query
                    // string.
                    search = URLEncoder.encode(New_iLauncher_MainActivity.this.searchBox.getText().toString(), "UTF-8");
                } catch (UnsupportedEncodingException e1) {
                    e1.printStackTrace();
                }
                // The encoded text is placed after the fragment marker as the q parameter, and the
                // VIEW intent opens the address in whatever app handles it.
                String mURL = "https://www.google.com/search?#q=" + search;
                Intent i = new Intent("android.intent.action.VIEW", Uri.parse(mURL));
                New_iLauncher_MainActivity.this.startActivity(i);
                return true;
            }
        });

        this.cellText = (TextView) findViewById(R.id.cell);
        this.batteryText = (TextView) findViewById(R.id.battery);
        RelativeLayout contentLayout = (RelativeLayout) findViewById(R.id.Content);

        wifiStatusIcon = (ImageView) findViewById(R.id.wifi);
        rotationStatusIcon = (ImageView) findViewById(R.id.rotationStatus);
        antennaIcon = (ImageView) findViewById(R.id.antenna);
        chargeStatusIcon = (ImageView) findViewById(R.id.chargeStatus);
        batteryProgressBar = (ProgressBar) findViewById(R.id.ProgressBar);

        this.operatorText = (TextView) findViewById(R.id.operator);
        this.callIcon = (ImageView) findViewById(R.id.call);
        this.contactIcon = (ImageView) findViewById(R.id.contact);
        this.msgIcon = (ImageView) findViewById(R.id.msg);
        this.settingIcon = (ImageView) findViewById(R.id.setting);

        this.callIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // DIAL opens the dialer without placing a call; a missing handler throws and
                    // is printed.
                    New_iLauncher_MainActivity.this.startActivity(new Intent("android.intent.action.DIAL"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        this.contactIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    // Appending an empty path keeps the contacts directory address, so the VIEW
                    // intent opens the contacts list.
                    intent.setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, ""));
                    New_iLauncher_MainActivity.this.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        this.msgIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent i = new Intent("android.intent.action.MAIN");
                    // MAIN with the messaging category opens the default messaging app.
                    i.addCategory("android.intent.category.APP_MESSAGING");
                    New_iLauncher_MainActivity.this.startActivity(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        this.settingIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Opens the system security settings screen.
                    New_iLauncher_MainActivity.this.startActivity(new Intent("android.settings.SECURITY_SETTINGS"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        this.telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // Assigns the field and registers it in one step so onDestroy can detach the same
        // listener.
        this.telephonyManager.listen(this.signalListener = new SignalStrengthListener(this), PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);

        try {
            // BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current state right
            // after registering as well as later changes.
            registerReceiver(this.batteryReceiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Shows the name of the registered network operator.
        this.operatorText.setText(this.telephonyManager.getNetworkOperatorName());
        NetworkInfo activeNetwork = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // With no active network the Wi-Fi icon is hidden; a Wi-Fi network shows it; any other
        // network type leaves it as the layout set it.
        if (activeNetwork == null) {
            wifiStatusIcon.setVisibility(View.GONE);
        } else if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
            wifiStatusIcon.setVisibility(View.VISIBLE);
        }
        // From API 23 on, overlay drawing needs explicit permission; without it the settings
        // screen for this package opens with request code 5469.
        if (Build.VERSION.SDK_INT >= 23 && !Settings.canDrawOverlays(this)) {
            StringBuilder sb = new StringBuilder();
            sb.append("package:");
            sb.append(getPackageName());
            startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse(sb.toString())), 5469);
        }
    }

    /**
     * Shows a progress dialog, posts the control-centre listener wiring and a status refresh to
     * the main thread, sets packageManager, installs the emoji provider on the worker thread, then
     * dismisses the dialog.
     */
    public class EmojiLoaderTask extends AsyncTask<Void, Integer, String> {
        public ProgressDialog progressDialog;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Created and shown on the main thread in onPreExecute and dismissed in onPostExecute.
            progressDialog = new ProgressDialog(New_iLauncher_MainActivity.this);
            progressDialog.setMessage("loading...");
            progressDialog.show();
        }

        @Override
        public String doInBackground(Void... voids) {
            // The control centre's views are wired on the main thread.
            runOnUiThread(() -> {
                // Each control gets its own listener built around this activity; taps on the
                // flashlight use a click listener and the others react to touch events.
                flashlightIcon.setOnClickListener(new TorchClickListener(New_iLauncher_MainActivity.this));

                cameraIcon.setOnTouchListener(new CameraButtonTouchListener(New_iLauncher_MainActivity.this));

                muteIcon.setOnTouchListener(new RingerTouchListener(New_iLauncher_MainActivity.this));

                rotationIcon.setOnTouchListener(new RotationTouchListener(New_iLauncher_MainActivity.this));

                tetheringIcon.setOnTouchListener(new TetherTouchListener(New_iLauncher_MainActivity.this));

                brightnessIcon.setOnTouchListener(new BrightnessTouchListener(New_iLauncher_MainActivity.this));

                airplaneIcon.setOnTouchListener(new AirplaneTouchListener(New_iLauncher_MainActivity.this));

                locationIcon.setOnTouchListener(new LocationTouchListener(New_iLauncher_MainActivity.this));

                wifiIcon.setOnTouchListener(new WifiTouchListener(New_iLauncher_MainActivity.this));

                bluetoothIcon.setOnTouchListener(new BluetoothTouchListener(New_iLauncher_MainActivity.this));

                // The control-centre layout has both a click and a touch listener; the touch
                // listener's return value decides whether the click is still delivered.
                controlCenterLayout.setOnClickListener(new SlideDownClickListener(New_iLauncher_MainActivity.this));

                controlCenterLayout.setOnTouchListener(new LauncherTouchListener(New_iLauncher_MainActivity.this));

                llHome.setOnTouchListener(new HomeTouchListener(New_iLauncher_MainActivity.this));

                llSelectMusicPlayer.setOnClickListener(new SettingsClickListener(New_iLauncher_MainActivity.this));

                brightnessLayout.setOnTouchListener(new BrightnessBarTouchListener(New_iLauncher_MainActivity.this));

                volumeLayout.setOnTouchListener(new VolumeTouchListener(New_iLauncher_MainActivity.this));

                // Reads the current system states once so the control-centre icons match them when
                // first shown.
                refreshStatusIcons();
            });
            // Must be set before loadApps runs, which it reads through this field.
            packageManager = getPackageManager();
            Intent mainIntent = new Intent("android.intent.action.MAIN", null);
            mainIntent.addCategory("android.intent.category.LAUNCHER");

            // Registers the emoji categories and builds the pattern that matches any known emoji.
            EmojiManager.install(new IosEmojiProvider());
            // The string is handed to onPostExecute, which does not use it.
            return "You are at PostExecute";
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            // Closes the dialog opened in onPreExecute on the main thread.
            progressDialog.dismiss();
        }
    }

    /**
     * Loads the drawable with the activity theme so theme attributes inside it resolve.
     */
    public Drawable loadDrawable(int id) {
        return getResources().getDrawable(id, getTheme());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 5469 matches the overlay permission screen opened at the end of onCreate.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 5469 && Build.VERSION.SDK_INT >= 23) {
            Settings.canDrawOverlays(this);
        }
    }

    /**
     * Does not call super, so back never closes the launcher; it only collapses the sliding panel.
     */
    @Override
    public void onBackPressed() {
        // The result is not used here.
        isDefaultLauncher();

        slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    }

    @Override
    public void onDestroy() {
        // LISTEN_NONE with the same listener instance stops signal updates to it.
        super.onDestroy();
        this.telephonyManager.listen(this.signalListener, PhoneStateListener.LISTEN_NONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Items other than the home button go to the default handling; the home button is consumed
        // and returns true.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        isDefaultLauncher();
        return true;
    }

    /**
     * Sets the antenna icon from the LTE RSRP value read by reflection; the constructor ignores
     * its context.
     */
    public class SignalStrengthListener extends PhoneStateListener {
        public SignalStrengthListener(Context context) {
        }

        @Override
        public void onSignalStrengthsChanged(SignalStrength signalStrength) {
            super.onSignalStrengthsChanged(signalStrength);
            try {
                // Scans the public methods for one named getLteRsrp and handles only the first
                // match, returning after it.
                for (Method method : SignalStrength.class.getMethods()) {
                    if (method.getName().equals("getLteRsrp")) {
                        // The reflected value is parsed from its string form. A non-numeric result
                        // throws NumberFormatException, which the IllegalArgumentException catch
                        // handles. RSRP is in dBm, so a larger absolute value is a weaker signal:
                        // -95 gives antenna1, -75 gives antenna3, -55 gives antenna4, -45 gives
                        // antenna5, and no value (Integer.MAX_VALUE) or 10 or less gives antenna1.
                        int abs = Math.abs(Integer.parseInt(method.invoke(signalStrength, new Object[0]).toString()));
                        if (abs <= 10) {
                            antennaIcon.setImageResource(R.drawable.antenna1);
                            return;
                        } else if (abs >= 90) {
                            antennaIcon.setImageResource(R.drawable.antenna1);
                            return;
                        } else if (abs >= 70) {
                            antennaIcon.setImageResource(R.drawable.antenna3);
                            return;
                        } else if (abs >= 50) {
                            antennaIcon.setImageResource(R.drawable.antenna4);
                            return;
                        } else if (abs >= 30) {
                            antennaIcon.setImageResource(R.drawable.antenna5);
                            return;
                        } else {
                            return;
                        }
                    }
                }
            } catch (SecurityException ex1) {
                ex1.printStackTrace();
            } catch (IllegalArgumentException ex2) {
                ex2.printStackTrace();
            } catch (IllegalAccessException ex3) {
                ex3.printStackTrace();
            } catch (InvocationTargetException ex4) {
                ex4.printStackTrace();
            }
        }
    }

    /**
     * Sets the rotation control from the auto-rotate setting: the unlocked image and normal
     * background when it is 1, otherwise the locked image and the rotation background. A missing
     * setting reads as 0.
     */
    public void updateRotationIcon() {
        if (Settings.System.getInt(getContentResolver(), "accelerometer_rotation", 0) == 1) {
            rotationIcon.setImageResource(R.drawable.ic_unlock_rotate);
            rotationIcon.setBackgroundResource(R.drawable.control_center_bg_bt_state);
            return;
        }
        rotationIcon.setImageResource(R.drawable.ic_lock_rotate);
        rotationIcon.setBackgroundResource(R.drawable.control_center_bg_bt_state_rotation);

    }

    /**
     * Reads the current rotation, ringer, brightness mode, airplane, Wi-Fi, Bluetooth and GPS
     * states and sets each control's image or background, then schedules the slider level bars one
     * second later.
     */
    @SuppressLint({"WrongConstant", "WifiManagerLeak"})
    public void refreshStatusIcons() {

        if (Settings.System.getInt(getContentResolver(), "accelerometer_rotation", 0) == 1) {
            rotationIcon.setImageResource(R.drawable.ic_unlock_rotate);
            rotationIcon.setBackgroundResource(R.drawable.control_center_bg_bt_state);
        } else {
            rotationIcon.setImageResource(R.drawable.ic_lock_rotate);
            rotationIcon.setBackgroundResource(R.drawable.control_center_bg_bt_state_rotation);
        }

        if (this.audioManager == null) {
            this.audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        }

        // Only the silent ringer mode shows the silent-on icon; vibrate and normal both show the
        // plain icon.
        if (this.audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
            muteIcon.setImageResource(R.drawable.ic_silent_on);
        } else {
            muteIcon.setImageResource(R.drawable.ic_silent);
        }

        // A missing brightness-mode setting reads as 1, the automatic mode, and shows the auto
        // icon.
        if (Settings.System.getInt(getContentResolver(), "screen_brightness_mode", 1) == 1) {
            this.brightnessIcon.setImageResource(R.drawable.ic_brightness_auto_white_48dp);
        } else {
            this.brightnessIcon.setImageResource(R.drawable.ic_brightness_low_white_48dp);
        }

        // A missing airplane setting reads as 1 and shows the selected background.
        if (Settings.Global.getInt(getContentResolver(), "airplane_mode_on", 1) == 1) {
            this.airplaneIcon.setBackgroundResource(R.drawable.control_center_bg_bt_circle_air_selected);
        } else {
            this.airplaneIcon.setBackgroundResource(R.drawable.control_center_bg_bt_circle_air);
        }

        if (((WifiManager) getSystemService(Context.WIFI_SERVICE)).isWifiEnabled()) {
            this.wifiIcon.setBackgroundResource(R.drawable.control_center_bg_bt_circle_wifi_bluetooth_selected);
        } else {
            this.wifiIcon.setBackgroundResource(R.drawable.control_center_bg_bt_circle_wifi_bluetooth);
        }

        // getDefaultAdapter returns null on a device without Bluetooth, and the icon is then left
        // as it was.
        BluetoothAdapter localBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (localBluetoothAdapter != null) {
            if (localBluetoothAdapter.isEnabled()) {
                this.bluetoothIcon.setBackgroundResource(R.drawable.control_center_bg_bt_circle_wifi_bluetooth_selected);
            } else {
                this.bluetoothIcon.setBackgroundResource(R.drawable.control_center_bg_bt_circle_wifi_bluetooth);
            }
        }

        boolean enabled;
        try {
            // Only the GPS provider is checked; any exception counts as location off.
            enabled = ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled("gps");
        } catch (Exception ex) {
            enabled = false;
        }

        if (enabled) {
            this.locationIcon.setBackgroundResource(R.drawable.control_center_bg_bt_circle_data_mobile_selected);
            this.locationIcon.setImageResource(R.drawable.ic_location_on_white_48dp);
        } else {
            this.locationIcon.setBackgroundResource(R.drawable.control_center_bg_bt_circle_data_mobile);
            this.locationIcon.setImageResource(R.drawable.ic_location_off_white_48dp);
        }

        // The bars are sized one second after this call. The runnable reposts itself every second
        // while the height reads 0, before the bars are laid out.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                try {
                    // Height of the brightness slider in pixels; it reads 0 until the layout has
                    // been measured.
                    New_iLauncher_MainActivity.this.navHeight = New_iLauncher_MainActivity.this.brightnessLayout.getHeight();

                    if (New_iLauncher_MainActivity.this.navHeight == 0) {
                        handler.postDelayed(this, 1000);
                        return;
                    }

                    // The volume bar is sized against the same height as the brightness bar.
                    RelativeLayout.LayoutParams volumeParam = (RelativeLayout.LayoutParams)
                            New_iLauncher_MainActivity.this.volumeSelected.getLayoutParams();

                    if (New_iLauncher_MainActivity.this.audioManager == null) {
                        New_iLauncher_MainActivity.this.audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                    }

                    if (New_iLauncher_MainActivity.this.audioManager.isMusicActive()) {
                        // While music plays the bar follows the music stream, otherwise the system
                        // stream. With navHeight 400 and volume 5 of 15 the product 2000.0 divided
                        // by 15 gives 133 px.
                        volumeParam.height = (int) (((float) New_iLauncher_MainActivity.this.navHeight) * New_iLauncher_MainActivity.this.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / New_iLauncher_MainActivity.this.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
                    } else {
                        volumeParam.height = (int) (((float) New_iLauncher_MainActivity.this.navHeight) * New_iLauncher_MainActivity.this.audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM) / New_iLauncher_MainActivity.this.audioManager.getStreamMaxVolume(AudioManager.STREAM_SYSTEM));
                    }
                    New_iLauncher_MainActivity.this.volumeSelected.setLayoutParams(volumeParam);

                    RelativeLayout.LayoutParams brightnessParam = (RelativeLayout.LayoutParams) New_iLauncher_MainActivity.this.brightnessSelected.getLayoutParams();
                    // Brightness runs 0 to 255 and a missing value reads as 0: with navHeight 400
                    // and brightness 128, 400 times 128/255 gives 200 px.
                    brightnessParam.height = (int) (((float) New_iLauncher_MainActivity.this.navHeight)
                            * (((float) Settings.System.getInt(New_iLauncher_MainActivity.this.getContentResolver(), "screen_brightness", 0)) / 255.0f));
                    New_iLauncher_MainActivity.this.brightnessSelected.setLayoutParams(brightnessParam);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 1000);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Cleared here and set again in onResume.
        isForeground = false;
    }

    /**
     * Unregisters the battery receiver while the activity is not visible; onResume registers it
     * again.
     */
    @Override
    public void onStop() {
        try {
            BroadcastReceiver receiver = this.batteryReceiver;
            if (receiver != null) {
                unregisterReceiver(receiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStop();
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // The rotation status icon is hidden while auto-rotate is on and shown while it is off.
        if (Settings.System.getInt(getContentResolver(), "accelerometer_rotation", 0) == 1) {
            rotationStatusIcon.setVisibility(View.INVISIBLE);
        } else {
            rotationStatusIcon.setVisibility(View.VISIBLE);
        }
        NetworkInfo activeNetwork = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();

        // Wi-Fi shows the Wi-Fi icon and hides the cell text, mobile does the reverse, other types
        // change neither, and no network hides the Wi-Fi icon only.
        if (activeNetwork != null) {
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                wifiStatusIcon.setVisibility(View.VISIBLE);
                this.cellText.setVisibility(View.GONE);
            } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                this.cellText.setVisibility(View.VISIBLE);
                wifiStatusIcon.setVisibility(View.GONE);
            }
        } else {
            wifiStatusIcon.setVisibility(View.GONE);
        }
        // Retries on each focus gain until a task has parsed at least one feed entry.
        if (!this.newsLoaded) {
            new NewsSitemapTask(newsSitemapUrl).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, new String[]{null});
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onResume() {
        super.onResume();

        // getData.LoadData is called only when getData.datalist is empty.
        if (getData.datalist.size() == 0) {
            Log.e("MMMMM", "LOAD DATA");
            getData.LoadData();
        }

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        isForeground = true;

        // Runs once per instance; later resumes only refresh icons, the receiver and the
        // wallpaper.
        if (appsPager == null) {
            appsPager = (RecyclerViewPager) findViewById(R.id.gridAppsHorizontal);
            appsPager.setHasFixedSize(true);
            appsPager.setItemViewCacheSize(200);
            appsPager.setDrawingCacheEnabled(true);
            appsPager.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            DisplayMetrics dm = new DisplayMetrics();
            ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(dm);
            // Screen height in dp: 2340 px at density 3 gives 780 dp.
            int pageHeightDp = Math.round((float) dm.heightPixels / dm.density);
            Log.d("height", "" + pageHeightDp);
            int reservedSystemUIHeightDp = pxToDp(dpToPx(125));
            int iconHeightDp = pxToDp(dpToPx(95));
            // Rows are whole icon heights that fit after the reserved 125 dp: (780 - 125) / 95 is
            // 655 / 95, which integer division makes 6.
            this.rowsPerPage = (pageHeightDp - reservedSystemUIHeightDp) / iconHeightDp;
            // A one-span grid laid out horizontally shows one page per column.
            LinearLayoutManager viewLayoutManager = new GridLayoutManager(this, 1);
            viewLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            appsPager.setLayoutManager(viewLayoutManager);
            // Started after rowsPerPage is set, which loadApps needs for its page breaks.
            new AppLoaderTask().execute("");
        }
        try {
            // Any exception from the keyboard observer setup is printed and ignored.
            AdHelper.observeKeyboard(this, new d_2() {
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        // Refreshes the control-centre states on every resume so changes made elsewhere are shown.
        refreshStatusIcons();

        try {
            // Paired with the unregister in onStop.
            registerReceiver(this.batteryReceiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Context context = this;
        SharedPreferences shared = context.getSharedPreferences("wallpaper", MODE_PRIVATE);
        // Defaults to 0, the first wallpaper, when nothing has been stored.
        int wallpaperIndex = (shared.getInt("wallpaper", 0));
        Log.e("---vvh---", "onCreate wallpaperIndex : " + wallpaperIndex);



        // The stored index selects the entry in wallpaperIds; an index outside 0 to 4 throws
        // ArrayIndexOutOfBoundsException.
        rootLayout.setBackground(getResources().getDrawable(wallpaperIds[wallpaperIndex]));
    }

}
