package login

import app.service.contract.CountryDataService as AddressUseCase
import address2.AddressData2
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.address.edit.EditAddressViewModel
import app.onboarding2.OnboardingViewModel
import app.peldalix.QuateTorGateway
import app.support.AddressType2
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.launch
import usecase.ConditionCheck
import usecase.RequestProcessor

class LoginViewModel(
  handle: SavedStateHandle, addressUseCase: AddressUseCase,
  melnoVoUseCase: QuateTorGateway,
  private val userPreferenceUseCase: RequestProcessor,
  private val loginCheckUseCase: ConditionCheck,
  private val onboardingRepository: OnboardingViewModel

) :  EditAddressViewModel(addressUseCase, handle, melnoVoUseCase, onboardingRepository) {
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
      loginCheckState.value = loginCheckUseCase()
    }
      viewModelScope.launch {
        userPreferenceState.value = userPreferenceUseCase.process()
      }
    // These states are created and discarded without being stored, so nothing can observe them.
    mutableStateOf(false)
    mutableStateOf(false)
    mutableStateOf(false)

  }



}
