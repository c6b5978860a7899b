/*
 * Turns incoming events into scroll deltas and adds them to a ScrollTarget's totals. Each change
 * is pushed to a CacheManager, and the target can also be committed after a 200 ms delay on the
 * main looper. Subclasses supply measure, isAccumulating and requiresDelay, which decide each
 * branch of onEvent.
 */
package com.lanvotro.instrument.internal;

import android.os.Handler;
import android.os.Looper;

public abstract class DelayedEventListener implements Listener<Object> {
    private final ScrollTarget data;
    private final CacheManager target;
    /**
     * Hash of the tracked node taken at construction, or 0 if the reference was already cleared;
     * it is sent with every update.
     */
    private final int baseHash;
    private DelayedTask debouncer;

    public abstract void initialize() throws NoSuchFieldException;

    public abstract boolean isAccumulating();

    public DelayedEventListener(CacheManager eventEmitter, ScrollTarget hiData) {
        target = eventEmitter;
        data = hiData;
        Object tracked = hiData.nodeRef.get();
        baseHash = tracked == null ? 0 : tracked.hashCode();
    }

    /**
     * Returns the delta carried by the event, or zero to ignore it.
     *
     * @param event the incoming event
     */
    public abstract int measure(Object event);

    public abstract boolean requiresDelay();

    private static final void deliver(DelayedEventListener forwarder) {
        CacheManager eventEmitter = forwarder.target;
        ScrollTarget data = forwarder.data;
        eventEmitter.commit(data);
    }

    /**
     * Public hook that commits the target straight away, without the delayed task.
     */
    public static void flush(DelayedEventListener forwarder) {
        deliver(forwarder);
    }

    @Override
    public void onEvent(Object event) {

        // Any throwable from the subclass hooks, the target or the emitter is swallowed, so no
        // failure leaves onEvent.
        try {
            int deltaY = measure(event);
            // A zero delta means the event is ignored: no totals change and nothing is sent or
            // scheduled.
            if (deltaY != 0) {
                ScrollTarget data = this.data;
                // the target's flag selects which total receives the delta
                boolean deltaYu = data.secondaryAxis;

                // Accumulating mode puts the whole delta on one axis. For example, a delta of 15
                // with secondaryAxis true adds 0 to primaryTotal and 15 to secondaryTotal.
                if (isAccumulating()) {
                    int ndy = deltaYu ? 0 : deltaY;
                    int ndyu = deltaYu ? deltaY : 0;
                    data.primaryTotal += ndy;
                    data.secondaryTotal += ndyu;
                    GestureSampling.record(ndy, ndyu);
                } else {
                    data.addDelta(deltaY);
                }

                target.update(data, baseHash);

                // The delayed task is created lazily on the main looper and reused for later
                // events; the pending flag is set before scheduling the commit.
                if (requiresDelay()) {
                    this.data.setPending(true);
                    if (debouncer == null) {
                        debouncer = new DelayedTask(new Handler(Looper.getMainLooper()), 200);
                    }
                    debouncer.schedule(() -> deliver(DelayedEventListener.this));
                } else {
                    // Without a delay, the pending flag is cleared and no commit is made here.
                    this.data.setPending(false);
                }
            }
        } catch (Throwable ex) {
        }
    }

    public final ScrollTarget getData() {
        return data;
    }
}
