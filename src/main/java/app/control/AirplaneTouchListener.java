/*
 * Control-center airplane button: on press it runs the a_2 helper on the activity's airplaneIcon
 * with a value worked out from the icon width, and on release or cancel it runs it again with 1.0.
 * Only a release, not a cancel, then opens the system airplane-mode settings screen in a new task.
 */
package app.control;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.lorrerex.iluncher.iosluncher.luncher.New_iLauncher_MainActivity;
import com.lorrerex.iluncher.iosluncher.luncher.R;

import c.d.a.a_2;

public class AirplaneTouchListener implements View.OnTouchListener {
    public final New_iLauncher_MainActivity activity;

    public AirplaneTouchListener(New_iLauncher_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ImageView imageViewAirplaneIcon = activity.airplaneIcon;
                // The value given to c is 1 plus the control_center_margin dimension over the
                // icon's current width in pixels, e.g. 16px over 160px gives 1.1; an icon of width
                // 0 makes this float division yield infinity instead of throwing.
                a_2 scale = new a_2(imageViewAirplaneIcon);

                //airplaneIcon start scale here

                scale.c(1.0f + (((activity.getResources().getDimension(R.dimen.control_center_margin)) / activity.airplaneIcon.getWidth())));
                scale.d(500);
                scale.e();

                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                ImageView imageViewAirplaneIcon1 = activity.airplaneIcon;
                a_2 scale1 = new a_2(imageViewAirplaneIcon1);

                scale1.c(1.0f);
                scale1.d(500);
                scale1.e();

                // A cancelled touch only scales back.
                if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    break;
                }
                // Any exception from starting the settings screen is printed and swallowed, so the
                // event is still consumed.
                try {
                    Intent intent = new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }


                break;
        }

        // Returning true for ACTION_DOWN is what lets this listener receive the later UP or CANCEL
        // of the same gesture.
        return true;
    }
}
