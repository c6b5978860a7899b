/*
 * Suspend action that sends one analytics event, guest confirmation dropoff location, to
 * EventTracker together with the page state's userDataPreference, and nothing more.
 */
package app.payment.charges

import app.labelpage.GuestLabelCreatedPageUserState
import events.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope
import tracking.EventTracker

internal class GuestConfirmationDropoffCoroutine(
    private val viewModel: GuestLabelCreatedPageUserState
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        EventTracker.track(
            AnalyticsEvent.E10_2_25_33_FWS_GUEST_CONFIRMATION_DROPOFF_LOCATION,
            viewModel.userDataPreference
        )
    }
}
