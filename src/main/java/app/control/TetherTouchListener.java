/*
 * Handles touches on the tethering icon. A press and a release each run an a_2 on
 * mainActivity.tetheringIcon, and the release launches the TetherSettings activity of
 * com.android.settings.
 */
package app.control;

import android.content.ComponentName;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import c.d.a.a_2;

import com.lorrerex.iluncher.iosluncher.luncher.New_iLauncher_MainActivity;
import com.lorrerex.iluncher.iosluncher.luncher.R;

public class TetherTouchListener implements View.OnTouchListener {


    public final New_iLauncher_MainActivity mainActivity;


    public TetherTouchListener(New_iLauncher_MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }


    @Override
    public boolean onTouch(View view, MotionEvent event) {

        int action = event.getAction();

        switch (action) {
            // a pointer touched the screen
            case MotionEvent.ACTION_DOWN:

                a_2 animator = new a_2(mainActivity.tetheringIcon);
                // The value is 1 plus control_center_margin_half over the icon width, the same
                // formula as the other tiles.
                animator.c((mainActivity.getResources().getDimension(R.dimen.control_center_margin_half) / mainActivity.tetheringIcon.getWidth()) + 1f);
                animator.d(500L);
                animator.e();


                break;

            // a pointer stopped touching the screen
            case MotionEvent.ACTION_UP:

                animator = new a_2(mainActivity.tetheringIcon);
                animator.c(1f);
                animator.d(500L);
                animator.e();

                // Open the system tethering settings screen.
                try {
                    Intent intent = new Intent(Intent.ACTION_MAIN, null);
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    // Targets an explicit component; where that activity is absent, startActivity
                    // throws ActivityNotFoundException, which the catch logs while the touch is
                    // still consumed.
                    intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.TetherSettings"));
                    // NEW_TASK starts the settings screen in its own task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mainActivity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        // Consumes all events, so the release reaches this listener.
        return true;
    }
}
