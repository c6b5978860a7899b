/*
 * Waits for the observed work to reach SUCCEEDED, then schedules the periodic widget job with the
 * refresh delay.
 */
package app.ui.lambda

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.work.WorkInfo

class WorkStateObserver
    (
    private val context: Context,
    private val workInfoLiveData: LiveData<WorkInfo?>
) : Observer<WorkInfo?> {
    override fun onChanged(workInfo: WorkInfo?) {
        if (workInfo?.state == WorkInfo.State.SUCCEEDED) {
            WidgetJobScheduler.enqueuePeriodicWork(context, true)
            // Detaching means it schedules at most once. Other states leave it attached.
            workInfoLiveData.removeObserver(this)
        }
    }
}
