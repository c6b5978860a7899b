/*
 * Logs the done analytics event with the current user data preference, synchronously; invoke has
 * no operator modifier, so callers must write .invoke().
 */
package app.account.ui

import app.quatetor.AnalyticsEvent
import app.quatetor.MembershipRecoveryTracker
import quatetor.QuateTorSuccessState

internal class DoneEventLogger(
    private val viewModel: QuateTorSuccessState
) {
    fun invoke() {
        MembershipRecoveryTracker.trackEvent(
            AnalyticsEvent.E7_7_11_2_DONE,
            viewModel.userDataPreference.value
        )
    }
}
