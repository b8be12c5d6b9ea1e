/*
 * Supplies the settings button's intent, which PopupButtonClickListener starts in a new task after
 * closing the popup.
 */
package app.control;

import android.content.Intent;
import android.provider.Settings;

import com.lorrerex.iluncher.iosluncher.luncher.New_iLauncher_FloatingWidgetService;

/**
 * The popup's setting button: opens the system settings.
 */
public class SettingClickListener extends PopupButtonClickListener {

    public SettingClickListener(New_iLauncher_FloatingWidgetService service) {
        super(service);
    }

    @Override
    public Intent intent() {
        // This action names no package, so no launch-intent lookup is involved and no null can
        // come back.
        return new Intent(Settings.ACTION_SETTINGS);
    }
}
