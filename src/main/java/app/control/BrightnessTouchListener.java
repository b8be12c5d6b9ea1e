/*
 * Control-center brightness button: pressing runs the a_2 helper on brightnessIcon, and releasing
 * resets it to 1.0 and then toggles the system screen-brightness mode. On Android M and later,
 * writing system settings needs the user's grant. Without it, the release opens the write-settings
 * screen for this package instead of toggling. With the grant, the mode is flipped and the icon
 * image is chosen from the value read back afterwards.
 */
package app.control;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.lorrerex.iluncher.iosluncher.luncher.New_iLauncher_MainActivity;
import com.lorrerex.iluncher.iosluncher.luncher.R;

import c.d.a.a_2;

public class BrightnessTouchListener implements View.OnTouchListener {
    public final New_iLauncher_MainActivity activity;

    public BrightnessTouchListener(New_iLauncher_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ImageView imageViewBrightnessIcon = activity.brightnessIcon;
                // This button uses control_center_margin_half, so the value for c is 1 +
                // half-margin / width, e.g. 8px over 160px gives 1.05.
                a_2 scale1 = new a_2(imageViewBrightnessIcon);

                //brightnessIcon start scale here

                scale1.c(1.0f + (((activity.getResources().getDimension(R.dimen.control_center_margin_half)) / activity.brightnessIcon.getWidth())));
                scale1.d(500);
                scale1.e();

                break;
            case MotionEvent.ACTION_UP:
                ImageView imageViewBrightnessIcon1 = activity.brightnessIcon;
                a_2 scale = new a_2(imageViewBrightnessIcon1);

                //brightnessIcon stop scale here

                scale.c(1.0f);
                scale.d(500);
                scale.e();

                // Any exception from the settings calls or from startActivity is printed and
                // swallowed, leaving the icon image as it was.
                try {
                    // The version test comes first so canWrite, which exists only from M on, is
                    // never called on older releases.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(activity)) {
                        // ask for permission to modify system settings first
                        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + activity.getPackageName()));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                    } else {
                        // toggle between automatic (1) and manual (0) brightness mode
                        Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE,
                                Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) != Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC ? Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC : Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
                        // The mode is read back rather than taken from the value written, and a
                        // missing setting reads as automatic. Example: current mode 1 writes 0,
                        // reads back 0, and shows the low-brightness icon.
                        if (Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
                            activity.brightnessIcon.setImageResource(R.drawable.ic_brightness_auto_white_48dp);
                        } else {
                            activity.brightnessIcon.setImageResource(R.drawable.ic_brightness_low_white_48dp);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                break;
        }

        return true;
    }
}
