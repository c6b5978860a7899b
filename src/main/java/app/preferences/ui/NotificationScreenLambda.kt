/*
 * A suspend lambda that, when launched, passes Unit and a fixed screen name to
 * AnalyticsLogger.trackScreen.
 */
package app.preferences.ui

import logging.AnalyticsLogger
import kotlinx.coroutines.CoroutineScope

// Reports the notification screen view.
private class NotificationScreenLambda : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        AnalyticsLogger.trackScreen(Unit, "Notification Screen")
    }
}
