/*
 * On click, hides the service's popup root and shows the static assistive touch image again. It
 * then brings New_iLauncher_MainActivity forward unless its static isForeground flag says it is
 * already in front.
 */
package app.control;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import com.lorrerex.iluncher.iosluncher.luncher.New_iLauncher_FloatingWidgetService;
import com.lorrerex.iluncher.iosluncher.luncher.New_iLauncher_MainActivity;

public class FloatingWidgetClickListener implements View.OnClickListener {

    public final New_iLauncher_FloatingWidgetService service;

    public FloatingWidgetClickListener(New_iLauncher_FloatingWidgetService service) {
        this.service = service;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {
        service.popupRoot.setVisibility(View.GONE);
        New_iLauncher_FloatingWidgetService.assistiveTouchImage.setVisibility(View.VISIBLE);

        // SINGLE_TOP and REORDER_TO_FRONT reuse a running instance of the activity instead of
        // stacking a new one; a failed start is only printed.
        if (!New_iLauncher_MainActivity.isForeground) {
            try {
                Intent intent = new Intent(service, New_iLauncher_MainActivity.class);
                // Started from a service, so the activity needs its own task
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                service.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
