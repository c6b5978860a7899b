/*
 * Builds a new address form state from an optional selected contact address, and forwards text
 * edits to the add-address view model. The reducer keeps only the previous addressId and rebuilds
 * every other field from the selection. With no selection, every field is empty except the id and
 * the country.
 */
package app.address6

import app.belnenia.AddAddressViewModel
import strings.StringUtils2
import com.galberio.mobile.android.claims.createclaim.model.AddressFormState
import com.galberio.mobile.android.claims.createclaim.model.ContactAddress
import java.util.UUID

internal class AddressValueChangeLambda(
    private val viewModel: AddAddressViewModel,
) : (Any?) -> Any? {
    /**
     * Casts the argument to String, so any other type throws ClassCastException; the result is
     * always Unit.
     */
    override fun invoke(p1: Any?): Any {
        viewModel.onValueChanged(p1 as String)
        return Unit
    }
}

internal class AddressFormReducer(
    private val selectedAddress: ContactAddress?,
) : (AddressFormState) -> AddressFormState {
    override fun invoke(prev: AddressFormState): AddressFormState {
        // Falls back to the form's id, or a new one when that is blank
        val addrId =
            selectedAddress?.id
                ?: prev.addressId.takeIf { !StringUtils2.isBlank(it) }
                ?: UUID.randomUUID().toString()

        // Uses contactName unless it is blank, otherwise fullName; with no selected address both
        // are null, so the name is "".
        val contName =
            selectedAddress?.contactName.orEmpty().takeIf { !StringUtils2.isBlank(it) }
                ?: selectedAddress?.fullName.orEmpty()

        // invokeAPI is always reset to "", and country becomes "US" when countryCode is null or
        // blank.
        return AddressFormState(
            addressId = addrId,
            invokeAPI = "",
            contactName = contName,
            addressLine1 = selectedAddress?.addressLine1.orEmpty(),
            addressLine2 = selectedAddress?.addressLine2.orEmpty(),
            addressLine3 = selectedAddress?.addressLine3.orEmpty(),
            city = selectedAddress?.city.orEmpty(),
            state = selectedAddress?.state.orEmpty(),
            postalCode = selectedAddress?.postalCode.orEmpty(),
            country = selectedAddress?.countryCode?.takeIf { !StringUtils2.isBlank(it) } ?: "US",
            newPhoneNumber = selectedAddress?.phoneNumber.orEmpty(),
            newPhoneExtension = selectedAddress?.phoneExtension.orEmpty(),
        )
    }
}
