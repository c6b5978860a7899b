/*
 * Reacts to each email update state from the flow: Idle clears focus, Success requests focus
 * through the given requester, and Failure hides the software keyboard when a controller was
 * supplied. Because the class is itself a suspending function of a scope, it can be passed
 * straight to a coroutine launcher.
 */
package app.login.ui2

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.profile.email.EmailUpdateState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import app.support.FieldKey

/**
 *  Collects the update events from the viewModel and reacts to each of them.
 */
class CollectFocusEvents(
    private val flow: Flow<EmailUpdateState>,
    private val focusTarget: FocusManager,
    private val focusDirectionHandler: FocusRequester,
    private val loadingListener: SoftwareKeyboardController?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // collect suspends until the flow completes, so invoke does not return while states keep
        // arriving.
        flow.collect { state ->
            when (state) {
                EmailUpdateState.Idle -> {
                    focusTarget.clearFocus(false)
                }

                is EmailUpdateState.Success -> {
                    // Success moves focus to the requester's field.
                    focusDirectionHandler.requestFocus()
                }

                is EmailUpdateState.Failure -> {
                    loadingListener?.hide()
                }
            }
        }
    }
}
