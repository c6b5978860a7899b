/*
 * Drives an e-mail PIN check. Six one-digit inputs, built by createInputFlow from the saved state
 * handle under the keys pin1 to pin6, are joined into one PIN and sent with a VerifyPinRequest
 * through the SignupService. Each Resource the service emits overwrites a Compose state holder
 * that the screen reads. Helper objects such as PreferenceSaver, EnrollmentsLambda,
 * EnrollmentSubmitter, SubmitFormAction and SignInLambda receive this view model and work on its
 * internal fields, so those fields are shared, writable state. setPinError keeps the PIN error
 * flag and the errorId of all six inputs in step, and any edit to a box clears a standing error.
 */
package app.emailverification

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavController
import com.galberio.mobile.android.navigation.destination.MembershipDetailsDestination
import app.signup3.SignInLambda
import app.signup3.SubmitFormAction
import com.galberio.mobile.android.core.model.InputWrapper
import com.galberio.mobile.android.signup.addaddress.data.model.CreateEnrollmentRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.enrollment.state.StartUpState
import app.login2.createInputFlow
import app.preferences.ReminderVisibilityChecker as SessionController
import app.service.contract.FieldService
import app.service.contract.SignupService
import app.shipping.label.buildPayloadJson
import app.support.AppSessionHolder as AppContainerProvider
import app.support.FieldKey
import app.support.ErrorMessageTables.getFirstErrorCode
import text.AddressFormatter
import com.galberio.mobile.android.R
import com.galberio.mobile.android.UpsApp
import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.login.userlogin.event.ScreenEvent
import com.galberio.mobile.android.login.userlogin.model.InputErrors
import com.galberio.mobile.android.login.userlogin.model.LoginRequest
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.login.userlogin.model.VerifyEmailResponse
import com.galberio.mobile.android.login.userlogin.repository.ResendEmailVerificationState
import com.galberio.mobile.android.preferences.membershipdetailsadd.model.EnrollmentMatchEntityResponse
import com.galberio.mobile.android.signup.usersignup.data.model.VerifyPinRequest
import com.galberio.mobile.android.startup.datamodel.StartupModel
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import state.CreateEmailEnrollmentState
import state.VerifyEmailPinState
import state.VerifyPinAction

/**
 * Takes the sign-up service for login and PIN checks, and the field service that the resend helper
 * uses. It also takes the saved state handle, which holds the PIN boxes and the focused field
 * across recreation.
 */
class EmailVerificationViewModel(
    internal val repository: SignupService,
    private val savedStateHandle: SavedStateHandle,
    internal val resendEmailPinRepository: FieldService,
    val notificationReminderUseCase: SessionController
) : ViewModel() {

    /**
     * Set from outside, for example by the submit and resend helpers. requestId and email read
     * these fields back through the alias getters further down.
     */
    internal var emailAddress: String = ""
    internal var username: String = ""
    internal var pinCode: String = ""
    internal var password: String = ""
    internal var enrollmentPending = false
    var matchPending = false
    private var lastPin = ""
    /**
     * Channel for one-off screen events. Because it is read through receiveAsFlow, each event
     * reaches only one collector. The default rendezvous channel makes a send wait until a
     * collector takes the event.
     */
    private val _pinEvents = Channel<ScreenEvent>()
    internal val pinEventsFlow = _pinEvents.receiveAsFlow()
    /**
     * Gives helpers the channel itself so they can send events. The screen collects pinEventsFlow.
     */
    internal val pinEvents get() = _pinEvents
    /**
     * Although the name ends in Flow, this is a Compose state holder. The screen reads its value
     * and recomposes whenever it is replaced.
     */
    private val _verifyEmailState = mutableStateOf(VerifyEmailPinState())
    internal val verifyEmailStateFlow = _verifyEmailState
    private val _enrollmentMatchState = mutableStateOf(CreateEmailEnrollmentState())
    internal val enrollmentMatchStateFlow = _enrollmentMatchState
    internal val enrollmentMatchState get() = _enrollmentMatchState

    private val _startUpState = mutableStateOf(StartUpState())
    internal val startupStateFlow = _startUpState

    private val _isPinLocked = mutableStateOf(false)
    internal val isPinLockedFlow = _isPinLocked

    private val _isSubmitting = mutableStateOf(false)
    internal val isSubmittingFlow = _isSubmitting

    private val _isPinError = mutableStateOf(false)
    internal val isPinErrorFlow = _isPinError


    internal val pin1Input = createInputFlow(savedStateHandle, "pin1", viewModelScope)

    internal val pin2Input = createInputFlow(savedStateHandle, "pin2", viewModelScope)

    internal val pin3Input = createInputFlow(savedStateHandle, "pin3", viewModelScope)

    internal val pin4Input = createInputFlow(savedStateHandle, "pin4", viewModelScope)

    internal val pin5Input = createInputFlow(savedStateHandle, "pin5", viewModelScope)

    internal val pin6Input = createInputFlow(savedStateHandle, "pin6", viewModelScope)

    // Restored from the saved state so the focused PIN field survives recreation
    internal var focusedField = savedStateHandle.get<FieldKey>("focusedTextField") ?: FieldKey.PIN1
        /**
         * Only onTextFieldFocusChanged writes this, and it stores each new value in the saved
         * state.
         */
        private set


    private val _userDataState = mutableStateOf(UserDataPreference())
    /**
     * Internal so that ResendPinAction can replace the value directly.
     */
    internal val _resendState =
        mutableStateOf(ResendEmailVerificationState())
    internal val resendStateFlow = _resendState
    private val _hasResendError = mutableStateOf(false)
    @JvmField internal var isRetrying = false

    /**
     * focusedField falls back to PIN1, so on a first start it is never NONE and the delayed event
     * is sent. The event is skipped only if a saved NONE was restored. The setPinError(false) call
     * also clears the errorId left on each restored input.
     */
    init {
        if (focusedField != FieldKey.NONE) {
            viewModelScope.launch {
                DelayedScreenEventSender(this@EmailVerificationViewModel)()
            }
        }
        setPinError(false)
    }

    // Reports a startup error, or stores the logged-in user data and starts the follow-up work
    private suspend fun handleStartupResponse(
        resource: Resource.Success<StartupModel>,
        authToken: String,
        userId: String
    ) {
        // When a success carries no data, the method returns without a state change, so any
        // earlier loading state stays.
        val startupResponse = resource.data ?: return
        // If the response has a non-empty error list, it is treated as a failure even though the
        // Resource is a success. The error state keeps the whole response.
        if (startupResponse.errorResponse != null && startupResponse.errorResponse.errors.isNotEmpty()) {
            _startUpState.value = StartUpState(
                loading = false,
                errorMessage = resource.message,
                errorCode = resource.errorCode,
                loginResponse = startupResponse
            )
            return
        }

        val token = startupResponse.loginResponse.authenticationToken
        val enrollments = startupResponse.getEnrollmentsResponse

        // Only the first enrollment counts. With two enrollments, the token, number, status and
        // description all come from the first one, and the status is LoggedInMyChoice. With none,
        // these values are empty strings and the status is LoggedInNoMyChoice.
        val material = if (enrollments.isNotEmpty()) enrollments.first().token else ""
        val status = if (enrollments.isNotEmpty()) LoginStatus.LoggedInMyChoice else LoginStatus.LoggedInNoMyChoice
        val join = if (enrollments.isNotEmpty()) {
            enrollments.first().enrollmentNumber
        } else {
            ""
        }

        // The first ten arguments are positional, so their order must match the UserDataPreference
        // constructor.
        val updatedUserData = UserDataPreference(
            token,
            authToken,
            userId,
            "",
            status,
            material,
            join,
            startupResponse.loginResponse.profileEmail,
            startupResponse.loginResponse.profileName,
            startupResponse.loginResponse.upsUserID,
            profilePhoneNumber = startupResponse.loginResponse.profilePhoneNumber,
            phoneNumberCountryCode = startupResponse.loginResponse.phoneNumberCountryCode,
            phoneNumberCountryCallingCode = startupResponse.loginResponse.phoneNumberCountryCallingCode,
            enrollmentStatus = if (enrollments.isNotEmpty()) enrollments.first().enrollmentStatus else "",
            enrollmentNickname = if (enrollments.isNotEmpty()) enrollments.first().enrollmentDescription else "",
            registrationNumber = startupResponse.loginResponse.registrationNumber,
            encryptedRegistrationNumber = startupResponse.loginResponse.encryptedRegistrationNumber
        )

        // The three jobs run concurrently and are not awaited. The startup state below is set
        // before they finish.
        viewModelScope.launch { PreferenceSaver(this@EmailVerificationViewModel, updatedUserData)() }
        viewModelScope.launch { TempUserFetcher(this@EmailVerificationViewModel)() }

        if (enrollments.isNotEmpty()) {
            viewModelScope.launch {
                EnrollmentsLambda(this@EmailVerificationViewModel, enrollments)()
            }
        }

        // A success clears any earlier error, because a fresh StartUpState is built with only the
        // response in it.
        _startUpState.value = StartUpState(loading = false, loginResponse = startupResponse)
    }

    /**
     * Collects the login stream in viewModelScope. Each Loading, Error or Success emission
     * replaces the startup state, so the latest emission wins.
     */
    internal fun startLogin() {
        viewModelScope.launch {
            val loginRequest = LoginRequest(
                username,
                password
            )

            repository.loginUser(loginRequest).collect {
                when(it) {
                    is Resource.Error -> {
                        _startUpState.value = StartUpState(
                            loading = false,
                            errorMessage = it.message,
                            errorCode = it.errorCode,
                            loginResponse = it.data
                        )
                    }
                    is Resource.Loading -> {
                        _startUpState.value = StartUpState(loading = true)
                    }
                    is Resource.Success -> {
                        // Passes the stored username and password as the two credential values
                        // that handleStartupResponse places in the user data.
                        handleStartupResponse(it, username, password)
                    }
                }
            }
        }

    }


    /**
     * All six boxes get the same error id. A null id clears the error on all of them.
     */
    internal fun applyPinErrors(errors: InputErrors) {
        pin1Input.value = pin1Input.value.copy(errorId = errors.pinErrorId)
        pin2Input.value = pin2Input.value.copy(errorId = errors.pinErrorId)
        pin3Input.value = pin3Input.value.copy(errorId = errors.pinErrorId)
        pin4Input.value = pin4Input.value.copy(errorId = errors.pinErrorId)
        pin5Input.value = pin5Input.value.copy(errorId = errors.pinErrorId)
        pin6Input.value = pin6Input.value.copy(errorId = errors.pinErrorId)
    }


    /**
     * Every result routed here is recorded as an error, whatever its type, and the pending flag is
     * cleared. Only the listed code also marks the PIN boxes invalid.
     */
    internal fun onEnrollmentMatched(result: Resource<EnrollmentMatchEntityResponse?>) {
        enrollmentPending = false
        _enrollmentMatchState.value = CreateEmailEnrollmentState(
            error = true,
            errorCode = result.errorCode,
            enrollmentMatchResponse = result.data
        )
        if (result.errorCode == "20069") {
            setPinError(true)
        }
    }


    /**
     * Records a failed verification, stops loading and keeps any response body. The listed code
     * also flags the PIN boxes.
     */
    internal fun onVerifyEmailResult(result: Resource<VerifyEmailResponse?>) {
        _verifyEmailState.value = VerifyEmailPinState(
            error = true,
            loading = false,
            errorCode = result.errorCode,
            verifyEmailResponse = result.data
        )
        if (result.errorCode == "20069") {
            setPinError(true)
        }
    }

    internal fun handleAction(action: VerifyPinAction) {
        when (action) {
            is VerifyPinAction.VerifyPinRequestAction -> {
                val authToken = action.authToken
                val userId = action.userId
                val countryCode = action.locale
                val password = action.password

                // joinFive returns a builder of the first five box values, and the sixth box value
                // is appended to it. Box order is kept.
                val pin = AddressFormatter.joinFive(
                    pin1Input.value.value,
                    pin2Input.value.value,
                    pin3Input.value.value,
                    pin4Input.value.value,
                    pin5Input.value.value
                ).append(pin6Input.value.value).toString()

                viewModelScope.launch {
                    // The session value is read from the shared holder when the coroutine runs,
                    // not when the action arrives.
                    val sessionData = AppContainerProvider
                        .getInstance()
                        .sessionValue

                    val label = buildPayloadJson(
                        sessionData,
                        null
                    )
                    // Fixed values fill the first three arguments. The user id, locale, password
                    // and the JSON label built above fill the rest.
                    val request = VerifyPinRequest(
                        "XOLT",
                        "XK",
                        "mobile",
                        userId,
                        countryCode,
                        password,
                        true,
                        label
                    )
                    // The joined PIN and the auth token go next to the request, not inside it.
                    repository.verifyPin(request, pin, authToken, userId).collect {
                        when(it) {
                            is Resource.Error -> {
                                onVerifyEmailResult(it)
                            }
                            is Resource.Loading -> {
                                _verifyEmailState.value = VerifyEmailPinState(loading = true)
                            }
                            is Resource.Success -> {
                                // If a success has no data, nothing changes and the state stays
                                // loading.
                                val response = it.data
                                if (response != null) {
                                    // A success whose body lists errors is turned into an Error
                                    // that carries only the first error code.
                                    if (response.response!!.errors?.isNotEmpty() == true) {
                                        val errorCode = getFirstErrorCode(
                                            response.response!!.errors
                                        )
                                        onVerifyEmailResult(Resource.Error(errorCode = errorCode))
                                        if (errorCode == "20069") {
                                            setPinError(true)
                                        }
                                    } else {
                                        // A clean response becomes the success state, and the PIN
                                        // error is cleared.
                                        _verifyEmailState.value = VerifyEmailPinState(
                                            error = false,
                                            loading = false,
                                            verifyEmailResponse = response
                                        )
                                        setPinError(false)
                                    }
                                }
                            }
                        }
                    }

                }
            }

            is VerifyPinAction.CreateEmailEnrollmentAction -> {
                // Submission goes to EnrollmentSubmitter, which receives the request and the auth
                // value from the action.
                val request = action.createEnrollmentRequest
                val auth = action.auth
                viewModelScope.launch {
                    EnrollmentSubmitter(this@EmailVerificationViewModel, request, auth)()
                }
            }

        }
    }

    fun setSubmitting(submitting: Boolean) {
        _isSubmitting.value = submitting
    }

    /**
     * Whenever the flag changes, the error ids on all six inputs change with it: invalid-PIN text
     * when it is true, none when it is false.
     */
    internal fun setPinError(error: Boolean) {
        _isPinError.value = error
        if (error) {
            applyPinErrors(InputErrors(pinErrorId = R.string.error_invalid_pin))
        } else {
            applyPinErrors(InputErrors(pinErrorId = null))
        }
    }

    /**
     * When focus is lost, the field is stored as NONE. After recreation, init then sends no
     * delayed event.
     */
    internal fun onTextFieldFocusChanged(field: FieldKey, isFocused: Boolean) {
        focusedField = if (isFocused) field else FieldKey.NONE
        savedStateHandle["focusedTextField"] = focusedField
    }

    /*
     * The PIN screen's (app/signup3/VerifyEmailScreenKt) names for the states and actions above.
     */
    internal val verifyEmailState get() = _verifyEmailState
    /**
     * Alias getters return the same holders and fields under the names the screen uses. userId
     * reads username and requestId reads pinCode.
     */
    internal val startupState get() = _startUpState
    internal val isPinError get() = _isPinError
    internal val isSubmitting get() = _isSubmitting
    internal val resendState get() = _resendState
    internal val hasResendError get() = _hasResendError
    internal val userDataPreference get() = _userDataState
    internal val screenEvents get() = pinEventsFlow
    internal val userId get() = username
    internal val email get() = emailAddress
    internal val requestId get() = pinCode

    /** Whether the mail app is to be opened for the PIN; [openEmailApp] is the same flag. */
    internal val shouldOpenEmailApp = mutableStateOf(false)
    internal val openEmailApp get() = shouldOpenEmailApp

    /** Whether any PIN box holds a digit; the enrollment is asked for once ([enrollmentHandled]). */
    internal var hasPinInput = false
    internal var enrollmentHandled = false

    /**
     * index is 1-based, so 1 to 6 select PIN1 to PIN6. Any other value makes the list lookup throw
     * IndexOutOfBoundsException.
     */
    internal fun onPinFocusChanged(index: Int, isFocused: Boolean) =
        onTextFieldFocusChanged(listOf(FieldKey.PIN1, FieldKey.PIN2, FieldKey.PIN3, FieldKey.PIN4, FieldKey.PIN5, FieldKey.PIN6)[index - 1], isFocused)

    /**
     * Editing any box while an error shows clears the error on all six boxes.
     */
    private fun onPinChange(input: MutableStateFlow<InputWrapper>, value: String) {
        input.value = input.value.copy(value = value)
        if (_isPinError.value) setPinError(false)
    }

    internal fun onPin1Change(value: String) = onPinChange(pin1Input, value)
    internal fun onPin2Change(value: String) = onPinChange(pin2Input, value)
    internal fun onPin3Change(value: String) = onPinChange(pin3Input, value)
    internal fun onPin4Change(value: String) = onPinChange(pin4Input, value)
    internal fun onPin5Change(value: String) = onPinChange(pin5Input, value)
    internal fun onPin6Change(value: String) = onPinChange(pin6Input, value)

    /** The keyboard's action key on a PIN box: the focus moves on, from the last box it is let go. */
    private fun onPinImeAction(last: Boolean) {
        // The send runs in a coroutine because it waits for a collector. The last box sends
        // Default, and every other box sends Reset.
        viewModelScope.launch { _pinEvents.send(if (last) ScreenEvent.Default else ScreenEvent.Reset()) }
    }

    internal fun onPin1ImeActionClick() = onPinImeAction(false)
    internal fun onPin2ImeActionClick() = onPinImeAction(false)
    internal fun onPin3ImeActionClick() = onPinImeAction(false)
    internal fun onPin4ImeActionClick() = onPinImeAction(false)
    internal fun onPin5ImeActionClick() = onPinImeAction(false)
    internal fun onPin6ImeActionClick() = onPinImeAction(true)

    /** Submits the six digits (SubmitFormAction), or reports [submitErrorText] when a box is empty. */
    internal fun onSubmitClick(
        userName: String, password: String, showSnackBar: (String, SnackbarDuration, String) -> Unit, submitErrorText: String,
    ) = SubmitFormAction(this, userName, password, showSnackBar, submitErrorText)()

    /** Sends the PIN again (SignInLambda), for [userId] or the e-mail address [requestId]. */
    internal suspend fun resendVerificationEmail(userId: String, requestId: String) =
        SignInLambda(this, userId.ifEmpty { requestId }, password)(viewModelScope)

    /** The add-address sheet: shown while a submission is in progress, its dismissal ends it. */
    internal fun onSignUpSheetShown() = setSubmitting(true)
    /**
     * Dismissing the sheet clears the submitting flag that showing it had set.
     */
    internal fun onBottomSheetDismissed() = setSubmitting(false)

    internal fun onAddAddressClick(
        navController: NavController, source: String, firstName: String, lastName: String, isEnabled: Boolean,
        phone: String, email: String, scope: CoroutineScope,
    ) {
        // Both flags are set before navigating, so they hold while the add-address screen is open.
        enrollmentHandled = true
        isRetrying = true
        // The membership's add-address screen, for the new user of this e-mail check.
        navController.navigate(
            MembershipDetailsDestination.AddAddressScreen(
                emailAddress = emailAddress, fullName = "$firstName $lastName".trim(), authenticationToken = source,
                emailEligible = isEnabled, addressComeFrom = "signUp",
            )
        )
    }

    /**
     * Marks the enrollment as asked for, then submits it with the stored username as the auth
     * value.
     */
    internal fun createEmailEnrollment(request: CreateEnrollmentRequest) {
        enrollmentHandled = true
        handleAction(VerifyPinAction.CreateEmailEnrollmentAction(request, username))
    }

    /** A matched enrollment's state, as the PIN screen hands it back. */
    internal fun onEnrollmentMatched(state: CreateEmailEnrollmentState) {
        // Stores the state as given and, unlike the Resource overload, does not touch the PIN
        // error.
        enrollmentPending = false
        _enrollmentMatchState.value = state
    }

    /** After a failed enrollment the user is signed in all the same. */
    internal fun handleStartupResponse(context: Context) = startLogin()

    /** A sign-in after the check: the start-up answer is kept, the signed-in state follows it. */
    internal fun onStartupSuccess(isHorizontal: Boolean, state: StartUpState) {
        // Stores the state as handed in, with loading forced to false.
        _startUpState.value = state.copy(loading = false)
    }

}
