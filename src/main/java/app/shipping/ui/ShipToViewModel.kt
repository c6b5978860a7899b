package app.shipping.ui

import address.AddressData
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galberio.mobile.android.core.model.AddressDetails
import com.galberio.mobile.android.core.model.InputWrapper
import com.galberio.mobile.android.login.userlogin.event.ScreenEvent
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.login2.InputFlows
import app.login2.InputWrapperUpdater
import app.shipping.rating.RatingRepository
import app.shipservice.ShipRateServiceState
import app.support.AddressType2 as AddressType
import app.support.FieldKey
import app.userprefs2.UserPrefsRepository

/**
 * Holds the ship-to address form: one AddressData flow for the fields, separate Compose states for
 * per-field errors and flags, and three inputs backed by the SavedStateHandle.
 */
class ShipToViewModel(
  handle: SavedStateHandle,
  private val appDataPrefUtil: UserPrefsRepository,
  private val shippingRateServiceUseCase: RatingRepository,
) : ViewModel() {
  private var autocompleteToken: String? = null
  private var hasAttemptedSubmit: Boolean = false
  private var hasAttemptedSave = false
  private val userNameKey = FieldKey.USER_NAME
  private val _isBusyState = mutableStateOf(false)
  private val _autoFillFlag = mutableStateOf(false)
  val autoFillFlag: State<Boolean> = _autoFillFlag
  private val _autoFillState = mutableStateOf<AddressDetails?>(null)
  val autoFillState: State<AddressDetails?> = _autoFillState
  /**
   * Channel has no buffer, so send suspends until the screen collects; receiveAsFlow hands each
   * event to one collector only.
   */
  internal val _events = Channel<ScreenEvent>()
  val events = _events.receiveAsFlow()
  private val _state = MutableStateFlow(AddressData())
  val state: StateFlow<AddressData> = _state.asStateFlow()
  private val shipToType = AddressType.GOOGLE_TYPE_AHEAD_SHIP_TO
  private var pageCounter: Int? = 8
  private var isDropdownVisible: Boolean = true
  private val _cardsState = mutableStateOf(ShipRateServiceState(0))
  val cardsState: State<ShipRateServiceState> = _cardsState
  private val _uiState = mutableStateOf(UserDataPreference())
  val uiState: State<UserDataPreference> = _uiState
  private val detailsState = mutableStateOf<AddressDetails?>(null)
  val details: State<AddressDetails?> = detailsState
  private var searchQuery = ""

  /**
   * Both coroutines call fetchUserDataPreference; they run independently, so the busy flag and
   * uiState may be set in either order.
   */
  init {
    viewModelScope.launch {
      appDataPrefUtil.fetchUserDataPreference()
      _isBusyState.value = appDataPrefUtil.isLoggedIn()
    }
    viewModelScope.launch {
      _uiState.value = appDataPrefUtil.fetchUserDataPreference()
    }
  }

  private val requesterNameState = MutableStateFlow("")
  val requesterName: StateFlow<String> = requesterNameState.asStateFlow()
  private val requesterNameChanged = mutableStateOf(false)
  val isRequesterNameChanged: State<Boolean> = requesterNameChanged

  init {
    // The returned flow is discarded, so requesterName is not restored from the handle; the three
    // mutableStateOf results are also unused.
    InputFlows.savedInputFlow(handle, "requesterName", viewModelScope)
    mutableStateOf(false)
    mutableStateOf(false)
    mutableStateOf(false)
  }

  /**
   * Keyed by "email", "phone" and "phoneExt" in the SavedStateHandle, so these values survive
   * process recreation under those keys.
   */
  val emailValidationState: MutableStateFlow<InputWrapper> =
    InputFlows.savedInputFlow(handle, "email", viewModelScope)

  val phoneState: MutableStateFlow<InputWrapper> =
    InputFlows.savedInputFlow(handle, "phone", viewModelScope)

  val extension: MutableStateFlow<InputWrapper> =
    InputFlows.savedInputFlow(handle, "phoneExt", viewModelScope)

  private val streetAddress1State = mutableStateOf<String?>(null)
  private val streetAddress2State = mutableStateOf<String?>(null)
  private val requesterNameErrState = mutableStateOf<String?>(null)
  private val line1ErrState = mutableStateOf<String?>(null)
  private val cityErrState = mutableStateOf<String?>(null)
  private val zipErrState = mutableStateOf<String?>(null)
  private val emailErrState = mutableStateOf<String?>(null)

  private val contactUpdatedFlag = mutableStateOf(false)
  private val emailChangedFlag = mutableStateOf(false)
  private val requesterErrorFlag = mutableStateOf(false)
  private val requesterErrView = requesterErrorFlag
  private val emailErrorFlag = mutableStateOf(false)
  private val emailErrView = emailErrorFlag

  /**
   * Writes the input into contact, not phone, and clears the email error. After 250 ms a non-empty
   * input sets emailChangedFlag; each keystroke starts its own delay, and nothing ever resets the
   * flag.
   */
  fun onPhoneChanged(input: String) {
    _state.value = _state.value.copy(contact = input)
    emailErrState.value = null
    viewModelScope.launch {
      delay(250)
      if (input.isNotEmpty()) {
        emailChangedFlag.value = true
      }
    }
  }

  /**
   * A null address is ignored. The field setters below run after the whole state is replaced, so
   * they rewrite the same values while also clearing the per-field errors and starting the delayed
   * flag coroutines.
   */
  fun onIntermediateAddress(addr: AddressDetails?) {
    if (addr != null) {
      requesterNameState.value = addr.name
      // A null residential indicator counts as false.
      _autoFillFlag.value = addr.residentialAddressIndicator ?: false
      _state.value = AddressData(
        streetAddress1 = addr.streetAddress1,
        streetAddress2 = addr.streetAddress2,
        streetAddress3 = addr.streetAddress3,
        city = addr.city,
        state = addr.state,
        zipCode = addr.zipCode,
        country = if (addr.country.isEmpty()) {
          "US"
        } else {
          addr.country
        },
        phone = addr.phone,
        email = addr.email,
        contact = addr.contactName,
      )
      onFullNameChanged(addr.name)
      onStreetAddress1Changed(addr.streetAddress1)
      // Street line 2 goes through this setter, which also clears the email error and may set
      // contactUpdatedFlag.
      onStreetAddress1Changed1(addr.streetAddress2)
      // Despite its name, onState1Changed writes streetAddress3.
      onState1Changed(addr.streetAddress3)
      onCityChanged(addr.city)
      onStateChanged(addr.state)
      onZipCodeChanged(addr.zipCode)
      onEmailChanged(addr.email)
      onPhoneNumberChanged(addr.phone)
    }
  }

  fun onEmailChanged(input: String) {
    // Updates the saved email input wrapper and the AddressData copy, so both hold the same text.
    InputWrapperUpdater.update(emailValidationState.value, input, null, emailValidationState, null)
    _state.value = _state.value.copy(email = input)
  }

  fun onFullNameChanged(input: String) {
    requesterNameState.value = input
    requesterNameErrState.value = null
  }

  fun onPhoneNumberChanged(input: String) {
    InputWrapperUpdater.update(phoneState.value, input, null, phoneState, null)
    _state.value = _state.value.copy(phone = input)
  }

  fun onStreetAddress1Changed(input: String) {
    _state.value = _state.value.copy(streetAddress1 = input)
    line1ErrState.value = null
  }

  fun onState1Changed(input: String) {
    _state.value = _state.value.copy(streetAddress3 = input)
  }

  /**
   * Writes streetAddress2 and clears the email error; after 250 ms a non-empty input sets
   * contactUpdatedFlag, which nothing resets.
   */
  fun onStreetAddress1Changed1(input: String) {
    _state.value = _state.value.copy(streetAddress2 = input)
    emailErrState.value = null
    viewModelScope.launch {
      delay(250)
      if (input.isNotEmpty()) {
        contactUpdatedFlag.value = true
      }
    }
  }

  fun onCityChanged(input: String) {
    _state.value = _state.value.copy(city = input)
    cityErrState.value = null
  }

  fun onStateChanged(selectedItem: String) {
    _state.value = _state.value.copy(state = selectedItem)
  }

  fun onZipCodeChanged(input: String) {
    _state.value = _state.value.copy(zipCode = input)
    zipErrState.value = null
  }
}
