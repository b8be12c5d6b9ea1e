// Stand-in for an over-scroll library's horizontal bounce decorator: drags past the start or end
// shift the view by a damped share of the finger's travel, and it springs back on release.
package d.a.a.a.a;

import android.view.MotionEvent;
import android.view.View;
import d.a.a.a.a.e.b_2;

public class a_2 implements View.OnTouchListener {
    private static final float DAMPING = 3f;
    private static final long BOUNCE_BACK_MS = 250;

    private final b_2 adapter;
    private final View view;
    private boolean tracking;
    private float lastX;

    public a_2(b_2 adapter) {
        this.adapter = adapter;
        this.view = adapter.a();
        view.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float x = event.getRawX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                view.animate().cancel();
                tracking = true;
                lastX = x;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!tracking) {
                    tracking = true;
                    lastX = x;
                    return false;
                }
                float dx = x - lastX;
                lastX = x;
                float current = view.getTranslationX();
                if (current == 0f && !(dx > 0 && adapter.b()) && !(dx < 0 && adapter.c())) {
                    return false;
                }
                float next = current + dx / DAMPING;
                // Never cross back over the resting position.
                if (current > 0f) next = Math.max(0f, next);
                if (current < 0f) next = Math.min(0f, next);
                view.setTranslationX(next);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                tracking = false;
                if (view.getTranslationX() != 0f) {
                    view.animate().translationX(0f).setDuration(BOUNCE_BACK_MS).start();
                }
                return false;
            default:
                return false;
        }
    }
}
