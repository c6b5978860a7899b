/*
 * Coroutine body that passes the captured notification's integer type to the callback once when it
 * runs; the scope is not used.
 */
package app.tracking.details

import com.galberio.mobile.android.tracking.trackingdetails.model.Notifications

// Coroutine body that reports the notification's type.
internal class NotificationTypeSelector(
    private val onTypeChanged: (Int) -> Unit,
    private val notification: Notifications
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val value = this.notification.type
        this.onTypeChanged(value)
    }

}
