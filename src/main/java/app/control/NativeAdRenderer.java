/*
 * Fills the fl_adplaceholder frame inside view with a NativeAdView built from ad_helper each time
 * callback a delivers an ad. Before the new ad is stored, a() runs on whatever the static field
 * already holds. That ad may have been stored by a different renderer, so a later load from any
 * renderer replaces the ad tracked for all of them. The view is inflated, registered, filled and
 * then swapped in, in that order.
 */
package app.control;

import static java.util.Objects.requireNonNull;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import c.e.b.a.a.c0.b_2;
import c.e.b.a.h.a.x70;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.lorrerex.iluncher.iosluncher.luncher.R;

/**
 * Same binding as NativeAdBinder, except the current ad lives in the static
 * NativeAdAdapter.AdViewHolder.nativeAd. That field is shared by every renderer instance.
 */
public class NativeAdRenderer implements b_2.c_2 {
    /**
     * Searched for fl_adplaceholder on every callback; without that child, removeAllViews throws
     * on the null frame.
     */
    public final View view;
    /**
     * Used only to get the layout inflater, so any Context offering that service works.
     */
    public final Context context;

    public NativeAdRenderer(View view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void a(b_2 nativeAd) {
        // Show the ad.
        if (NativeAdAdapter.AdViewHolder.nativeAd != null) {
            // The previous ad may belong to another renderer's frame; a() still runs on it before
            // it is replaced.
            NativeAdAdapter.AdViewHolder.nativeAd.a();
        }
        NativeAdAdapter.AdViewHolder.nativeAd = nativeAd;

        FrameLayout frameLayout =
                view.findViewById(R.id.fl_adplaceholder);
        // A null parent means the view gets its layout params only when it is added to the frame.
        NativeAdView adView =
                (NativeAdView) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.ad_helper, null);
        mapUnifiedNativeAdToLayout(nativeAd, adView);
        // Removing first keeps a single ad view in the frame across repeated loads.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);

    }


    /**
     * Populates a {@link NativeAdView} object with data from a given native ad.
     */
    private void mapUnifiedNativeAdToLayout(b_2 nativeAd, NativeAdView adView) {
        // Set the media view.
        adView.setMediaView(adView.findViewById(R.id.ad_media));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        // Each id must be in ad_helper, because the getters below read these registrations back
        // and requireNonNull throws NullPointerException for any missing view.
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        // The headline and media content are expected in every native ad.
        ((TextView) requireNonNull(adView.getHeadlineView()))
                .setText(nativeAd.e());
        // Both the media view and f() go through requireNonNull, so this asset cannot be absent
        // without an exception.
        requireNonNull(adView.getMediaView()).setMediaContent(requireNonNull(nativeAd.f()));

        // These assets aren't guaranteed to be in every native ad, so they are
        // checked before trying to display them.
        if (nativeAd.c() == null) {
            // INVISIBLE still takes up layout space, so a missing body leaves a blank gap rather
            // than collapsing.
            requireNonNull(adView.getBodyView()).setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.c());
        }

        if (nativeAd.d() == null) {
            requireNonNull(adView.getCallToActionView()).setVisibility(View.INVISIBLE);
        } else {
            requireNonNull(adView.getCallToActionView()).setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.d());
        }

        // Only x70 ads get past this cast; the icon is read from its c_4 field.
        x70 ad70 = (x70) nativeAd;

        if (ad70.c_4 == null) {
            // Hidden with GONE, so a missing icon gives up its space, unlike the other optional
            // views.
            requireNonNull(adView.getIconView()).setVisibility(View.GONE);
        } else {
            ((ImageView) requireNonNull(adView.getIconView())).setImageDrawable(ad70.c_4.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.g() == null) {
            requireNonNull(adView.getPriceView()).setVisibility(View.INVISIBLE);
        } else {
            requireNonNull(adView.getPriceView()).setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.g());
        }

        if (nativeAd.i() == null) {
            requireNonNull(adView.getStoreView()).setVisibility(View.INVISIBLE);
        } else {
            requireNonNull(adView.getStoreView()).setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.i());
        }

        if (nativeAd.h() == null) {
            // With h() null the RatingBar is hidden; otherwise its value is set as a float before
            // the bar is shown.
            requireNonNull(adView.getStarRatingView()).setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) requireNonNull(adView.getStarRatingView()))
                    .setRating(nativeAd.h().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.b() == null) {
            requireNonNull(adView.getAdvertiserView()).setVisibility(View.INVISIBLE);
        } else {
            ((TextView) requireNonNull(adView.getAdvertiserView())).setText(nativeAd.b());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Called after every asset view is set and filled.
        adView.setNativeAd(nativeAd);

    }
}
