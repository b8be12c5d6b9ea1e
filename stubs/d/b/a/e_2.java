// Stand-in for a page-transformer library's transformer: zoom-out, pages beside the current one shrink and fade.
package d.b.a;

import android.view.View;
import androidx.viewpager.widget.ViewPager;

public class e_2 implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View page, float position) {
        float offset = Math.min(1f, Math.abs(position));
        float scale = 1f - (1f - MIN_SCALE) * offset;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1f - (1f - MIN_ALPHA) * offset);
    }
}
