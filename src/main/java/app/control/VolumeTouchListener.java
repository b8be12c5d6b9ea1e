/*
 * Turns vertical drags on the control-panel volume bar into a stream volume. ACTION_DOWN disables
 * the sliding panel's touch and calls c, d and e on a c.d.a.a_2 built on volumeLayout, and release
 * or cancel restores both. Every event resizes volumeSelected and sets the music volume while
 * music is playing, or the system volume otherwise.
 */
package app.control;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.lorrerex.iluncher.iosluncher.luncher.New_iLauncher_MainActivity;
import com.lorrerex.iluncher.iosluncher.luncher.R;

public class VolumeTouchListener implements View.OnTouchListener {

    public final New_iLauncher_MainActivity mainActivity;

    public VolumeTouchListener(New_iLauncher_MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    @SuppressLint("WrongConstant")
    public boolean onTouch(View v, MotionEvent event) {

        c.d.a.a_2 scaleAnimator;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                // Panel touch is disabled while the slider is held and restored on ACTION_UP or
                // ACTION_CANCEL.
                mainActivity.slidingPanel.setTouchEnabled(false);
                scaleAnimator = new c.d.a.a_2(mainActivity.volumeLayout);
                // As with brightness, the value passed to c is 1 plus the dimension divided by the
                // layout height.
                scaleAnimator.c(1 + mainActivity.getResources().getDimension(R.dimen.control_center_margin_half)
                        / (float) mainActivity.volumeLayout.getHeight());
                scaleAnimator.d(500);
                scaleAnimator.e();

                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:

                mainActivity.slidingPanel.setTouchEnabled(true);
                scaleAnimator = new c.d.a.a_2(mainActivity.volumeLayout);
                scaleAnimator.c(1);
                scaleAnimator.d(500);
                scaleAnimator.e();
                break;
        }

        try {
            // This block runs for every action, including ACTION_MOVE. y is clamped to the range 0
            // to navHeight and the bar fills from the bottom, so touching the top of the view
            // means full volume.
            float y = event.getY();
            final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)
                    mainActivity.volumeSelected.getLayoutParams();
            if (y < 0) {
                y = 0;
            }
            if (y > mainActivity.navHeight) {
                y = mainActivity.navHeight;
            }
            layoutParams.height = mainActivity.navHeight - (int) y;
            mainActivity.volumeSelected.setLayoutParams(layoutParams);
            // The AudioManager is fetched on first use and cached on the activity for later
            // events.
            if (mainActivity.audioManager == null)
                mainActivity.audioManager = (AudioManager)
                        mainActivity.getSystemService(Context.AUDIO_SERVICE);

            // The volume is the fill fraction times the stream's maximum, truncated: a maximum of
            // 15, navHeight 400 and height 300 give 11.25, so 11. Flags 0 mean no volume UI is
            // shown.
            if (mainActivity.audioManager.isMusicActive()) {
                mainActivity.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                        (int) (mainActivity.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                                * layoutParams.height / (float) mainActivity.navHeight), 0
                );
            } else {
                mainActivity.audioManager.setStreamVolume(AudioManager.STREAM_SYSTEM,
                        (int) (mainActivity.audioManager.getStreamMaxVolume(AudioManager.STREAM_SYSTEM)
                                * layoutParams.height / (float) mainActivity.navHeight), 0
                );
            }
        } catch (Exception e) {
            // Failures are printed, and the event is still consumed.
            e.printStackTrace();
        }

        return true;
    }
}
