/*
 * Handles a tap on an app's lock icon: it swaps the image, flips the adapter's lockStates entry
 * for the captured position, and adds or removes that app's package in lockedPackages. The whole
 * list is then serialized with Gson to JSON and stored under "app_locked", which AppLockAdapter
 * parses again on its next bind.
 */
package app.control;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;

import com.lorrerex.iluncher.iosluncher.luncher.R;

/**
 * Toggles the lock at position and saves the package list that binding reads the flags from.
 */
public class AppLockClickListener implements View.OnClickListener {
    public final AppLockAdapter adapter;
    public final int position;
    public final AppLockAdapter.AppViewHolder holder;

    public AppLockClickListener(AppLockAdapter adapter, int position, AppLockAdapter.AppViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // lockStates is the array built at the latest bind, so this flag reflects the saved list
        // as of that bind.
        if (adapter.lockStates[position]) {
            holder.lockView.setImageDrawable(adapter.context.getResources().getDrawable(R.drawable.img_unlock));
            adapter.lockStates[position] = false;
            // remove drops the first matching package string; add appends, so a package appears
            // once as long as flags and list agree.
            adapter.lockedPackages.remove(adapter.items.get(position).packageName);
        } else {
            holder.lockView.setImageDrawable(adapter.context.getResources().getDrawable(R.drawable.img_lock));
            adapter.lockStates[position] = true;
            adapter.lockedPackages.add(adapter.items.get(position).packageName);
        }
        Log.e("uuuuuuuu","store_packageList : "+adapter.lockedPackages);

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(adapter.context);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        com.google.gson.Gson gson = new com.google.gson.Gson();
        String json = gson.toJson(adapter.lockedPackages);
        editor.putString("app_locked" , json);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a bind right after already reads the new list.
        editor.apply();
    }
}
