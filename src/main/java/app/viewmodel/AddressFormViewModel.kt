package app.viewmodel

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.focus.FocusState
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import address2.AddressData
import app.service.contract.CountryDataService
import app.support.AddressLabelResources
import app.support.AddressType2
import com.galberio.mobile.android.core.model.AddressDetails
import com.galberio.mobile.android.globalization.model.Country
import com.galberio.mobile.android.preferences.editaddress.domain.models.CountryPickList
import com.galberio.mobile.android.preferences.editaddress.domain.models.Option
import com.galberio.mobile.android.preferences.editaddress.domain.models.TemplateDetail
import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAddress
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The address form of app.address.AddressForm: the address typed in (the fields its country's
 * template shows), the template, countries and pick lists it is drawn from, and each field's
 * error. An edited field drops its error; a field left (its IME action) or the whole form
 * checked ([validate]) gets the error that the app's address rules give.
 */
class AddressFormViewModel(
    private val addressUseCase: CountryDataService,
    private val handle: SavedStateHandle,
) : ViewModel() {

    /** Names of the fields the form should move the focus to; any other name clears it. */
    private val _events = Channel<String>()
    val events: Flow<String> = _events.receiveAsFlow()

    private val _templateDetail = MutableStateFlow(TemplateDetail())
    val templateDetail: StateFlow<TemplateDetail> = _templateDetail

    private val _addressState = MutableStateFlow(AddressData())
    val addressState: StateFlow<AddressData> = _addressState

    var selectedCountryCode by mutableStateOf("")
        private set

    val countries = arrayListOf<Country>()
    val countryPickLists = arrayListOf<CountryPickList>()

    /** The service's error code for the address (e.g. "1028A": the membership is already in use). */
    var errorCode by mutableStateOf<String?>(null)
        private set

    var firstNameError by mutableStateOf<Int?>(null)
    var lastNameError by mutableStateOf<Int?>(null)
    var streetAddress1Error by mutableStateOf<Int?>(null)
    var cityError by mutableStateOf<Int?>(null)
    var stateError by mutableStateOf<Int?>(null)
    var postalCodeError by mutableStateOf<Int?>(null)
    var zipCodeError by mutableStateOf<Int?>(null)

    private fun update(change: (AddressData) -> AddressData) {
        _addressState.value = change(_addressState.value)
    }

    /** The template's element with this id, if its rows show one. */
    private fun element(vararg ids: String) =
        _templateDetail.value.addressData.elementRows.mapNotNull { it.elements.firstOrNull() }.firstOrNull { it.id in ids }

    private val zipShown get() = element("PostalCode", "Zipcode")?.let { it.id == "Zipcode" || it.displayKey == "zip_code" } == true
    private val postalShown get() = element("PostalCode")?.let { it.displayKey != "zip_code" } == true
    private val stateShown get() = element("Province", "State", "District") != null

    /** Loads the countries, the chosen country's pick lists and its template (the form's rows). */
    fun loadAddressTemplate(selectedCountryCode: String, countryCode: String, context: Context) {
        val code = selectedCountryCode.ifEmpty { countryCode }
        this.selectedCountryCode = code
        countries.clear()
        countries.addAll(addressUseCase.getCountries(context))
        countryPickLists.clear()
        countryPickLists.addAll(addressUseCase.getCountryPickList(context, code))
        countries.firstOrNull { it.code == code }?.let { country ->
            addressUseCase.getTemplates(context, country.templateId).firstOrNull()?.let { _templateDetail.value = it }
        }
        update { it.copy(country = code) }
    }

    /** Another country chosen: its template, pick lists, and an address without the old one's region. */
    fun onCountrySelected(country: Country?, context: Context) {
        if (country == null || country.code == selectedCountryCode) return
        update { it.copy(state = "", zipCode = "", postCode = "") }
        loadAddressTemplate(country.code, country.code, context)
    }

    /** The options of the country's first pick list (its states, provinces or districts). */
    fun getStateOptions(pickLists: List<CountryPickList>, countryCode: String): List<Option>? =
        pickLists.firstOrNull { it.countryCode == countryCode }?.pickListTypes?.firstOrNull()?.options

    /**
     * The address the form edits: the membership's delivery address, once, before any typing. Its
     * city, region and postal code come with their labels (as the edit form's populateAddress
     * gives them), so the fields keep them rather than starting empty.
     */
    fun setDeliveryAddress(deliveryAddress: DeliveryAddress?) {
        if (deliveryAddress == null || _addressState.value.streetAddress1.isNotEmpty()) return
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
        update {
            it.copy(
                streetAddress1 = picked.streetAddress1, city = picked.city, cityLabel = "City", state = picked.state, stateLabel = "State",
                zipCode = picked.zipCode, postCode = picked.zipCode, postCodeLabel = "PostalCode", addressType = AddressType2.ADDRESS_PICKER,
            )
        }
        streetAddress1Error = null
        cityError = null
        stateError = null
        postalCodeError = null
        zipCodeError = null
    }

    fun onFirstNameChanged(value: String) { update { it.copy(firstName = value) }; firstNameError = null }
    fun onLastNameChanged(value: String) { update { it.copy(lastName = value) }; lastNameError = null }
    fun onStreetAddress1Changed(value: String) { update { it.copy(streetAddress1 = value) }; streetAddress1Error = null; errorCode = null }
    fun onStreetAddress2Changed(value: String) = update { it.copy(streetAddress2 = value) }
    fun onStreetAddress3Changed(value: String) = update { it.copy(streetAddress3 = value) }
    fun onCityChanged(value: String, label: String) { update { it.copy(city = value, cityLabel = label) }; cityError = null }
    fun onStateChanged(value: String, label: String) { update { it.copy(state = value, stateLabel = label) }; stateError = null }
    fun onPostalCodeChanged(value: String, label: String) { update { it.copy(postCode = value, postCodeLabel = label) }; postalCodeError = null }
    val onZipCodeChanged: (String) -> Unit = { value -> update { it.copy(zipCode = value) }; zipCodeError = null }
    val onOtherAddressInformationChanged: (String) -> Unit = { value -> update { it.copy(otherAddressInfo = value) } }

    // A field left through its IME action gets its own error, as the whole form's check gives it.
    fun onFirstNameDone() { firstNameError = if (_addressState.value.firstName.isBlank()) 2131823162 else null }
    fun onLastNameDone() { lastNameError = if (_addressState.value.lastName.isBlank()) 2131823663 else null }
    val onStreetAddress1Done: () -> Unit = { streetAddress1Error = AddressLabelResources.postalCodeLabelResource(_addressState.value.streetAddress1) }
    fun onStreetAddress2Done() {}
    fun onStreetAddress3Done() {}
    val onCityDone: () -> Unit = { cityError = AddressLabelResources.cityLabelResource(_addressState.value.city, _addressState.value.cityLabel) }
    fun onPostalCodeDone() { postalCodeError = AddressLabelResources.zipLabelResource(_addressState.value.postCode, postalShown) }
    fun onZipCodeDone() { zipCodeError = AddressLabelResources.provinceLabelResource(_addressState.value.zipCode, zipShown) }
    val onOtherAddressInformationDone: () -> Unit = {}

    // The field that has the focus, kept in the saved state as the other forms keep theirs.
    private fun focused(field: String, state: FocusState) {
        if (state.isFocused) handle["focusedAddressField"] = field
        else if (handle.get<String>("focusedAddressField") == field) handle["focusedAddressField"] = ""
    }
    fun onFirstNameFocusChanged(state: FocusState) = focused("FirstName", state)
    fun onLastNameFocusChanged(state: FocusState) = focused("LastName", state)
    fun onStreetAddress1FocusChanged(state: FocusState) = focused("StreetAddress1", state)
    fun onStreetAddress2FocusChanged(state: FocusState) = focused("StreetAddress2", state)
    fun onStreetAddress3FocusChanged(state: FocusState) = focused("StreetAddress3", state)
    fun onCityFocusChanged(state: FocusState) = focused("City", state)
    fun onPostalCodeFocusChanged(state: FocusState) = focused("PostalCode", state)
    fun onZipCodeFocusChanged(state: FocusState) = focused("Zipcode", state)
    fun onOtherAddressInformationFocusChanged(state: FocusState) = focused("OtherAddressInformation", state)

    /** The service's answer about the street line ("1028A": already in use) shown on its field. */
    fun onStreetAddress1Error(code: String?) {
        streetAddress1Error = AddressLabelResources.postalCodeLabelResource(code.orEmpty())
    }

    fun setResponseErrorCode(code: String?) {
        errorCode = code
    }

    /**
     * Checks each field that the template shows (names, street, city, region and the postal or
     * zip code) and sets its error; true when none has one. On a failure the focus leaves the
     * form so the errors show.
     */
    fun validate(): Boolean {
        val address = _addressState.value
        firstNameError = if (element("FirstName") != null && address.firstName.isBlank()) 2131823162 else null
        lastNameError = if (element("LastName") != null && address.lastName.isBlank()) 2131823663 else null
        streetAddress1Error = AddressLabelResources.postalCodeLabelResource(address.streetAddress1)
        cityError = AddressLabelResources.cityLabelResource(address.city, address.cityLabel)
        stateError = AddressLabelResources.stateLabelResource(address.state, address.stateLabel, stateShown)
        zipCodeError = AddressLabelResources.provinceLabelResource(address.zipCode, zipShown)
        postalCodeError = AddressLabelResources.zipLabelResource(address.postCode, postalShown)
        val valid = listOf(firstNameError, lastNameError, streetAddress1Error, cityError, stateError, zipCodeError, postalCodeError).all { it == null }
        if (!valid) viewModelScope.launch { _events.send("") }
        return valid
    }

    /** The postal code the form holds: the zip code where the template shows one, else the post code. */
    val postalCode: String get() = if (zipShown || !postalShown) _addressState.value.zipCode else _addressState.value.postCode
}
