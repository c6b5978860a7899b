/*
 * Runs one of three callbacks chosen by kind: forward a zip-code string to an
 * EditAddressViewModel, run an array of address checks against one input, or copy an
 * AddressFormState with a new contact name. The view-model branch returns Unit, and the other two
 * return their result.
 */
package app.claims.callbacks2

import app.address.edit.EditAddressViewModel
import validation.AddressResult
import com.galberio.mobile.android.claims.createclaim.model.AddressFormState
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent

// Several callbacks share this class; kind selects which one runs.
class AddressFormActionFunction(val target: Any?, val kind: Int) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                (target as EditAddressViewModel).updateZipCodeInput(p1 as String)
                return Unit
            }

            1 -> {
                // The checks run lazily in array order and stop at the first Found, so later
                // checks are never called. An empty array gives NotFound.
                @Suppress("UNCHECKED_CAST")
                val checks = target as Array<(Any?) -> AddressResult>
                // First check that reports Found wins, otherwise NotFound
                return checks.asSequence()
                    .map { it(p1) }
                    .firstOrNull { it is AddressResult.Found } ?: AddressResult.NotFound
            }

            else -> {
                val event = target as CreateClaimEvent.AddressContactNameChanged
                val state = p1 as AddressFormState
                // A new contact name always clears contactNameError.
                return state.copy(
                    contactName = event.value,
                    contactNameError = null,
                )
            }
        }
    }
}
