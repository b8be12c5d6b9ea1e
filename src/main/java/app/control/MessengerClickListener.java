package app.control;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import com.lorrerex.iluncher.iosluncher.luncher.New_iLauncher_FloatingWidgetService;

/**
 * Popup's Messenger button: opens the Messenger app. When it is not installed the launch intent is
 * null, and the failed start is only logged.
 */
public class MessengerClickListener implements View.OnClickListener {

    public final New_iLauncher_FloatingWidgetService service;

    public MessengerClickListener(New_iLauncher_FloatingWidgetService service) {
        this.service = service;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {
        // Closes the popup and shows the assistive image again.
        service.popupRoot.setVisibility(View.GONE);
        New_iLauncher_FloatingWidgetService.assistiveTouchImage.setVisibility(View.VISIBLE);

        try {
            Intent intent = service.getPackageManager().getLaunchIntentForPackage("com.facebook.orca");
            // Started from a service, so the activity needs its own task
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            service.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
