/*
 * Adds up a view's scroll offset, either from deltas or from its live scroll position. On each
 * change it builds a TimedTouchRect from the old and new offsets plus the view and content sizes,
 * and passes it to a ScrollTracker. It also records the delta for gesture sampling and fires the
 * matched scroll rule, if any. The constructor looks up that rule, computes scrollable, and builds
 * the ScrollTracker with a DelayedTask on the main looper. It runs checkScrollChanged at once when
 * ScrollConfig reports an initial scroll.
 */
package com.lanvotro.instrument.internal;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;

import java.lang.ref.WeakReference;

public class ViewScrollTracker extends ViewTracker {
    private final DataStoreManager.ViewRule callback;
    private final ScrollTracker tracker;
    public boolean scrolled;
    public boolean scrollReported;
    public int scrollX = 0, scrollY = 0;
    public boolean enabled = true;
    public boolean scrolling;
    public boolean scrollable;

    public ViewScrollTracker(View view) {
        super(view);
        ConfigStore s = ConfigStore.getInstance();
        callback = s.getCounters().findRule(view, DataStoreManager.TriggerType.SCROLL);
        // RecyclerViews and AbsListViews count as scrollable only when ScrollConfig.allViews is
        // set.
        scrollable = ScrollConfig.enabled && (ScrollConfig.allViews || (!ViewTypes.isRecyclerView(view) && !(view instanceof AbsListView)));
        tracker = new ScrollTracker(ComposeNodeInfo.describe(view), s.getEventSink(), s.getDispatcher(), new DelayedTask(new Handler(Looper.getMainLooper()), 500));
        if (ScrollConfig.hasInitialScroll(view)) {
            checkScrollChanged(view);
        }
    }

    public void onScrolled(int x, int y) {
        // Zero deltas are ignored; otherwise offsets add up, e.g. scrollY 100 plus y 30 gives 130.
        if (x != 0 || y != 0) {
            dispatchScroll(this.scrollX + x, this.scrollY + y);
        }
    }

    private void dispatchScroll(int _x, int _y) {
        // The old offsets are kept so the rect and the sampled delta see both positions.
        int x0 = scrollX, y0 = scrollY;
        scrollX = _x;
        scrollY = _y;
        View v = viewRef.get();
        if (tracker != null && v != null) {
            ViewBounds tb = ViewBoundsFactory.createBounds(v, this);
            TimedTouchRect sr = new TimedTouchRect(x0, y0, _x, _y, v.getWidth(), v.getHeight(), tb.getWidth(), tb.getHeight());
            tracker.onTouch(sr);
        }
        // Runs even when the view is gone; note the argument order, y delta first.
        GestureSampling.record(scrollY - y0, scrollX - x0);
        if (callback != null) {
            callback.invoke();
        }
    }

    /**
     * Separate from the inherited viewRef and set only by setView; getView returns null before
     * that.
     */
    private WeakReference<View> viewRef2;

    public final void setView(View v) {
        viewRef2 = new WeakReference<>(v);
    }

    public final View getView() {
        return viewRef2 != null ? viewRef2.get() : null;
    }

    public final void addListener(ScrollDataSink listener) {
        if (tracker != null) {
            tracker.setListener(listener);
        }
    }

    /**
     * Works from absolute positions: stored scrollY 0 against a live 240 dispatches 240, a delta
     * of 240.
     */
    public final boolean checkScrollChanged(View v) {
        if (v != null && (scrollX != v.getScrollX() || scrollY != v.getScrollY())) {
            dispatchScroll(v.getScrollX(), v.getScrollY());
            return true;
        } else {
            return false;
        }
    }
}
