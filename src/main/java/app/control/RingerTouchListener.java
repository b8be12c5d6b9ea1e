/*
 * Handles touches on the ringer icon. A press and a release each build an a_2 on
 * mainActivity.muteIcon with their own value, but only the release changes anything. On Android N
 * and later without notification policy access, the release opens that access screen. Otherwise it
 * flips the ringer between silent and normal and sets the icon to match. The activity's
 * audioManager is created here on first need and reused after that.
 */
package app.control;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;

import c.d.a.a_2;

import com.lorrerex.iluncher.iosluncher.luncher.New_iLauncher_MainActivity;
import com.lorrerex.iluncher.iosluncher.luncher.R;

public class RingerTouchListener implements View.OnTouchListener {


    public final New_iLauncher_MainActivity mainActivity;

    public RingerTouchListener(New_iLauncher_MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {

        int action = event.getAction();

        switch (action) {
            // a pointer touched the screen
            case MotionEvent.ACTION_DOWN:
                a_2 animator = new a_2(mainActivity.muteIcon);
                // The value is 1 plus control_center_margin_half over the icon width: 12 px on a
                // 48 px icon gives 1.25; the release passes 1f.
                animator.c((mainActivity.getResources().getDimension(R.dimen.control_center_margin_half) / mainActivity.muteIcon.getWidth()) + 1f);
                animator.d(500L);
                animator.e();

                break;

            // a pointer stopped touching the screen
            case MotionEvent.ACTION_UP:
                animator = new a_2(mainActivity.muteIcon);
                animator.c(1f);
                animator.d(500L);
                animator.e();

                NotificationManager notificationManager = (NotificationManager) mainActivity.getSystemService(
                        Context.NOTIFICATION_SERVICE);

                // Switching to or from silent needs this access on N and later, so without it the
                // user is sent to grant it and nothing is toggled on this release.
                if (((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) && (!notificationManager.isNotificationPolicyAccessGranted()))) {

                    mainActivity.startActivity(new Intent(android.provider.Settings
                            .ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS));

                } else {
                    if (mainActivity.audioManager == null) {
                        mainActivity.audioManager = (AudioManager) mainActivity.getSystemService(Context.AUDIO_SERVICE);
                    }
                    //toggle state
                    mainActivity.audioManager.setRingerMode(mainActivity.audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT
                            ? AudioManager.RINGER_MODE_NORMAL : AudioManager.RINGER_MODE_SILENT);
                    // The mode is read back so the icon follows what was applied; a phone on
                    // VIBRATE goes to SILENT, not NORMAL.
                    int ringerMode = mainActivity.audioManager.getRingerMode();
                    mainActivity.muteIcon.setImageResource(ringerMode == AudioManager.RINGER_MODE_SILENT
                            ? R.drawable.ic_silent_on : R.drawable.ic_silent);
                }
                break;
        }
        // Returning true for every event keeps ACTION_UP coming to this listener after
        // ACTION_DOWN.
        return true;
    }
}
