/*
 * Marks the tracker invalid and, if it has observers, queues the tracker's refresh runnable on the
 * database's transaction or query executor, chosen by the tracker's inTransaction flag.
 */
package app.database

import java.util.concurrent.Executor

public class InvalidationRunnable(tracker: AppComposeRoot<*>) : Runnable {
    private val tracker: AppComposeRoot<*> = tracker

    override fun run() {
        val hasObservers = this.tracker.observerCount > 0

        // compareAndSet runs first, so the flag is set even with no observers; only the
        // false-to-true change schedules a refresh.
        if (this.tracker.invalid.compareAndSet(false, true) && hasObservers) {
            // Refresh on the executor that matches the tracker's transaction mode.
            val queryExecutor: Executor
            if (this.tracker.inTransaction) {
                queryExecutor = this.tracker.database.internalTransactionExecutor
            } else {
                queryExecutor = this.tracker.database.internalQueryExecutor
            }

            queryExecutor.execute(this.tracker.refreshRunnable)
        }
    }
}
