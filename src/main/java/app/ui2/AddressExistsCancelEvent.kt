/*
 * Suspend lambda reporting the address-exists cancel event to MembershipRecoveryTracker; the scope
 * parameter is unused.
 */
package app.ui2

import addaddress.AddAddressUserState
import app.quatetor.AnalyticsEvent
import app.quatetor.MembershipRecoveryTracker
import kotlinx.coroutines.CoroutineScope

class AddressExistsCancelEvent(private val viewModel: AddAddressUserState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Track E7_7_8_5: Address Exists - Cancel CTA
        val currentProfile = viewModel.userDataPreference.value
        // Sends the profile current when the lambda runs, not when built.
        MembershipRecoveryTracker.trackEvent(
            AnalyticsEvent.E7_7_8_5_ADD_ADDRESS_EXISTS_CANCEL,
            currentProfile
        )
    }
}
