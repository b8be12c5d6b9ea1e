/*
 * Handles touches on the control center's home button. A press runs a c.d.a.a_2 on llHome with a
 * value slightly above 1, and a release runs another with 1.0 and then sends a home intent. Every
 * event, including moves, also collapses the sliding panel and is consumed.
 */
package app.control;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.lorrerex.iluncher.iosluncher.luncher.New_iLauncher_MainActivity;
import com.lorrerex.iluncher.iosluncher.luncher.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class HomeTouchListener implements View.OnTouchListener {

    public final New_iLauncher_MainActivity activity;

    public HomeTouchListener(New_iLauncher_MainActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("WrongConstant")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                c.d.a.a_2 animator = new c.d.a.a_2(activity.llHome);
                // The value is 1 plus the half margin divided by llHome's width; a 20 px margin on
                // a 400 px wide view gives 20 / 400 + 1 = 1.05.
                float scaleValue = activity.getResources().getDimension(R.dimen.control_center_margin_half)
                        / (float) activity.llHome.getWidth() + 1;
                animator.c(scaleValue);
                animator.d(500L);
                animator.e();
                break;
            case MotionEvent.ACTION_UP:
                c.d.a.a_2 bounceAnimator = new c.d.a.a_2(activity.llHome);
                bounceAnimator.c(1.0F);
                bounceAnimator.d(500L);
                bounceAnimator.e();

                // An ACTION_MAIN intent with CATEGORY_HOME goes to the home app the system
                // resolves, and FLAG_ACTIVITY_NEW_TASK starts it in its own task.
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);

                break;
        }
        // This runs after the switch, so every action collapses the panel, not only a release.
        activity.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        return true;
    }
}
