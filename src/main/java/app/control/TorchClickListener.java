package app.control;

import android.os.Build;
import android.util.Log;
import android.view.View;

import com.lorrerex.iluncher.iosluncher.luncher.New_iLauncher_MainActivity;
import com.lorrerex.iluncher.iosluncher.luncher.R;

public class TorchClickListener implements View.OnClickListener {

    public final New_iLauncher_MainActivity mainActivity;

    public TorchClickListener(New_iLauncher_MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onClick(View v) {

        try {

            // With the torch on, this branch turns it off.
            // The icon changes only after the switch succeeds, so it shows the torch as it is.
            if (mainActivity.torchOn) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Uses the first camera id. An empty list throws
                    // ArrayIndexOutOfBoundsException, which is caught below.
                    mainActivity.cameraManager.setTorchMode(mainActivity.cameraManager.getCameraIdList()[0], false);
                }
                mainActivity.flashlightIcon.setImageResource(R.drawable.ic_flash);
            } else {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    mainActivity.cameraManager.setTorchMode(mainActivity.cameraManager.getCameraIdList()[0], true);
                } else if (mainActivity.flashlightIcon != null) {
                    // Below API 23 this path always fails, so the torch state is left unchanged
                    throw null;
                }
                mainActivity.flashlightIcon.setImageResource(R.drawable.ic_flash_on);
            }
            // Toggled only when no exception occurred, so the flag follows the last successful
            // switch.
            mainActivity.torchOn = !mainActivity.torchOn;
        } catch (Exception e) {

            Log.e("torch", e.toString());
        }


    }
}
