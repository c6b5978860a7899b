/*
 * Keeps the state of an address-editing form and the flags around it, and sends one-shot screen
 * events. Each field callback replaces the whole AddressData2 in _addressFormStateState with a
 * copy that changes only its own fields, and most callbacks also clear one error message. Two
 * callbacks start a 250 ms coroutine that may show a tooltip. The init block starts two loaders in
 * viewModelScope. The form reaches the UI only as a read-only StateFlow, while many other states
 * are handed out as the mutable objects themselves.
 */
package app.addressbook4

import address2.AddressData as AddressData2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.login2.InputFlows
import app.login2.InputWrapperUpdater
import app.userprefs2.UserPrefsRepository
import com.galberio.mobile.android.login.userlogin.event.ScreenEvent
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.preferences.editaddress.domain.models.TemplateDetail
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.service.contract.CountryDataService as AddressUseCase

/**
 * ViewModel for the Edit Address screen.
 *
 * Holds the form state, loading flags and the error messages of the text fields.
 */
class AddressEditViewModel(
    handle: SavedStateHandle,
    val appDataPrefUtil: UserPrefsRepository,
    private val addressUseCase: AddressUseCase,
) : ViewModel() {

    // ─── Loading / Status ────────────────────────────────────────────────────
    private val _isLoading = mutableStateOf(false)
    /**
     * The getter hands back the backing MutableState itself, not a copy, so a caller's write
     * changes _isLoading directly.
     */
    val loadingState: MutableState<Boolean> get() = _isLoading

    /**
     * Stays null until something sets a status.
     */
    private val _viewStatus = mutableStateOf<Status?>(null)
    val viewStatus: MutableState<Status?> get() = _viewStatus

    // ─── Template selection ──────────────────────────────────────────────────
    private val _onStateSelected = MutableStateFlow(TemplateDetail())
    /**
     * Exposed as the MutableStateFlow itself, so outside code can replace the selection; it starts
     * from a default TemplateDetail().
     */
    val onStateSelected: MutableStateFlow<TemplateDetail> = _onStateSelected

    // ─── One-shot events ─────────────────────────────────────────────────────
    val eventChannel = Channel<ScreenEvent>()
    /**
     * Channel() has no buffer, so each send in the event extensions suspends until this flow is
     * collected; receiveAsFlow hands each event to only one collector.
     */
    val screenEvent = eventChannel.receiveAsFlow()


    // ─── Name / Email ────────────────────────────────────────────────────────
    private val _onNameChanged = MutableStateFlow("")
    /**
     * The same flow as the private field, so outside writes land in it too.
     */
    val onNameChanged = _onNameChanged

    private val _onEmailChanged = MutableStateFlow("")
    /**
     * Written by the function onEmailChanged below; Kotlin lets the property and the function
     * share the name.
     */
    val onEmailChanged = _onEmailChanged

    // ─── Address form ────────────────────────────────────────────────────────
    private val _addressFormStateState = MutableStateFlow(AddressData2())
    /**
     * Read-only for the UI; it changes only through the callbacks below.
     */
    val addressFormStateState = _addressFormStateState.asStateFlow()

    // ─── Requester / Phone / Postal branch ───────────────────────────────────
    private val _onRequesterNameSelected = mutableStateOf(UserDataPreference())
    /**
     * Returns the same MutableState on every read.
     */
    val onRequesterNameSelected get() = _onRequesterNameSelected

    private val _selectedUserData = mutableStateOf<UserDataPreference?>(null)

    private val _onPhoneNumberChanged = mutableStateOf("")
    val onPhoneNumberChanged = _onPhoneNumberChanged

    /**
     * Both loads run as separate coroutines, so neither waits for the other, and both are
     * cancelled when the ViewModel is cleared.
     */
    init {
        viewModelScope.launch { loadUserData() }
        viewModelScope.launch { loadAddressData() }
    }

    private val _onPostalCodeChanged = MutableStateFlow("")
    /**
     * Mirrors the postal-code text that onPostalCodeChanged also writes into the form.
     */
    val onPostalCodeChanged = _onPostalCodeChanged.asStateFlow()

    // ─── City/Postal search ──────────────────────────────────────────────────
    private val _onCityPostBus = mutableStateOf(false)
    val onCityPostBus = _onCityPostBus

    private val _onSearchPostCode = mutableStateOf(false)
    val onSearchPostCode = _onSearchPostCode

    // ─── Form input wrappers ─────────────────────────────────────────────────
    private val _requesterNameWrapper = InputFlows.createInputFlow(
        savedStateHandle = handle,
        key = "requesterName",
        coroutineScope = viewModelScope
    )

    private val _enableState = mutableStateOf(false)
    val enableState get() = _enableState

    private val _onNameChange = mutableStateOf(false)
    val onNameChange get() = _onNameChange

    private val _onMailChange = mutableStateOf(false)
    val onMailChange get() = _onMailChange

    private val _mailWrapper = InputFlows.createInputFlow(
        savedStateHandle = handle,
        key = "email",
        coroutineScope = viewModelScope
    )

    /**
     * This is the only wrapper that the shown callbacks update, through onPhoneChanged.
     */
    private val _phoneWrapper = InputFlows.createInputFlow(
        savedStateHandle = handle,
        key = "phone",
        coroutineScope = viewModelScope
    )

    private val _extensionWrapper = InputFlows.createInputFlow(
        savedStateHandle = handle,
        key = "phoneExt",
        coroutineScope = viewModelScope
    )

    // ─── Error messages for each field ───────────────────────────────────────
    private val _streetAddressError = mutableStateOf<String?>(null)
    /**
     * Null means no message to show.
     */
    val streetAddressError = _streetAddressError

    /**
     * Cleared by onStreet1Changed.
     */
    private val _cityError = mutableStateOf<String?>(null)
    val cityError = _cityError

    /**
     * Cleared by onCityChanged.
     */
    private val _stateError = mutableStateOf<String?>(null)
    val stateError = _stateError

    /**
     * Cleared by onZipCodeChanged.
     */
    private val _postalCodeError = mutableStateOf<String?>(null)
    val postalCodeError = _postalCodeError

    /**
     * Cleared by onPostCodeChanged.
     */
    private val _countryError = mutableStateOf<String?>(null)
    val countryError = _countryError

    /**
     * Cleared by both onPostalCodeChanged and onStreet2Changed.
     */
    private val _zipCodeError = mutableStateOf<String?>(null)
    val zipCodeError = _zipCodeError

    /**
     * Cleared by onOtherAddressInfoChanged.
     */
    private val _phoneNumberError = mutableStateOf<String?>(null)
    val phoneNumberError = _phoneNumberError

    // ─── Tooltip visibility ──────────────────────────────────────────────────
    private val _showCityTooltip = mutableStateOf(false)
    /**
     * Set to true by the delayed coroutine in onStreet2Changed.
     */
    val showCityTooltip = _showCityTooltip

    private val _showPostalTooltip = mutableStateOf(false)
    /**
     * Set to true by the delayed coroutine in onPostalCodeChanged.
     */
    val showPostalTooltip = _showPostalTooltip

    private val _showCountryTooltip = mutableStateOf(false)
    val showCountryTooltip = _showCountryTooltip

    private val _showStateTooltip = mutableStateOf(false)
    val showStateTooltip = _showStateTooltip

    private val _showPhoneNoTooltip = mutableStateOf(false)
    val showPhoneNoTooltip = _showPhoneNoTooltip

    // ─── Public callbacks for the UI ─────────────────────────────────────────

    /**
     * Called when the postal-code text changes. After a short delay the postal tooltip is
     * shown if the input is not empty.
     */
    fun onPostalCodeChanged(input: String) {
        // The postal code is stored in the form's enrollmentToken field.
        _addressFormStateState.value = _addressFormStateState.value.copy(enrollmentToken = input)
        _onPostalCodeChanged.value = input
        _zipCodeError.value = null
        // Each call starts its own coroutine, and earlier ones are not cancelled. The check uses
        // the captured input, not the current text: if the user types "9" and clears it within 250
        // ms, the coroutine for "9" still shows the tooltip. Empty input only skips the write, so
        // it never hides a tooltip that is already shown.
        viewModelScope.launch {
            delay(250)
            if (input.isNotEmpty()) {
                _showPostalTooltip.value = true
            }
        }
    }

    fun onCityChanged(input: String, label: String) {
        // The displayed label is kept next to the value so the form carries both.
        _addressFormStateState.value = _addressFormStateState.value.copy(city = input, cityLabel = label)
        _stateError.value = null
    }

    fun onPostCodeChanged(input: String, label: String) {
        _addressFormStateState.value = _addressFormStateState.value.copy(postCode = input, postCodeLabel = label)
        _countryError.value = null
    }

    fun onZipCodeChanged(input: String) {
        _addressFormStateState.value = _addressFormStateState.value.copy(zipCode = input)
        _postalCodeError.value = null
    }

    fun onPhoneChanged(input: String) {
        // Updates the phone wrapper before storing the number in the form's enrollmentNumber
        // field.
        InputWrapperUpdater.update(_phoneWrapper.value, input, null, _phoneWrapper, null)
        _addressFormStateState.value = _addressFormStateState.value.copy(enrollmentNumber = input)
    }

    fun onOtherAddressInfoChanged(input: String) {
        // Writing this field clears the phone-number error.
        _addressFormStateState.value = _addressFormStateState.value.copy(otherAddressInfo = input)
        _phoneNumberError.value = null
    }

    fun onCountryChanged(selectedItem: String) {
        // Unlike the other callbacks, this one clears no error.
        _addressFormStateState.value = _addressFormStateState.value.copy(country = selectedItem)
    }

    fun onStateLabelChanged(selectedItem: String, label: String) {
        _addressFormStateState.value = _addressFormStateState.value.copy(state = selectedItem, stateLabel = label)
    }

    fun onStreet1Changed(input: String) {
        _addressFormStateState.value = _addressFormStateState.value.copy(streetAddress1 = input)
        _cityError.value = null
    }

    /** After a short delay the city tooltip is shown if the input is not empty. */
    fun onStreet2Changed(input: String) {
        // Follows the same delayed-tooltip pattern as onPostalCodeChanged, but shows the city
        // tooltip.
        _addressFormStateState.value = _addressFormStateState.value.copy(streetAddress2 = input)
        _zipCodeError.value = null
        viewModelScope.launch {
            delay(250)
            if (input.isNotEmpty()) _showCityTooltip.value = true
        }
    }

    fun onStreet3Changed(input: String) {
        _addressFormStateState.value = _addressFormStateState.value.copy(streetAddress3 = input)
    }

    fun onEmailChanged(selectedItem: String) { _onEmailChanged.value = selectedItem }

    // The two loads that init starts: the signed-in user's data, and whether the user is signed in.
    private suspend fun loadUserData() = UserPreferenceLoader(this)(viewModelScope)
    /**
     * Each loader is built with this ViewModel and then invoked with viewModelScope, and the
     * result of that call is returned.
     */
    private suspend fun loadAddressData() = UserStateLoader(this)(viewModelScope)

    // The names that the address book's add-address route uses for the updates above, and for
    // the template flags that decide whether a handed-back state and postal code are written.
    fun updateStreetAddress(input: String) = onStreet1Changed(input)
    /**
     * Pure forwarding, so error clearing matches onCityChanged exactly.
     */
    fun updateTextField(input: String, label: String) = onCityChanged(input, label)
    fun updateDropdownField(selectedItem: String, label: String) = onStateLabelChanged(selectedItem, label)
    fun updateZipCode(input: String) = onZipCodeChanged(input)
    fun updatePostalCode(input: String, label: String) = onPostCodeChanged(input, label)
    /**
     * These getters return the same MutableState objects as the show*Tooltip fields.
     */
    val phoneHintShown get() = showPhoneNoTooltip
    val stateHintShown get() = showStateTooltip
    val countryHintShown get() = showCountryTooltip

}
