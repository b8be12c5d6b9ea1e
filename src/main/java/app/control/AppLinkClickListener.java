/*
 * Opens the link of the adapter item at a fixed position in a viewer picked by the system, using
 * an ACTION_VIEW intent started from the adapter's context.
 */
package app.control;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class AppLinkClickListener implements View.OnClickListener {

    public final NewsAdapter adapter;
    public final int position;

    public AppLinkClickListener(NewsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The position is fixed when the listener is built, so it must still index adapter.items
        // when the click arrives.
        adapter.context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(adapter.items.get(position).link)));
    }
}
