/*
 * Logs the username-copied toast event with the current user data preference; invoke has no
 * operator modifier, so callers write .invoke().
 */
package app.account.ui

import app.quatetor.AnalyticsEvent
import app.quatetor.MembershipRecoveryTracker
import quatetor.QuateTorSuccessState

internal class UsernameCopiedLogger(
    private val viewModel: QuateTorSuccessState
) {
    fun invoke() {
        MembershipRecoveryTracker.trackEvent(
            AnalyticsEvent.E7_7_11_3_USERNAME_COPIED_TOAST,
            viewModel.userDataPreference.value
        )
    }
}
