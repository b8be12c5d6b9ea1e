/*
 * CountDownTimer that moves the static assistiveView window along x through its layout params.
 * Each tick sets a negative offset, and onFinish sets x back to 0.
 */
package app.control;

import android.os.CountDownTimer;
import android.view.WindowManager;

import com.lorrerex.iluncher.iosluncher.luncher.New_iLauncher_FloatingWidgetService;

public class SlideOutTimer extends CountDownTimer {
    public final int step;
    public WindowManager.LayoutParams layoutParams;

    public SlideOutTimer(New_iLauncher_FloatingWidgetService service, long millisInFuture,
                  long countDownInterval, int step) {
        super(millisInFuture, countDownInterval);
        // The params are read once at construction; each tick changes the same object and applies
        // it again.
        layoutParams = (WindowManager.LayoutParams) New_iLauncher_FloatingWidgetService.assistiveView.getLayoutParams();
        this.step = step;
    }

    @Override
    public void onFinish() {
        this.layoutParams.x = 0;
        New_iLauncher_FloatingWidgetService.windowManager
                .updateViewLayout(New_iLauncher_FloatingWidgetService.assistiveView, this.layoutParams);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Pushes the view further past the left edge as the countdown runs
        final long x = (500L - millisUntilFinished) / 5L;
        // Example: with 250 ms left, x = 50, and step 2 sets the offset to -4*50 = -200.
        layoutParams.x = 0 - (int) (step * step * x);
        New_iLauncher_FloatingWidgetService.windowManager
                .updateViewLayout(New_iLauncher_FloatingWidgetService.assistiveView, layoutParams);
    }
}
