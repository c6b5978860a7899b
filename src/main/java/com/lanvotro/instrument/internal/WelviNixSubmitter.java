package com.lanvotro.instrument.internal;

import java.util.concurrent.Callable;

/**
 * Retries an image that was still loading. No caller gives the number of attempts, so it is
 * RETRIES.
 */
public final class WelviNixSubmitter implements Runnable {
    static final int RETRIES = 5;
    private final PainterBitmapResolver resolver;
    private final ComposeNode tag;
    private final Callable refetch;
    private final Listener<String> callback;

    public WelviNixSubmitter(PainterBitmapResolver resolver, ComposeNode tag, Callable refetch, Listener<String> callback) {
        this.resolver = resolver;
        this.tag = tag;
        this.refetch = refetch;
        this.callback = callback;
    }

    @Override
    public void run() {
        PainterBitmapResolver.retryLoad(resolver, tag, refetch, callback, RETRIES);
    }
}
