/*
 * Runs one of three callbacks chosen by kind: kind 0 sends city text to the captured
 * AddAddressViewModel, kind 1 returns an AddressFormState whose phone error is recomputed, and
 * other kinds pass the captured String and a SemanticsPropertyReceiver to E_2.i and return Unit.
 * Wrong types for the kind throw ClassCastException.
 */
package app.address6

import app.belnenia.AddAddressViewModel
import app.address.edit.EditAddressViewModel
import app.claims.upload.CreateClaimViewModel
import com.galberio.mobile.android.claims.createclaim.model.AddressFormState
import o1.E_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
// `kind` selects which of the merged callbacks this instance runs.
class AddressPhoneSemanticsReducer(@JvmField val captured: Any?, @JvmField val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val viewModel: EditAddressViewModel = captured as AddAddressViewModel
                val value = p1 as String
                viewModel.updateCityInput(value)
                Unit
            }
            1 -> {
                val viewModel = captured as CreateClaimViewModel
                val state = p1 as AddressFormState
                val addressPhoneNumber = state.addressPhoneNumber
                // Whatever validateRecipientPhone returns replaces the old
                // addressPhoneNumberError, so a null result clears it; no other field changes.
                state.copy(addressPhoneNumberError = viewModel.validateRecipientPhone(addressPhoneNumber))
            }
            else -> {
                val description = captured as String
                val semantics = p1 as SemanticsPropertyReceiver
                E_2.i(description, semantics)
                Unit
            }
        }
    }
}
