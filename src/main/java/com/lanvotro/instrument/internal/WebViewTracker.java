/*
 * Tracks a WebView using only the base view snapshot.
 */
package com.lanvotro.instrument.internal;

import android.view.View;

public final class WebViewTracker extends ViewTracker {

    public WebViewTracker(View view) {
        super(view);
    }
}
