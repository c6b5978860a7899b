package app.ui.lambdas

import android.content.Context
import androidx.activity.result.ActivityResult
import androidx.core.app.NotificationManagerCompat

/**
 * Multi-purpose lambda for notification permission checks.
 *
 * @param targetState State to update with check results
 * @param context Android context or state reference
 * @param type Check type (0 = enabled check, 1 = text input)
 */
class NotificationPermissionCheck(
    val targetState: androidx.compose.runtime.MutableState<Any?>,
    val context: Any,
    val type: Int
) : (Any?) -> Any? {

    /**
     * Only type 0 checks notifications. Every other value treats the input as text and the context
     * as a Boolean state.
     */
    override fun invoke(input: Any?): Any {
        return when (type) {
            0 -> checkNotificationsEnabled(input)
            else -> handleTextInput(input)
        }
    }

    /**
     * Checks if notifications are enabled on the device.
     *
     * State type: F0.u0_2 holding a Boolean
     * Context: Android context
     */
    private fun checkNotificationsEnabled(input: Any?): Any {
        // For type 0 the context must be an Android Context; for other types it must be an
        // F0.u0_2. A mismatch throws ClassCastException.
        val appContext = context as Context
        val callbackResult = input as ActivityResult

        // The device setting is read fresh on each call, so the state reflects changes made
        // outside the app.
        val areEnabled: Boolean = NotificationManagerCompat.from(appContext).areNotificationsEnabled()

        targetState.value = areEnabled
        return Unit
    }

    /**
     * Handles text field input.
     * Stores the text and resets the captured flag state.
     *
     * State type: F0.u0_2 holding a String
     * Flag state: F0.u0_2 holding a Boolean
     */
    private fun handleTextInput(input: Any?): Any {
        val newText = input as String
        // The flag is cleared on every text change, including an empty string.
        val focusRequested = context as androidx.compose.runtime.MutableState<Any?>

        targetState.value = newText
        focusRequested.value = false

        return Unit
    }
}
