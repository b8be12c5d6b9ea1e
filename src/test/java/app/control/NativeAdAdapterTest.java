/*
 * Wraps a stub adapter in NativeAdAdapter with an ad every 4 rows, then checks the item count, the
 * view type of each row, and that binding forwards only the wrapped positions.
 */
package app.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** NativeAdAdapter's row arithmetic: one ad row after every adInterval rows of its adapter. */
@RunWith(RobolectricTestRunner.class)
public class NativeAdAdapterTest {

    /** Rows whose view type is their position, recording the positions bound. */
    static class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final int count;
        final List<Integer> bound = new ArrayList<>();
        Rows(int count) { this.count = count; }
        @Override public int getItemCount() { return count; }
        @Override public int getItemViewType(int position) { return position; }
        /**
         * Never called here: the test binds one holder it built itself, so no view needs creating.
         */
        @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) { return null; }
        @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { bound.add(position); }
    }

    static NativeAdAdapter adapter(Rows rows) {
        NativeAdAdapter.AdConfig config = new NativeAdAdapter.AdConfig();
        config.adapter = rows;
        config.adInterval = 4;
        return new NativeAdAdapter(config);
    }

    @Test
    public void adRowFollowsEveryFourRowsAndOtherRowsMapBack() {
        Rows rows = new Rows(10);
        NativeAdAdapter ads = adapter(rows);
        // 10 rows plus an ad after rows 3 and 7 give 12. 3 rows get no ad, and 4 rows get one
        // trailing ad at position 4, so the count is rows plus rows / 4.
        assertEquals(12, ads.getItemCount());
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(new View(org.robolectric.RuntimeEnvironment.getApplication())) {};
        List<Integer> types = new ArrayList<>();
        for (int row = 0; row < 12; row++) {
            types.add(ads.getItemViewType(row));
            ads.onBindViewHolder(holder, row);
        }
        // The test does not fix the ad type's value, only that both ad slots share it.
        int ad = ads.getItemViewType(4);
        assertEquals(Arrays.asList(0, 1, 2, 3, ad, 4, 5, 6, 7, ad, 8, 9), types);
        // Ad rows are not forwarded to the wrapped adapter, and the other rows bind in order with
        // the ad shift removed.
        assertEquals(Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7, 8, 9), rows.bound);

        assertEquals(3, adapter(new Rows(3)).getItemCount());
        assertEquals(5, adapter(new Rows(4)).getItemCount());
        assertEquals(ad, adapter(new Rows(4)).getItemViewType(4));

        // Stable ids are the wrapper's own flag; the wrapped rows already have an observer.
        NativeAdAdapter stable = adapter(new Rows(3));
        stable.setHasStableIds(true);
        assertTrue(stable.hasStableIds());
    }
}
