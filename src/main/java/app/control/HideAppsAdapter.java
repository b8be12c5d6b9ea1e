/*
 * RecyclerView adapter that lists the apps in appItems with their icon and label, plus an eye icon
 * whose click is handled by HideClickListener. The hidden list is kept in default
 * SharedPreferences under app_hide as a Gson JSON array of package names. Each bind reloads it
 * into loadedPackages and, when it exists, makes hiddenApps that same list. HideClickListener then
 * extends that list, saves it back and removes the clicked row from appItems.
 */
package app.control;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrerex.iluncher.iosluncher.luncher.R;

import java.util.ArrayList;
import java.util.List;

public class HideAppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This backing list is shared with HideClickListener, which removes entries from it in place.
     */
    public List<AppInfo> appItems;
    public Context context;
    public ArrayList<String> loadedPackages = new ArrayList<>();
    /**
     * Starts empty and is replaced by the saved list during a bind whenever app_hide exists.
     */
    public ArrayList<String> hiddenApps = new ArrayList<>();

    public HideAppsAdapter(List<AppInfo> _appItems, Context _context) {
        appItems = _appItems;
        context = _context;
        new ItemList();
        new ArrayList();
    }

    @Override
    public int getItemCount() {
        // A null appItems throws inside the try, and the adapter then reports 0 rows.
        try {
            return appItems.size();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.app_lock_app_list_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates AppViewHolder instances.
        AppViewHolder appHolder = (AppViewHolder) holder;
        appHolder.appIcon.setImageDrawable(appItems.get(position).icon);
        appHolder.appName.setText(appItems.get(position).label);

        Log.e("EEEEEEE", "App Name : " + appItems.get(position).label);

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String json = preferences.getString("app_hide", null);
        com.google.gson.Gson gson = new com.google.gson.Gson();
        // loadedPackages is reloaded from app_hide on every bind, so it reflects the latest click.
        // If nothing was saved, json is null.
        loadedPackages = gson.fromJson(json, (new LockedAppListToken(this)).getType());
        Log.e("uuuuuuuu", "app_locked package : " + loadedPackages);
        // The click listener adds to hiddenApps and saves it, so it starts from the saved list.
        if (loadedPackages != null) hiddenApps = loadedPackages;

        // The label lookup for com.android.chrome only feeds the log; if the package is missing,
        // the error is printed and binding continues.
        PackageManager packageManager =
                context.getPackageManager();
        try {
            final String applicationName = (String) packageManager.getApplicationLabel(
                    packageManager.getApplicationInfo("com.android.chrome",
                            PackageManager.GET_META_DATA));

            Log.e("ffffffff", "onBindViewHolder appName : " + applicationName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        appHolder.lockIcon.setImageDrawable(context.getResources()
                .getDrawable(R.drawable.img_open_eye));

        // The listener keeps the position from bind time; after a removal, notifyDataSetChanged
        // rebinds every row, so each listener is rebuilt with its new position.
        appHolder.lockIcon.setOnClickListener(new HideClickListener(this, appHolder, position));

    }


    public class AppViewHolder extends RecyclerView.ViewHolder {


        public TextView appName;
        public ImageView appIcon;
        public ImageView lockIcon;

        public AppViewHolder(View view) {
            super(view);
            appName = view.findViewById(R.id.txt_appname);
            appIcon = view.findViewById(R.id.icn_apps);
            lockIcon = view.findViewById(R.id.img_lock);
        }
    }


}
