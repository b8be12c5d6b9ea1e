/*
 * The activity passed in is not kept, and the empty switch acts on no action; returning true marks
 * every event as consumed.
 */
package app.control;

import android.view.MotionEvent;
import android.view.View;

import com.lorrerex.iluncher.iosluncher.luncher.New_iLauncher_MainActivity;

public class LauncherTouchListener implements View.OnTouchListener {
    public LauncherTouchListener(New_iLauncher_MainActivity activity) {
        super();
    }

    @Override
    public boolean onTouch(View v, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
        }
        // Every touch is consumed
        return true;
    }
}
