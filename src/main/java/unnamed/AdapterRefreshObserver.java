/*
 * Forwards change notifications about item ranges to the FetchConfigBuilder given at construction,
 * and reacts to each of them in the same way.
 */
package unnamed;

public final class AdapterRefreshObserver extends yc4 {

    public final FetchConfigBuilder refreshTarget;

    public AdapterRefreshObserver(FetchConfigBuilder fullSpanSupport) {
        this.refreshTarget = fullSpanSupport;
    }

    @Override
    public final void onChanged() {
        // Each of the five range callbacks delegates here, so any change, whatever its positions,
        // counts or payload, ends in this one refresh(true) call.
        refreshTarget.refresh(true);
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public final void onItemRangeMoved(int from, int to, int itemCount) {
        onChanged();
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        onChanged();
    }
}
