/*
 * Runs one of two background jobs on target, chosen by num: draining a locked pending-item list,
 * or recomputing a database-backed live value and posting it. The live-data path registers its
 * table observer once. It then uses the invalid and computing flags so that only one thread
 * computes at a time and no invalidation is lost.
 */
package app.support2

import app.database.ChangeTracker
import app.database.DatabaseLiveData
import app.database.TableObserver
import java.util.concurrent.atomic.AtomicBoolean

// num selects the task: 0 flushes the pending items of the target, anything else recomputes its live data
class ComputeRunnable(val target: Any, val num: Int) : Runnable {
    override fun run() {
        when (num) {
            0 -> {
                val setDefaultPaymentAction: SetDefaultPaymentAction = target as SetDefaultPaymentAction
                synchronized(setDefaultPaymentAction.lock) {
                    if (setDefaultPaymentAction.pendingItems.isEmpty()) {
                        return
                    }
                    try {
                        // Clearing in finally empties the list even when process throws, so those
                        // items are not retried.
                        setDefaultPaymentAction.process(setDefaultPaymentAction.pendingItems)
                    } finally {
                        setDefaultPaymentAction.pendingItems.clear()
                    }
                }
            }

            else -> {
                val liveData: DatabaseLiveData = target as DatabaseLiveData
                val atomicBoolean: AtomicBoolean = liveData.invalid
                val atomicBoolean2: AtomicBoolean = liveData.computing
                if (liveData.registeredObserver.compareAndSet(false, true)) {
                    val tracker: ChangeTracker = liveData.database.tracker
                    val tableObserver: TableObserver = liveData.observer
                    // The compareAndSet limits registration to the first run only.
                    tracker.addObserver(ChangeTracker.WeakTableObserver(tracker, tableObserver))
                }
                // The outer retry catches an invalidation that lands after the inner loop ends but
                // before computing is reset, which the other run could not act on because it could
                // not take the computing flag.
                do {
                    var z = false
                    if (atomicBoolean2.compareAndSet(false, true)) {
                        try {
                            var obj: Any? = null
                            // Each pass consumes the invalid flag, so invalidations during a
                            // compute trigger another compute, and only the last value is posted.
                            while (atomicBoolean.compareAndSet(true, false)) {
                                try {
                                    obj = liveData.computeFunction.call()
                                    z = true
                                } catch (e: Exception) {
                                    throw RuntimeException("Exception while computing database live data.", e)
                                }
                            }
                            if (z) {
                                liveData.postValue(obj)
                            }
                        } finally {
                            atomicBoolean2.set(false)
                        }
                    }
                } while (z && atomicBoolean.get())
            }
        }
    }
}
