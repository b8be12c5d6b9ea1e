/*
 * Control-center Bluetooth button: pressing runs the a_2 helper on bluetoothIcon with a value
 * worked out from its width. Releasing runs it with 1.0 and then flips the default Bluetooth
 * adapter between enabled and disabled. The icon background is switched to the selected or plain
 * drawable to match the requested state.
 */
package app.control;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.lorrerex.iluncher.iosluncher.luncher.New_iLauncher_MainActivity;
import com.lorrerex.iluncher.iosluncher.luncher.R;

import c.d.a.a_2;

public class BluetoothTouchListener implements View.OnTouchListener {

    public final New_iLauncher_MainActivity activity;

    public BluetoothTouchListener(New_iLauncher_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                ImageView imageViewBluetoothIcon = activity.bluetoothIcon;
                // The value for c is 1 + control_center_margin / icon width, e.g. 20px over 200px
                // gives 1.1.
                a_2 scale = new a_2(imageViewBluetoothIcon);

                //bluetoothIcon start scale here

                scale.c(1.0f + (((activity.getResources().getDimension(R.dimen.control_center_margin)) / activity.bluetoothIcon.getWidth())));
                scale.d(500);
                scale.e();

                break;
            case MotionEvent.ACTION_UP:
                ImageView imageViewBluetoothIcon1 = activity.bluetoothIcon;
                a_2 scale1 = new a_2(imageViewBluetoothIcon1);

                scale1.c(1.0f);
                scale1.d(500);
                scale1.e();

                BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                // Devices without Bluetooth return a null adapter; the release then only resets
                // the icon.
                if (bluetoothAdapter == null) {
                    break;
                }
                if (bluetoothAdapter.isEnabled()) {
                    bluetoothAdapter.disable();
                    // enable and disable return before the radio finishes switching, so the
                    // background shows the requested state, not a confirmed one.
                    activity.bluetoothIcon.setBackgroundResource(R.drawable.control_center_bg_bt_circle_wifi_bluetooth);
                } else {
                    bluetoothAdapter.enable();
                    activity.bluetoothIcon.setBackgroundResource(R.drawable.control_center_bg_bt_circle_wifi_bluetooth_selected);
                }


                break;
        }

        // Consuming every event, ACTION_DOWN included, keeps the rest of the gesture coming to
        // this listener.
        return true;
    }
}
