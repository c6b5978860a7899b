package com.lanvotro.instrument.internal;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Where the capture takes a view's background from when not from the view itself.
 */
public final class BackgroundSource {
    private BackgroundSource() {
    }

    /** Gives the background that the capture draws for a view. */
    public interface Provider {
        Drawable backgroundFor(View view);
    }

    /** A bitmap of the view as it is drawn. */
    static final Provider SNAPSHOT = ViewBitmapCache::new;
}
