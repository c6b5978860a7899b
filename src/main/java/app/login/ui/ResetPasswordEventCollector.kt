/*
 * Links a reset-password event flow to focus and keyboard handling on screen. collect first runs a
 * one-time profile collection guarded by a view model flag. It then hands every event to a
 * ResetPasswordEventHandler built from the same focus and keyboard objects.
 */
package app.login.ui

import android.content.Context
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.login2.ForgotPasswordViewModel
import app.resetpassword.ResetPasswordEvent
import app.support.ContextUtils
import kotlinx.coroutines.flow.Flow

class ResetPasswordEventCollector(
    private val viewModel: ForgotPasswordViewModel,
    private val context: Context,
    private val events: Flow<ResetPasswordEvent>,
    private val focusManager: FocusManager,
    private val userNameFocusRequester: FocusRequester,
    private val emailFocusRequester: FocusRequester,
    private val keyboardController: SoftwareKeyboardController?
) {
    suspend fun collect() {
        // Runs ContextUtils.collectProfile once per view model, then clears the flag so later collections
        // skip it.
        if (viewModel._initialized) {
            ContextUtils.collectProfile(context)
            viewModel._initialized = false
        }

        // A new handler is created on each call to collect, and it keeps no state between events.
        val eventHandler = ResetPasswordEventHandler(
            focusManager,
            userNameFocusRequester,
            emailFocusRequester,
            keyboardController
        )
        // Suspends until the flow completes or the calling coroutine is cancelled, passing events
        // to the handler one at a time in order.
        events.collect(eventHandler)
    }
}
