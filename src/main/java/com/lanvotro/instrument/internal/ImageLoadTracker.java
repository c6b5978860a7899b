/*
 * Counts image translations as they start and finish, and calls the listener's doTranslate once,
 * after release() has been called and every started load has reported back. loadBitmap and
 * loadDrawable raise the started count and hand work to the ImageTranslator. Each callback raises
 * the completed count, forwards the text to the caller's listener, then rechecks whether to
 * finish. If loads are still pending at release, a 50 ms delayed task forces the finish so the
 * listener is not left waiting.
 */
package com.lanvotro.instrument.internal;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public final class ImageLoadTracker {

    private final ImageTranslator imageTranslator;
    private final TaskScheduler scheduler;
    private final TranslationListener listener;

    private int started = 0;
    private int completed = 0;
    /**
     * Set before the listener runs, and checked first in tryFinish, so doTranslate runs at most
     * once even if a forced and a normal finish race.
     */
    private boolean finished;
    private boolean released = false;
    private boolean translated = false;

    /**
     * Only imageTranslator is null-checked here; listener is checked before each use.
     */
    public ImageLoadTracker(ImageTranslator imageTranslator, TaskScheduler scheduler, TranslationListener listener) throws NullPointerException {
        if (imageTranslator == null) {
            throw new NullPointerException();
        }
        this.imageTranslator = imageTranslator;
        this.scheduler = scheduler;
        this.listener = listener;
    }

    /**
     * Marks that no more loads are expected and finishes at once if counts already match, e.g.
     * started 2, completed 2.
     */
    public final void release() {
        released = true;
        tryFinish(false);
        if (!finished) {
            // give pending loads a short grace period, then finish regardless
            scheduler.postDelayed(new Runnable() {
                public void run() {
                    try {
                        // Rechecked after the delay, so a load that finished in the meantime has
                        // already triggered the normal finish.
                        if (getCompleted(ImageLoadTracker.this) != getStarted(ImageLoadTracker.this)) {
                            forceFinish(ImageLoadTracker.this);
                        }
                    } catch (Exception e) {
                    }
                }
            }, 50);
        }
    }

    public final void loadBitmap(Bitmap bitmap, LayoutSnapshot layoutSnapshot, final Listener<String> next) {
        // Counted before the translator is called, so a callback that arrives synchronously never
        // sees completed exceed started.
        started++;
        final ImageLoadTracker self = this;
        imageTranslator.translateBitmap(bitmap, layoutSnapshot, new Listener<String>() {
            public void onEvent(String bitmapText) {
                self.onBitmapLoaded(next, bitmapText);
            }
        });
    }

    public final void loadDrawable(ViewTracker adapter, Drawable drawable, String name, final Listener<String> next) {
        started++;
        final ImageLoadTracker self = this;
        imageTranslator.translateDrawable(adapter, drawable, name, new Listener<String>() {
            public void onEvent(String bitmapText) {
                self.onDrawableLoaded(next, bitmapText);
            }
        });
    }

    private void onDrawableLoaded(Listener<String> next, String bitmapText) {
        finishLoad(bitmapText, next);
    }

    private void onBitmapLoaded(Listener<String> next, String bitmapText) {
        finishLoad(bitmapText, next);
    }

    /**
     * Before release() is called, tryFinish does nothing, so loads can complete freely in the
     * meantime.
     */
    private synchronized void finishLoad(String bitmapText, Listener<String> next) {
        completed++;
        if (next != null) {
            next.onEvent(bitmapText);
        }
        tryFinish(false);
    }

    private synchronized void tryFinish(boolean force) {
        // With released true, started 3 and completed 3, this passes; with completed 2 it waits
        // unless force is set.
        if (!finished && (force || (!translated && released && started == completed))) {
            finished = true;
            if (listener != null) {
                listener.doTranslate();
            }
            translated = true;
        }
    }

    public static void forceFinish(ImageLoadTracker tracker) {
        tracker.tryFinish(true);
    }

    public static int getCompleted(ImageLoadTracker tracker) {
        return tracker.completed;
    }

    public static int getStarted(ImageLoadTracker tracker) {
        return tracker.started;
    }
}
