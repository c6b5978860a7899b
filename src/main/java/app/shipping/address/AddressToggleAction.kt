/*
 * Click handler that logs the tap in a background coroutine. In the same call it flips the view
 * model's extErrorFlag and clears a different set of error and field states in each direction.
 */
package app.shipping.address

import app.shipping.ui.ShipToViewModel
import app.support.AddressType2
import kotlinx.coroutines.launch

class AddressToggleAction(
    private val viewModel: ShipToViewModel,
    private val addressType: AddressType2, 
    private val coroutineScope: kotlinx.coroutines.CoroutineScope
) : () -> Unit {

     override   fun invoke() {
        val isAddressExternalMutable = viewModel.extErrorFlag
        // The preference is read before launching, so tracking uses the value current at the tap
        // rather than a later one.
        val userDataPreference = viewModel.userDataStateView.value
        coroutineScope.launch {
            AddStreetEventTracker(
                addressType, userDataPreference
            ).track()
        }
        // The branch is chosen from extErrorFlagView, while the writes below go to extErrorFlag.
        if (viewModel.extErrorFlagView.value) {
            isAddressExternalMutable.value = false
            viewModel.line1ErrorState.value = null
            viewModel.cityErrorState.value = null
            viewModel.nameValidFlag.value = false
            viewModel.zipErrorState.value = null
        } else {
            isAddressExternalMutable.value = true
            viewModel.line2State.value = null
        }
    }
}
