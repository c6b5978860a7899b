package app.viewmodel

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.focus.FocusState
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import address2.AddressData
import app.address.edit.EditAddressViewModel
import app.onboarding2.OnboardingViewModel as OnboardingRepository
import app.peldalix.QuateTorGateway
import app.service.contract.CountryDataService
import app.support.AddressLabelResources
import app.support.AddressType2
import app.support.FieldKey
import com.galberio.mobile.android.core.model.AddressDetails
import com.galberio.mobile.android.globalization.model.Country
import com.galberio.mobile.android.preferences.editaddress.domain.models.CountryPickList
import com.galberio.mobile.android.preferences.editaddress.domain.models.Option
import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAddress
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The address form of app.address.AddressForm: the edit-address view model (its address, template,
 * countries, pick lists and errors) with the handlers the form's fields call. A field left (its IME
 * action) or the whole form checked ([validate]) gets the error that the app's address rules give.
 */
open class AddressFormViewModel(
    addressUseCase: CountryDataService,
    handle: SavedStateHandle,
    melnoVoUseCase: QuateTorGateway,
    repository: OnboardingRepository,
) : EditAddressViewModel(addressUseCase, handle, melnoVoUseCase, repository) {

    /** Names of the fields the form should move the focus to; any other name clears it. */
    private val _events = Channel<String>()
    val events: Flow<String> = _events.receiveAsFlow()

    /** The service's error code for the address (e.g. "1028A": the membership is already in use). */
    var errorCode by mutableStateOf<String?>(null)
        private set

    private fun update(change: (AddressData) -> AddressData) {
        _addressInput.value = change(_addressInput.value)
    }

    /** The template's element with this id, if its rows show one. */
    private fun element(vararg ids: String) =
        templateDetails.value.addressData.elementRows.mapNotNull { it.elements.firstOrNull() }.firstOrNull { it.id in ids }

    private val zipShown get() = element("PostalCode", "Zipcode")?.let { it.id == "Zipcode" || it.displayKey == "zip_code" } == true
    private val postalShown get() = element("PostalCode")?.let { it.displayKey != "zip_code" } == true

    /** Loads the countries, the chosen country's pick lists and its template (the form's rows). */
    fun loadAddressTemplate(selectedCountryCode: String, countryCode: String, context: Context) {
        val code = selectedCountryCode.ifEmpty { countryCode }
        setCountryCode(code)
        loadCountries(context)
        update { it.copy(country = code) }
    }

    /** Another country chosen: its template, pick lists, and an address without the old one's region. */
    fun onCountrySelected(country: Country?, context: Context) {
        if (country == null || country.code == selectedCountryCode.value) return
        update { it.copy(state = "", zipCode = "", postCode = "") }
        loadAddressTemplate(country.code, country.code, context)
    }

    /** The options of the country's first pick list (its states, provinces or districts). */
    fun getStateOptions(pickLists: List<CountryPickList>, countryCode: String): List<Option>? =
        findPickListOptions(countryCode, pickLists)?.filterIsInstance<Option>()

    /**
     * The address the form edits: the membership's delivery address, once, before any typing. Its
     * city, region and postal code come with their labels (as populateAddress gives them), so the
     * fields keep them rather than starting empty.
     */
    fun setDeliveryAddress(deliveryAddress: DeliveryAddress?) {
        if (deliveryAddress == null || _addressInput.value.streetAddress1.isNotEmpty()) return
        update {
            it.copy(
                streetAddress1 = deliveryAddress.addressLine1.orEmpty(),
                streetAddress2 = deliveryAddress.addressLine2.orEmpty(),
                streetAddress3 = deliveryAddress.addressLine3.orEmpty(),
                city = deliveryAddress.city.orEmpty(), cityLabel = "City",
                state = deliveryAddress.state.orEmpty(), stateLabel = "State",
                zipCode = deliveryAddress.postalCode.orEmpty(),
                postCode = deliveryAddress.postalCode.orEmpty(), postCodeLabel = "PostalCode",
                country = deliveryAddress.country.orEmpty().ifEmpty { it.country },
            )
        }
    }

    /** The address picked on the address search (its AddressDetails under "addressData"), once handed to this form. */
    fun loadPickedAddress() {
        val picked = handle.remove<AddressDetails>("addressData") ?: return
        populateAddress(picked)
        _addressInput.value = _addressInput.value.copy(addressType = AddressType2.ADDRESS_PICKER)
    }

    fun onFirstNameChanged(value: String) { updateFirstName(value); firstNameError.value = null }
    fun onLastNameChanged(value: String) { updateLastName(value); lastNameError.value = null }
    fun onStreetAddress1Changed(value: String) { updateStreetAddress(value); errorCode = null }
    fun onStreetAddress2Changed(value: String) = updateStreetAddress2(value)
    fun onStreetAddress3Changed(value: String) = updateAddressLine3(value)
    fun onCityChanged(value: String, label: String) = updateCity(value, label)
    fun onStateChanged(value: String, label: String) = updateState(value, label)
    fun onPostalCodeChanged(value: String, label: String) = updateZipCode(value, label)
    val onZipCodeChanged: (String) -> Unit = { updateZipCodeInput(it) }
    val onOtherAddressInformationChanged: (String) -> Unit = { value -> update { it.copy(otherAddressInfo = value) } }

    // A field left through its IME action gets its own error, as the whole form's check gives it.
    fun onFirstNameDone() { firstNameError.value = if (_addressInput.value.firstName.isBlank()) 2131823162 else null }
    fun onLastNameDone() { lastNameError.value = if (_addressInput.value.lastName.isBlank()) 2131823663 else null }
    val onStreetAddress1Done: () -> Unit = { showStreetAddressError(_addressInput.value.streetAddress1) }
    fun onStreetAddress2Done() {}
    fun onStreetAddress3Done() {}
    val onCityDone: () -> Unit = { cityError.value = AddressLabelResources.cityLabelResource(_addressInput.value.city, _addressInput.value.cityLabel) }
    fun onPostalCodeDone() { postCodeError.value = AddressLabelResources.zipLabelResource(_addressInput.value.postCode, postalShown) }
    fun onZipCodeDone() { zipCodeError.value = AddressLabelResources.provinceLabelResource(_addressInput.value.zipCode, zipShown) }
    val onOtherAddressInformationDone: () -> Unit = {}

    fun onFirstNameFocusChanged(state: FocusState) = onTextFieldFocusChanged(FieldKey.FIRST_NAME, state.isFocused)
    fun onLastNameFocusChanged(state: FocusState) = onTextFieldFocusChanged(FieldKey.LAST_NAME, state.isFocused)
    fun onStreetAddress1FocusChanged(state: FocusState) = onTextFieldFocusChanged(FieldKey.STREETONE, state.isFocused)
    fun onStreetAddress2FocusChanged(state: FocusState) = onTextFieldFocusChanged(FieldKey.STREETTWO, state.isFocused)
    fun onStreetAddress3FocusChanged(state: FocusState) = onTextFieldFocusChanged(FieldKey.STREETTHREE, state.isFocused)
    fun onCityFocusChanged(state: FocusState) = onTextFieldFocusChanged(FieldKey.FIELD_ADDRESS, state.isFocused)
    fun onPostalCodeFocusChanged(state: FocusState) = onTextFieldFocusChanged(FieldKey.POSTALCODE, state.isFocused)
    fun onZipCodeFocusChanged(state: FocusState) = onTextFieldFocusChanged(FieldKey.ZIPCODE, state.isFocused)
    fun onOtherAddressInformationFocusChanged(state: FocusState) = onTextFieldFocusChanged(FieldKey.OTHERADDRESSINFO, state.isFocused)

    /** The service's answer about the street line ("1028A": already in use) shown on its field. */
    fun onStreetAddress1Error(code: String?) = showStreetAddressError(code.orEmpty())

    fun setResponseErrorCode(code: String?) {
        errorCode = code
    }

    /**
     * Checks the address (validateInput) for the rows the template shows: a name the template has
     * no row for is not asked for. True when no field has an error; on a failure the focus leaves
     * the form so the errors show.
     */
    fun validate(): Boolean {
        validateInput()
        if (element("FirstName") == null) firstNameError.value = null
        if (element("LastName") == null) lastNameError.value = null
        val valid = listOf(firstNameError, lastNameError, streetError, cityError, stateError).all { it.value == null } &&
            (postCodeError.value == null || zipCodeError.value == null)
        if (!valid) viewModelScope.launch { _events.send("") }
        return valid
    }

    /** The postal code the form holds: the zip code where the template shows one, else the post code. */
    val postalCode: String get() = if (zipShown || !postalShown) _addressInput.value.zipCode else _addressInput.value.postCode
}
