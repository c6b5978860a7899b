/*
 * Forwards each table invalidation to the tracker's invalidation runnable, so it runs on the main
 * thread: directly when already there, posted otherwise. The set of table names is not used.
 */
package app.database

import android.os.Looper
import executor.AlertViewModel

public class TableObserver(tableNames: Array<String>, tracker: AppComposeRoot<Any?>) : CancelAction.ClaimUrlFor42Provider(tableNames) {
    private val tracker: AppComposeRoot<Any?> = tracker

    public override fun onInvalidated(tables: Set<String>) {
        val taskExecutor = AlertViewModel.getInstance()
        val task: Runnable = this.tracker.invalidationRunnable
        if (Looper.getMainLooper().thread === Thread.currentThread()) {
            task.run()
        } else {
            taskExecutor.postToMainThread(task)
        }
    }
}
