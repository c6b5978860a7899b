/*
 * Launches a coroutine in the given scope that logs the add-address-exists popup analytics event
 * with the view model's current user data preference; it returns without waiting.
 */
package app.ui2

import addaddress.AddAddressUserState
import app.quatetor.AnalyticsEvent
import app.quatetor.MembershipRecoveryTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun AddAddressPopupLauncher(coroutineScope: CoroutineScope, viewModel: AddAddressUserState) {
    coroutineScope.launch {
        MembershipRecoveryTracker.trackEvent(
            AnalyticsEvent.E7_7_8_1_ADD_ADDRESS_EXISTS_POPUP,
            viewModel.userDataPreference.value
        )
    }
}
