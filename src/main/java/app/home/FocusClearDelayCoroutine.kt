/*
 * Coroutine block that acts only while the view model reports an error. It focuses the given
 * requester and shows the software keyboard 100 ms later.
 */
package app.home

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.account3.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class FocusClearDelayCoroutine(
    private val viewModel: HomeViewModel,
    private val focusHandler: FocusRequester,
    private val onDelayed: SoftwareKeyboardController?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Nothing happens unless the view model is in its error state.
        if (!(viewModel.isError.value as Boolean)) {
            return
        }
        focusHandler.requestFocus()
        delay(100L)
        // With a null keyboard controller, only the focus request takes effect.
        onDelayed?.show()
    }
}
