// Stand-in for a keyboard-visibility library's unregistrar: removes the layout listener from the activity's content view.
package e.a.a.a;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class e_2 {
    private final Activity activity;
    private final c_2 listener;

    public e_2(Activity activity, c_2 listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void a() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View contentView = content == null ? null : content.getChildAt(0);
        if (contentView != null) {
            contentView.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        }
    }
}
