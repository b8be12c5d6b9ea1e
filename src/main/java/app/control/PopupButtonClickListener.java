package app.control;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import com.lorrerex.iluncher.iosluncher.luncher.New_iLauncher_FloatingWidgetService;

/**
 * A button of the floating widget's popup: closes the popup, shows the assistive image again and
 * starts what the button opens in a new task. A start that fails, such as an app that is not
 * installed, is only logged.
 */
public abstract class PopupButtonClickListener implements View.OnClickListener {

    public final New_iLauncher_FloatingWidgetService service;

    public PopupButtonClickListener(New_iLauncher_FloatingWidgetService service) {
        this.service = service;
    }

    /** What the button opens. */
    public abstract Intent intent();

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {
        service.popupRoot.setVisibility(View.GONE);
        New_iLauncher_FloatingWidgetService.assistiveTouchImage.setVisibility(View.VISIBLE);

        try {
            Intent intent = intent();
            // Started from a service, so the activity needs its own task
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            service.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
