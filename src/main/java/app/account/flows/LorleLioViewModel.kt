package app.account.flows

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.account.ResultState
import app.checkout.requests.UserDataSource
import app.lorlelio.LorleLioTracker
import app.lambda.CommunicationPreferencesState
import app.lambda.CountryDropdownState
import app.lambda.CountrySearchState
import app.lambda.ToggleState
import app.preferences3.LorleLioApi
import app.session2.SessionSupplier
import app.session2.SharedSessionProvider
import androidx.lifecycle.ViewModel as ViewModelBase
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import ims.SharedSessionHolder
import ims.StartupModelHolder
import kotlinx.coroutines.launch

class LorleLioViewModel(
    val lorleLioUseCase: LorleLioApi,
    val getUserDataUseCase: UserDataSource,
    val startupRetrieveIMSCookieUseCase: SessionSupplier,
    val startupSetupUseCase: SharedSessionProvider
) : ViewModelBase() {

    /**
     * Each ...Flow property is the same state object as its partner, not a copy, so writing either
     * updates both.
     */
    val prefsState = mutableStateOf(CommunicationPreferencesState())
    val prefsStateFlow = prefsState

    val resourceState = mutableStateOf(ResultState<SharedSessionHolder?>(SharedSessionHolder(null)))
    val resourceStateFlow = resourceState

    val sideEffectState = mutableStateOf(ResultState<StartupModelHolder?>(StartupModelHolder(0)))
    val sideEffectStateFlow = sideEffectState

    val marketingEnabledState = mutableStateOf(false)
    val marketingEnabledStateFlow = marketingEnabledState

    /**
     * The email channel starts on and the SMS channel off; these seed the marketing codes in the
     * update request until changed.
     */
    val emailChannelState = mutableStateOf(ToggleState(true))
    val emailChannelStateFlow = emailChannelState

    val smsChannelState = mutableStateOf(ToggleState(false))
    val smsChannelStateFlow = smsChannelState

    val pushEnabledState = mutableStateOf(false)
    val pushEnabledStateFlow = pushEnabledState

    val phoneEnabledState = mutableStateOf(false)
    val phoneEnabledStateFlow = phoneEnabledState

    val loadState = mutableStateOf(CountryDropdownState(0))
    val loadStateFlow = loadState

    val saveState = mutableStateOf(CountrySearchState(0))
    val saveStateFlow = saveState

    val userDataPreferenceState = mutableStateOf(UserDataPreference())
    val userDataPreferenceStateFlow = userDataPreferenceState

    var pendingUpdate = LorleLioTracker()

    /**
     * Both flags start true for a new view model.
     */
    var ready = true
    var firstLoad = true

    /**
     * The profile load starts as soon as the view model is built and is cancelled with
     * viewModelScope when it is cleared.
     */
    init {
        viewModelScope.launch(block = UserProfileLoader(this, null))
    }
}
