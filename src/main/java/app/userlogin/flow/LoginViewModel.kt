package app.userlogin.flow

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import monitoring.session.AgentHolder
import app.login.ui3.SocialProvider
import app.login.ui3.UserLoginAction
import app.login.ui3.navigateAfterLoginSuccessScreen
import androidx.navigation.NavController
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination
import login2.LoginApiProvider
import login2.LoginLinkService
import login2.LoginSessionService
import app.login2.createInputFlow
import app.loginform.updateInputText
import app.nav.Logger2 as ActionTracker
import monitoring.MonitoringEventType as AgentConfig2
import monitoring.MonitoringCore as UserTagging
import app.loginform.copy
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import kotlinx.coroutines.flow.Flow
import app.onboarding2.OnboardingViewModel
import app.service.contract.TrackingDetailsService
import app.analytics3.AppState
import app.support.AppConfig
import app.support.FieldKey
import com.galberio.mobile.android.core.model.InputWrapper
import app.support.Logger2
import app.tracking5.TrackingState
import app.userprefs2.UserPrefsRepository
import com.galberio.mobile.android.R
import com.galberio.mobile.android.login.userlogin.event.BiometricState
import com.galberio.mobile.android.login.userlogin.event.LoginEvent
import com.galberio.mobile.android.login.userlogin.event.LoginState
import com.galberio.mobile.android.login.userlogin.event.ScreenEvent
import com.galberio.mobile.android.login.userlogin.model.InputErrors
import com.galberio.mobile.android.login.userlogin.model.LinkAndLoginRequest
import com.galberio.mobile.android.login.userlogin.model.LinkSocialAccountRequest
import com.galberio.mobile.android.login.userlogin.model.LoginRequest
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.startup.datamodel.StartupModel
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Holds the login screen's state as Compose and flow state, and runs the password login through
 * loginUser and the social-link logins through linkSocialAccountUseCase. Results go to the screen
 * through loginState. Form fields are kept in the SavedStateHandle.
 */
class LoginViewModel(
    private val loginUser: LoginSessionService,
    private val linkSocialAccountUseCase: LoginLinkService,
    private val facebookLoginUser: LoginApiProvider,
    private val appDataPrefUtil: UserPrefsRepository,
    internal val trackingDetailRepository: TrackingDetailsService,
    private val handle: SavedStateHandle,
    private val onboardingRepository: OnboardingViewModel,
) : ViewModel() {

    var isPendingLogin: Boolean = false
    var isLinkRequested = false
    /**
     * Set to true when a login request is launched; handleLoginError sets it back to false.
     */
    @JvmField var isLoginInProgress = false
    /**
     * Public, writable copy of the stored preferences, filled by the loader in init together with
     * userPrefs.
     */
    val userDataPreference = mutableStateOf(UserDataPreference())

    private val _loginState = mutableStateOf(LoginState())
    val loginState: State<LoginState> = _loginState

    private val _trackingDetailsState = mutableStateOf(TrackingState())
    val trackingDetailsState: State<TrackingState> = _trackingDetailsState

    private val _socialLoginOption = mutableStateOf(false)
    val socialLoginOption: State<Boolean> = _socialLoginOption

    private val _emailVerified = mutableStateOf(false)
    val emailVerified: State<Boolean> = _emailVerified

    private val _linkInProgress = mutableStateOf(false)
    val linkInProgress: State<Boolean> = _linkInProgress

    private val _loginBusy = mutableStateOf(false)
    val loginBusy: State<Boolean> = _loginBusy

    private val _bottomSheetDialog = MutableStateFlow<UserLoginAction?>(null)
    val bottomSheetDialog: StateFlow<UserLoginAction?> = _bottomSheetDialog

    private val _rememberMe = mutableStateOf(false)
    val rememberMe: State<Boolean> = _rememberMe

    private val _biometricState = mutableStateOf(BiometricState(false, false, true))
    val biometricState: MutableState<BiometricState> = _biometricState

    private val _isLockedOut = mutableStateOf(false)
    val isLockedOut: State<Boolean> = _isLockedOut

    private val _isPasswordReset = mutableStateOf(false)
    val isPasswordReset: State<Boolean> = _isPasswordReset

    /**
     * Backs both showErrorDialog and isDialogVisible, so the screen can close the empty-field
     * dialog through either. showInputErrors sets it and dismissErrorDialog clears it.
     */
    private val _hasInputErrors = mutableStateOf(false)
    val hasInputErrors: State<Boolean> = _hasInputErrors

    private val _userPrefs = mutableStateOf(UserDataPreference())
    val userPrefs: State<UserDataPreference> = _userPrefs

    /**
     * The Channel is created with default capacity, so each send suspends until the screen
     * collects. receiveAsFlow hands each event to only one collector, which makes these one-off
     * events rather than replayed state.
     */
    internal val _screenEvents = Channel<ScreenEvent>()
    val screenEventsFlow = _screenEvents.receiveAsFlow()

    /**
     * The text and error for this field are kept under the "userName" key of the SavedStateHandle.
     * userId and emailInput expose this same flow.
     */
    @JvmField
    val userNameInput = handle.createInputFlow("userName", viewModelScope)
    @JvmField
    val passwordInput = handle.createInputFlow("password", viewModelScope)

    /**
     * Read back from the SavedStateHandle so the focused field survives recreation. Falls back to
     * USER_NAME when nothing is stored. onTextFieldFocusChanged writes it back.
     */
    var focusedTextField = handle.get<FieldKey>("focusedTextField") ?: FieldKey.USER_NAME
        private set

    var bottomSheetList: ArrayList<Any> = ArrayList()

    init {
        // When a field was focused, a focus event is sent for it after 300 ms. If the stored value
        // is NONE, because the field lost focus before recreation, no event is sent.
        if (focusedTextField != FieldKey.NONE) {
            viewModelScope.launch {
                delay(300)
                _screenEvents.send(ScreenEvent.TextFieldFocused(focusedTextField))
            }
        }

        viewModelScope.launch {
            // Runs in the background, so userDataPreference and userPrefs keep their
            // defaults until loading finishes.
            val prefs = appDataPrefUtil.fetchUserDataPreference()
            _userPrefs.value = prefs
            userDataPreference.value = prefs
        }
    }

    /**
     * Runs for every Success that login collects. A null payload returns without touching any
     * state. A payload whose errorResponse lists errors is handled as a failure: it is logged,
     * loginBusy is cleared, and loginState carries that payload.
     */
    private suspend fun handleLoginSuccess(response: Resource.Success<StartupModel>, loginType: SocialProvider) {
        val startupModel = response.data ?: return

        if (!startupModel.errorResponse?.errors.isNullOrEmpty()) {
            logLoginFailure(loginType)
            _loginBusy.value = false
            _loginState.value = LoginState(false, loginResponse = startupModel)
            return
        }

        // Only the Google path passes the tokens to loginUser. loginWithSocialToken put those
        // tokens in AppConfig before it started the login.
        if (loginType == SocialProvider.GOOGLE) {
            loginUser.storeCredentials(
                AppConfig.SOCIAL_AUTH_TOKEN, AppConfig.SOCIAL_REFRESH_TOKEN
            )
        }

        _loginBusy.value = false
        // Setting the loading flag to false while attaching loginResponse is what the screen
        // reacts to. This happens before onboarding and user tagging below, so a failure there
        // does not hold back the state change.
        _loginState.value = LoginState(
            false,
            loginResponse = startupModel,
            errorCode = null,
            responseCode = response.responseCode,
            socialLoginProvider = loginType
        )

        when (loginType) {
            SocialProvider.NONE -> ActionTracker.startAction("Login Successful").finish()
            SocialProvider.GOOGLE -> ActionTracker.startAction("Login Successful - Google").finish()

        }

        val loginResponse = startupModel.loginResponse
        val uuid = loginResponse.uuid

        // Any Throwable from loading onboarding steps is only logged, so the login still completes
        // and AppState.userUuid is still set.
        try {
            onboardingRepository.loadSteps()
        } catch (e: Throwable) {
            Logger2.log("Onboarding: Failed to bind onboarding to user on login - $e")
        }

        // Tag the tracking session with the user's id when the agent runs and allows it
        if (ActionTracker.isStarted()) {
            val session = AgentHolder.current(false)
            if (session.privacyRules.isAllowed(AgentConfig2.IDENTIFY_USER)) {
                // An empty uuid is stored as a null tag instead of an empty string.
                session.userTag = uuid.takeIf { it.isNotEmpty() }
                UserTagging.identifyUser(session)
            }
        }

        AppState.userUuid = uuid
    }


    /**
     * Builds the link request from the typed user name and password and sends it with the social
     * token. Each emitted resource goes to a new LinkSocialAccountCollector bound to this view
     * model.
     */
    private suspend fun linkAndLoginFlow(authIdToken: String, loginRequest: LoginRequest) {
        val linkRequest = LinkAndLoginRequest(
            loginRequest.userName,
            loginRequest.password
        )
        linkSocialAccountUseCase.linkAndLogin(
            linkRequest,
            authIdToken
        ).collect { LinkSocialAccountCollector(this).emit(it as Resource<*>) }
    }

    /**
     * Logs in with the typed credentials and the social token wrapped in a
     * LinkSocialAccountRequest. Each emission goes to a new SocialIdentityCollector that also gets
     * the original request.
     */
    private suspend fun loginWithSocialLinkFlow(loginRequest: LoginRequest, authIdToken: String) {
        val socialRequest = LinkSocialAccountRequest(authIdToken)


        linkSocialAccountUseCase.loginWithSocialLink(
            loginRequest, socialRequest
        ).collect { SocialIdentityCollector(this, loginRequest).emit(it as Resource<*>) }
    }

    /**
     * Reports the error with a numeric code, where a null or non-numeric code becomes 0. Some
     * codes set extra flags before loginState is replaced with the error. For example, "20004"
     * sets isLockedOut, "20176" sets isPasswordReset, and "20179" sets isPasswordReset and
     * AppConfig.SHOW_ACCOUNT_LINK_MESSAGE.
     */
    private fun handleLoginError(code: String?, error: String?) {
        val errorCode = code?.toIntOrNull() ?: 0
        ActionTracker.reportError(errorCode, error)
        isLoginInProgress = false
        when (code) {
            "20004" -> _isLockedOut.value = true
            "20176", "20179" -> _isPasswordReset.value =
                true
        }
        if (code == "20179") {
            AppConfig.SHOW_ACCOUNT_LINK_MESSAGE = true
        }
        _loginState.value = LoginState(false, null, errorMessage = error, errorCode = code)
    }

    private fun logLoginFailure(provider: SocialProvider) {
        when (provider) {
            SocialProvider.NONE -> ActionTracker.startAction("Login Failure").finish()
            SocialProvider.GOOGLE -> ActionTracker.startAction("Login Failure - Google").finish()
        }
    }

    /**
     * Returns null only when both fields are non-blank, so empty or whitespace-only input counts
     * as missing. For example, ("  ", "x") returns an InputErrors with the username message and no
     * password message.
     */
    private fun validateInputs(userName: String, password: String): InputErrors? {
        val userErrorMessage =
            if (userName.isBlank()) R.string.error_enter_username else null
        val passwordErrorMessage =
            if (password.isBlank()) R.string.error_enter_password_text else null
        return if (userErrorMessage != null || passwordErrorMessage != null) {
            InputErrors(userErrorMessage, userErrorMessage, passwordErrorMessage)
        } else {
            null
        }
    }

    /**
     * On valid input, one coroutine sets loginState to loading and a second collects the login
     * flow, passing along the current rememberMe value. Success goes to handleLoginSuccess and
     * Error goes to handleLoginError, while any other resource kind is ignored. On invalid input
     * no request is sent and the field errors are shown instead.
     */
    fun login(userName: String, password: String, loginType: SocialProvider) {
        val errors = validateInputs(userName, password)
        if (errors == null) {
            viewModelScope.launch {
                _loginState.value = LoginState(true)
            }
            viewModelScope.launch {
                isLoginInProgress = true
                loginUser.login(LoginRequest(userName, password), _rememberMe.value).collect { resource ->
                    when (resource) {
                        is Resource.Success<*> -> handleLoginSuccess(resource as Resource.Success<StartupModel>, loginType)
                        is Resource.Error<*> -> handleLoginError(resource.errorCode, resource.message)
                        else -> Unit
                    }
                }
            }
            return
        }
        showInputErrors(errors)
    }

    fun setBiometricVisible(isBioVisible: Boolean) {
        // The copy keeps isAuthenticated, so only the visibility changes.
        _biometricState.value =
            _biometricState.value.copy(isBioVisible = isBioVisible, isAuthenticated = _biometricState.value.isAuthenticated)
    }

    fun setBiometricAuthenticated(isAuthenticated: Boolean) {
        // The copy keeps isBioVisible, so only the authentication flag changes.
        _biometricState.value = _biometricState.value.copy(
            isAuthenticated = isAuthenticated,
            isBioVisible = _biometricState.value.isBioVisible
        )
    }

    /**
     * All three must hold: the last login returned a non-empty enrollment list, the tracking
     * details say leaveAtEligible, and bottomSheetList has entries. A null anywhere in either
     * chain makes the result false.
     */
    fun isOnboardingEligible(): Boolean {
        val leaveAtEligible = _trackingDetailsState.value
            .trackingDetailsResponse
            ?.shipmentDeliveryInstructions
            ?.leaveAtEligible
        val hasEnrollments = _loginState.value
            .loginResponse
            ?.getEnrollmentsResponse
            ?.isNotEmpty()
        return hasEnrollments == true && leaveAtEligible == true && bottomSheetList.isNotEmpty()
    }

    fun resetLoginState() {
        // Only loginState is reset; the typed text and field errors are left as they are.
        _loginState.value = LoginState(errorCode = null)
    }

    /**
     * Resets loginState and empties both text fields, but leaves their errors in place.
     */
    fun resetAllFields() {
        _loginState.value = LoginState()
        _loginState.value = _loginState.value.copy(errorCode = null)
        userNameInput.value = userNameInput.value.copy(inputText = "")
        passwordInput.value = passwordInput.value.copy(inputText = "")

    }

    /**
     * Clears the username error and the password error.
     */
    fun clearInputErrors() {
        // Also resets loginState to its default, which drops any login error message along with
        // the field errors.
        _loginState.value = LoginState()
        userNameInput.value = userNameInput.value.copy(error = null)
        passwordInput.value = passwordInput.value.copy(error = null)

    }

    /**
     * A null id in inputErrors clears that field's error, so calling this with valid fields
     * removes stale messages. It also raises the empty-field dialog flag.
     */
    fun showInputErrors(inputErrors: InputErrors) {
        userNameInput.update {
            it.copy(error = inputErrors.userErrorId)
        }
        passwordInput.update {
            it.copy(error = inputErrors.passwordErrorId)
        }
        _hasInputErrors.value = true
    }

    fun loginWithSocialToken(authToken: String, refreshToken: String, socialLoginProvider: SocialProvider) {
        // The tokens are kept in AppConfig globals, not in this view model, because
        // handleLoginSuccess reads them back for Google.
        AppConfig.SOCIAL_AUTH_TOKEN = authToken
        AppConfig.SOCIAL_REFRESH_TOKEN = refreshToken
        // The preference writes run in their own coroutine, so they are not awaited before the
        // login starts.
        viewModelScope.launch {
            appDataPrefUtil.putValue("is_social_login", "true")
            appDataPrefUtil.putValue("is_social_login_success", "true")
        }
        // Placeholder credentials so that the input validation passes for a social login
        login(
            "username", "password", socialLoginProvider
        )
    }

    fun onTextFieldFocusChanged(fieldKey: FieldKey, isFocused: Boolean) {
        // Losing focus stores NONE rather than the field, which stops init from re-sending focus
        // after recreation.
        focusedTextField = if (isFocused) fieldKey else FieldKey.NONE
        handle["focusedTextField"] = focusedTextField
    }

    /**
     * Both events go through the same blank-field validation as login before any request is made.
     */
    fun onEvent(event: LoginEvent) {
        when (event) {
            is LoginEvent.AuthenticateUser -> login(
                event.userId, event.password, SocialProvider.NONE
            )

            is LoginEvent.LoginAndLinkSocialAccount -> {
                // The event is destructured in this order: user id, password, social token.
                val (userId, password, authIdToken) = event
                val errors = validateInputs(userId, password)
                if (errors == null) {
                    viewModelScope.launch {
                        loginWithSocialLinkFlow(LoginRequest(userId, password), authIdToken)
                    }
                } else {
                    showInputErrors(errors)
                }
            }
        }
    }

    fun onPasswordChanged(input: String) {
        passwordInput.updateInputText(inputText = input)
    }

    fun onUserNameChanged(input: String) {
        userNameInput.updateInputText(inputText = input)
    }

    fun setBottomSheetDialog(currentBottomSheetDialog: UserLoginAction?) {
        // Sets the flow to the given action; null hides the sheet.
        _bottomSheetDialog.update { currentBottomSheetDialog }
    }

    /** Cleared by the log-in button once it has sent the user ID and password (LoginSuccessAction). */
    @JvmField var isLoginPending = false

    /** The login state, as the social-link collectors set it. */
    val loginStateMutable: MutableState<LoginState> get() = _loginState

    /** The tracking details state, as the post-login tracking load sets it. */
    internal val trackingDetailsStateMutable: MutableState<TrackingState> get() = _trackingDetailsState

    /** The failed login, as the social-link collectors report it. */
    fun showLoginError(code: String?, error: String?) = handleLoginError(code, error)

    /** After a social identity was checked: the typed user ID and password log in and link it ([cookie] is the session). */
    fun linkSocialAccount(cookie: String, loginRequest: LoginRequest) {
        // Launched in viewModelScope, so the link request is cancelled if the view model is
        // cleared.
        viewModelScope.launch { linkAndLoginFlow(cookie, loginRequest) }
    }

    // The login form as its screens name its parts.

    val userId: StateFlow<InputWrapper> get() = userNameInput
    /**
     * password, userId and emailInput are views of the two saved-state input flows; emailInput and
     * userId share the username field.
     */
    val password: StateFlow<InputWrapper> get() = passwordInput
    val emailInput: StateFlow<InputWrapper> get() = userNameInput

    /** The login screen's one-off focus and visibility events. */
    val loginEvents: Flow<ScreenEvent> get() = screenEventsFlow

    /** What the login screen's bottom sheet shows (null: nothing). */
    val bottomSheetAction: StateFlow<UserLoginAction?> get() = bottomSheetDialog
    /**
     * Same flow as bottomSheetAction and bottomSheetDialog under another name.
     */
    val sheetContent: StateFlow<UserLoginAction?> get() = bottomSheetDialog

    /** Set after a login that the account's lockout or a password reset refused: the sheet offers the forgotten user ID and password. */
    val shouldShowForgotCredentials: Boolean get() = _isLockedOut.value || _isPasswordReset.value

    /** The dialog of the fields left empty (showInputErrors). */
    val showErrorDialog: State<Boolean> get() = hasInputErrors

    /** The same dialog's flag as the dismiss actions (DialogDismissAction) set it. */
    @JvmField
    val isDialogVisible: MutableState<Boolean> = _hasInputErrors

    /**
     * Closes the empty-field dialog; the field errors themselves stay until clearInputErrors or a
     * new validation.
     */
    fun dismissErrorDialog() {
        _hasInputErrors.value = false
    }

    /**
     * Starts hidden, and each toggle flips the current value.
     */
    private val _isPasswordVisible = mutableStateOf(false)
    val isPasswordVisible: State<Boolean> = _isPasswordVisible

    fun togglePasswordVisibility() {
        _isPasswordVisible.value = !_isPasswordVisible.value
    }

    /**
     * Forwards to onUserNameChanged.
     */
    fun onUserNameEntered(input: String) = onUserNameChanged(input)

    /**
     * Forwards to onPasswordChanged.
     */
    fun onPasswordEntered(input: String) = onPasswordChanged(input)

    /**
     * Stores USER_NAME on focus and NONE on loss.
     */
    fun onUserNameFocusChanged(isFocused: Boolean) = onTextFieldFocusChanged(FieldKey.USER_NAME, isFocused)

    /**
     * Stores PASSWORD on focus and NONE on loss.
     */
    fun onPasswordFocusChanged(isFocused: Boolean) = onTextFieldFocusChanged(FieldKey.PASSWORD, isFocused)

    /** Next on the user ID moves to the password. */
    fun onUserNameImeActionClick() {
        // Goes through the same event channel as the focus restore in init.
        viewModelScope.launch { _screenEvents.send(ScreenEvent.TextFieldFocused(FieldKey.PASSWORD)) }
    }

    /** Done on the password closes the keyboard. */
    fun onPasswordImeActionClick() {
        viewModelScope.launch { _screenEvents.send(ScreenEvent.VisibilityChanged(false)) }
    }

    /**
     * Shown code only ever sets this to true.
     */
    private val _snackBarShown = mutableStateOf(false)
    /** Set once the login's message was shown, so that it is not shown twice. */
    val snackBarShown: State<Boolean> = _snackBarShown

    /**
     * The message argument is not stored; only the flag is set.
     */
    fun onSnackbarShown(message: String) {
        _snackBarShown.value = true
    }

    /** The stored user data, as the screens after the login read it. */
    val userPreferenceState: State<UserDataPreference> get() = userPrefs
    /**
     * userPreferenceState and userPreference both read userPrefs, while userDataPreferenceState
     * reads the public copy. Both are filled with the same value once loading finishes.
     */
    val userPreference: State<UserDataPreference> get() = userPrefs
    val userDataPreferenceState: State<UserDataPreference> get() = userDataPreference

    // The login that follows a verified e-mail (qf.VerifyEmailScreen) as that screen names it.

    fun onEmailChanged(input: String) = onUserNameChanged(input)

    /**
     * Read when login starts, so a change made after that does not affect the request already
     * sent.
     */
    fun onRememberMeChange(rememberMe: Boolean) {
        _rememberMe.value = rememberMe
    }

    /** Logs in with the user ID and password the fields hold; the screen follows the login state. */
    fun onLoginClicked(navController: NavController) = login(userNameInput.value.value, passwordInput.value.value, SocialProvider.NONE)

    /** After that login: home, with nothing left behind it. */
    fun onLoginSuccess(navController: NavController) = navigateAfterLoginSuccessScreen(navController, true)

    // The edit-password screen (app.editpassword.ui) reads the login's view model for these two.

    /** Its "forgot password" link: the login flow's password reset. */
    fun onForgotPasswordClick(navController: NavController) = navController.navigate(LoginAndSignUpDestination.ResetPasswordScreen())

    /** Its page view: the profile's edit form, or the new password after a temporary one. */
    fun onEditPasswordScreenShown(isEditPassword: Boolean) =
        ActionTracker.startAction(if (isEditPassword) "Edit Password - View" else "Temp Password - View").finish()

    /**
     * Lets code outside the class reach the private handleLoginError, with the same code handling
     * as showLoginError.
     */
    companion object {
        /** A social link that failed: reported as the login's error. */
        fun handleLinkFailure(viewModel: LoginViewModel, code: String?, message: String?) = viewModel.handleLoginError(code, message)
    }
}
