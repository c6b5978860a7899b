/*
 * Scroll listener for a RecyclerView. It looks up the scroll tracker registered under the view's
 * hash, feeds it each dx/dy delta and then has the owner update that tracker, unless the SDK is
 * paused.
 */
package com.lanvotro.instrument.internal;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

    final class InputBlocker$14 extends RecyclerView.OnScrollListener {
        private final InputBlocker owner;
        private WeakReference<ViewScrollTracker> cachedTracker;

        public InputBlocker$14(InputBlocker owner) {
            this.owner = owner;
        }

        @Override
        public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // The cached tracker is looked up again when it is missing, when it has been
            // collected, or when it is flagged as scrolling; otherwise the earlier lookup is
            // reused.
            if(this.cachedTracker == null || this.cachedTracker.get() == null || ((ViewScrollTracker) this.cachedTracker.get()).scrolling) {
                this.cachedTracker = new WeakReference<>((ViewScrollTracker) InputBlocker.trackers.get(Integer.valueOf(recyclerView.hashCode())));
            }

            final ViewScrollTracker tracker = (ViewScrollTracker) this.cachedTracker.get();
            if(tracker != null && !SdkState.isPaused()) {
                tracker.onScrolled(dx, dy);
                InputBlocker.updateScrollTracker(recyclerView, tracker);
            }

        }
    }
