/*
 * Runnable that picks its work from kind. Kind 0 casts owner to LocationTracker and calls
 * requestProviderUpdates with task as the provider string. Every other kind treats owner as a k_2
 * and task as a k_2.c TimerTask, and schedules that task on a new Timer kept in owner's c field.
 * Owner and task must match the kind, or the casts throw ClassCastException.
 */
package app.tasks;

import android.util.Log;

import com.welrovex.mobile.android.location.LocationTracker;

import java.util.Timer;
import java.util.TimerTask;

import P7.a_2;
import w6.k_2;

public final class JobRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object task;

    public JobRunnable(int kind, Object owner, Object task) {
        this.kind = kind;
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((LocationTracker) this.owner).requestProviderUpdates((String) this.task);
                return;
            default:
                k_2 indexer = (k_2) this.owner;
                TimerTask indexingTask = (k_2.c) this.task;
                // When a_2.b(k_2.class) returns true, nothing is scheduled. Any Throwable escaping
                // the inner block goes to a_2.a with k_2.class instead of propagating.
                if (!a_2.b(k_2.class)) {
                    try {
                        try {
                            // Replace any running timer with a new one that ticks once per second.
                            Timer t = indexer.c;
                            if (t != null) {
                                t.cancel();
                            }
                            indexer.d = null;
                            Timer timer = new Timer();
                            // Delay 0 runs the task at once. A TimerTask that was already
                            // scheduled or cancelled makes this call throw IllegalStateException,
                            // which the catch below logs.
                            timer.scheduleAtFixedRate(indexingTask, 0L, 1000L);
                            // Assigned only after scheduling succeeds, so on failure c still
                            // refers to the cancelled old timer.
                            indexer.c = timer;
                        } catch (Exception e) {
                            Log.e(k_2.e, "Error scheduling indexing job", e);
                        }
                    } catch (Throwable th) {
                        a_2.a(th, k_2.class);
                    }
                }
                return;
        }
    }
}
