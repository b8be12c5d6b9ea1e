package com.lorrerex.iluncher.iosluncher.luncher.LockScreen;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import app.lockscreen.UnlockBarLayoutListener;
import app.lockscreen.UnlockBarMarginUpdater;

import com.lorrerex.iluncher.iosluncher.luncher.R;

/**
 * Slide to unlock: the thumb starts centred and follows the finger. Released within thumbSpan of
 * the bar's end it unlocks, closing the screen; released short of it, it slides back to the
 * centre.
 */
public class ScreenLock_UnlockBar extends RelativeLayout {

    public View thumbView;
    /** The thumb's width plus 20 dp, set once the bar is laid out. */
    public int thumbSpan;
    /** The thumb's left margin when centred. */
    public int centerMargin;

    public ScreenLock_UnlockBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        thumbView = findViewById(R.id.thumb);
        getViewTreeObserver().addOnGlobalLayoutListener(new UnlockBarLayoutListener(this));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) thumbView.getLayoutParams();
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                int margin = (int) event.getX() - thumbView.getWidth() / 2;
                params.leftMargin = Math.max(0, Math.min(margin, getWidth() - thumbView.getWidth()));
                thumbView.setLayoutParams(params);
                break;
            case MotionEvent.ACTION_UP:
                if (params.leftMargin >= getWidth() - thumbSpan) {
                    ((Activity) getContext()).finish();
                } else {
                    ValueAnimator animator = ValueAnimator.ofInt(params.leftMargin, centerMargin);
                    animator.addUpdateListener(new UnlockBarMarginUpdater(this, params));
                    animator.setDuration(300);
                    animator.start();
                }
                break;
        }
        return true;
    }
}
