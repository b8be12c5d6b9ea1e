/*
 * Click handler that first dismisses SplashHomeActivity's dialog if it is showing, then always
 * starts ExitActivity from that activity. dialog must be non-null here, because isShowing is
 * called on it before its null check.
 */
package app.control;

import android.content.Intent;
import android.view.View;

import com.lorrerex.iluncher.iosluncher.luncher.ExitActivity;
import com.lorrerex.iluncher.iosluncher.luncher.SplashHomeActivity;

public class ExitClickListener implements View.OnClickListener {
    public final SplashHomeActivity activity;

    public ExitClickListener(SplashHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.dialog.isShowing()) {
            if (activity.dialog != null) {
                activity.dialog.dismiss();
            }

        }
        activity.startActivity(new Intent(activity , ExitActivity.class));
    }
}
