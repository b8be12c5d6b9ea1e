// Stand-in for a view animation library's scale animator: animates a view's scale with ViewPropertyAnimator.
package c.d.a;

import android.view.View;

public class a_2 {
    private final View view;
    private float scale = 1f;
    private long duration = 300;

    public a_2(View view) {
        this.view = view;
    }

    // Target scale for both axes.
    public a_2 c(float scale) {
        this.scale = scale;
        return this;
    }

    // Duration in milliseconds.
    public a_2 d(long ms) {
        this.duration = ms;
        return this;
    }

    // Start the animation.
    public void e() {
        view.animate().scaleX(scale).scaleY(scale).setDuration(duration).start();
    }
}
