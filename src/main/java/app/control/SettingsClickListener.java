/*
 * Opens the system Settings screen on click, starting it from the launcher activity passed in; the
 * clicked view is ignored.
 */
package app.control;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.lorrerex.iluncher.iosluncher.luncher.New_iLauncher_MainActivity;

public class SettingsClickListener implements View.OnClickListener {

    public final New_iLauncher_MainActivity activity;

    public SettingsClickListener(New_iLauncher_MainActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
    }
}
