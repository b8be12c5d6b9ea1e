package app.control;

import android.view.View;

import com.lorrerex.iluncher.iosluncher.luncher.New_iLauncher_FloatingWidgetService;

/**
 * A tap on the popup's background closes it and brings the assistive button back.
 */
public class PopupClickListener implements View.OnClickListener {

    public final New_iLauncher_FloatingWidgetService service;

    public PopupClickListener(New_iLauncher_FloatingWidgetService service) {
        this.service = service;
    }

    @Override
    public void onClick(View v) {
        service.hidePopupAndShowTouch();
    }
}
