/*
 * Wraps another RecyclerView adapter and puts an ad row after every adInterval real items. List
 * positions are mapped back to the wrapped adapter's positions for view types and binding. Ad rows
 * get a holder that inflates config.layoutId, puts item_facebook_native_ad inside containerId and
 * starts an ad load in its constructor. All other rows are created and bound by the delegate.
 * config is static, so the most recently constructed NativeAdAdapter's settings apply to every
 * instance.
 */
package app.control;

import android.content.Context;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import c.e.b.a.a.z.a.a3;
import c.e.b.a.a.z.a.b3;
import c.e.b.a.a.z.a.i2;
import c.e.b.a.a.z.a.j2;
import c.e.b.a.a.z.a.l0;
import c.e.b.a.a.z.a.n;
import c.e.b.a.a.z.a.q3;
import c.e.b.a.a.z.a.s;
import c.e.b.a.a.z.a.u;
import c.e.b.a.a.z.a.y3;
import c.e.b.a.h.a.fe0;
import c.e.b.a.h.a.iv;
import c.e.b.a.h.a.lw;
import c.e.b.a.h.a.re0;
import c.e.b.a.h.a.xt;
import c.e.b.a.h.a.y70;
import c.e.b.a.h.a.z40;

import com.lorrerex.iluncher.iosluncher.luncher.R;
import com.lorrerex.iluncher.iosluncher.luncher.ads.getData;

import java.util.Objects;

public class NativeAdAdapter extends AdapterDelegate {

    /**
     * adInterval must be at least 1, because the item count divides by it; adapter becomes the
     * delegate.
     */
    public static class AdConfig {
        public int adInterval;
        public int layoutId;
        public int containerId;
        public RecyclerView.Adapter adapter;

        public AdConfig() {
        }
    }

    public static AdConfig config;

    public NativeAdAdapter(AdConfig config) {
        super(config.adapter);
        NativeAdAdapter.config = config;
    }

    @Override
    public int getItemCount() {
        // There is one ad per full group of adInterval items: with 7 items and interval 3, 7 + 7/3
        // = 9 rows, and a trailing partial group gets no ad.
        return delegate.getItemCount() + delegate.getItemCount() / config.adInterval;
    }

    /**
     * Delegate view types must not equal 900, because onCreateViewHolder treats 900 as an ad row.
     */
    private static final int TYPE_AD = 900;

    @Override
    public int getItemViewType(int position) {
        // With interval 3, every fourth row is an ad: (3+1) % 4 == 0 and (7+1) % 4 == 0 mark
        // positions 3 and 7.
        if ((position + 1) % (config.adInterval + 1) == 0) {
            return TYPE_AD;
        } else {
            // Subtracting the number of ads before this position gives the delegate index:
            // position 4 gives 4 - 5/4 = 3, and position 8 gives 8 - 9/4 = 6.
            return delegate.getItemViewType(position - ((position + 1) / (config.adInterval + 1)));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Ad rows are not bound here; their holder issued its ad request when it was created.
        if (getItemViewType(position) != TYPE_AD) {
            delegate.onBindViewHolder(holder, position - ((position + 1) / (config.adInterval + 1)));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_AD) {
            Context context = parent.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(config.layoutId, parent, false);
            // containerId must name a ViewGroup inside layoutId, or addView fails with a
            // NullPointerException.
            ViewGroup containerView = view.findViewById(config.containerId);
            LinearLayout fbContainer = (LinearLayout) inflater.inflate(R.layout.item_facebook_native_ad, parent, false);
            containerView.addView(fbContainer);
            return new NativeAdAdapter.AdViewHolder(view);
        } else {
            return delegate.onCreateViewHolder(parent, viewType);
        }
    }

    /**
     * Each construction builds and starts one request with the admob_native unit id, so loads
     * match the ad holders RecyclerView creates, not the ad rows scrolled past.
     */
    public static class AdViewHolder extends RecyclerView.ViewHolder {
        public static c.e.b.a.a.c0.b_2 nativeAd;
        public LinearLayout adContainer;
        public FrameLayout adLayout;

        public AdViewHolder(View itemView) {
            super(itemView);
            adContainer = itemView.findViewById(R.id.fb_native_ad_container);
            adLayout = itemView.findViewById(R.id.adll);

            Context context = adContainer.getContext();


            String adUnitId = getData.admob_native;
            c.e.b.a.d.a_2.f(context, "context cannot be null");
            s clientProvider = u.f.b;
            z40 adapterCreator = new z40();

            Objects.requireNonNull(clientProvider);
            l0 adLoaderBuilder = (l0) new n(clientProvider, context, adUnitId, adapterCreator).d(context, false);
            NativeAdRenderer listener = new NativeAdRenderer(itemView, context);
            // Every builder step sits in its own try, so a RemoteException in one is logged
            // through re0 and the remaining steps still run.
            try {
                adLoaderBuilder.c1(new y70(listener));
            } catch (RemoteException e) {
                re0.h("Failed to add google native ad listener", e);
            }
            try {
                adLoaderBuilder.a();
            } catch (RemoteException e) {
                re0.e("Failed to build AdLoader.", e);
                new a3(new b3());
            }
            try {
                adLoaderBuilder.I0(new lw(4, false, -1, false, 1, null, false, 0));
            } catch (RemoteException e) {
                re0.h("Failed to specify native ad options", e);
            }
            DefaultAdListener adListener = new DefaultAdListener();
            try {

                adLoaderBuilder.G0(new q3(adListener));
            } catch (RemoteException e) {
                re0.h("Failed to set AdListener.", e);
            }


            // If building fails, a loader over a3/b3 is used instead, so adLoader is never null
            // when the request is made.
            c.e.b.a.a.e_2 adLoader;
            try {
                adLoader = new c.e.b.a.a.e_2(context, adLoaderBuilder.a(), y3.a);
            } catch (RemoteException e) {
                re0.e("Failed to build AdLoader.", e);
                adLoader = new c.e.b.a.a.e_2(context, new a3(new b3()), y3.a);
            }

            i2 requestBuilder = new i2();
            requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            j2 adRequest = new j2(requestBuilder);
            xt.c(adLoader.b);
            // When both flag values read true, the load is posted to fe0.b wrapped in g0 and the
            // constructor returns; otherwise it is sent inline through T2 below.
            if (((Boolean) iv.c_4.e()).booleanValue()) {
                if (((Boolean) c.e.b.a.a.z.a.v.d.c.a(xt.J7)).booleanValue()) {
                    fe0.b.execute(new c.e.b.a.a.g0(adLoader, adRequest));
                    return;
                }
            }
            try {
                adLoader.c_4.T2(adLoader.a.a(adLoader.b, adRequest));
            } catch (RemoteException e) {
                re0.e("Failed to load ad.", e);
            }

        }
    }

}
