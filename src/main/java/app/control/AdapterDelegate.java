package app.control;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Providing default implementation received from another adapter
 *
 * <p>We inherit this class and pass in another adapter to work well with that.
 */
public abstract class AdapterDelegate extends RecyclerView.Adapter {
    /**
     * Positions reach the delegate unchanged, so a subclass that inserts rows must map positions
     * itself before forwarding.
     */
    public final RecyclerView.Adapter<RecyclerView.ViewHolder> delegate;

    public AdapterDelegate(RecyclerView.Adapter<RecyclerView.ViewHolder> delegate) {
        this.delegate = delegate;
        // Only full-data changes are relayed. AdapterDataObserver's range callbacks are empty by
        // default, so range notifications from the delegate stop here.
        delegate.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                AdapterDelegate.this.notifyDataSetChanged();
            }
        });
    }

    @Override
    public long getItemId(int position) {
        return delegate.getItemId(position);
    }

    /**
     * These callbacks are forwarded unchanged.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        delegate.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        delegate.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        delegate.onViewRecycled(holder);
    }

    @Override
    public boolean onFailedToRecycleView(RecyclerView.ViewHolder holder) {
        return delegate.onFailedToRecycleView(holder);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        delegate.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        delegate.onViewDetachedFromWindow(holder);
    }

    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        delegate.registerAdapterDataObserver(observer);
    }

    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        delegate.unregisterAdapterDataObserver(observer);
    }

    /**
     * The flag is the wrapper's own: the delegate already has the constructor's observer, so it
     * refuses the change, and the ids come from getItemId above.
     */
    @Override
    public void setHasStableIds(boolean stableIds) {
        super.setHasStableIds(stableIds);
    }
}
