package com.lanvotro.instrument.internal;

import android.view.View;

/**
 * Tracks a non-interactive window root (a page or dialog body).
 */
public final class ComponentTracker extends ViewTracker {
    /** The window is left out of the page body and tracked on its own. */
    public boolean excluded;
    public boolean modal;
    public int scrollOffset;

    public ComponentTracker(View view) {
        super(view);
    }

    /** A view inside the window is recorded again only while the window is part of the page. */
    public boolean isRecordable(View target) {
        return !excluded && target != null && target.isShown();
    }
}
