package com.lanvotro.instrument.internal;

import android.view.View;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

/**
 * The captured node of a scroll view, and which views the capture follows as scrolling
 * containers. Scroll tracking is on by default; lists are followed too only when allViews is set.
 */
public final class ScrollConfig extends ViewNode {
    public static volatile boolean enabled = true;
    public static volatile boolean allViews;

    public ScrollConfig(View view) {
        super(view);
    }

    public static boolean isScrollView(View view) {
        return view instanceof ScrollView || view instanceof HorizontalScrollView || view instanceof NestedScrollView;
    }

    /** Scroll views, lists and recycled lists. */
    public static boolean isScrollContainer(View view) {
        return isScrollView(view) || view instanceof AbsListView || ViewTypes.isRecyclerView(view);
    }

    /** Whether the view can still scroll in any direction. */
    public static boolean isScrollable(View view) {
        return view.canScrollVertically(1) || view.canScrollVertically(-1)
                || view.canScrollHorizontally(1) || view.canScrollHorizontally(-1);
    }

    public static boolean hasInitialScroll(View view) {
        return view.getScrollX() != 0 || view.getScrollY() != 0;
    }
}
