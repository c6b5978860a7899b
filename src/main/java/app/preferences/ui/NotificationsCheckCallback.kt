/*
 * Handles an activity result by reading whether the app may post notifications, then reports that
 * value through onResult before calling onDone.
 */
package app.preferences.ui

import android.content.Context
import androidx.activity.result.ActivityResult
import androidx.core.app.NotificationManagerCompat

private class NotificationsCheckCallback(
    private val onResult: (Boolean) -> Unit,
    private val onDone: () -> Unit,
    private val context: Context
) : (ActivityResult) -> Unit {
    override fun invoke(it: ActivityResult) {
        // A failed lookup counts as disabled, so onResult and onDone still both run.
        val enabled = try {
            NotificationManagerCompat.from(context).areNotificationsEnabled()
        } catch (e: Exception) {
            false
        }
        onResult(enabled)
        onDone()
    }
}
