package login

import app.service.contract.CountryDataService as AddressUseCase
import address2.AddressData as AddressData2
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import address.ScreenEventCollector
import address.trackContinueClick
import com.galberio.mobile.android.core.model.AddressDetails
import com.galberio.mobile.android.login.userlogin.event.ScreenEvent
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.viewmodel.AddressFormViewModel
import app.onboarding2.OnboardingViewModel
import app.peldalix.QuateTorGateway
import app.support.AddressType2
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.launch
import usecase.ConditionCheck
import app.usecase.get_user_preference as RequestProcessor

class LoginViewModel(
  handle: SavedStateHandle, addressUseCase: AddressUseCase,
  melnoVoUseCase: QuateTorGateway,
  private val userPreferenceUseCase: RequestProcessor,
  private val loginCheckUseCase: ConditionCheck,
  private val onboardingRepository: OnboardingViewModel

) :  AddressFormViewModel(addressUseCase, handle, melnoVoUseCase, onboardingRepository) {
  val loginCheckState = mutableStateOf(false)

  var stepCount = 0

  val addressPairState = mutableStateOf(false to AddressData2())
  val addressPair = addressPairState

  var selectedValue = ""

  val userPreferenceState = mutableStateOf(UserDataPreference())
  val userPreference = userPreferenceState

  init {
    // This local is never read in the block.
    val addressType = AddressType2.GOOGLE_TYPE_AHEAD_SHIP_TO
    // The two launches run independently; either state may update first, and both keep their
    // defaults until then.
    viewModelScope.launch {
      loginCheckState.value = loginCheckUseCase() == true
    }
      viewModelScope.launch {
        userPreferenceState.value = userPreferenceUseCase()
        // The billing address takes the profile's name (the form's template has no name rows).
        prefillName(null, userPreferenceState.value.profileName)
      }
    // These states are created and discarded without being stored, so nothing can observe them.
    mutableStateOf(false)
    mutableStateOf(false)
    mutableStateOf(false)

  }




  // The billing address form (Destination.BillingAddressUI): the route's arguments, read by the
  // country choice and the card form the address goes back to.
  var addressType = 0
  @set:JvmName("assignCountryCode") var countryCode = ""
  var addCardFrom = 0

  val eventFlow = screenEventFlow
  val addressPairStateAlias = addressPairState
  val userPreferenceStateAlias = userPreference
  val addressState get() = addressInput

  /** An address handed back by the address search fills the form. */
  fun setAddressDetails(addressDetails: AddressDetails) = populateAddress(addressDetails)

  /** An address picked on another screen ("Selected_Address") fills the form. */
  fun selectedValue(addressDetails: AddressDetails) = populateAddress(addressDetails)

  suspend fun handleEvent(
    event: ScreenEvent,
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
    focusRequester: FocusRequester,
  ) = ScreenEventCollector(focusManager, keyboardController, focusRequester).emit(event)

  /**
   * The form's continue: the inputs are checked, and a complete address is handed to the screen
   * (addressPairState true), which returns it to the card form as its billing address.
   */
  suspend fun openBillingAddress() {
    trackContinueClick(this)
    val errors = validateInput()
    if (errors != null) {
      applyErrors(errors)
    } else {
      addressPairState.value = true to addressInput.value
    }
  }
}
