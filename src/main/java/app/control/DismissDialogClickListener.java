/*
 * Click handler that dismisses SplashHomeActivity's dialog only while it is showing; isShowing is
 * called on dialog before the null test, so dialog must already be set.
 */
package app.control;

import android.view.View;

import com.lorrerex.iluncher.iosluncher.luncher.SplashHomeActivity;

public class DismissDialogClickListener implements View.OnClickListener {
    public final SplashHomeActivity activity;

    public DismissDialogClickListener(SplashHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.dialog.isShowing()) {
            if (activity.dialog != null) {
                activity.dialog.dismiss();
            }

        }
    }
}
