// Stand-in for a RecyclerView pager library's pager view: a RecyclerView that snaps one page at a time.
package com.lsjwzh.widget.recyclerviewpager;

import android.content.Context;
import android.util.AttributeSet;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewPager extends RecyclerView {

    public RecyclerViewPager(Context context) {
        super(context);
        snapPages();
    }

    public RecyclerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        snapPages();
    }

    public RecyclerViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        snapPages();
    }

    private void snapPages() {
        new PagerSnapHelper().attachToRecyclerView(this);
    }
}
