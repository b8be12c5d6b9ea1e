/*
 * Handles touches on the control panel's camera icon. ACTION_DOWN calls c, d and e on a c.d.a.a_2
 * built on cameraIcon with a value just above 1. ACTION_UP sets that value back to 1, hides
 * controlsLayout with the slide_down animation and, when the device reports a camera, starts an
 * image capture intent.
 */
package app.control;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.lorrerex.iluncher.iosluncher.luncher.New_iLauncher_MainActivity;
import com.lorrerex.iluncher.iosluncher.luncher.R;

public class CameraButtonTouchListener implements View.OnTouchListener {

    public final New_iLauncher_MainActivity mainActivity;

    public CameraButtonTouchListener(New_iLauncher_MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Animation slideDown;
        Activity activity;
        c.d.a.a_2 scaleAnimator;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                scaleAnimator = new c.d.a.a_2(mainActivity.cameraIcon);
                // Same formula as the sliders but over the icon width: 8 px over a 64 px icon
                // gives 1.125.
                scaleAnimator.c(1 + mainActivity.getResources().getDimension(R.dimen.control_center_margin_half)
                        / (float) mainActivity.cameraIcon.getWidth());
                scaleAnimator.d(500);
                scaleAnimator.e();

                break;
            case MotionEvent.ACTION_UP:

                scaleAnimator = new c.d.a.a_2(mainActivity.cameraIcon);
                scaleAnimator.c(1);
                scaleAnimator.d(500);
                scaleAnimator.e();

                slideDown = AnimationUtils.loadAnimation(mainActivity, R.anim.slide_down);
                mainActivity.controlsLayout.setVisibility(View.GONE);
                mainActivity.controlsLayout.startAnimation(slideDown);

                activity = mainActivity;

                try {
                    // The capture intent is started only when PackageManager reports
                    // FEATURE_CAMERA; otherwise the release just closes the panel. A failure to
                    // start it, such as no app handling the action, is printed and ignored.
                    if (activity.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M)
                            androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }

        // Returns true for every action, so the ACTION_UP of the gesture reaches this listener.
        return true;
    }
}
