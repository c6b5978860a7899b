/*
 * Sends a fresh ScreenEvent.Reset through the view model's pinEvents each time refresh() is
 * called.
 */
package app.emailverification

import com.galberio.mobile.android.login.userlogin.event.ScreenEvent

class ScreenRefreshSender(
    private val viewModel: EmailVerificationViewModel,
) {
    suspend fun refresh() {
        viewModel.pinEvents.send(
            ScreenEvent.Reset()
        )
    }
}
