/*
 * Suspend action that sends one analytics event, guest confirmation view, to EventTracker along
 * with the page state's userDataPreference, and does nothing else.
 */
package app.payment.charges

import app.labelpage.GuestLabelCreatedPageUserState
import events.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope
import tracking.EventTracker

internal class GuestConfirmationViewCoroutine(
    private val viewModel: GuestLabelCreatedPageUserState
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        EventTracker.track(
            AnalyticsEvent.E10_2_25_30_FWS_GUEST_CONFIRMATION_VIEW,
            viewModel.userDataPreference
        )
    }
}
