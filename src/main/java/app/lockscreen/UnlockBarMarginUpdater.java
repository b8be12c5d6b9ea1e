/*
 * Each animation frame writes the animator's value into the shared params' left margin and
 * requests layout; the animator must yield Integers, as ValueAnimator.ofInt does.
 */
package app.lockscreen;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

import com.lorrerex.iluncher.iosluncher.luncher.LockScreen.ScreenLock_UnlockBar;

public class UnlockBarMarginUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final ScreenLock_UnlockBar bar;
    public final RelativeLayout.LayoutParams params;

    public UnlockBarMarginUpdater(ScreenLock_UnlockBar bar, RelativeLayout.LayoutParams params) {
        this.bar = bar;
        this.params = params;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.params.leftMargin = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        this.bar.thumbView.requestLayout();
    }
}
