/*
 * Suspends for 200 milliseconds without blocking the thread, then requests focus on the fifth
 * number field.
 */
package app.compose.screens

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

private suspend fun delayedFocus5(
    focusRequesterNumber5: FocusRequester
) {
    delay(200) // Add delay before attempting focus
    focusRequesterNumber5.requestFocus()
}
