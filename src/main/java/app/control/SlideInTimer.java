/*
 * CountDownTimer that moves the static assistiveView window by rewriting the x of its window
 * layout params on every tick. Each tick sets x beyond the right-aligned position, screenSize.x
 * minus the view width, and onFinish puts the view back exactly at that position.
 */
package app.control;

import android.os.CountDownTimer;
import android.view.WindowManager;

import com.lorrerex.iluncher.iosluncher.luncher.New_iLauncher_FloatingWidgetService;

public class SlideInTimer extends CountDownTimer {
    public final int step;
    public final New_iLauncher_FloatingWidgetService service;
    public WindowManager.LayoutParams layoutParams;

    public SlideInTimer(New_iLauncher_FloatingWidgetService service, long millisInFuture,
                 long countDownInterval, int step) {
        super(millisInFuture, countDownInterval);
        this.service = service;
        // The layout params are captured once here, so assistiveView must already be attached with
        // WindowManager params when the timer is built.
        layoutParams = (WindowManager.LayoutParams) New_iLauncher_FloatingWidgetService.assistiveView.getLayoutParams();
        this.step = step;
    }

    @Override
    public void onFinish() {
        this.layoutParams.x = this.service.screenSize.x - New_iLauncher_FloatingWidgetService.assistiveView.getWidth();
        New_iLauncher_FloatingWidgetService.windowManager.updateViewLayout(New_iLauncher_FloatingWidgetService.assistiveView, this.layoutParams);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Pushes the view further past the right edge as the countdown runs
        final long x = (500L - millisUntilFinished) / 5L;
        // Example: with 300 ms left, x = (500-300)/5 = 40, and step 3 adds 9*40 = 360 px to the
        // right-aligned x.
        this.layoutParams.x = (int) (step * step * x + service.screenSize.x - New_iLauncher_FloatingWidgetService.assistiveView.getWidth());
        New_iLauncher_FloatingWidgetService.windowManager.updateViewLayout(New_iLauncher_FloatingWidgetService.assistiveView, this.layoutParams);
    }
}
