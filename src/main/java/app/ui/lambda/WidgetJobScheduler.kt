/*
 * Schedules ShipmentDeliveryStatusWorker to run hourly under the unique name MEDIUM_WIDGET with
 * the WIDGET_JOB tag. It schedules nothing if any work with that tag is already enqueued or
 * running. Callers pass isRefresh to choose a five-minute or immediate first run.
 */
package app.ui.lambda

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.galberio.mobile.android.appwidgets.mellatia.worker.ShipmentDeliveryStatusWorker
import java.util.concurrent.TimeUnit

object WidgetJobScheduler {
    fun enqueuePeriodicWork(context: Context, isRefresh: Boolean) {
        val workManager = WorkManager.getInstance(context)
        // get() blocks the calling thread until WorkManager answers the tag query.
        val workInfos = workManager.getWorkInfosByTag("WIDGET_JOB").get()
        if (workInfos.isNotEmpty()) {
            for (workInfo in workInfos) {
                // One ENQUEUED or RUNNING entry is enough to return. Entries in other states, such
                // as SUCCEEDED, FAILED or CANCELLED, do not stop a new request.
                if (workInfo.state == WorkInfo.State.ENQUEUED || workInfo.state == WorkInfo.State.RUNNING) {
                    return
                }
            }

        }
        // Hourly job; a refresh delays its first run by five minutes
        val widgetRequest =
            PeriodicWorkRequest.Builder(ShipmentDeliveryStatusWorker::class.java, 1L, TimeUnit.HOURS)
                .setInitialDelay(
                    if (isRefresh) 5L else 0L,
                    TimeUnit.MINUTES
                )
                .setConstraints(
                    Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
                )
                .addTag("WIDGET_JOB")
                .build()
        // UPDATE keeps any pending MEDIUM_WIDGET work and applies this request's spec to it
        // instead of cancelling it. The CONNECTED constraint holds each run until a network is
        // available.
        workManager.enqueueUniquePeriodicWork(
            "MEDIUM_WIDGET", ExistingPeriodicWorkPolicy.UPDATE, widgetRequest
        )
    }
}
