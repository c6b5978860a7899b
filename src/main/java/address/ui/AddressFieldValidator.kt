/*
 * Checks the fields of an address form state and writes the results into AddressVerifyViewModel.
 * Each field check yields a string resource id or null, and those results become the view model's
 * per-field error flags. The manual-address visibility is copied from the input first, and the
 * view model's own validate runs only when that visibility is true. The combined outcome lands in
 * vm.hasInputErrors.
 */
package address.ui

import android.text.TextUtils
import app.address.flow.AddressVerifyViewModel
import app.deliveraddress.DeliverToAnotherAddressInitialValue
import app.talvetra.hasValidLength
import app.talvetra.isAllDigits
import android.util.Patterns
import com.galberio.mobile.android.address.model.DCOAddressInputErrors

class AddressFieldValidator(
    private val vm: AddressVerifyViewModel
) : (DeliverToAnotherAddressInitialValue) -> Unit {
    override fun invoke(deliverToAnotherAddressState: DeliverToAnotherAddressInitialValue) {
        val manualOverride = deliverToAnotherAddressState
        val flag = vm.isManualAddressVisible

        val addressError = if (manualOverride.address.isBlank()) {
            2131825223
        } else null

        val cityError = if (manualOverride.city.isBlank()) {
            2131825222
        } else null

        val stateError = if (manualOverride.state.isBlank()) {
            2131825341
        } else null

        val isUs = manualOverride.country == "US"
        // Zip checks stop at the first failure: blank, then length for US, then all-digit for
        // other countries, then digits-only for any country.
        val zipError = if (manualOverride.zip.isBlank()) {
            2131824817
        } else if (!hasValidLength(manualOverride.zip) && isUs) {
            2131824820
        } else if (!isAllDigits(manualOverride.zip) && !isUs) {
            2131823995
        } else if (!TextUtils.isDigitsOnly(manualOverride.zip)) {
            2131824815
        } else null

        val emailError = if (manualOverride.requesterEmail.isBlank() ||
            Patterns.EMAIL_ADDRESS.matcher(manualOverride.requesterEmail).matches()) {
            null
        } else 2131822731

        flag.value = manualOverride.manualAddressVisible

        vm.isAddressLine1Error.value = addressError != null
        vm.isStateError.value = stateError != null
        vm.isZipCodeError.value = zipError != null
        vm.isEmailError.value = emailError != null
        vm.isCityError.value = cityError != null

        // vm.validate runs only while the manual address is visible, after the per-field flags
        // above are written; a non-null result counts as an extra error.
        val errors: DCOAddressInputErrors? = if (flag.value) vm.validate() else null
        val hasError = errors != null

        val hasInputErrors: Boolean
        // With the manual address visible, city is left out of hasInputErrors even though
        // isCityError was still set above.
        if (flag.value) {
            hasInputErrors = addressError != null || stateError != null || emailError != null ||
                zipError != null || hasError
        } else {
            if (hasError && cityError == null) {
                flag.value = true
            }
            hasInputErrors = addressError != null || cityError != null || stateError != null ||
                emailError != null || zipError != null || hasError
        }
        vm.hasInputErrors.value = hasInputErrors
    }
}
