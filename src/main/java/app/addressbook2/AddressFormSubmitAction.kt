/*
 * This is a no-argument click handler that checks the address form held in AddressEditViewModel,
 * then either submits it or writes field errors back into the view model. It first works out an
 * error id for each field from vm.formData. Flags set by countryTemplateLoader decide whether the
 * state, zip and post-code checks apply, and an optional phone check is merged in afterwards. If
 * nothing fails, it marks the loading state, tracks the save event, builds an AddressBookFormModel
 * from vm.addressFormFlow and hands it to the submitter. Otherwise each error id goes to the
 * view-model field this code pairs with it.
 */
package app.addressbook2

import androidx.navigation.NavHostController
import android.text.TextUtils
import app.addressbook.AddressBookTracker
import app.addressbook.AnalyticsEvent
import app.addressbook.ui.AddressBookActionType
import app.addressbook.ui.AddressBookFormState
import app.addressbook.ui.ProfileUiState
import app.addressbook4.AddressEditViewModel
import app.talvetra.isAllDigits
import com.galberio.mobile.android.core.model.InputWrapper
import com.galberio.mobile.android.globalization.model.Country
import com.galberio.mobile.android.profile.manageaddressbook.model.AddressBookFormModel
import com.galberio.mobile.android.ship.shipcontacts.data.MissingContactInfoInputErrors
import address.AddressUiState

// Validates the address form and either submits it or shows the field errors.
public class AddressFormSubmitAction(
    val viewModel: AddressEditViewModel?,
    val checkPhone: Boolean,
    val loadingState: ProfileUiState,
    val countries: List<Country>,
    val mode: String,
    val submitter: AddressBookFormState,
    val isDefaultAddress: Boolean,
    val navController: NavHostController,
) : () -> Unit {

    /**
     * Validation reads vm.formData, but the submitted model is built from vm.addressFormFlow, so
     * the two flows are read separately.
     */
    override fun invoke() {
        // Without a view model the click does nothing: no validation, no tracking and no
        // submission.
        val vm = viewModel ?: return
        val addressFormFlow = vm.addressFormFlow
        val phone = vm.phoneField
        val zipCode = vm.zipCode.value
        val addressData = vm.formData.value
        val stateHintShown = vm.stateHintShown
        // This check reads vm.zipCode rather than the form's own zip field, and its result is
        // reported as the full-name error.
        val fullNameError: Int? = if (zipCode.isBlank()) 2131823212 else null
        val streetError: Int? = if (addressData.streetAddress1.isBlank()) 2131820930 else null
        val city = addressData.city
        val cityLabel = addressData.cityLabel
        // A blank city gets an error chosen by cityLabel, and unknown labels use the last id. A
        // non-blank city made only of digits is rejected only under the "city_town_locality"
        // label.
        val cityError: Int? = if (city.isBlank()) {
            when (cityLabel) {
                "city_town_locality" -> 2131821480
                "District" -> 2131822528
                "villiage_town" -> 2131826969
                "locality" -> 2131823741
                "post_town" -> 2131824935
                else -> 2131821473
            }
        } else if (isAllDigits(city) && cityLabel == "city_town_locality") {
            2131821478
        } else {
            null
        }
        val state = addressData.state
        val stateLabel = addressData.stateLabel
        // State is required only when phoneHintShown is true, which countryTemplateLoader sets
        // when the template has a District, Province or State row.
        val stateRequired = vm.phoneHintShown.value
        val stateError: Int? = if (state.isBlank() && stateRequired) {
            when (stateLabel) {
                "county" -> 2131822201
                "province" -> 2131825083
                "district" -> 2131822528
                "locality" -> 2131823741
                "state_territory" -> 2131826138
                else -> 2131826132
            }
        } else {
            null
        }
        val zip = addressData.zipCode
        // Zip and post code are required only when stateHintShown is true, which
        // countryTemplateLoader sets when the template has a PostalCode row.
        val zipRequired = stateHintShown.value
        val zipError: Int? = if (zip.isBlank() && zipRequired) 2131827086 else null
        val postCode = addressData.postCode
        val postCodeRequired = stateHintShown.value
        val postCodeError: Int? = if (postCode.isBlank() && postCodeRequired) 2131824932 else null
        // The zip and post-code checks count as passed if either one passes. With both required, a
        // blank zip and a filled post code give no error object, while both blank do.
        var errors: MissingContactInfoInputErrors? =
            if (fullNameError == null && streetError == null && cityError == null && stateError == null
                && (postCodeError == null || zipError == null)) {
                null
            } else {
                MissingContactInfoInputErrors(fullNameError, streetError, cityError, stateError, zipError, postCodeError)
            }
        // The phone is checked only when checkPhone is true, and its result is merged into any
        // errors found above.
        if (checkPhone) {
            val phoneNumber = phone.value.value
            val phoneError: Int? = if (phoneNumber.isBlank()) {
                2131824817
            } else if (phoneNumber.length >= 10 && phoneNumber.length <= 13) {
                if (!TextUtils.isDigitsOnly(phoneNumber)) 2131824815 else null
            } else {
                2131824820
            }
            if (phoneError != null) {
                // The phone error is copied into the existing error object, or into a new empty
                // one, so a phone-only failure still blocks submission.
                errors = (errors ?: MissingContactInfoInputErrors()).copy(phone = phoneError)
            }
        }
        if (errors == null) {
            val uiState = loadingState
            // The loading state is set before the save event is tracked and before
            // submitter.onSaveClick runs.
            uiState.upgradeState.value = AddressUiState(true)
            AddressBookTracker.track(AnalyticsEvent.E9_1_16_4_UPS_STORE_ADDRESS_BOOK_ADD_ADDRESS_SAVE_CTA, uiState.userData.value)
            val country = countries.firstOrNull { it.code == vm.requesterNameFlow.value }
            val code = (country?.code).toString()
            // An address id is sent only in "EDIT" mode; in other modes it is null.
            val addressId = if (mode == "EDIT") vm.phoneFlow.value else null
            val contactName = vm.postalCodeFlow.stateFlow.value
            val contact = addressFormFlow.value.contact
            val street = addressFormFlow.value.streetAddress1
            val addressLine2 = addressFormFlow.value.streetAddress2
            val streetAddress3 = addressFormFlow.value.streetAddress3
            val formCity = addressFormFlow.value.city
            val formState = addressFormFlow.value.state
            // countryHintShown is set when the template's PostalCode row uses the "zip_code"
            // display key, and it decides whether zipCode or postCode is sent as the postal value.
            val postalCode = if (vm.countryHintShown.value) {
                addressFormFlow.value.zipCode
            } else {
                addressFormFlow.value.postCode
            }
            val addrBookPhone = addressFormFlow.value.phone
            val email = addressFormFlow.value.email
            val addressBookFormModel = AddressBookFormModel(contactName, addressId, street, addressLine2, streetAddress3, formCity, formState, postalCode, code, addrBookPhone, "04", email, contact)
            // Any mode other than "ADD" is submitted as EDIT.
            val actionType = if (mode == "ADD") AddressBookActionType.ADD else AddressBookActionType.EDIT
            submitter.onSaveClick(isDefaultAddress, actionType, addressBookFormModel, navController)
        } else {
            // A state error only sets cityHintState to true and stores no id.
            if (errors.fullName != null) {
                vm.streetError.value = errors.fullName
            }
            if (errors.streetAddress1 != null) {
                vm.cityError.value = errors.streetAddress1
            }
            if (errors.city != null) {
                vm.stateError.value = errors.city
            }
            if (errors.state != null) {
                vm.cityHintState.value = true
            }
            if (errors.zipCode != null) {
                vm.postalError.value = errors.zipCode
            }
            if (errors.postalCode != null) {
                vm.countryError.value = errors.postalCode
            }
            // Email and phone errors are stored by copying the field's InputWrapper with errorId
            // set, which keeps the value the user typed.
            if (errors.email != null) {
                val emailField = vm.emailField
                emailField.value = emailField.value.copy(errorId = errors.email)
            }
            if (errors.phone != null) {
                phone.value = phone.value.copy(errorId = errors.phone)
            }
            if (errors.contactName != null) {
                vm.zipError.value = errors.contactName
            }
        }
    }
}
