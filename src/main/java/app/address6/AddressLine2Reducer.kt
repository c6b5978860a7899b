/*
 * Runs one of two callbacks chosen by kind: kind 0 passes an AddressDetails to populateAddress on
 * the captured AddAddressViewModel and returns Unit, and every other kind returns a copy of the
 * given AddressFormState whose addressLine2 is the value of the captured AddressLine2Changed
 * event. A captured object or argument of the wrong type for the kind throws ClassCastException.
 */
package app.address6

import app.belnenia.AddAddressViewModel
import app.address.edit.EditAddressViewModel
import com.galberio.mobile.android.claims.createclaim.model.AddressFormState
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import com.galberio.mobile.android.core.model.AddressDetails

// `kind` selects which of the merged callbacks this instance runs.
class AddressLine2Reducer(@JvmField val captured: Any?, @JvmField val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val viewModel: EditAddressViewModel = captured as AddAddressViewModel
                val details = p1 as AddressDetails
                viewModel.populateAddress(details)
                Unit
            }
            else -> {
                val event = captured as CreateClaimEvent
                val state = p1 as AddressFormState
                state.copy(addressLine2 = (event as CreateClaimEvent.AddressLine2Changed).value)
            }
        }
    }
}
