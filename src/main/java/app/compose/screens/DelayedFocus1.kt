/*
 * Suspends for 200 milliseconds without blocking the thread, then requests focus on the first
 * number field.
 */
package app.compose.screens

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

private suspend fun delayedFocus1(
    focusRequesterNumber1: FocusRequester
) {
    delay(200) // Add delay before attempting focus
    focusRequesterNumber1.requestFocus()
}
