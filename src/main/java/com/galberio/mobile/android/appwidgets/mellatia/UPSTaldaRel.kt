/*
 * Reacts to the app being updated in place. On ACTION_MY_PACKAGE_REPLACED it reads the stored
 * isWidgetEnabled value on an IO coroutine. Only when that value equals "Enabled" does it cancel
 * all WorkManager work tagged WIDGET_JOB and enqueue periodic widget work again. Events are logged
 * through EventLogger on separate coroutines. Other actions, and a null intent or context, are
 * ignored.
 */
package com.galberio.mobile.android.appwidgets.mellatia

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.work.WorkManager
import com.galberio.mobile.android.core.datastore.DataStoreManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import logging.EventLogger
import analytics2.AnalyticsEvent
import app.ui.lambda.WidgetJobScheduler

class UPSTaldaRel : BroadcastReceiver() {

    private val logPrefix = "UPS Package Upgraded "

    override fun onReceive(context: Context?, intent: Intent?) {
        // equals is called on the constant, so a null action simply fails the check.
        if (intent != null && Intent.ACTION_MY_PACKAGE_REPLACED.equals(intent.action) && context != null) {
            try {
                // The try covers only starting the coroutine; exceptions thrown later inside
                // refreshIfEnabled do not reach this catch.
                CoroutineScope(Dispatchers.IO).launch {
                    refreshIfEnabled(DataStoreManager(context), context)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                logEvent(logPrefix + "Exception: " + e.message)
            }
        }
    }

    suspend private fun refreshIfEnabled(dataStore: DataStoreManager, context: Context?) {
        // first() takes the current stored value and stops collecting, so this is a one-time read
        // rather than an ongoing observation.
        val appWidgetState = dataStore.observeString("isWidgetEnabled").first()
        if (appWidgetState == "Enabled") {

            // Drop the pending widget jobs before scheduling a fresh refresh
            context?.let { WorkManager.getInstance(it) }?.cancelAllWorkByTag("WIDGET_JOB")

            // Comes after the cancel call, so new periodic work is requested only once the old
            // WIDGET_JOB work has been dropped.
            context?.let { WidgetJobScheduler.enqueuePeriodicWork(it, false) }

            logEvent("$logPrefix . Refresh widget called")
        }
    }

    private companion object {
        fun logEvent(eventName: String) {
            try {
                CoroutineScope(Dispatchers.IO).launch {
                    // If getInstance() returns null, the safe call skips the event without error.
                    EventLogger.getInstance()?.logEvent(AnalyticsEvent(eventName, null))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
