/*
 * Control-center Wi-Fi button: pressing runs the a_2 helper on wifiIcon with a value worked out
 * from its width. Releasing runs it with 1.0 and then asks WifiManager for the opposite of the
 * current Wi-Fi state.
 */
package app.control;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.lorrerex.iluncher.iosluncher.luncher.New_iLauncher_MainActivity;
import com.lorrerex.iluncher.iosluncher.luncher.R;

import c.d.a.a_2;

public class WifiTouchListener implements View.OnTouchListener {
    public final New_iLauncher_MainActivity activity;

    public WifiTouchListener(New_iLauncher_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ImageView imageViewWifiIcon = activity.wifiIcon;
                // The value for c is 1 + control_center_margin / icon width, e.g. 24px over 240px
                // gives 1.1.
                a_2 scale = new a_2(imageViewWifiIcon);

                //wifiIcon start scale here

                scale.c(1.0f + (((activity.getResources().getDimension(R.dimen.control_center_margin)) / activity.wifiIcon.getWidth())));
                scale.d(500);
                scale.e();

                break;
            case MotionEvent.ACTION_UP:
                ImageView imageViewWifiIcon1 = activity.wifiIcon;
                a_2 scale1 = new a_2(imageViewWifiIcon1);

                scale1.c(1.0f);
                scale1.d(500);
                scale1.e();

                WifiManager wifiManager = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
                // The background follows the requested state rather than one read back: with Wi-Fi
                // enabled, enableWifi is false and the plain background is set.
                boolean enableWifi = !wifiManager.isWifiEnabled();
                wifiManager.setWifiEnabled(enableWifi);
                activity.wifiIcon.setBackgroundResource(enableWifi ? R.drawable.control_center_bg_bt_circle_wifi_bluetooth_selected : R.drawable.control_center_bg_bt_circle_wifi_bluetooth);


                break;
        }

        // Consuming ACTION_DOWN keeps the gesture's ACTION_UP coming to this listener.
        return true;
    }
}
