/*
 * Validates the captured address form and returns a copy of the incoming state with one error
 * string for each failing field, showErrors turned on and addressError cleared. Each check runs on
 * its own, so every error appears at once instead of stopping at the first. Overall validity is
 * reported through the shared isFormValid reference. This code only ever sets it to false, so it
 * keeps the caller's value unless some check fails.
 */
package app.home

import app.claims.upload.CreateClaimViewModel
import com.galberio.mobile.android.R
import com.galberio.mobile.android.claims.createclaim.model.AddressFormState
import kotlin.jvm.internal.Ref

private class AddressFormReducer(
    private val form: AddressFormState,
    private val viewModel: CreateClaimViewModel,
    private val isFormValid: Ref.BooleanRef
) : (AddressFormState) -> AddressFormState {
    /**
     * Fields are read from the form captured at construction, not from the state argument, which
     * only serves as the base for the copy.
     */
    override fun invoke(state: AddressFormState): AddressFormState {
        val resourceStrings = viewModel.resourceStrings
        var contactNameError: String? = null
        if (form.contactName.isBlank()) {
            contactNameError = resourceStrings.get(R.string.error_contact_name_empty)
            isFormValid.element = false
        }
        var addressLine1Error: String? = null
        if (form.addressLine1.isBlank()) {
            addressLine1Error = resourceStrings.get(R.string.AC_OTP_error_field_is_required_STR_00020)
            isFormValid.element = false
        }
        var cityError: String? = null
        if (form.city.isBlank()) {
            cityError = resourceStrings.get(R.string.LBL_CITY)
            isFormValid.element = false
        }
        var postalCodeError: String? = null
        if (form.postalCode.isBlank()) {
            postalCodeError = resourceStrings.get(R.string.LBL_ZIP)
            isFormValid.element = false
        } else if (form.countryCode == "US" && form.postalCode.length < 5) {
            postalCodeError = resourceStrings.format(5)
            isFormValid.element = false
        }
        var stateError: String? = null
        // A state is required only when the country code is exactly "US".
        if (form.countryCode == "US" && form.state.isBlank()) {
            stateError = resourceStrings.get(R.string.error_state_empty)
            isFormValid.element = false
        }
        // A non-null result from this call becomes the phone error and marks the form invalid.
        val phoneError = CreateClaimViewModel.updatePackageItems(form.addressPhoneNumber)
        if (phoneError != null) {
            isFormValid.element = false
        }
        return state.copy(
            addressError = null,
            contactNameError = contactNameError,
            addressLine1Error = addressLine1Error,
            cityError = cityError,
            stateError = stateError,
            postalCodeError = postalCodeError,
            addressPhoneError = phoneError,
            showErrors = true
        )
    }
}
