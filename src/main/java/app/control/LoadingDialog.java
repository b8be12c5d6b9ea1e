/*
 * A progress dialog in the CustomProgressDialog style that shows the custom_progress layout with a
 * caller-supplied title in tv_title. onCreate reads the title once, on first show, so a later
 * change to the field does not reach the view.
 */
package app.control;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import com.lorrerex.iluncher.iosluncher.luncher.R;

public class LoadingDialog extends ProgressDialog {

    public String title;

    public LoadingDialog(Context context, String title) {
        super(context, R.style.CustomProgressDialog);
        this.title = title;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getContext();
        // Neither the back key nor a tap outside dismisses it, so the caller has to dismiss it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.custom_progress);

        TextView titleView = findViewById(R.id.tv_title);
        titleView.setText(title);
        // The window size is changed after setContentView: full width, with height fitted to the
        // content.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
    }

    @Override
    public void show() {
        super.show();
    }
}
