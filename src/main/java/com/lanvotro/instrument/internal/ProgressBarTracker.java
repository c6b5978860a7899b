package com.lanvotro.instrument.internal;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Tracks a ProgressBar so a spinner that runs past the load timeout is reported.
 */
public final class ProgressBarTracker extends ViewTracker {
    /** View names whose long-running spinners are not reported. */
    private static final Set<String> EXCLUDED = new CopyOnWriteArraySet<>();
    private long startedAt;

    public ProgressBarTracker(View view) {
        super(view);
    }

    public static boolean isExcluded(String name) {
        return EXCLUDED.contains(name);
    }

    public void markStarted() {
        startedAt = System.currentTimeMillis();
    }

    /** Milliseconds since markStarted, or 0 when it never ran. */
    public long getDuration() {
        return startedAt == 0 ? 0 : System.currentTimeMillis() - startedAt;
    }

    public boolean isSpinnerActive(Drawable drawable) {
        View view = viewRef.get();
        if (view == null || !view.isShown()) return false;
        return !(drawable instanceof Animatable) || ((Animatable) drawable).isRunning();
    }
}
