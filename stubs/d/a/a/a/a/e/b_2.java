// Stand-in for an over-scroll library's ViewPager adapter: tells whether the pager is at its absolute start or end.
package d.a.a.a.a.e;

import android.view.View;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class b_2 {
    private final ViewPager pager;

    public b_2(ViewPager pager) {
        this.pager = pager;
    }

    public View a() {
        return pager;
    }

    // At the first item with no scroll left possible.
    public boolean b() {
        return pager.getCurrentItem() == 0 && !pager.canScrollHorizontally(-1);
    }

    // At the last item with no scroll right possible.
    public boolean c() {
        PagerAdapter adapter = pager.getAdapter();
        int last = adapter == null ? 0 : adapter.getCount() - 1;
        return pager.getCurrentItem() >= last && !pager.canScrollHorizontally(1);
    }
}
