/*
 * Lists hidden apps, one row per package name in packages, each showing the app's label, a fixed
 * hidden icon and a tap target that unhides it. Each bind reloads the hidden list from the default
 * SharedPreferences key app_hide as JSON through Gson and StringListToken and keeps it in
 * packageList. UnhideClickListener then removes the row's package from packageList, writes it back
 * under the same key and removes the row from packages. The adapter keeps the list it is given, so
 * those removals also change the caller's list.
 */
package app.control;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import com.lorrerex.iluncher.iosluncher.luncher.R;

import java.util.ArrayList;

public class HiddenAppsAdapter extends RecyclerView.Adapter {

    /**
     * Row source for getItemCount and binding; UnhideClickListener removes entries from it.
     */
    public ArrayList<String> packages;
    //List of hidden apps
    public ArrayList<String> loadedPackages = new ArrayList<>();
    /**
     * Working list that UnhideClickListener edits and saves; each bind replaces it with the list
     * loaded from preferences, if one was saved.
     */
    public ArrayList<String> packageList = new ArrayList<>();
    public Context context;

    public HiddenAppsAdapter(ArrayList<String> packages, Context context) {
        this.packages = packages;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.app_lock_app_list_adapter, viewGroup, false);
        return new AppViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        AppViewHolder holder = (AppViewHolder) viewHolder;
        // appName stays empty when the package is not found, so the row shows a blank label.
        String appName = "", packageName = packages.get(position);
        PackageManager packageManager = context.getPackageManager();
        try {
            ApplicationInfo info = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            appName = (String) packageManager.getApplicationLabel(info);
            Log.e("ffffffff", "onBindViewHolder" + " appName : " + appName);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Every row shows the same hidden_icon, not the app's own icon.
        holder.appIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.hidden_icon));
        holder.appName.setText(appName);
        Log.e("33333333", "App Name : " + appName);

        //Load list of hidden packages from SharedPreference
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        Gson gson = new Gson();
        String json = preferences.getString("app_hide", null);
        // Gson returns null for a null string, which is what happens before anything has been
        // saved under app_hide.
        loadedPackages = gson.fromJson(json, new StringListToken(HiddenAppsAdapter.this).getType());
        Log.e("uuuuuuuu", "app_locked package : " + loadedPackages);
        // The click listener removes from packageList and saves it, so it starts from the saved
        // list.
        if (loadedPackages != null) packageList = loadedPackages;

        holder.lockIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.img_close_eye));
        // The listener keeps the bind-time position and uses it as an index into packages when
        // clicked.
        holder.lockIcon.setOnClickListener(new UnhideClickListener(HiddenAppsAdapter.this, holder, position));
    }

    @Override
    public int getItemCount() {
        return packages.size();
    }

    /**
     * Holds the label, icon and lock views of one app_lock_app_list_adapter row, looked up once
     * per inflated view.
     */
    public class AppViewHolder extends RecyclerView.ViewHolder {

        public TextView appName;
        public ImageView appIcon, lockIcon;

        public AppViewHolder(View itemView) {
            super(itemView);
            appName = itemView.findViewById(R.id.txt_appname);
            appIcon = itemView.findViewById(R.id.icn_apps);
            lockIcon = itemView.findViewById(R.id.img_lock);

        }
    }
}
