/*
 * Suspend action that hands the page state's initialState to the events object's
 * onPriceTextChanged; when initialState is null, nothing is called.
 */
package app.payment.charges

import app.labelpage.GuestLabelCreatedPageUserState
import app.labelpage.GuestShippingLabelCreatedPageUserEvents
import kotlinx.coroutines.CoroutineScope

internal class DropoffSelectionCoroutine(
    private val viewModel: GuestLabelCreatedPageUserState,
    private val dropoffLocation: GuestShippingLabelCreatedPageUserEvents
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.initialState?.let { dropoffLocation.onPriceTextChanged(it) }
    }
}
