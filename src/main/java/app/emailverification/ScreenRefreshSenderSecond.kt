/*
 * refresh() puts a new ScreenEvent.Reset into the view model's pinEvents and touches no other
 * state.
 */
package app.emailverification

import com.galberio.mobile.android.login.userlogin.event.ScreenEvent

class ScreenRefreshSenderSecond(
    private val viewModel: EmailVerificationViewModel,
) {
    suspend fun refresh() {
        viewModel.pinEvents.send(
            ScreenEvent.Reset()
        )
    }
}
