/*
 * Holds callbacks in two lists guarded by one lock object and keeps a Handler bound to the main
 * looper. New callbacks collect in pending. flushTask swaps the lists under the lock, then runs
 * the swapped-out batch outside it and clears that batch, which leaves it empty for reuse as the
 * next pending list.
 */
package main.dispatch;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public final class HandlerDispatcher extends CallbackDispatcher {
    public final Handler handler;
    public final Object lock;

    public ArrayList pending;
    public ArrayList flushing;

    public final Runnable flushTask = new Runnable() {
        @Override
        public final void run() {
            ArrayList executing;

            // swap the lists so callbacks can be queued while the current batch runs
            synchronized(lock) {
                ArrayList buffer = flushing;
                flushing = pending;
                pending = buffer;
            }

            // The callbacks run outside the lock, so a callback that queues or removes entries
            // only changes the new pending list and never the batch being iterated.
            executing = flushing;
            int i = 0;

            for(int n = executing.size(); i < n; ++i) {
                ((Callback)executing.get(i)).run();
            }

            flushing.clear();
        }
    };

    public HandlerDispatcher() {
        lock = new Object();
        pending = new ArrayList();
        flushing = new ArrayList();

        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void remove(Callback listener) {
        synchronized(lock) {
            // Only the pending list is searched, so a callback already swapped into the running
            // batch still runs.
            pending.remove(listener);
        }
    }
}
