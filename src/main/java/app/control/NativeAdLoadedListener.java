/*
 * Receives a loaded native ad through callback a of c.e.b.a.a.c0.b_2.c_2 and shows it in the first
 * activity's fl_adplaceholder frame. It calls a() on any ad already held in activity.nativeAd and
 * stores the new one there. It then inflates the ad_helper NativeAdView, registers its asset views
 * and fills each one from the ad object, hiding the optional ones the ad lacks. Finally it
 * attaches the ad and swaps the view into the frame.
 */
package app.control;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import c.e.b.a.h.a.x70;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.lorrerex.iluncher.iosluncher.luncher.New_iLauncher_First_Activity;
import com.lorrerex.iluncher.iosluncher.luncher.R;

import java.util.Objects;

public class NativeAdLoadedListener implements c.e.b.a.a.c0.b_2.c_2 {

    public final New_iLauncher_First_Activity activity;

    public NativeAdLoadedListener(New_iLauncher_First_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.e.b.a.a.c0.b_2 unifiedNativeAd) {
        // The previous ad goes through a() before the field is overwritten, because nothing here
        // refers to it afterwards.
        if (activity.nativeAd != null)
            activity.nativeAd.a();
        activity.nativeAd = unifiedNativeAd;
        FrameLayout frameLayout = activity.findViewById(R.id.fl_adplaceholder);
        // The view is inflated with a null parent, so the frame gives it default layout parameters
        // when it is added at the end.
        NativeAdView adView = (NativeAdView)
                activity.getLayoutInflater().inflate(R.layout.ad_helper, null);
        // Each asset view is registered with NativeAdView before setNativeAd, so the SDK can match
        // views to ad fields.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) Objects.requireNonNull(adView.getHeadlineView()))
                .setText(unifiedNativeAd.e());
        // The headline, set just above, and the media are required. requireNonNull throws if a
        // view is missing from ad_helper or if f() returns null, and the throw happens before the
        // frame is touched, so the frame is left unchanged.
        Objects.requireNonNull(adView.getMediaView())
                .setMediaContent(Objects.requireNonNull(unifiedNativeAd.f()));

        // Absent optional text fields are made INVISIBLE, which keeps their space in the layout;
        // the icon below uses GONE and so collapses instead.
        if (unifiedNativeAd.c() == null) {
            Objects.requireNonNull(adView.getBodyView())
                    .setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(unifiedNativeAd.c());
        }

        if (unifiedNativeAd.d() == null) {
            Objects.requireNonNull(adView.getCallToActionView())
                    .setVisibility(View.INVISIBLE);
        } else {
            Objects.requireNonNull(adView.getCallToActionView())
                    .setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView())
                    .setText(unifiedNativeAd.d());
        }

        // The icon is read from field c_4 after casting the ad to x70, so this line throws a
        // ClassCastException for any other b_2 implementation.
        if (((x70) unifiedNativeAd).c_4 == null) {
            Objects.requireNonNull(adView.getIconView())
                    .setVisibility(View.GONE);
        } else {
            ((ImageView) Objects.requireNonNull(adView.getIconView()))
                    .setImageDrawable(((x70) unifiedNativeAd).c_4.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (unifiedNativeAd.g() == null) {
            Objects.requireNonNull(adView.getPriceView())
                    .setVisibility(View.INVISIBLE);
        } else {
            Objects.requireNonNull(adView.getPriceView())
                    .setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView())
                    .setText(unifiedNativeAd.g());
        }

        if (unifiedNativeAd.i() == null) {
            Objects.requireNonNull(adView.getStoreView())
                    .setVisibility(View.INVISIBLE);
        } else {
            Objects.requireNonNull(adView.getStoreView())
                    .setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView())
                    .setText(unifiedNativeAd.i());
        }

        // h() is converted with floatValue for setRating; when h() is null, the stars are hidden.
        if (unifiedNativeAd.h() == null) {
            Objects.requireNonNull(adView.getStarRatingView())
                    .setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) Objects.requireNonNull(adView.getStarRatingView()))
                    .setRating(unifiedNativeAd.h().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (unifiedNativeAd.b() == null) {
            Objects.requireNonNull(adView.getAdvertiserView())
                    .setVisibility(View.INVISIBLE);
        } else {
            ((TextView) Objects.requireNonNull(adView.getAdvertiserView()))
                    .setText(unifiedNativeAd.b());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // The ad is attached only after every view is filled, and the frame is cleared first so it
        // holds just this one ad view.
        adView.setNativeAd(unifiedNativeAd);
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
