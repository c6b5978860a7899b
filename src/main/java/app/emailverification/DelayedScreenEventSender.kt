/*
 * Sends two events through the view model's pinEvents: first a focus event for its current
 * focusedField, then a visibility-true event.
 */
package app.emailverification

import com.galberio.mobile.android.login.userlogin.event.ScreenEvent
import kotlinx.coroutines.delay

class DelayedScreenEventSender(
    private val viewModel: EmailVerificationViewModel,
) {
    suspend operator fun invoke() = send()

    suspend fun send() {
        viewModel.pinEvents.send(ScreenEvent.TextFieldFocused(viewModel.focusedField))
        // Suspends for 250 ms, so the visibility event always goes out after the focus event.
        delay(250L)
        viewModel.pinEvents.send(
            ScreenEvent.VisibilityChanged(true)
        )
    }
}
