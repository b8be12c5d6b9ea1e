// Stand-in for a keyboard-visibility library's layout listener: reports keyboard open/close from the visible frame.
package e.a.a.a;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Calls back on change only: open means visible frame over 15% shorter than the root view.
 */
public class c_2 implements ViewTreeObserver.OnGlobalLayoutListener {
    private static final float KEYBOARD_MIN_RATIO = 0.15f;

    private final View contentView;
    private final d_2 callback;
    private final Rect frame = new Rect();
    private boolean open;

    public c_2(View contentView, d_2 callback) {
        this.contentView = contentView;
        this.callback = callback;
    }

    @Override
    public void onGlobalLayout() {
        contentView.getWindowVisibleDisplayFrame(frame);
        int rootHeight = contentView.getRootView().getHeight();
        if (rootHeight <= 0) {
            return;
        }
        boolean nowOpen = rootHeight - frame.height() > rootHeight * KEYBOARD_MIN_RATIO;
        if (nowOpen != open) {
            open = nowOpen;
            callback.a(nowOpen);
        }
    }
}
