/*
 * Control-center location button: pressing runs the a_2 helper on locationIcon with 1 +
 * control_center_margin / icon width. Releasing runs it with 1.0 and opens the system
 * location-source settings screen in a new task.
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

public class LocationTouchListener implements View.OnTouchListener {
    public final New_iLauncher_MainActivity activity;

    public LocationTouchListener(New_iLauncher_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ImageView imageViewLocationIcon = activity.locationIcon;
                a_2 scale = new a_2(imageViewLocationIcon);

                //locationIcon start scale here

                scale.c(1.0f + (((activity.getResources().getDimension(R.dimen.control_center_margin)) / activity.locationIcon.getWidth())));
                scale.d(500);
                scale.e();

                break;
            case MotionEvent.ACTION_UP:
                ImageView imageViewLocationIcon1 = activity.locationIcon;
                a_2 scale1 = new a_2(imageViewLocationIcon1);

                scale1.c(1.0f);
                scale1.d(500);
                scale1.e();

                // No exception is caught here, so if no activity handles this action,
                // startActivity throws ActivityNotFoundException out of onTouch.
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);


                break;
        }

        // Returning true for ACTION_DOWN is what lets this listener receive the matching
        // ACTION_UP.
        return true;
    }
}
