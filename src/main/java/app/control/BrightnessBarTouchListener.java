/*
 * Turns vertical drags on the control-panel brightness bar into a system screen brightness value.
 * Each touch event first checks, on API 23 and above, that the app may write system settings.
 * ACTION_DOWN disables the sliding panel's touch and calls c, d and e on a c.d.a.a_2 built on
 * brightnessLayout, and release or cancel restores both. Every event that gets past the check
 * resizes brightnessSelected and writes the matching brightness level.
 */
package app.control;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.lorrerex.iluncher.iosluncher.luncher.New_iLauncher_MainActivity;
import com.lorrerex.iluncher.iosluncher.luncher.R;

public class BrightnessBarTouchListener implements View.OnTouchListener {

    public final New_iLauncher_MainActivity mainActivity;

    public BrightnessBarTouchListener(New_iLauncher_MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    @SuppressLint("WrongConstant")
    public boolean onTouch(View v, MotionEvent event) {

        try {
            // Without WRITE_SETTINGS access, the settings screen for this package is opened and
            // false is returned, so the gesture is not consumed and no brightness is written. An
            // exception here is only printed, and the event then continues to the code below.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(mainActivity)) {
                String packageUri = "package:" + mainActivity.getPackageName();
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse(packageUri));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mainActivity.startActivity(intent);
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        c.d.a.a_2 scaleAnimator;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                // Panel touch is disabled while the slider is held and re-enabled on ACTION_UP or
                // ACTION_CANCEL.
                mainActivity.slidingPanel.setTouchEnabled(false);
                scaleAnimator = new c.d.a.a_2(mainActivity.brightnessLayout);
                // The value passed to c is 1 plus the dimension divided by the layout height; a
                // dimension of 8 px over a height of 160 px gives 1.05.
                scaleAnimator.c(1 + mainActivity.getResources().getDimension(R.dimen.control_center_margin_half)
                        / (float) mainActivity.brightnessLayout.getHeight());
                scaleAnimator.d(500);
                scaleAnimator.e();

                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:

                mainActivity.slidingPanel.setTouchEnabled(true);
                scaleAnimator = new c.d.a.a_2(mainActivity.brightnessLayout);
                // On release or cancel, c gets 1 again.
                scaleAnimator.c(1);
                scaleAnimator.d(500);
                scaleAnimator.e();
                break;
        }

        try {
            Log.e("-------vvvvv", "onTouch try : ");

            // This block runs for every action, including ACTION_MOVE, which the switch ignores; y
            // is measured relative to the touched view.
            float y = event.getY();
            final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mainActivity.brightnessSelected.getLayoutParams();
            // y is clamped to the range 0 to navHeight, so the bar height also stays within that
            // range.
            if (y < 0) {
                Log.e("-------vvvvv", "onTouch if : ");
                y = 0;
            }
            if (y > mainActivity.navHeight) {
                y = mainActivity.navHeight;
                Log.e("-------vvvvv", "onTouch if2 : ");
            }
            // The bar fills from the bottom: a touch at the top gives full height and a touch at
            // the bottom gives 0.
            layoutParams.height = mainActivity.navHeight - (int) y;

            Log.e("-------vvvvv", "onTouch layoutParams.height : " + layoutParams.height);
            Log.e("-------vvvvv", "onTouch (int) y : " + (int) y);

            mainActivity.brightnessSelected.setLayoutParams(layoutParams);


            // The height is scaled to the 0–255 brightness range and truncated: navHeight 400 and
            // y 100 give height 300 and 300*255/400 = 191.25, so the level is 191. Any failure in
            // this block is only logged.
            int screenLevel = (int) ((layoutParams.height * 255f) / mainActivity.navHeight);
            Settings.System.putInt(mainActivity.getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS, screenLevel);
        } catch (Exception e) {
            Log.e("---vvh---", "onTouch unused2 : " + e);
        }

        // Returning true lets the view keep receiving the rest of the gesture after ACTION_DOWN.
        return true;
    }
}
