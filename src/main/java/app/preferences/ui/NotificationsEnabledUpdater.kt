/*
 * On each activity result, stores whether notifications are currently enabled for the app into the
 * given Compose state, which triggers recomposition of its readers.
 */
package app.preferences.ui

import android.content.Context
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import androidx.core.app.NotificationManagerCompat

private class NotificationsEnabledUpdater(
    private val state: MutableState<Boolean>,
    private val context: Context
) : (ActivityResult) -> Unit {
    override fun invoke(it: ActivityResult) {
        // The result itself is ignored; the value always comes from a fresh system query, and any
        // exception propagates.
        state.value = NotificationManagerCompat.from(context).areNotificationsEnabled()
    }
}
