/*
 * Suspends for 200 milliseconds without blocking the thread, then requests focus on the fourth
 * number field.
 */
package app.compose.screens

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

private suspend fun delayedFocus4(
    focusRequesterNumber4: FocusRequester
) {
    delay(200) // Add delay before attempting focus
    focusRequesterNumber4.requestFocus()
}
