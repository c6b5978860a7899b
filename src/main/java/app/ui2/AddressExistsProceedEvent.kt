/*
 * Suspend lambda reporting the address-exists proceed event to MembershipRecoveryTracker; it
 * ignores the scope it is handed.
 */
package app.ui2

import addaddress.AddAddressUserState
import app.quatetor.AnalyticsEvent
import app.quatetor.MembershipRecoveryTracker
import kotlinx.coroutines.CoroutineScope

class AddressExistsProceedEvent(private val viewModel: AddAddressUserState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Track E7_7_8_3: Address Exists - Proceed CTA
        val currentProfile = viewModel.userDataPreference.value
        // Uses the profile as read at invocation, not at construction.
        MembershipRecoveryTracker.trackEvent(
            AnalyticsEvent.E7_7_8_3_ADD_ADDRESS_EXISTS_PROCEED,
            currentProfile
        )
    }
}
