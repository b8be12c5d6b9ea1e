package app.control;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorrerex.iluncher.iosluncher.luncher.R;

import java.util.ArrayList;

/**
 * One page of the launcher's app grid: each cell shows an app's icon and label and opens it
 * through AppIconClickListener.
 */
public class LauncherPanel extends RecyclerView.Adapter<LauncherPanel.CellHolder> {
    public Activity activity;
    public ArrayList<AppInfo> apps;
    /** Taps on this page's icons; every fifth shows an interstitial first. */
    public int clickCount = 0;
    public ArrayList<String> lockedPackages;

    public LauncherPanel(Activity activity, ArrayList<AppInfo> apps) {
        this.activity = activity;
        this.apps = apps;
    }

    /**
     * The JSON list of package names saved under key in the default preferences, or null when
     * none is saved.
     */
    public static ArrayList<String> readList(String key, Context context) {
        String json = PreferenceManager.getDefaultSharedPreferences(context).getString(key, null);
        return new Gson().fromJson(json, new TypeToken<ArrayList<String>>() {
        }.getType());
    }

    @Override
    public CellHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CellHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.new_ilauncher_app_cell, parent, false));
    }

    @Override
    public void onBindViewHolder(CellHolder holder, int position) {
        AppInfo app = apps.get(position);
        holder.iconView.setImageDrawable(app.icon);
        holder.labelView.setText(app.label);
        holder.itemView.setOnClickListener(new AppIconClickListener(this, position, app.label));
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    public class CellHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView labelView;

        public CellHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.icn_apps);
            labelView = itemView.findViewById(R.id.txt_appname);
        }
    }
}
