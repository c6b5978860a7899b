package app.shipping.ui

import address2.AddressData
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
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.navigation.NavController
import app.shipping.address.ContactListEventTracker
import kotlinx.coroutines.CoroutineScope
import utils.readContactDetails
import app.login2.InputFlows
import app.shipping.address.MissingContactSubmitAction
import app.shipping2.SessionManager
import com.galberio.mobile.android.payment.reviewandpay.model.ShipmentPackageDetails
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
  val residentialFlag: State<Boolean> = _autoFillFlag
  private val _autoFillState = mutableStateOf<AddressDetails?>(null)
  val autoFillState: State<AddressDetails?> = _autoFillState
  /**
   * Channel has no buffer, so send suspends until the screen collects; receiveAsFlow hands each
   * event to one collector only.
   */
  internal val _events = Channel<ScreenEvent>()
  val events = _events.receiveAsFlow()
  private val _state = MutableStateFlow(AddressData())
  val formState: StateFlow<AddressData> = _state.asStateFlow()
  private val shipToType = AddressType.GOOGLE_TYPE_AHEAD_SHIP_TO
  /** Where the screen was opened from (the route's triggerFrom; 4 returns to a fresh ship form). */
  var maxSuggestions: Int? = 8
  /** True until the form's address is handed back, so it is handed back once. */
  var showSuggestions: Boolean = true
  private val _cardsState = mutableStateOf(ShipRateServiceState())
  val cardsState: State<ShipRateServiceState> = _cardsState
  private val _uiState = mutableStateOf(UserDataPreference())
  val userPreference: State<UserDataPreference> = _uiState
  private val detailsState = mutableStateOf<AddressDetails?>(null)
  val details: State<AddressDetails?> = detailsState
  /** The name the previous screen left under "?valroRen=", handed on to the next page. */
  var lastQuery: String? = ""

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
  val nameState: StateFlow<String> = requesterNameState.asStateFlow()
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
  val emailState: MutableStateFlow<InputWrapper> =
    InputFlows.savedInputFlow(handle, "email", viewModelScope)

  val phoneState: MutableStateFlow<InputWrapper> =
    InputFlows.savedInputFlow(handle, "phone", viewModelScope)

  val phoneExtState: MutableStateFlow<InputWrapper> =
    InputFlows.savedInputFlow(handle, "phoneExt", viewModelScope)

  private val streetAddress1State = mutableStateOf<String?>(null)
  private val streetAddress2State = mutableStateOf<String?>(null)
  // Each error holds a string resource id, as MissingContactSubmitAction sets it; the form's fields
  // read them under the second names. The contact name's error is emailErrorState.
  val nameErrorState = mutableStateOf<Int?>(null)
  val line1ErrorState = mutableStateOf<Int?>(null)
  val cityErrorState = mutableStateOf<Int?>(null)
  val zipErrorState = mutableStateOf<Int?>(null)
  val emailErrorState = mutableStateOf<Int?>(null)
  val fullNameError: State<Int?> = nameErrorState
  val streetOneError: State<Int?> = line1ErrorState
  val cityError: State<Int?> = cityErrorState
  val zipCodeError: State<Int?> = zipErrorState
  val contactError: State<Int?> = emailErrorState

  private val contactUpdatedFlag = mutableStateOf(false)
  private val emailChangedFlag = mutableStateOf(false)
  val requesterErrorFlag = mutableStateOf(false)
  private val requesterErrView = requesterErrorFlag
  private val emailErrorFlag = mutableStateOf(false)
  private val emailErrView = emailErrorFlag

  /**
   * Writes the input into contact, not phone, and clears the email error. After 250 ms a non-empty
   * input sets emailChangedFlag; each keystroke starts its own delay, and nothing ever resets the
   * flag.
   */
  fun onContactEntered(input: String) {
    _state.value = _state.value.copy(contact = input)
    emailErrorState.value = null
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
  fun prefillAddress(addr: AddressDetails?) {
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
      onFullNameEntered(addr.name)
      onStreetOneEntered(addr.streetAddress1)
      // Street line 2's setter also clears the contact name's error and may set contactUpdatedFlag.
      onStreetTwoEntered(addr.streetAddress2)
      onStreetThreeEntered(addr.streetAddress3)
      onCityEntered(addr.city)
      onStateSelected(addr.state)
      onZipCodeEntered(addr.zipCode)
      onEmailEntered(addr.email)
      onPhoneEntered(addr.phone)
    }
  }

  fun onEmailEntered(input: String) {
    // Updates the saved email input wrapper and the AddressData copy, so both hold the same text.
    InputWrapperUpdater.update(emailState.value, input, null, emailState, null)
    _state.value = _state.value.copy(email = input)
  }

  fun onFullNameEntered(input: String) {
    requesterNameState.value = input
    nameErrorState.value = null
  }

  fun onPhoneEntered(input: String) {
    InputWrapperUpdater.update(phoneState.value, input, null, phoneState, null)
    _state.value = _state.value.copy(phone = input)
  }

  fun onStreetOneEntered(input: String) {
    _state.value = _state.value.copy(streetAddress1 = input)
    line1ErrorState.value = null
  }

  fun onStreetThreeEntered(input: String) {
    _state.value = _state.value.copy(streetAddress3 = input)
  }

  /**
   * Writes streetAddress2 and clears the email error; after 250 ms a non-empty input sets
   * contactUpdatedFlag, which nothing resets.
   */
  fun onStreetTwoEntered(input: String) {
    _state.value = _state.value.copy(streetAddress2 = input)
    emailErrorState.value = null
    viewModelScope.launch {
      delay(250)
      if (input.isNotEmpty()) {
        contactUpdatedFlag.value = true
      }
    }
  }

  fun onCityEntered(input: String) {
    _state.value = _state.value.copy(city = input)
    cityErrorState.value = null
  }

  fun onStateSelected(selectedItem: String) {
    _state.value = _state.value.copy(state = selectedItem)
  }

  fun onZipCodeEntered(input: String) {
    _state.value = _state.value.copy(zipCode = input)
    zipErrorState.value = null
  }

  // The screen's own state: its title (resolved once), whether the contact field is labelled as the
  // package's alternate contact, the signed-in flag and the shipment the form completes.
  var isTitleInitialized = false
  var screenTitle = ""
  var useAlternateContactLabel = false
  val userDataState: State<Boolean> = _isBusyState
  val selectedAddress = mutableStateOf<ShipmentPackageDetails?>(null)
  val shipmentDetails: State<ShipmentPackageDetails?> = selectedAddress
  /** A message for the screen's snack bar (shown once per text). */
  val messageState = mutableStateOf<String?>(null)
  val errorDialog = mutableStateOf<Int?>(null)

  /** A missing state shows the state's banner (MissingContactSubmitAction sets it). */
  val nameValidFlag = requesterErrorFlag
  val isBusy: State<Boolean> = requesterErrorFlag

  fun dismissError() {
    errorDialog.value = null
  }

  fun onPhoneExtEntered(input: String) {
    InputWrapperUpdater.update(phoneExtState.value, input, null, phoneExtState, null)
  }

  fun onResidentialChecked(checked: Boolean) {
    _autoFillFlag.value = checked
  }

  // The keyboard's action key ends the entry: the screen clears the focus and hides the keyboard on
  // every event.
  fun onFullNameImeActionClick() = sendImeAction()
  fun onStreetOneImeActionClick() = sendImeAction()
  fun onStreetTwoImeActionClick() = sendImeAction()
  fun onStreetThreeImeActionClick() = sendImeAction()
  fun onCityImeActionClick() = sendImeAction()
  fun onZipCodeImeActionClick() = sendImeAction()
  fun onPhoneImeActionClick() = sendImeAction()
  fun onPhoneExtImeActionClick() = sendImeAction()
  fun onEmailImeActionClick() = sendImeAction()

  private fun sendImeAction() {
    viewModelScope.launch { _events.send(ScreenEvent.ImeAction()) }
  }

  // The form checks its fields when it is sent (MissingContactSubmitAction), not when a field gains
  // or loses the focus: these hear the focus and change nothing.
  fun onFullNameFocusChanged(focused: Boolean) {}
  fun onStreetOneFocusChanged(focused: Boolean) {}
  fun onStreetTwoFocusChanged(focused: Boolean) {}
  fun onStreetThreeFocusChanged(focused: Boolean) {}
  fun onCityFocusChanged(focused: Boolean) {}
  fun onStateFocusChanged(focused: Boolean) {}
  fun onZipCodeFocusChanged(focused: Boolean) {}
  fun onCountryFocusChanged(focused: Boolean) {}
  fun onContactFocusChanged(focused: Boolean) {}
  fun onPhoneFocusChanged(focused: Boolean) {}
  fun onPhoneExtFocusChanged(focused: Boolean) {}
  fun onEmailFocusChanged(focused: Boolean) {}

  /** The picked device contact's address, marked with the form's [addressType]; null when it can't be read. */
  fun readContactAddress(context: Context, uri: Uri, addressType: AddressType): AddressDetails? =
    readContactDetails(context, ActivityResult(Activity.RESULT_OK, Intent().setData(uri)))
      ?.copy(addressType = addressType)

  /** The "select address" link: reports the choice from the contact list (ship to or ship from). */
  fun onSelectAddress(addressType: AddressType, scope: CoroutineScope) {
    scope.launch { ContactListEventTracker(addressType, userPreference.value).track() }
  }

  /** The device-contacts link: the form reports no event of its own for it. */
  fun onDeviceContacts(addressType: AddressType, scope: CoroutineScope) {}

  /** The form's button: checks the fields and hands the address on (MissingContactSubmitAction). */
  fun onSaveClick(navController: NavController, addressType: AddressType, shipDetails: ShipmentPackageDetails?) {
    MissingContactSubmitAction(this, addressType, viewModelScope, navController, shipDetails).invoke()
  }

  /** Keeps the completed shipment for the ship form (the session's copy), then runs [onUpdated]. */
  fun applyShipment(details: ShipmentPackageDetails, onUpdated: () -> Unit) {
    SessionManager.getInstance().sessionData?.shipmentDetails = details
    onUpdated()
  }
}
