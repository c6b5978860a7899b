package com.lanvotro.instrument.internal;

import android.view.View;
import android.view.ViewGroup;

/**
 * Measures what a scrolling view scrolls over: the content view its tracker names, else its first
 * child, else the view itself.
 */
final class ViewBoundsFactory {
    private ViewBoundsFactory() {
    }

    static ViewBounds createBounds(View view, ViewScrollTracker tracker) {
        View content = tracker.getView();
        if (content == null && view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0) {
            content = ((ViewGroup) view).getChildAt(0);
        }
        if (content == null) {
            content = view;
        }
        return new ViewBounds(content.getWidth(), content.getHeight());
    }
}
