/*
 * Keeps a RecyclerView's visible adapter range, span count, orientation and item count, and
 * refreshes them before passing scroll deltas to the base class, which adds them up and dispatches
 * them. The range is read at construction. It is read again on every scroll until the first
 * non-zero scroll marks the tracker initialized. After that it is read only when the adapter's
 * item count differs from the stored one. Any failure while reading the view is swallowed, so
 * fields keep their earlier values.
 */
package com.lanvotro.instrument.internal;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Set;

public final class RecyclerViewTracker extends ViewScrollTracker {

    /** First visible adapter position */
    public int firstVisible;
    /** Last visible adapter position */
    public int lastVisible;
    /**
     * Stays 1 unless a GridLayoutManager is seen, and is never set back to 1 afterwards.
     */
    public int spanCount = 1;
    public boolean vertical = true;
    public boolean initialized;
    /**
     * Emptied when the first non-zero scroll initializes the tracker.
     */
    public Set<Integer> seenPositions = new HashSet<>();
    public int itemCount;

    public RecyclerViewTracker(View view) {
        super(view);
        updateVisibleRange();
    }

    @Override public final void onScrolled(int x, int y) {
        // Before initialization every callback re-reads the range; afterwards only an item-count
        // change triggers it, e.g. stored 20 while the adapter now reports 25.
        if (!initialized || itemCount != adapterItemCount()) {
            updateVisibleRange();
        }
        // The range is refreshed first, so the initializing scroll already sees current positions;
        // zero deltas never initialize.
        if (!initialized && (x != 0 || y != 0)) {
            initialized = true;
            seenPositions.clear();
        }
        super.onScrolled(x, y);
    }

    /**
     * Yields 0 when the adapter is absent, or when the weak reference is cleared or holds
     * something other than a RecyclerView, because the resulting exception is caught.
     */
    private int adapterItemCount() {
        try {
            RecyclerView.Adapter adapter = ((RecyclerView) viewRef.get()).getAdapter();
            return adapter != null ? adapter.getItemCount() : 0;
        } catch (Throwable ignored) {
            return 0;
        }
    }

    private void updateVisibleRange() {
        try {
            if (ViewTypes.isRecyclerView(viewRef.get())) {
                RecyclerView pane = (RecyclerView) viewRef.get();
                if (pane.getAdapter() != null) {
                    itemCount = pane.getAdapter().getItemCount();
                }
                // With zero or one child, the positions keep their previous values, which start at
                // 0.
                if (pane.getChildCount() > 1) {
                    final RecyclerView.LayoutManager layoutManager = pane.getLayoutManager();
                    if(layoutManager instanceof LinearLayoutManager) {
                        firstVisible = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                        lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                        // Orientation 1 is LinearLayoutManager.VERTICAL.
                        vertical = ((LinearLayoutManager) layoutManager).getOrientation() == 1;
                        // GridLayoutManager extends LinearLayoutManager, so grids take this branch
                        // and only add the span count.
                        if (layoutManager instanceof GridLayoutManager) {
                            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
                        }
                    } else {
                        // For other layout managers, the first and last children in child order
                        // stand in for the visible range, giving -1 when a holder is missing.
                        View f = pane.getChildAt(0);
                        View l = pane.getChildAt(pane.getChildCount() - 1);
                        if (f != null && l != null) {
                            RecyclerView.ViewHolder _f = pane.getChildViewHolder(f);
                            firstVisible = _f != null ? _f.getAbsoluteAdapterPosition() : -1;
                            RecyclerView.ViewHolder _l = pane.getChildViewHolder(l);
                            lastVisible = _l != null ? _l.getAbsoluteAdapterPosition() : -1;
                        }
                    }
                }
            }
        } catch(Throwable ignored) { }
    }

}
