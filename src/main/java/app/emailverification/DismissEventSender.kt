/*
 * Sends ScreenEvent.Default through the view model's pinEvents and changes no other state.
 */
package app.emailverification

import com.galberio.mobile.android.login.userlogin.event.ScreenEvent

class DismissEventSender(
    private val viewModel: EmailVerificationViewModel,
) {
    suspend fun dismiss() {
        viewModel.pinEvents.send(ScreenEvent.Default)
    }
}
