/*
 * Receives a loaded native ad, makes it the SplashHomeActivity's current ad and renders it into
 * the activity's own fl_adplaceholder frame. The callback a inflates ad_helper as a NativeAdView,
 * registers each asset view, fills the views from the ad, calls setNativeAd and replaces the
 * frame's content. It shares the activity's nativeAd field with DialogNativeAdListener and differs
 * from it only in looking up the frame in the activity instead of a dialog. The activity's content
 * view must contain fl_adplaceholder when this runs.
 */
package app.control;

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

public class SplashNativeAdListener implements c_2 {
    public final SplashHomeActivity activity;

    public SplashNativeAdListener(SplashHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b_2 unifiedNativeAd) {
        // a() is called on the ad stored by the previous load before the field is overwritten,
        // whichever listener stored it.
        if (activity.nativeAd != null) {
            activity.nativeAd.a();
        }
        activity.nativeAd = unifiedNativeAd;
        // If the activity's current layout lacks this id, findViewById returns null and the
        // addView at the end throws NullPointerException.
        FrameLayout frameLayout = activity.findViewById(R.id.fl_adplaceholder);
        // No parent is given, so the ad view joins the hierarchy only when the frame adds it.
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
        // A null f() throws NullPointerException here, before any optional asset is filled.
        n mediaContent = Objects.requireNonNull(unifiedNativeAd.f());
        mediaView.setMediaContent(mediaContent);

        // For each optional asset, null leaves the view INVISIBLE so its space is kept, and a
        // value fills and shows it.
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

        // The icon is reached only through a cast to x70; another b_2 implementation throws
        // ClassCastException.
        x70 nativeAdImpl = (x70) unifiedNativeAd;
        if (nativeAdImpl.c_4 == null) {
            // A missing icon uses GONE, so unlike the other assets it takes no space.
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

        // The boxed h() value becomes a float for the RatingBar.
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
        // setNativeAd is called once every asset view has been registered and filled.
        adView.setNativeAd(unifiedNativeAd);

        // Removing old children first keeps one ad view in the frame when a new ad arrives.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
