/*
 * Supplies one popup button's intent, the launch intent of the package named below, which
 * PopupButtonClickListener flags and starts after closing the popup.
 */
package app.control;

import android.content.Intent;

import com.lorrerex.iluncher.iosluncher.luncher.New_iLauncher_FloatingWidgetService;

/**
 * The popup's Instagram button: opens the Instagram app.
 */
public class InstagramClickListener extends PopupButtonClickListener {

    public InstagramClickListener(New_iLauncher_FloatingWidgetService service) {
        super(service);
    }

    @Override
    public Intent intent() {
        // The package manager returns null here when that package is not installed or has no
        // launcher activity.
        return service.getPackageManager().getLaunchIntentForPackage("com.instagram.android");
    }
}
