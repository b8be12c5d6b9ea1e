/*
 * Unhides one app when its row's lock icon is tapped. It removes the row's package from the
 * adapter's packageList, saves that list as JSON under app_hide in the default SharedPreferences,
 * then removes the row from packages and refreshes the list. position is the row index captured
 * when the row was bound.
 */
package app.control;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;

import com.lorrerex.iluncher.iosluncher.luncher.R;

public class UnhideClickListener implements View.OnClickListener {
    public final HiddenAppsAdapter adapter;
    public final HiddenAppsAdapter.AppViewHolder holder;
    public final int position;

    public UnhideClickListener(HiddenAppsAdapter adapter, HiddenAppsAdapter.AppViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        holder.lockIcon.setImageDrawable(adapter.context.getResources().getDrawable(R.drawable.img_close_eye));
        // The package name is read from packages before that entry is removed below; removing it
        // first would make this index point at a different entry.
        adapter.packageList.remove(adapter.packages.get(position));
        Log.e("uuuuuuuu", "store_packageList : " + adapter.packageList);
        //save arraylist package name in shared preference
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(adapter.context);
        SharedPreferences.Editor editor = preferences.edit();
        Gson gson = new Gson();
        String json = gson.toJson(adapter.packageList);
        editor.putString("app_hide", json);
        // apply updates the in-memory preferences at once and writes to disk later, so the next
        // bind already reads the new list.
        editor.apply();
        adapter.packages.remove(position);
        // notifyDataSetChanged rebinds every visible row, giving each a listener with its new
        // position.
        adapter.notifyDataSetChanged();

    }
}
