/*
 * Feeds a RecyclerView of launcher pages. Each item is a page cell whose inner RecyclerView shows,
 * in a four-column grid, the apps from New_iLauncher_MainActivity.apps whose pageIndex matches the
 * item position. The inner list is set up once per holder, guarded by its tag changing from "0" to
 * "1". When the last page binds while adLoadPending is true, the flag is cleared and an ad load is
 * started. That load passes a NativeAdBinder for this page's item view and a PageAdListener into
 * the loader builder, and the page's app grid is then hidden.
 */
package app.control;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.e.b.a.a.z.a.a3;
import c.e.b.a.a.z.a.b3;
import c.e.b.a.a.z.a.i2;
import c.e.b.a.a.z.a.j2;
import c.e.b.a.a.z.a.n;
import c.e.b.a.a.z.a.q3;
import c.e.b.a.a.z.a.y3;
import c.e.b.a.h.a.fe0;
import c.e.b.a.h.a.iv;
import c.e.b.a.h.a.lw;
import c.e.b.a.h.a.re0;
import c.e.b.a.h.a.xt;
import c.e.b.a.h.a.y70;
import c.e.b.a.h.a.z40;

import com.lorrerex.iluncher.iosluncher.luncher.New_iLauncher_MainActivity;
import com.lorrerex.iluncher.iosluncher.luncher.R;
import com.lorrerex.iluncher.iosluncher.luncher.ads.getData;

import java.util.ArrayList;

public class PageAdapter extends RecyclerView.Adapter {

    /**
     * One page item per entry; only the size is read, so a null list makes getItemCount throw.
     */
    public ArrayList<AppPage> pages = null;
    /**
     * Inflates the cells, builds the grid layout managers and inner adapters, and serves as the ad
     * loader's context; NativeAdBinder also inflates through it.
     */
    public Activity activity;
    /** The native ad that is currently being shown in the RecyclerView. */
    public c.e.b.a.a.c0.b_2 nativeAd;
    /**
     * Cleared just before the load starts, so later binds of the last page skip the ad block.
     */
    public boolean adLoadPending = true;


    public PageAdapter(Activity activity, ArrayList<AppPage> pages) {
        this.activity = activity;
        this.pages = pages;
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every page its own view type, so RecyclerView rebinds a
        // recycled holder only at the same position; the once-only set-up below relies on this to
        // keep each holder tied to one page's apps.
        return position;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder only creates PageHolder.
        final PageHolder pHolder = (PageHolder) holder;

        // Set-up runs only while the tag reads "0"; every later bind of the same holder skips the
        // whole block and keeps the grid built the first time.
        if (pHolder.pageList.getTag().equals("0")) {

            pHolder.pageList.setTag("1");

            pHolder.pageList.setHasFixedSize(true);
            // Keeps up to 200 off-screen app views cached in this list rather than sending them to
            // the shared pool.
            pHolder.pageList.setItemViewCacheSize(200);
            pHolder.pageList.setDrawingCacheEnabled(true);
            pHolder.pageList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

            // Four columns: a page with 10 apps fills rows of 4, 4 and 2.
            LinearLayoutManager layoutManager = new GridLayoutManager(activity, 4);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            pHolder.pageList.setLayoutManager(layoutManager);

            Log.d("addPage", "" + position);

            ArrayList<AppInfo> pageAppsList = new ArrayList<>();
            // Copies each app whose page equals this position into a fresh AppInfo, in apps
            // order. Icons stay shared references.
            for (int i = 0; i <= New_iLauncher_MainActivity.apps.toArray().length - 1; i++) {
                // A page with no matching apps gets an empty list and so an empty grid.
                if (New_iLauncher_MainActivity.apps.get(i).pageIndex == position) {
                    AppInfo app = new AppInfo();
                    app.pageIndex = position;
                    app.label = New_iLauncher_MainActivity.apps.get(i).label;
                    app.packageName = New_iLauncher_MainActivity.apps.get(i).packageName;
                    app.icon = New_iLauncher_MainActivity.apps.get(i).icon;
                    pageAppsList.add(app);
                }

            }


            RecyclerView.Adapter adapter = null;

            adapter = new LauncherPanel(activity, pageAppsList);

            adapter.notifyDataSetChanged();
            pHolder.pageList.setAdapter(adapter);


            // Only the final position passes: with 3 pages that is position 2, since 2 + 1 equals
            // 3.
            if ((position + 1) == pages.size() && adLoadPending) {
                //  add ads at the end of the page

                adLoadPending = false;


                // Creates the ad loader and loads a native ad.
                String adUnitId = getData.admob_native;
                c.e.b.a.d.a_2.f(activity, "context cannot be null");
                c.e.b.a.a.z.a.s clientApi = c.e.b.a.a.z.a.u.f.b;
                z40 adapterCreator = new z40();
                c.e.b.a.a.z.a.l0 builder = (c.e.b.a.a.z.a.l0) new n(clientApi, activity, adUnitId, adapterCreator).d(activity, false);

                // Binds into this last page's own item view.
                NativeAdBinder adBinder = new NativeAdBinder(PageAdapter.this, pHolder.itemView);
                // Each builder step has its own catch, so a RemoteException is logged and the
                // later steps still run.
                try {
                    builder.c1(new y70(adBinder));
                } catch (RemoteException e) {
                    re0.h("Failed to add google native ad listener", e);
                }
                try {
                    builder.a();
                } catch (RemoteException e) {
                    re0.e("Failed to build AdLoader.", e);
                    new a3(new b3());
                }
                try {
                    builder.I0(new lw(4, false, -1, false, 1, null, false, 0));
                } catch (RemoteException e) {
                    re0.h("Failed to specify native ad options", e);
                }

                PageAdListener adListener = new PageAdListener(PageAdapter.this);
                try {
                    builder.G0(new q3(adListener));
                } catch (RemoteException e) {
                    re0.h("Failed to set AdListener.", e);
                }

                c.e.b.a.a.e_2 adloader;
                try {
                    // On failure a loader is made from a3 and b3 instead, so adloader is always
                    // assigned before the load below.
                    adloader = new c.e.b.a.a.e_2(activity, builder.a(), y3.a);
                } catch (RemoteException e) {
                    re0.e("Failed to build AdLoader.", e);
                    adloader = new c.e.b.a.a.e_2(activity, new a3(new b3()), y3.a);
                }

                i2 requestBuilder = new i2();
                requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
                j2 adRequest = new j2(requestBuilder);
                xt.c(adloader.b);
                // Load on the background executor when enabled, otherwise load directly.
                if ((Boolean) iv.c_4.e() && (Boolean) c.e.b.a.a.z.a.v.d.c.a(xt.J7)) {
                    fe0.b.execute(new c.e.b.a.a.g0(adloader, adRequest));
                } else {
                    try {
                        // A failure here is only logged; the grid is hidden below whether or not
                        // the load succeeded.
                        adloader.c_4.T2(adloader.a.a(adloader.b, adRequest));
                    } catch (RemoteException e) {
                        re0.e("Failed to load ad.", e);
                    }
                }


                // Leaves the last cell to the fl_adplaceholder frame that NativeAdBinder fills
                // when its callback receives an ad.
                pHolder.pageList.setVisibility(View.GONE);
            }


        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated without a parent, so the MATCH_PARENT params are set by hand and each page
        // fills the outer list in both directions.
        View view = LayoutInflater.from(activity).inflate(R.layout.new_ilauncher_page_cell, null, false);
        view.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new PageHolder(view);
    }


    public class PageHolder extends RecyclerView.ViewHolder {

        public RecyclerView pageList;
        public FrameLayout adPlaceholder;

        public PageHolder(View itemView) {
            super(itemView);

            // Must exist in new_ilauncher_page_cell, or setTag below throws NullPointerException.
            pageList = itemView.findViewById(R.id.recyclerPage);
            adPlaceholder =
                    itemView.findViewById(R.id.fl_adplaceholder);
            // "0" marks the list as not yet set up; the check in onBindViewHolder reads it.
            pageList.setTag("0");
        }
    }

}
