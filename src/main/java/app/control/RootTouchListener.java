package app.control;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.lorrerex.iluncher.iosluncher.luncher.New_iLauncher_FloatingWidgetService;

/**
 * Touches on the assistive button: a tap opens the popup, a drag moves the button's window with
 * the finger, and the release after a drag snaps it to the nearer screen edge.
 */
public class RootTouchListener implements View.OnTouchListener {

    public final New_iLauncher_FloatingWidgetService service;

    public RootTouchListener(New_iLauncher_FloatingWidgetService service) {
        this.service = service;
    }

    @SuppressLint({"ClickableViewAccessibility", "WrongConstant"})
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) New_iLauncher_FloatingWidgetService.assistiveView.getLayoutParams();
        // The gesture detector reports a release that stayed within the tap region as a tap. It is
        // given screen coordinates, as the view's own stay put while its window follows the finger.
        MotionEvent screenEvent = MotionEvent.obtain(event);
        screenEvent.setLocation(event.getRawX(), event.getRawY());
        boolean tap = service.gestureDetector.onTouchEvent(screenEvent);
        screenEvent.recycle();
        if (tap) {
            service.popupRoot.setVisibility(View.VISIBLE);
            New_iLauncher_FloatingWidgetService.assistiveTouchImage.setVisibility(View.GONE);
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                service.dragging = false;
                service.initialX = params.x;
                service.initialY = params.y;
                service.touchX = (int) event.getRawX();
                service.touchY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                service.dragging = true;
                params.x = service.initialX + ((int) event.getRawX() - service.touchX);
                params.y = service.initialY + ((int) event.getRawY() - service.touchY);
                New_iLauncher_FloatingWidgetService.windowManager.updateViewLayout(New_iLauncher_FloatingWidgetService.assistiveView, params);
                break;
            case MotionEvent.ACTION_UP:
                if (service.dragging) {
                    // snapToEdge slides left from the left half of the screen, right otherwise.
                    service.snapToEdge(params.x);
                }
                break;
        }
        return true;
    }
}
