/*
 * Suspend lambda that reports the address cancel analytics event when invoked, ignoring the
 * coroutine scope it receives.
 */
package app.ui2

import addaddress.AddAddressUserState
import kotlinx.coroutines.CoroutineScope
import profile.analytics.AnalyticsEvent
import profile.analytics.ProfileAnalytics

/** Analytics tracking for the address cancel event. */
class AddressCancelEvent(private val viewModel: AddAddressUserState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The preference is read when invoked, not when constructed.
        ProfileAnalytics.trackAddEnrollment(
            AnalyticsEvent.E7_12_1_10_9_ADDRESS_CANCEL,
            viewModel.userDataPreference.value
        )
    }
}
