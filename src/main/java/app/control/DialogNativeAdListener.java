/*
 * Receives a loaded native ad, makes it the SplashHomeActivity's current ad and renders it into
 * the dialog's fl_adplaceholder frame. The callback a inflates the ad_helper layout as a
 * NativeAdView, registers each asset view with it, fills those views from the ad's getters, calls
 * setNativeAd and then swaps the view into the frame. The activity's nativeAd field is shared with
 * SplashNativeAdListener, which writes it the same way, so whichever listener fires last holds it.
 * The dialog's content must already contain fl_adplaceholder when the callback runs.
 */
package app.control;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import c.e.b.a.a.c0.b_2;
import c.e.b.a.a.c0.b_2.c_2;
import c.e.b.a.a.n;
import c.e.b.a.h.a.x70;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.lorrerex.iluncher.iosluncher.luncher.R;
import com.lorrerex.iluncher.iosluncher.luncher.SplashHomeActivity;

import java.util.Objects;

public class DialogNativeAdListener implements c_2 {
    public final SplashHomeActivity activity;
    public final Dialog dialog;

    public DialogNativeAdListener(SplashHomeActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void a(b_2 unifiedNativeAd) {
        // The ad stored by an earlier load gets a() called on it before the field is overwritten,
        // whichever listener stored it.
        if (activity.nativeAd != null) {
            activity.nativeAd.a();
        }
        activity.nativeAd = unifiedNativeAd;
        // The frame is looked up in the dialog, not the activity; if the dialog's content lacks
        // this id, findViewById returns null and the addView at the end throws
        // NullPointerException.
        FrameLayout frameLayout = dialog.findViewById(R.id.fl_adplaceholder);
        // Inflated with no parent, so the view is attached only when it is added to the frame at
        // the end.
        NativeAdView adView = (NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_helper, null);

        // Bind the ad's assets to the views of the ad layout
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) Objects.requireNonNull(adView.getHeadlineView())).setText(unifiedNativeAd.e());
        MediaView mediaView = Objects.requireNonNull(adView.getMediaView());
        // requireNonNull throws NullPointerException when f() returns null, which stops the render
        // before any optional asset is shown.
        n mediaContent = Objects.requireNonNull(unifiedNativeAd.f());
        mediaView.setMediaContent(mediaContent);

        // Each optional asset follows one pattern: a null value leaves its view INVISIBLE so its
        // space in the layout is kept, and a non-null value fills the view and shows it.
        if (unifiedNativeAd.c() == null) {
            Objects.requireNonNull(adView.getBodyView()).setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(unifiedNativeAd.c());
        }

        if (unifiedNativeAd.d() == null) {
            Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.INVISIBLE);
        } else {
            Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.d());
        }

        // The icon is read through a cast to x70, so any other implementation of b_2 throws
        // ClassCastException here.
        x70 nativeAdImpl = (x70) unifiedNativeAd;
        if (nativeAdImpl.c_4 == null) {
            // Unlike the other optional assets, a missing icon uses GONE, so the icon's space
            // collapses.
            Objects.requireNonNull(adView.getIconView()).setVisibility(View.GONE);
        } else {
            ((ImageView) Objects.requireNonNull(adView.getIconView())).setImageDrawable(nativeAdImpl.c_4.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (unifiedNativeAd.g() == null) {
            Objects.requireNonNull(adView.getPriceView()).setVisibility(View.INVISIBLE);
        } else {
            Objects.requireNonNull(adView.getPriceView()).setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(unifiedNativeAd.g());
        }

        if (unifiedNativeAd.i() == null) {
            Objects.requireNonNull(adView.getStoreView()).setVisibility(View.INVISIBLE);
        } else {
            Objects.requireNonNull(adView.getStoreView()).setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(unifiedNativeAd.i());
        }

        // h() gives a boxed number that is turned into a float for the RatingBar.
        if (unifiedNativeAd.h() == null) {
            Objects.requireNonNull(adView.getStarRatingView()).setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) Objects.requireNonNull(adView.getStarRatingView())).setRating(unifiedNativeAd.h().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (unifiedNativeAd.b() == null) {
            Objects.requireNonNull(adView.getAdvertiserView()).setVisibility(View.INVISIBLE);
        } else {
            ((TextView) Objects.requireNonNull(adView.getAdvertiserView())).setText(unifiedNativeAd.b());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // setNativeAd comes after every asset view has been registered and filled.
        adView.setNativeAd(unifiedNativeAd);

        // Clearing the frame first makes a reload replace the old ad view instead of stacking a
        // second one.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
