/*
 * Runs one of three callbacks chosen by kind: a name string for an EditAddressViewModel, a reducer
 * that copies a new reference number into an AdditionalDetailsState, and a fallback that writes a
 * ProfileOption into an AccountViewModel. Only the reducer returns a state.
 */
package app.claims.callbacks2

import app.account2.AccountViewModel
import app.address.edit.EditAddressViewModel
import app.profile3.ProfileOption
import com.galberio.mobile.android.claims.createclaim.model.AdditionalDetailsState
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent

// Several callbacks share this class; kind selects which one runs.
class ReferenceNumberActionFunction(val target: Any?, val kind: Int) :
    (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                (target as EditAddressViewModel).updateNameInput(p1 as String)
                return Unit
            }

            1 -> {
                val event = target as CreateClaimEvent.ReferenceNumberChanged
                val state = p1 as AdditionalDetailsState
                // Only referenceNumber changes, and no error field is reset.
                return state.copy(referenceNumber = event.value)
            }

            else -> {
                val viewModel = target as AccountViewModel
                viewModel.selectedOption.value = p1 as ProfileOption
                return Unit
            }
        }
    }
}
