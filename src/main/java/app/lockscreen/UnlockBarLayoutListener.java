/*
 * One-shot listener that, once the bar has real sizes, stores the thumb span and centering margin
 * on the bar and applies that margin to the thumb.
 */
package app.lockscreen;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.lorrerex.iluncher.iosluncher.luncher.LockScreen.ScreenLock_UnlockBar;

public class UnlockBarLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ScreenLock_UnlockBar bar;

    public UnlockBarLayoutListener(ScreenLock_UnlockBar bar) {
        this.bar = bar;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public void onGlobalLayout() {
        // Removed first because setLayoutParams below starts another layout pass that would rerun
        // this.
        this.bar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // Thumb width plus 20dp of padding, then center it inside the bar
        this.bar.thumbSpan = this.bar.thumbView.getWidth() + Math.round(20 * this.bar.getResources().getDisplayMetrics().density);
        // At density 3, 20dp is 60px, so a 150px thumb gives a span of 210 and a 1080px bar a
        // margin of 435.
        this.bar.centerMargin = (this.bar.getWidth() - this.bar.thumbSpan) / 2;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.bar.thumbView.getLayoutParams();
        int leftMargin = (this.bar.getWidth() - this.bar.thumbSpan) / 2;
        layoutParams.setMargins(leftMargin, 0, 0, 0);
        this.bar.thumbView.setLayoutParams(layoutParams);
    }
}
