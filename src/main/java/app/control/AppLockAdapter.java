/*
 * Binds one RecyclerView row per app with its icon, label and a lock image, and attaches an
 * AppLockClickListener to the lock. On every bind, the saved "app_locked" preference is parsed
 * with Gson into a package list and lockStates is rebuilt from it. The row's image then follows
 * its flag. lockStates and lockedPackages are shared with the click listener, which flips a flag,
 * edits the list and writes it back, so the next bind sees the change.
 */
package app.control;

import android.content.Context;
import android.content.SharedPreferences;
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

/**
 * Lists apps with a lock toggle, reading lock flags back from the saved "app_locked" packages.
 */
public class AppLockAdapter extends RecyclerView.Adapter<AppLockAdapter.AppViewHolder> {
    public List<AppInfo> items;
    public Context context;
    /**
     * One flag per entry in items, indexed like items; replaced by a new array on each bind.
     */
    public boolean[] lockStates;
    public ArrayList<String> loadedPackages = new ArrayList<>();
    /**
     * Packages currently locked; after a successful load this is the same list object as
     * loadedPackages.
     */
    public ArrayList<String> lockedPackages = new ArrayList<>();

    public AppLockAdapter(List<AppInfo> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.app_lock_app_list_adapter, parent, false);

        return new AppViewHolder(view);

    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, final int position) {
        holder.iconView.setImageDrawable(items.get(position).icon);
        holder.nameView.setText(items.get(position).label);

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        com.google.gson.Gson gson = new com.google.gson.Gson();
        String savedJson = sharedPreferences.getString("app_locked" , null);
        // Gson returns null when nothing has been saved yet (savedJson null); lockedPackages then
        // keeps its previous contents, which are empty on first use.
        loadedPackages = gson.fromJson(savedJson, new StringListTypeToken(this).getType());
        Log.e("uuuuuuuu","app_locked package : "+loadedPackages);
        // The click listener edits and saves lockedPackages, so it starts from the saved list.
        if (loadedPackages != null) lockedPackages = loadedPackages;

        // All flags are reloaded on every bind from the saved packages, so each flag stays with its
        // app when apps are added or removed.
        boolean flags[] = new boolean[items.size()];

        for (int index = 0; index < flags.length; index++) {

            // Example: items [A, B, C] with saved ["B"] gives flags [false, true, false].
            boolean locked = lockedPackages.contains(items.get(index).packageName);

            flags[index] = locked;
        }
        lockStates = flags;


        if (lockStates[position]) {
            holder.lockView.setImageDrawable(context.getResources().getDrawable(R.drawable.img_lock));
        } else {
            holder.lockView.setImageDrawable(context.getResources().getDrawable(R.drawable.img_unlock));
        }
        // The listener captures this bind's position and holder, so a click toggles the item bound
        // at that position.
        holder.lockView.setOnClickListener(new AppLockClickListener(this, position, holder));

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class AppViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView nameView;
        public ImageView lockView;

        public AppViewHolder(View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.txt_appname);
            iconView = itemView.findViewById(R.id.icn_apps);
            lockView = itemView.findViewById(R.id.img_lock);
        }

    }
}
