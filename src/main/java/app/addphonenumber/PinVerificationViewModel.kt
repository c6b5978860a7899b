/*
 * Holds the Compose state for a PIN verification screen and sends the request for a new PIN.
 * requestPin builds a send request from the current profile state, and each Resource the service
 * emits replaces the resend state. Six PIN digit inputs and the focused field are kept in the
 * SavedStateHandle. One-shot screen events go out through a channel. Separate job classes write
 * _uiState and send on eventChannel, which is why those members are public.
 */
package app.addphonenumber

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.login2.InputFlows
import app.service.contract.PinVerificationService
import app.settings5.RequestOptions
import app.startup.cookie.ImsCookieProvider
import app.support.AppConfig
import app.support.FieldKey
import com.galberio.mobile.android.login.userlogin.event.ScreenEvent
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.util.Resource
import com.galberio.mobile.android.verifyidentity.smsVoicePinVerification.model.EnrollmentInformationRequest
import com.galberio.mobile.android.verifyidentity.smsVoicePinVerification.model.DrabeTraSendRequest
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import usecase.PhoneNumberUseCase
import pinpage.PinPageState
import drabetra.DrabeTraVerificationState
import drabetra.ResendCodeState

class PinVerificationViewModel(
    val repository: PinVerificationService,
    private val phoneNumberUseCase: PhoneNumberUseCase,
    val getProfileNumberUseCase: ImsCookieProvider,
    val handle: SavedStateHandle
) : ViewModel() {

    var isPinRequested: Boolean = false

    /**
     * The default Channel has no buffer, so each send suspends until a collector receives it.
     * Because of receiveAsFlow, each event reaches only one collector.
     */
    val eventChannel = Channel<ScreenEvent>()
    val eventFlow: Flow<ScreenEvent> = eventChannel.receiveAsFlow()

    /**
     * drabeTraState exposes this holder read-only, and drabeTraVerificationState exposes it
     * writable, so a write through either one shows in both.
     */
    private val _drabeTraState = mutableStateOf(DrabeTraVerificationState())
    val drabeTraState: State<DrabeTraVerificationState> = _drabeTraState

    /** Where the check of the typed PIN stands; the PIN screen and its coroutines set it. */
    val drabeTraVerificationState: MutableState<DrabeTraVerificationState> get() = _drabeTraState

    private val _pinSendState = mutableStateOf(ResendCodeState())
    /**
     * Exposes the backing holder itself, so any outside write shares it with the updates made by
     * requestPin.
     */
    val pinSendState: MutableState<ResendCodeState> = _pinSendState

    private val _pageState = mutableStateOf(PinPageState())
    val pageState: State<PinPageState> = _pageState
    /**
     * Public and writable so that ProfileCollectJob can publish loading, error and data states
     * here.
     */
    val _uiState = mutableStateOf(RequestOptions())
    val uiState: State<RequestOptions> = _uiState

    /**
     * requestPin reads this at call time, so a request built before the profile is filled in uses
     * the default UserDataPreference values.
     */
    val _profileState = mutableStateOf(UserDataPreference())
    val profileState: State<UserDataPreference> = _profileState

    private var isFirstLoad: Boolean = true

    val phoneNumberInput: MutableState<String> = mutableStateOf("")

    private val pinRequestedState = mutableStateOf(value = false)
    val pinRequested: State<Boolean> = pinRequestedState

    /**
     * Launched on viewModelScope, so it is cancelled when the ViewModel is cleared. Kotlin runs
     * init blocks and property initializers in textual order, so this block runs before the pin
     * flows below are created.
     */
    init {
        viewModelScope.launch {
            LoadUserPreferenceCoroutine(this@PinVerificationViewModel).invoke()
        }
    }

    /**
     * Each of the six PIN digit inputs has its own SavedStateHandle key, from "pin1" to "pin6".
     */
    val pin1Flow = InputFlows.createInputFlow(savedStateHandle = handle, key = "pin1", scope = viewModelScope)

    val pin2Flow = InputFlows.createInputFlow(savedStateHandle = handle, key = "pin2", scope = viewModelScope)

    val pin3Flow = InputFlows.createInputFlow(savedStateHandle = handle, key = "pin3", scope = viewModelScope)

    val pin4Flow = InputFlows.createInputFlow(savedStateHandle = handle, key = "pin4", scope = viewModelScope)

    val pin5Flow = InputFlows.createInputFlow(savedStateHandle = handle, key = "pin5", scope = viewModelScope)

    val pin6Flow = InputFlows.createInputFlow(savedStateHandle = handle, key = "pin6", scope = viewModelScope)

    init {
        handle.get<FieldKey>("focusedTextField") ?: FieldKey.USER_NAME
    }

    // Last four digits of the profile phone number
    private val maskedPhoneNumber = profileState.value.profilePhoneNumber.takeLast(4)

    /**
     * Each call starts its own collection. If calls overlap, both write _pinSendState, and the
     * last emission wins. pinType is passed through as mediaType and may be null.
     */
    fun requestPin(enrollmentToken: String, pinType: String?) {
        val profileData = this@PinVerificationViewModel.profileState.value

        // Fall back to the default calling code when the profile has none
        val countryCode = if (profileData.phoneNumberCountryCallingCode.isEmpty()) {
            AppConfig.DEFAULT_CALLING_CODE
        } else {
            profileData.phoneNumberCountryCallingCode
        }
        val phoneNumber = profileData.profilePhoneNumber

        val contactInfo = EnrollmentInformationRequest(enrollmentNumber = profileData.enrollmentNumber)

        val request = DrabeTraSendRequest(
            encryptedToken = enrollmentToken,
            countryCode = countryCode,
            phoneNumber = phoneNumber,
            mediaType = pinType,
            enrollmentInformation = contactInfo
        )

        // Every branch replaces the whole ResendCodeState. A Success therefore clears an earlier
        // errorCode, and Loading clears earlier data.
        viewModelScope.launch {
            repository.sendPin(request).collect { result ->
                when (result) {
                    is Resource.Loading -> this@PinVerificationViewModel._pinSendState.value = ResendCodeState(isLoading = true)
                    is Resource.Success -> this@PinVerificationViewModel._pinSendState.value = ResendCodeState(data = result.data)
                    is Resource.Error -> this@PinVerificationViewModel._pinSendState.value = ResendCodeState(errorCode = result.errorCode)
                }
            }
        }
    }

    /**
     * When focus is lost, FieldKey.NONE is stored whatever key was passed. When focus is gained,
     * the key is stored as given, even if it is null.
     */
    fun onTextFieldFocusChanged(key: FieldKey?, value: Boolean) {
        handle["focusedTextField"] = if (!value) FieldKey.NONE else key
    }
}
