/*
 * Click handler that opens this app's store listing. It first tries the market: scheme, and if no
 * activity can handle that, it opens the same listing on the web store page.
 */
package app.control;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorrerex.iluncher.iosluncher.luncher.SplashHomeActivity;

public class RateAppClickListener implements View.OnClickListener {
    public final SplashHomeActivity activity;

    public RateAppClickListener(SplashHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException anfe) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }
}
