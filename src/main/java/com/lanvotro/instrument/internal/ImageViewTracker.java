package com.lanvotro.instrument.internal;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

/**
 * Tracks an ImageView; once a loader is bound, its drawable is translated and the result kept as
 * imageUrl.
 */
public final class ImageViewTracker extends ViewTracker {
    public volatile String imageUrl;

    public ImageViewTracker(View view) {
        super(view);
    }

    public void bindLoader(ImageLoadTracker loader, Listener<String> next) {
        View view = viewRef.get();
        Drawable drawable = view instanceof ImageView ? ((ImageView) view).getDrawable() : null;
        if (drawable == null) return;
        loader.loadDrawable(this, drawable, view.getClass().getSimpleName(), new Listener<String>() {
            @Override
            public void onEvent(String url) {
                imageUrl = url;
                if (next != null) next.onEvent(url);
            }
        });
    }
}
