/*
 * Runs one of two callbacks chosen by kind: kind 0 applies a picked location on
 * AddAddressViewModel and returns Unit, and other kinds return a Boolean telling whether
 * ShipOptionsViewModel's currentPage equals the given page, e.g. true for page 2 when currentPage
 * is 2.
 */
package app.address6

import androidx.lifecycle.ViewModel
import app.brilevik.ShipOptionsViewModel
import app.belnenia.AddAddressViewModel
import app.enrollment.state.ApiState

// `kind` selects which of the merged callbacks this instance runs.
class LocationSelectHandler(@JvmField val captured: ViewModel, @JvmField val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val viewModel = captured as AddAddressViewModel
                val selectedLocation = p1 as String
                val addressState = viewModel.addAddressState
                // copy keeps every other field of the address state and replaces only
                // selectedLocation; the picker is then hidden and apiState replaced with a fresh
                // ApiState.
                addressState.value = addressState.value.copy(selectedLocation = selectedLocation)
                viewModel.isLocationPickerVisible.value = false
                viewModel.apiState.value = ApiState(false, false, null, null, null, 111)
                Unit
            }
            else -> {
                val viewModel = captured as ShipOptionsViewModel
                val page = p1 as Int
                viewModel.currentPage.intValue == page
            }
        }
    }
}
