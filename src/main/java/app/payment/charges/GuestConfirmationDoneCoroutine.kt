/*
 * Suspend action that sends one analytics event, guest confirmation done, to EventTracker together
 * with the page state's userDataPreference, and does nothing else.
 */
package app.payment.charges

import app.labelpage.GuestLabelCreatedPageUserState
import events.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope
import tracking.EventTracker

internal class GuestConfirmationDoneCoroutine(
    private val viewModel: GuestLabelCreatedPageUserState
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        EventTracker.track(
            AnalyticsEvent.E10_2_25_34_FWS_GUEST_CONFIRMATION_DONE,
            viewModel.userDataPreference
        )
    }
}
