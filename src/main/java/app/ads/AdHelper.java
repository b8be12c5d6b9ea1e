/*
 * Collects static helpers: interstitial and banner ad loading and display, keyboard layout
 * observation, standard-error logging, HTTP method and URL checks, array-aware value formatting,
 * and finding the RecyclerView child that straddles the list's center. The interstitial path
 * shares two static fields with InterstitialCallback. loadInterstitialAd fills interstitialAd and
 * attaches that callback, and showInterstitial stores the caller's AdCloseCallback and either
 * hands the activity to the stored ad or closes at once. InterstitialCallback later clears the ad
 * and runs and clears the stored close callback. The centering lookups all rest on the two
 * is…Centered predicates.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import c.e.b.a.a.a0.a_2;
import c.e.b.a.a.f_2;
import c.e.b.a.a.g_2;
import c.e.b.a.a.i_2;
import c.e.b.a.a.k;
import c.e.b.a.a.m;

import com.lorrerex.iluncher.iosluncher.luncher.R;
import com.lorrerex.iluncher.iosluncher.luncher.ads.getData;

import e.a.a.a.d_2;
import e.a.a.a.e_2;

import okhttp3.HttpUrl;

import java.util.Map;

public class AdHelper {
    /**
     * Set only by a successful load callback; it is cleared by a failed load and by
     * InterstitialCallback, whose a() and c() both set it to null, so a new load is needed after
     * either runs.
     */
    public static a_2 interstitialAd;
    /**
     * Holds at most one pending callback: a second showInterstitial before InterstitialCallback.a
     * runs replaces the first.
     */
    public static AdCloseCallback dismissCallback;

    /**
     * With no stored ad the callback runs at once and is cleared, so callers go on the same way
     * whether or not an ad exists; otherwise it waits in dismissCallback for
     * InterstitialCallback.a. The else branch needs a non-null callback.
     */
    public static void showInterstitial(Activity activity, AdCloseCallback dismissCallback) {
        AdHelper.dismissCallback = dismissCallback;
        a_2 mInterstitialAd = AdHelper.interstitialAd;
        if (mInterstitialAd != null) {
            mInterstitialAd.d(activity);
        } else {
            dismissCallback.onClose();
            AdHelper.dismissCallback = null;
        }
    }

    /**
     * Nothing is stored by this method itself; the result reaches interstitialAd only through the
     * anonymous callback, so showInterstitial finds no ad until b has run.
     */
    public static void loadInterstitialAd(Activity activity) {
        String adUnitId = getData.admob_interstitial;
        Log.e("MMM", "loadInterestitialAds: " + getData.admob_interstitial);
        f_2 adRequest = new f_2(new f_2.a_2());

        a_2.a(activity, adUnitId, adRequest,
                new c.e.b.a.a.a0.b_2() {
                    @Override
                    public void a(m loadAdError) {
                        Log.i("TAG", "not loaded");
                        // Dropping any earlier ad makes showInterstitial fall back to closing at
                        // once.
                        AdHelper.interstitialAd = null;
                    }

                    @Override
                    public void b(a_2 interstitialAd) {
                        AdHelper.interstitialAd = interstitialAd;
                        // Attaching InterstitialCallback is what later clears this ad and hands
                        // control back to the stored AdCloseCallback.
                        interstitialAd.b(new InterstitialCallback());
                    }
                });
    }


    /**
     * Builds a new banner view on each call, starts its request and appends it to
     * R.id.container_view, which must exist in the activity's layout as a LinearLayout or the cast
     * or addView fails; two calls add two banners.
     */
    public static void loadBannerAd(Activity activity) {
        f_2 adRequest = new f_2(new f_2.a_2());
        k mAdView = new i_2(activity);
        mAdView.setAdSize(g_2.h);
        mAdView.setAdUnitId(getData.admob_banner);

        mAdView.a(adRequest);

        mAdView.setAdListener(new c.e.b.a.a.c_2() {
            @Override
            public void c(m loadAdError) {
            }
        });

        ((LinearLayout) activity.findViewById(R.id.container_view)).addView(mAdView);

    }

    public static void observeKeyboard(Activity activity, d_2 callback) {
        // Masking with SOFT_INPUT_MASK_ADJUST and then SOFT_INPUT_ADJUST_NOTHING (0x30) keeps only
        // the two adjust bits: adjustResize 0x10 yields 0x10 and adjustPan 0x20 yields 0x20, so
        // only adjustNothing, 0x30, matches and throws.
        int softInputMode = (activity.getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST) & WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;
        if (softInputMode == WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING) {
            throw new IllegalArgumentException("Parameter:activity window SoftInputMethod is SOFT_INPUT_ADJUST_NOTHING. In this case window will not be resized");
        }

        // The content frame's first child is the activity's own root view; before setContentView
        // it is null and the following lines throw a NullPointerException.
        View contentView = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        e.a.a.a.c_2 keyboardHeightProvider = new e.a.a.a.c_2(contentView, callback);
        // Each call adds one global layout listener on the content view and one application-wide
        // lifecycle callback that wraps it with the activity.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardHeightProvider);
        e_2 unregistrar = new e_2(activity, keyboardHeightProvider);
        e.a.a.a.b_2 lifecycleCallback = new e.a.a.a.b_2(activity, unregistrar);
        activity.getApplication().registerActivityLifecycleCallbacks(lifecycleCallback);
    }

    public static final void logWarning(String message) {
        System.err.println("SLF4J: " + message);
    }

    /**
     * A null throwable throws a NullPointerException after the first two lines are printed.
     */
    public static final void logError(String message, Throwable throwable) {
        System.err.println(message);
        System.err.println("Reported exception:");
        throwable.printStackTrace();
    }

    /**
     * Keeps only path and query, dropping scheme, host and fragment: path /a/b with query x=1
     * gives /a/b?x=1, and with no query (encodedQuery null) just /a/b.
     */
    public static String buildUrl(HttpUrl httpUrl) {
        String encodedPath = httpUrl.encodedPath();
        String encodedQuery = httpUrl.encodedQuery();
        return encodedQuery != null ? encodedPath + '?' + encodedQuery : encodedPath;
    }

    /**
     * Renders null as null, non-arrays through toString, primitive arrays as [1, 2, 3] and Object
     * arrays recursively, so {1, {2, 3}} becomes [1, [2, 3]] and an empty array gives []. seen
     * holds the Object arrays on the current recursion path and must be non-null whenever value is
     * an Object array.
     */
    public static void appendValue(StringBuilder stringBuilder, Object value, Map<Object[], Object> seen) {
        if (value == null) {
            stringBuilder.append("null");
            return;
        }
        if (!value.getClass().isArray()) {
            // A throwing toString is reported and replaced by a placeholder, so one bad element
            // does not abort the whole rendering.
            try {
                stringBuilder.append(value.toString());
            } catch (Throwable t) {
                System.err.println("SLF4J: Failed toString() invocation on an object of type [" + value.getClass().getName() + "]");
                t.printStackTrace();
                stringBuilder.append("[FAILED toString()]");
            }
            return;
        } else if (value instanceof boolean[]) {
            boolean[] array = (boolean[]) value;
            stringBuilder.append('[');
            int length = array.length;
            for (int i = 0; i < length; i++) {
                stringBuilder.append(array[i]);
                if (i != length - 1) {
                    stringBuilder.append(", ");
                }
            }
            stringBuilder.append(']');
        } else if (value instanceof byte[]) {
            byte[] array = (byte[]) value;
            stringBuilder.append('[');
            int length = array.length;
            for (int i = 0; i < length; i++) {
                stringBuilder.append(array[i]);
                if (i != length - 1) {
                    stringBuilder.append(", ");
                }
            }
            stringBuilder.append(']');
        } else if (value instanceof char[]) {
            char[] array = (char[]) value;
            stringBuilder.append('[');
            int length = array.length;
            for (int i = 0; i < length; i++) {
                // Chars are appended as characters, not codes: {'a', 'b'} gives [a, b].
                stringBuilder.append(array[i]);
                if (i != length - 1) {
                    stringBuilder.append(", ");
                }
            }
            stringBuilder.append(']');
        } else if (value instanceof short[]) {
            short[] array = (short[]) value;
            stringBuilder.append('[');
            int length = array.length;
            for (int i = 0; i < length; i++) {
                stringBuilder.append((int) array[i]);
                if (i != length - 1) {
                    stringBuilder.append(", ");
                }
            }
            stringBuilder.append(']');
        } else if (value instanceof int[]) {
            int[] array = (int[]) value;
            stringBuilder.append('[');
            int length = array.length;
            for (int i = 0; i < length; i++) {
                stringBuilder.append(array[i]);
                if (i != length - 1) {
                    stringBuilder.append(", ");
                }
            }
            stringBuilder.append(']');
        } else if (value instanceof long[]) {
            long[] array = (long[]) value;
            stringBuilder.append('[');
            int length = array.length;
            for (int i = 0; i < length; i++) {
                stringBuilder.append(array[i]);
                if (i != length - 1) {
                    stringBuilder.append(", ");
                }
            }
            stringBuilder.append(']');
        } else if (value instanceof float[]) {
            float[] array = (float[]) value;
            stringBuilder.append('[');
            int length = array.length;
            for (int i = 0; i < length; i++) {
                stringBuilder.append(array[i]);
                if (i != length - 1) {
                    stringBuilder.append(", ");
                }
            }
            stringBuilder.append(']');
        } else if (value instanceof double[]) {
            double[] array = (double[]) value;
            stringBuilder.append('[');
            int length = array.length;
            for (int i = 0; i < length; i++) {
                stringBuilder.append(array[i]);
                if (i != length - 1) {
                    stringBuilder.append(", ");
                }
            }
            stringBuilder.append(']');
        } else {
            Object[] array = (Object[]) value;
            stringBuilder.append('[');
            // Guard against self-referencing arrays
            if (!seen.containsKey(array)) {
                // Arrays keep identity equals and hashCode, so the key is this exact array; a
                // nested repeat prints ..., as in a = {1, a} giving [1, [...]].
                seen.put(array, null);
                int length = array.length;
                for (int i = 0; i < length; i++) {
                    appendValue(stringBuilder, array[i], seen);
                    if (i != length - 1) {
                        stringBuilder.append(", ");
                    }
                }
                // Removing on exit limits the check to ancestors, so an array repeated as siblings
                // prints fully each time: {b, b} with b = {1} gives [[1], [1]].
                seen.remove(array);
            } else {
                stringBuilder.append("...");
            }
            stringBuilder.append(']');
        }
    }

    /**
     * Exact, case-sensitive match, so post gives false; a null method throws a
     * NullPointerException.
     */
    public static boolean hasRequestBody(String method) {
        return 
            method.equals("POST") ||
            method.equals("PATCH") ||
            method.equals("PUT") ||
            method.equals("DELETE") ||
            method.equals("MOVE");
    }

    /**
     * Compares screen x coordinates, with the center at the layout's left edge plus half its width
     * under integer division. A layout at 0 and 1080 wide centers at 540, so a child spanning 500
     * to 600 passes. Both bounds are inclusive, so two children meeting exactly at 540 both pass.
     * An empty layout gives false whatever child is passed.
     */
    public static boolean isHorizontallyCentered(RecyclerView layout, View child) {
        int childCount = layout.getChildCount();
        int[] layoutLoc = new int[2];
        int[] childLoc = new int[2];

        layout.getLocationOnScreen(layoutLoc);

        // We use center coordinate
        int layoutCenter = layoutLoc[0] + layout.getWidth() / 2;

        if (childCount > 0) {
            child.getLocationOnScreen(childLoc);
            return childLoc[0] <= layoutCenter && childLoc[0] + child.getWidth() >= layoutCenter;
        } else {
            return false;
        }
    }

    /**
     * Returns the first child in index order that passes, or null when none does.
     */
    public static View findHorizontallyCentered(RecyclerView layout) {
        int childCount = layout.getChildCount();

        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                View child = layout.getChildAt(i);
                if (isHorizontallyCentered(layout, child)) return child;
            }
        }

        return null;
    }

    /**
     * The adapter position returned may be RecyclerView.NO_POSITION; with no match the result is
     * childCount, so an empty layout gives 0.
     */
    public static int getHorizontallyCenteredPosition(RecyclerView layout) {
        int childCount = layout.getChildCount();

        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                View child = layout.getChildAt(i);
                if (isHorizontallyCentered(layout, child)) return layout.getChildAdapterPosition(child);
            }
        }

        return childCount;
    }

    /**
     * Mirrors isHorizontallyCentered using y coordinates and heights.
     */
    public static boolean isVerticallyCentered(RecyclerView layout, View child) {
        int childCount = layout.getChildCount();
        int[] layoutLoc = new int[2];
        int[] childLoc = new int[2];

        layout.getLocationOnScreen(layoutLoc);

        // We use center coordinate
        int layoutCenter = layoutLoc[1] + layout.getHeight() / 2;

        if (childCount > 0) {
            child.getLocationOnScreen(childLoc);
            return childLoc[1] <= layoutCenter && childLoc[1] + child.getHeight() >= layoutCenter;
        } else {
            return false;
        }
    }

    public static View findVerticallyCentered(RecyclerView layout) {
        int childCount = layout.getChildCount();

        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                View child = layout.getChildAt(i);
                if (isVerticallyCentered(layout, child)) return child;
            }
        }

        return null;
    }

    /**
     * With no match this too returns childCount rather than a sentinel.
     */
    public static int getVerticallyCenteredPosition(RecyclerView layout) {
        int childCount = layout.getChildCount();

        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                View child = layout.getChildAt(i);
                if (isVerticallyCentered(layout, child)) return layout.getChildAdapterPosition(child);
            }
        }

        return childCount;
    }

    /**
     * True for every method except exact GET and HEAD, including OPTIONS and lowercase get.
     */
    public static boolean isUnsafeMethod(String method) {
        return !method.equals("GET") && !method.equals("HEAD");
    }

    /**
     * Run once, by showInterstitial when no ad is stored or else by InterstitialCallback.a, and
     * cleared after running.
     */
    public interface AdCloseCallback {
        void onClose();
    }
}
