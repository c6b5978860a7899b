package app.login.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

/**
 * Sub-composable: requests keyboard focus after a 200 ms delay.
 */
@Composable
internal fun DelayedFocusRequest(
    focusRequester: FocusRequester
) {
    // Keyed on Unit, so the delay and focus request run once per entry into composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        delay(200)
        focusRequester.requestFocus()
    }
}
