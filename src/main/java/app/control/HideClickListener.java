/*
 * Click handler for one row of HideAppsAdapter. It appends that row's package name to the
 * adapter's hiddenApps, writes the whole list as JSON to default SharedPreferences, then drops the
 * row from appItems and refreshes the list.
 */
package app.control;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;

import com.lorrerex.iluncher.iosluncher.luncher.R;

public class HideClickListener implements View.OnClickListener {

    public final HideAppsAdapter adapter;
    public final HideAppsAdapter.AppViewHolder holder;
    public final int position;

    public HideClickListener(HideAppsAdapter adapter, HideAppsAdapter.AppViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        holder.lockIcon.setImageDrawable(adapter.context.getResources()
                .getDrawable(R.drawable.img_open_eye));
        // The package name is read here, before the row is removed below, because the removal
        // shifts every later item down by one.
        adapter.hiddenApps.add(adapter.appItems.get(position).packageName);
        Log.e("uuuuuuuu", "store_packageList : " + adapter.hiddenApps);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(adapter.context);
        SharedPreferences.Editor editor = preferences.edit();
        // The whole hiddenApps list is rewritten under app_hide, the key that HideAppsAdapter
        // reads on every bind.
        editor.putString("app_hide", new com.google.gson.Gson().toJson(adapter.hiddenApps));
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // the rebind triggered below already reads the new list.
        editor.apply();
        adapter.appItems.remove(position);
        adapter.notifyDataSetChanged();
    }
}
