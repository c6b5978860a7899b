/*
 * ViewModel for an address edit form that keeps the typed address in a StateFlow of AddressData2,
 * error string resource ids in Compose states, and the country list, pick lists and address
 * template from the country data service. Call setCountryCode before loadCountries, because that
 * code chooses the pick lists and the template. The template sets the visibility flags, and those
 * flags then decide what populateAddress copies and what validateInput checks. Most update methods
 * replace the address with a copy, clear that field's error and reset uiState. One-off screen
 * events go out through a channel that the UI collects as a flow.
 */
package app.address.edit

import account.AccountType
import android.content.Context
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galberio.mobile.android.core.model.AddressDetails
import com.galberio.mobile.android.globalization.model.Country
import com.galberio.mobile.android.login.userlogin.event.ScreenEvent
import com.galberio.mobile.android.preferences.editaddress.data.model.EditAddressInputErrors
import com.galberio.mobile.android.preferences.editaddress.domain.models.CountryPickList
import com.galberio.mobile.android.preferences.editaddress.domain.models.TemplateDetail
import com.galberio.mobile.android.preferences.userpreference.model.PrimaryName
import app.support.AddressLabelResources
import app.support.FieldKey
import app.support.decodeHtmlEntities as decode
import app.enrollment.state.GetEmailState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.peldalix.QuateTorGateway
import address2.AddressData as AddressData2
import app.onboarding2.OnboardingViewModel
import app.editaddress.EditAddressState2
import app.util.StringChecks
import app.service.contract.CountryDataService as AddressUseCase

/**
 * addressUseCase supplies countries, pick lists and templates; handle keeps the focused field key
 * under "focusedTextField", so it survives recreation through SavedStateHandle.
 */
open class EditAddressViewModel(
    private val addressUseCase: AddressUseCase,
    val handle: SavedStateHandle,
    private val melnoVoUseCase: QuateTorGateway,
    private val repository: OnboardingViewModel,
) : ViewModel() {

    /**
     * A Channel built with no capacity is a rendezvous channel, so each send suspends until the UI
     * collects it. receiveAsFlow hands each event to one collector and replays nothing.
     */
    val _screenEventChannel = Channel<ScreenEvent>()
    val screenEventFlow = _screenEventChannel.receiveAsFlow()

    /**
     * Holds the message id shown for the latest change; update methods and applyErrors replace it
     * as a whole rather than editing it.
     */
    val uiState = mutableStateOf(EditAddressState2(false, loading = false))

    /**
     * The address is replaced with copies rather than changed in place, so the StateFlow sees a
     * new value and emits it; a copy equal to the current value is not emitted again.
     */
    protected val _addressInput = MutableStateFlow(AddressData2())
    val addressInput: StateFlow<AddressData2> = _addressInput

    /**
     * The backing list is cleared and refilled in place, and countryList is a read-only view of
     * the same list. It is not snapshot state, so refilling it does not by itself trigger
     * recomposition.
     */
    private val _countryList = arrayListOf<Country>()
    val countryList: List<Country> = _countryList

    /**
     * Same pattern as the country list: pickListList is a view onto this list, which loadPickLists
     * refills.
     */
    private val _pickListList = arrayListOf<CountryPickList>()
    val pickListList: List<CountryPickList> = _pickListList

    /**
     * Holds the first template for the selected country; applyCountryTemplate replaces it.
     */
    private val _templateDetails = MutableStateFlow(TemplateDetail())
    val templateDetails: StateFlow<TemplateDetail> = _templateDetails

    /**
     * Empty until setCountryCode runs, and no country code equals an empty string.
     */
    private val _selectedCountryCode = mutableStateOf("")
    val selectedCountryCode: State<String> = _selectedCountryCode

    // True when the postal code row of the template is labelled as a zip code
    val zipCodeVisibility = mutableStateOf(false)

    // True when the template has a postal code row
    val postalCodeVisibility = mutableStateOf(false)

    // True when the template has a district, province or state row
    val stateNameVisibility = mutableStateOf(false)

    /**
     * These error states hold a string resource id, or null when the field passes.
     */
    val firstNameError = mutableStateOf<Int?>(null)

    val lastNameError = mutableStateOf<Int?>(null)

    val streetError = mutableStateOf<Int?>(null)

    val pickListQuery = mutableStateOf("")

    val stateError = mutableStateOf<Int?>(null)

    val cityError = mutableStateOf<Int?>(null)

    val provinceError = mutableStateOf<Int?>(null)

    val zipCodeError = mutableStateOf<Int?>(null)

    val postCodeError = mutableStateOf<Int?>(null)

    val ignoreValidation = mutableStateOf(false)

    /**
     * applyErrors sets this to true; nothing in this class sets it back.
     */
    val showTextError = mutableStateOf(false)

    init {
        // The saved focus key is read but not used
        val focusedFieldKey = handle.get<FieldKey>("focusedTextField") ?: FieldKey.USER_NAME
    }

    private val _accountType = mutableStateOf<AccountType?>(null)
    val accountType: State<AccountType?> = _accountType

    init {
        // Every new instance starts with the BASIC account type.
        _accountType.value = AccountType.BASIC
    }

    private val _showLoading = mutableStateOf(false)
    val showLoading: State<Boolean> = _showLoading

    private val _emailState = mutableStateOf(GetEmailState(loading = false))
    val emailState: State<GetEmailState> = _emailState

    init {
        handle.get<FieldKey>("focusedTextField")
        mutableStateOf(false)
    }

    /**
     * A blank code gives one resource id and "1028A" another. Any other code, such as "X", sets
     * null and so clears the street error.
     */
    fun showStreetAddressError(errorCode: String) {
        // String resource ids
        val error = when {
            errorCode.isBlank() -> 2131826209
            errorCode == "1028A" -> 2131820927
            else -> null
        }
        streetError.value = error
    }

    fun setCountryCode(code: String) {
        _selectedCountryCode.value = code
    }

    /**
     * Every check writes its result to the matching error state before the return, so the UI shows
     * the errors even when the caller ignores the result.
     */
    fun validateInput(): EditAddressInputErrors? {
        val current = _addressInput.value
        // String resource ids
        val firstNameErr = if (current.firstName.isBlank()) 2131823162 else null
        firstNameError.value = firstNameErr

        val lastNameErr = if (current.lastName.isBlank()) 2131823663 else null
        lastNameError.value = lastNameErr

        val streetErr = AddressLabelResources.postalCodeLabelResource(current.streetAddress1)
        streetError.value = streetErr

        val cityErr = AddressLabelResources.cityLabelResource(current.city, current.cityLabel)
        cityError.value = cityErr

        // The template's state-row flag is passed in so the check can depend on whether the form
        // shows a state field.
        val stateErr = AddressLabelResources.stateLabelResource(
            current.state,
            current.stateLabel,
            stateNameVisibility.value
        )
        stateError.value = stateErr

        // The zipCode field is checked against the postal code flag, and so is postCode below.
        val zipCodeErr = AddressLabelResources.provinceLabelResource(
            current.zipCode,
            postalCodeVisibility.value
        )
        zipCodeError.value = zipCodeErr

        val postCodeErr = AddressLabelResources.zipLabelResource(
            current.postCode,
            postalCodeVisibility.value
        )
        postCodeError.value = postCodeErr

        // Returns null when the first five errors are null and at least one of postCode and
        // zipCode passes. For example, a postCode error with no zipCode error still returns null.
        return if (firstNameError.value == null &&
            lastNameError.value == null &&
            streetError.value == null &&
            cityError.value == null &&
            stateError.value == null &&
            (postCodeError.value == null || zipCodeError.value == null)
        ) null else EditAddressInputErrors(
            firstNameError.value,
            lastNameError.value,
            streetError.value,
            cityError.value,
            stateError.value,
            zipCodeError.value,
            postCodeError.value
        )
    }

    /**
     * Resets the typed address to an empty AddressData2 and clears five errors. The first name,
     * last name and province errors keep their values.
     */
    fun clearErrors() {
        _addressInput.value = AddressData2()
        streetError.value = null
        cityError.value = null
        zipCodeError.value = null
        postCodeError.value = null
        stateError.value = null
    }

    /**
     * Each non-null error goes to its state and also replaces uiState with its message. The checks
     * run in a fixed order (first name, last name, street, city, zip, postcode, state), so the
     * last non-null one wins. With city and state errors, uiState ends with the state message.
     */
    fun applyErrors(errors: EditAddressInputErrors) {
        showTextError.value = true
        errors.firstName?.let {
            firstNameError.value = errors.firstName
            uiState.value = EditAddressState2(
                error = false,
                loading = false,
                errorCode = null,
                messageId = errors.firstName
            )
        }
        errors.lastName?.let {
            lastNameError.value = errors.lastName
            uiState.value = EditAddressState2(
                error = false,
                loading = false,
                errorCode = null,
                messageId = errors.lastName
            )
        }
        errors.streetAddress1?.let {
            streetError.value = errors.streetAddress1
            uiState.value = EditAddressState2(
                error = false,
                loading = false,
                errorCode = null,
                messageId = errors.streetAddress1
            )
        }
        errors.city?.let {
            cityError.value = errors.city
            uiState.value = EditAddressState2(
                error = false,
                loading = false,
                errorCode = null,
                messageId = errors.city
            )
        }
        errors.zipCode?.let {
            zipCodeError.value = errors.zipCode
            uiState.value = EditAddressState2(
                error = false,
                loading = false,
                errorCode = null,
                messageId = errors.zipCode
            )
        }
        errors.postCode?.let {
            postCodeError.value = errors.postCode
            uiState.value = EditAddressState2(
                error = false,
                loading = false,
                errorCode = null,
                messageId = errors.postCode
            )
        }
        errors.state?.let {
            stateError.value = errors.state
            uiState.value = EditAddressState2(
                error = false,
                loading = false,
                errorCode = null,
                messageId = errors.state
            )
        }
    }

    /**
     * New results replace the pick lists loaded before. A null or empty result leaves them in place.
     */
    fun loadPickLists(context: Context, countryCode: String) {
        // The service is called directly on the calling thread.
        val pickLists = addressUseCase.getCountryPickList(context, countryCode)
        if (!pickLists.isNullOrEmpty()) {
            _pickListList.clear()
            _pickListList.addAll(pickLists)
        }
    }

    /**
     * The list is cleared before the null check, so a null or empty result leaves no countries,
     * unlike loadPickLists. If no country matches the selected code, the template and visibility
     * flags keep their old values.
     */
    fun loadCountries(context: Context) {
        val countries = addressUseCase.getCountries(context)
        _countryList.clear()
        if (!countries.isNullOrEmpty()) {
            _countryList.addAll(countries)
            val selectedCountryCode = _selectedCountryCode.value
            // Pick lists are loaded for the stored selected code, not for a country taken from the
            // list.
            loadPickLists(context, selectedCountryCode)
            _countryList.firstOrNull { it.code == selectedCountryCode }?.let { country ->
                applyCountryTemplate(country, context)
                val currentCode = country.code
                _countryList.firstOrNull { it.code == currentCode }?.let {
                    applyCountryTemplate(it, context)
                }
            }
        }
    }

    /**
     * Finds the entry for the country code and takes the type of its first pick list type. It then
     * returns the options of the first type with that type, which means the first type's options.
     * The result is null when pickLists is null, no entry matches, or the entry has no types.
     */
    fun findPickListOptions(
        selectedCountryCode: String,
        pickLists: List<CountryPickList>?
    ): List<*>? {
        val defaultType = pickLists?.firstOrNull { it.countryCode == selectedCountryCode }
            ?.pickListTypes?.firstOrNull()?.type

        return pickLists?.firstOrNull { it.countryCode == selectedCountryCode }
            ?.pickListTypes?.find { it.type == defaultType }?.options
    }

    fun applyCountryTemplate(country: Country, context: Context) {
        // Only the first template is used. A null or empty result returns before any state
        // changes, so the old template and flags stay.
        val template =
            addressUseCase.getTemplates(context, country.templateId)?.firstOrNull() ?: return
        _templateDetails.value = template

        // Each row is matched on the id of its last element only, so a postal code that is not
        // last in its row does not count.
        val isPostcodeVisible =
            template.addressData.elementRows.find { it.elements.last().id == "PostalCode" } != null
        postalCodeVisibility.value = isPostcodeVisible

        val postalCodeDisplayName =
            template.addressData.elementRows.find { it.elements.last().id == "PostalCode" }?.elements?.last()?.displayKey

        // True only when the postal code row's display key is "zip_code". With no such row the key
        // is null, so the flag is false.
        zipCodeVisibility.value = postalCodeDisplayName == "zip_code"

        // Any row ending in a District, Province or State element shows the state field.
        val isDistrictVisible =
            template.addressData.elementRows.find { it.elements.last().id == "District" || it.elements.last().id == "Province" || it.elements.last().id == "State" } != null
        stateNameVisibility.value = isDistrictVisible
    }

    /**
     * Stores the city with its label, clears the city error and resets uiState to no message.
     */
    fun updateCity(input: String, cityLabel: String) {
        val updated = _addressInput.value.copy(city = input, cityLabel = cityLabel)
        _addressInput.value = updated
        cityError.value = null
        uiState.value = EditAddressState2(error = false, loading = false, messageId = null)
    }

    fun sendFirstEvent() {
        // The send runs in a coroutine so callers do not suspend. It waits in viewModelScope until
        // the event is collected or the scope is cancelled.
        viewModelScope.launch { _screenEventChannel.send(ScreenEvent.Reset()) }
    }

    fun updateFirstName(input: String) {
        val updated = _addressInput.value.copy(firstName = input)
        _addressInput.value = updated
    }

    fun sendSecondEvent() {
        viewModelScope.launch { _screenEventChannel.send(ScreenEvent.Reset()) }
    }

    fun updateLastName(input: String) {
        val updated = _addressInput.value.copy(lastName = input)
        _addressInput.value = updated
    }

    fun sendThirdEvent() {
        viewModelScope.launch { _screenEventChannel.send(ScreenEvent.Reset()) }
    }

    /**
     * Writes province only; validateInput never checks this field.
     */
    fun updateProvince(input: String) {
        val updated = _addressInput.value.copy(province = input)
        _addressInput.value = updated
        provinceError.value = null
        uiState.value = EditAddressState2(error = false, loading = false, messageId = null)
    }

    /**
     * Despite its name, this writes postCode and its label and clears postCodeError.
     * updateZipCodeInput writes the separate zipCode field.
     */
    fun updateZipCode(input: String, postalCodeLabel: String) {
        val updated = _addressInput.value.copy(postCode = input, postCodeLabel = postalCodeLabel)
        _addressInput.value = updated
        postCodeError.value = null
        uiState.value = EditAddressState2(error = false, loading = false, messageId = null)
    }

    fun onTextFieldFocusChanged(key: FieldKey, isFocused: Boolean) {
        // Losing focus stores NONE whatever key is passed, so only a focused field is remembered.
        val focusedKey = if (!isFocused) FieldKey.NONE else key
        handle["focusedTextField"] = focusedKey
    }

    fun sendFourthEvent() {
        viewModelScope.launch { _screenEventChannel.send(ScreenEvent.Reset()) }
    }

    fun sendFifthEvent() {
        viewModelScope.launch { _screenEventChannel.send(ScreenEvent.Reset()) }
    }

    fun sendSixthEvent() {
        viewModelScope.launch { _screenEventChannel.send(ScreenEvent.Reset()) }
    }

    fun updateAddressLine3(input: String) {
        val updated = _addressInput.value.copy(streetAddress3 = input)
        _addressInput.value = updated
    }

    fun updateState(selectedItem: String, stateLabel: String) {
        val updated = _addressInput.value.copy(state = selectedItem, stateLabel = stateLabel)
        _addressInput.value = updated
        stateError.value = null
        uiState.value = EditAddressState2(error = false, loading = false, messageId = null)
    }

    fun updateStateInput(input: String) {
        _addressInput.value = _addressInput.value.copy(state = input)
        stateError.value = null
        uiState.value = EditAddressState2(error = false, loading = false, messageId = null)
    }

    fun updateStreetAddress(input: String) {
        val updated = _addressInput.value.copy(streetAddress1 = input)
        _addressInput.value = updated
        streetError.value = null
        uiState.value = EditAddressState2(error = false, loading = false, messageId = null)
    }

    /** The city typed in, under the label it already has. */
    fun updateCityInput(input: String) = updateCity(input, _addressInput.value.cityLabel)

    /** The company name typed in. */
    val companyInput = MutableStateFlow("")

    fun updateCompanyInput(input: String) {
        companyInput.value = input
    }

    /**
     * Goes through updateStreetAddress2, so it also updates pickListQuery.
     */
    fun updateAddressLine2Input(input: String) = updateStreetAddress2(input)

    /** The phone number typed in. */
    fun updatePhoneInput(input: String) {
        // Stores the phone number without touching any error or uiState.
        _addressInput.value = _addressInput.value.copy(phone = input)
    }

    fun updateStreetAddress2(input: String) {
        val updated = _addressInput.value.copy(streetAddress2 = input)
        _addressInput.value = updated
        viewModelScope.launch { pickListQuery.value = input }
    }

    /**
     * Writes the zipCode field and clears zipCodeError; validateInput checks this field against
     * the postal code flag.
     */
    fun updateZipCodeInput(input: String) {
        val updated = _addressInput.value.copy(zipCode = input)
        _addressInput.value = updated
        zipCodeError.value = null
        uiState.value = EditAddressState2(error = false, loading = false, messageId = null)
    }

    fun sendScreenEvent() {
        // Sends ScreenEvent.Default; the numbered send methods send ScreenEvent.Reset.
        viewModelScope.launch { _screenEventChannel.send(ScreenEvent.Default) }
    }

    /**
     * Depends on the visibility flags, so apply the country template first. Otherwise the state
     * and postal code are not copied. The labels are fixed strings rather than names from the
     * template.
     */
    fun populateAddress(addressData: AddressDetails) {
        // Setting addressType on the current value does not make the StateFlow emit. The copy made
        // by updateStreetAddress on the next line carries it forward and does emit.
        _addressInput.value.addressType = addressData.addressType
        updateStreetAddress(addressData.streetAddress1)
        updateCity(addressData.city, "City")
        if (stateNameVisibility.value) updateState(addressData.state, "State")
        if (postalCodeVisibility.value) {
            // With the zip flag set, the code goes to the zipCode field. Otherwise it goes to
            // postCode under the label "PostalCode".
            if (zipCodeVisibility.value) updateZipCodeInput(addressData.zipCode)
            else updateZipCode(addressData.zipCode, "PostalCode")
        }

        // The country comes from the stored selected code, not from addressData.
        val updated = _addressInput.value.copy(country = selectedCountryCode.value)
        _addressInput.value = updated
        uiState.value = EditAddressState2(error = false, loading = false, messageId = null)
    }

    fun prefillName(primaryName: PrimaryName?, fullName: String?) {
        // Leaves names the user already has: a non-empty first or last name stops the prefill.
        if (_addressInput.value.firstName.length > 0 || _addressInput.value.lastName.isNotEmpty()) return

        // The primary name is used only when StringChecks.isValid accepts both its parts.
        // Otherwise the method falls back to fullName, and a null fullName changes nothing.
        if (primaryName != null && StringChecks.isValid(primaryName.firstName) && StringChecks.isValid(primaryName.lastName)) {
            updateFirstName(primaryName.firstName.decode())
            updateLastName(primaryName.lastName.decode())
        } else {
            fullName?.let {
                var firstName: String
                var lastName: String

                // Split on the first space; without one, the whole text is used for both names
                if (it.contains(" ", false)) {
                    firstName = it.substringBefore(" ")
                    lastName = it.substringAfter(" ", it)
                } else {
                    firstName = it
                    lastName = it
                }

                // Both parts go through decode, the alias for decodeHtmlEntities, before they are
                // stored.
                updateFirstName(firstName.decode())
                updateLastName(lastName.decode())
            }
        }
    }
}
