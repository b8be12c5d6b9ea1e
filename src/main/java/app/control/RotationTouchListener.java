/*
 * Handles touches on the rotation icon. A press and a release each run an a_2 on
 * mainActivity.rotationIcon, and the release toggles the system ACCELEROMETER_ROTATION setting
 * between 1 and 0. Below Android M the value is written directly. From M on, writing needs the
 * app's write-settings permission; without it, the release opens that permission screen and
 * returns before updateRotationIcon. After a successful toggle, updateRotationIcon runs so the
 * icon reflects the new value.
 */
package app.control;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import c.d.a.a_2;

import com.lorrerex.iluncher.iosluncher.luncher.New_iLauncher_MainActivity;
import com.lorrerex.iluncher.iosluncher.luncher.R;

public class RotationTouchListener implements View.OnTouchListener {


    public final New_iLauncher_MainActivity mainActivity;

    public RotationTouchListener(New_iLauncher_MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {

        int action = event.getAction();

        switch (action) {
            // a pointer touched the screen
            case MotionEvent.ACTION_DOWN:

                a_2 animator = new a_2(mainActivity.rotationIcon);
                // The value is half-margin over icon width, plus 1: 10 px on a 40 px icon gives
                // 1.25.
                animator.c((mainActivity.getResources().getDimension(R.dimen.control_center_margin_half) / mainActivity.rotationIcon.getWidth()) + 1f);
                animator.d(500L);
                animator.e();

                break;

            // a pointer stopped touching the screen
            case MotionEvent.ACTION_UP:
                animator = new a_2(mainActivity.rotationIcon);
                animator.c(1f);
                animator.d(500L);
                animator.e();

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    // A missing value reads as 0, so any value other than 1 counts as off and is
                    // switched to 1.
                    if (Settings.System.getInt(mainActivity.getContentResolver(),
                            Settings.System.ACCELEROMETER_ROTATION, 0) != 1) {

                        Settings.System.putInt(mainActivity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1);
                    } else {
                        Settings.System.putInt(mainActivity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
                    }
                } else {
                    //Android 6 - permission required
                    if (!Settings.System.canWrite(mainActivity.getApplicationContext())) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                        // The package URI opens the permission page for this app directly.
                        intent.setData(Uri.parse("package:" + mainActivity.getPackageName()));
                        mainActivity.startActivity(intent);
                        // Leaves the switch, skipping updateRotationIcon because the setting was
                        // not changed.
                        break;
                    } else {
                        if (Settings.System.getInt(mainActivity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) != 1) {
                            Settings.System.putInt(mainActivity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1);
                        } else {
                            Settings.System.putInt(mainActivity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
                        }
                    }
                }

                mainActivity.updateRotationIcon();

                break;
        }
        // Consuming every event keeps the release coming to this listener.
        return true;
    }
}
