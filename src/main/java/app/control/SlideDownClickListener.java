/*
 * On click, hides the activity's controlsLayout and plays the slide_down animation on it. Nothing
 * happens when the layout is not visible.
 */
package app.control;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.lorrerex.iluncher.iosluncher.luncher.New_iLauncher_MainActivity;
import com.lorrerex.iluncher.iosluncher.luncher.R;

public class SlideDownClickListener implements View.OnClickListener {

    public final New_iLauncher_MainActivity activity;

    public SlideDownClickListener(New_iLauncher_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // The VISIBLE check keeps repeated clicks from replaying the animation on a layout that is
        // already hidden.
        if (activity.controlsLayout.getVisibility() == View.VISIBLE) {
            Animation slideDown = AnimationUtils.loadAnimation(activity, R.anim.slide_down);
            activity.controlsLayout.setVisibility(View.GONE);
            activity.controlsLayout.startAnimation(slideDown);
        }
    }
}
