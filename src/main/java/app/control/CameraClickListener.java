package app.control;

import android.content.Intent;
import android.provider.MediaStore;

import com.lorrerex.iluncher.iosluncher.luncher.New_iLauncher_FloatingWidgetService;

/**
 * The popup's camera button: opens the camera to take a picture.
 */
public class CameraClickListener extends PopupButtonClickListener {

    public CameraClickListener(New_iLauncher_FloatingWidgetService service) {
        super(service);
    }

    @Override
    public Intent intent() {
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    }
}
