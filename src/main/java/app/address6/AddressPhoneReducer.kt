package app.address6

import app.belnenia.AddAddressViewModel
import app.address.edit.EditAddressViewModel
import com.galberio.mobile.android.claims.createclaim.model.AddressFormState
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent

// `kind` selects which of the merged callbacks this instance runs.
class AddressPhoneReducer(@JvmField val captured: Any?, @JvmField val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // Although this reducer's name suggests phone handling, kind 0 updates address
                // line 1.
                val viewModel: EditAddressViewModel = captured as AddAddressViewModel
                val value = p1 as String
                viewModel.updateStreetAddress(value)
                Unit
            }
            else -> {
                val event = captured as CreateClaimEvent
                val state = p1 as AddressFormState
                val changed = event as CreateClaimEvent.AddressPhoneNumberChanged
                // The stored error is cleared when isBlank returns false for the new value;
                // otherwise the earlier error is kept until validation runs again.
                state.copy(
                    addressPhoneNumber = changed.value,
                    addressPhoneNumberError = if (!changed.value.isBlank()) null else state.addressPhoneNumberError,
                )
            }
        }
    }
}
