/*
 * Holds the Compose state for a login and password-change screen: loading and enable flags, the
 * reset-password answer, the login state and five per-rule password indicators. The user id and
 * password fields are flows kept in the SavedStateHandle, and onPasswordChanged updates the
 * password flow and reruns validatePassword, which sets the indicators. The social link calls
 * collect a service flow and hand each accepted StartupModel to storeLoginData, which saves the
 * user preferences and any enrollments in separate viewModelScope coroutines. One-off signals
 * reach the screen through the events channel.
 */
package app.login2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.resetpassword.ResetPasswordState
import app.service.contract.PasswordResetService
import app.support.FieldKey
import app.userprefs2.UserPrefsRepository

import com.galberio.mobile.android.core.model.InputWrapper
import com.galberio.mobile.android.login.userlogin.event.LoginState
import com.galberio.mobile.android.login.userlogin.model.LinkAndLoginRequest
import com.galberio.mobile.android.login.userlogin.model.LinkSocialAccountRequest
import com.galberio.mobile.android.login.userlogin.model.LoginRequest
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.startup.datamodel.StartupModel

import java.util.regex.Pattern

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

import login2.LoginLinkService
import login2.LoginSessionService

import app.talvetra.containsSpecialChar
import app.support.FieldKey as LoginEvent
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusState
import androidx.navigation.NavController
import android.content.Context
import androidx.compose.material3.SnackbarDuration
import app.auth3.PasswordErrorState
import app.support.ErrorMessageTables
import com.galberio.mobile.android.login.userlogin.model.TempUserData
import com.galberio.mobile.android.util.Resource

class LoginViewModel(
    val repository: PasswordResetService,
    internal val loginUseCase: LoginSessionService,
    private val linkSocialAccountUseCase: LoginLinkService,
    internal val appDataPrefUtil: UserPrefsRepository,
    private val handle: SavedStateHandle
) : ViewModel() {
    /**
     * Answer of the password change; clearUiState and resetApiState set it back to a state with no
     * error code.
     */
    private val _uiState = mutableStateOf(ResetPasswordState())
    val uiState: MutableState<ResetPasswordState> = _uiState

    /**
     * onErrorCode sets this back to a default LoginState after showing its error.
     */
    private val _loginState = mutableStateOf(LoginState())
    val loginState: MutableState<LoginState> = _loginState
    private val _isLoading = mutableStateOf(false)
    val isLoading: MutableState<Boolean> = _isLoading

    private val _userIdInput = mutableStateOf(false)
    /**
     * Kept under "userId"; starts as empty text with no error, or as the saved value after a
     * restore.
     */
    val userIdInput = createInputFlow(handle, "userId", viewModelScope)

    private val _isEnabled = mutableStateOf(false)
    val isEnabled: MutableState<Boolean> = _isEnabled

    /**
     * Each indicator is -1 when the input was empty or had a space, 0 when its rule failed and 1
     * when it passed; only validatePassword writes them.
     */
    private val _lengthRule = mutableStateOf(-1)
    private val _upperCaseRule = mutableStateOf(-1)
    private val _lowerCaseRule = mutableStateOf(-1)
    private val _digitRule = mutableStateOf(-1)
    private val _specialCharRule = mutableStateOf(-1)

    /**
     * A rendezvous channel: send suspends until a collector of events takes the value, and each
     * event goes to one collector only.
     */
    private val _events = Channel<LoginEvent>()
    val events = _events.receiveAsFlow()

    var userPreference: UserDataPreference? = null



    private val _userNameInput = MutableStateFlow<InputWrapper?>(null)
    val userNameInput = _userNameInput

    private val _isLoggingIn: MutableState<Boolean> = mutableStateOf(false)
    val isLoggingIn: MutableState<Boolean> = _isLoggingIn

    internal var currentInput = ""


    init {
        // The focused field falls back to the user name
        handle.get<FieldKey>("focusedTextField") ?: FieldKey.USER_NAME
    }


    /**
     * Mask 3 discards initialValue, so the password starts empty unless "password" already holds a
     * saved value.
     */
    val passwordInput = InputFlows.create(
        initialValue = null,
        defaultMask = 3,
        savedStateHandle = handle,
        key = "password",
        scope = viewModelScope
    )





    /**
     * Every emission must be a Resource, or the cast throws. Only response codes "1" and "90"
     * store data, and each such emission does so again; null data or other codes are skipped.
     */
    suspend fun linkAndLogin(userAgent:String, loginRequest: LoginRequest) {
        linkSocialAccountUseCase
            .linkAndLogin(LinkAndLoginRequest(loginRequest.userName, loginRequest.password), userAgent)
            .collect { response ->
            val data = (response as Resource<*>).data as? StartupModel
            if (data?.loginResponse?.responseCode == "1" || data?.loginResponse?.responseCode == "90") {
                storeLoginData(loginRequest.userName,loginRequest.password, data)
            }
        }
    }

    /**
     * Same rule as linkAndLogin: codes "90" and "1" store the login data, anything else is
     * ignored.
     */
    suspend fun linkSocialAccount(loginRequest: LoginRequest, verificationToken: String){
        linkSocialAccountUseCase.loginWithSocialLink(loginRequest, LinkSocialAccountRequest(verificationToken)).collect { response ->
            val data = (response as Resource<*>).data as? StartupModel
            if(data?.loginResponse?.responseCode == "90" || data?.loginResponse?.responseCode == "1") {
                storeLoginData(loginRequest.userName, loginRequest.password, data)
            }
        }
    }

    fun clearUiState() {
        _uiState.value = ResetPasswordState(errorCode = null)
    }

    fun onPasswordChanged(input: String){
        // The result of validatePassword is not used here; the screen reads the rule indicators
        // instead.
        updateInput(passwordInput.value, input, null, passwordInput, null)
        validatePassword(input)
    }





    fun storeLoginData(
        userName: String,
        password: String,
        response: StartupModel
    ) {
        val authenticationToken = response.loginResponse.authenticationToken
        val uuid = response.loginResponse.uuid
        // Only the first enrollment gives the token, enrollment number and status; with no
        // enrollments each becomes "".
        val accessToken = response.getEnrollmentsResponse.firstOrNull()?.token ?: ""
        // isNotEmpty never yields null, so an empty enrollment list means LoggedInNoMyChoice and
        // any other means LoggedInMyChoice.
        val loginStatus = response.getEnrollmentsResponse.isNotEmpty().let { loginStatus: Boolean? ->
            if (loginStatus == true) LoginStatus.LoggedInMyChoice
            else LoginStatus.LoggedInNoMyChoice
        }
        // This value is saved as enrollmentNumber, while accountNumber below, read from
        // loginResponse, is saved as registrationNumber.
        val registrationNumber = response.getEnrollmentsResponse.firstOrNull()?.enrollmentNumber ?:
        ""
        val userEmail = response.loginResponse.profileEmail
        val firstName = response.loginResponse.profileName
        val upsId = response.loginResponse.upsUserID
        val mobileNumber = response.loginResponse.profilePhoneNumber
        val countryCode = response.loginResponse.phoneNumberCountryCode
        val countryISO = response.loginResponse.phoneNumberCountryCallingCode
        val accountNumber = response.loginResponse.registrationNumber
        val enrollmentStatus = response.getEnrollmentsResponse.firstOrNull()?.enrollmentStatus ?:
        ""
        val erm = response.loginResponse.encryptedRegistrationNumber

        val dataPrefModel = UserDataPreference(
            authenticationToken,
            userName,
            password,
            loginStatus = loginStatus,
            enrollmentNumber = registrationNumber,
            profileEmail = userEmail,
            profileName = firstName,
            upsUserID = upsId,
            uuid = uuid,
            profilePhoneNumber = mobileNumber,
            phoneNumberCountryCode = countryCode,
            phoneNumberCountryCallingCode = countryISO,
            enrollmentStatus = enrollmentStatus,
            registrationNumber = accountNumber,
            encryptedRegistrationNumber = erm
        )
        // The two saves run as separate coroutines with no order between them, and the method
        // returns before either ends.
        viewModelScope.launch {
            appDataPrefUtil.saveUserDataPreference(dataPrefModel)
        }

        // Enrollments are saved only when there is at least one.
        if (response.getEnrollmentsResponse.isNotEmpty()) {
            viewModelScope.launch {
                repository.saveEnrollments(response.getEnrollmentsResponse)
            }

        }
    }

    /**
     * All five checks run even after one fails, so every indicator is current. Example: "abc"
     * gives length 0, upper 0, lower 1, digit 0, and returns 0.
     */
    fun validatePassword(input: String): Int {
        val lengthRule = _lengthRule
        val upperCaseRule = _upperCaseRule
        val lowerCaseRule = _lowerCaseRule
        val digitRule = _digitRule
        val specialCharRule = _specialCharRule

        // An empty input or any space character resets every indicator to -1 and returns -1 before
        // any rule is checked.
        if (input.contains(" ") || input.startsWith(" ") || input.isEmpty()) {
            lengthRule.value = -1
            upperCaseRule.value = -1
            lowerCaseRule.value = -1
            digitRule.value = -1
            specialCharRule.value = -1
            return -1
        }

        var isValid = true

        // Length check (12..26)
        if (input.length in 12..26) {
            lengthRule.value = 1
        } else {
            lengthRule.value = 0
            isValid = false
        }

        // Uppercase
        if (input != input.lowercase()) {
            upperCaseRule.value = 1
        } else {
            upperCaseRule.value = 0
            isValid = false
        }

        // Lowercase
        if (input != input.uppercase()) {
            lowerCaseRule.value = 1
        } else {
            lowerCaseRule.value = 0
            isValid = false
        }

        // Digit
        if (Pattern.matches("(.*\\d.*)", input)) {
            digitRule.value = 1
        } else {
            digitRule.value = 0
            isValid = false
        }

        // Special character
        if (input.containsSpecialChar()) {
            specialCharRule.value = 1
        } else {
            specialCharRule.value = 0
            isValid = false
        }

        // 1 only when all five rules passed, otherwise 0.
        return if (isValid) 1 else 0
    }

    private val _isPasswordVisible = mutableStateOf(false)
    /** True while the new password shows in clear text. */
    val isPasswordVisible: State<Boolean> = _isPasswordVisible

    /** The failed password change, shown by the screen until it is cleared. */
    val errorState: MutableState<PasswordErrorState?> = mutableStateOf(null)

    /** Raised when the new password was saved. */
    val passwordResetSuccess: MutableState<Boolean> = mutableStateOf(false)

    val showErrorDialog: MutableState<Boolean> = mutableStateOf(false)

    /** The login state, as the login that follows a password change sets it. */
    val mutableLoginState: MutableState<LoginState> get() = _loginState

    fun togglePassVisibility() {
        // Flips the visibility; the screen reads it through isPasswordVisible.
        _isPasswordVisible.value = !_isPasswordVisible.value
    }

    /** Forgets the last answer of the password change. */
    fun resetApiState() = clearUiState()

    fun focusChanged(focusState: FocusState) {
        // Only gaining focus writes the key; losing focus leaves the last value in the handle.
        if (focusState.isFocused) handle["focusedTextField"] = FieldKey.NEW_PASSWORD
    }

    fun onPasswordEntered(input: String) = onPasswordChanged(input)

    fun clearPassword() = onPasswordChanged("")

    /** Done on the password field closes the keyboard. */
    fun onPasswordImeActionClick() {
        // Sent from a coroutine because send waits until the screen collects events.
        viewModelScope.launch { _events.send(LoginEvent.NONE) }
    }

    /** A failed login after the change: its message is shown and the state cleared. */
    fun onErrorCode(
        loginState: LoginState,
        navController: NavController,
        context: Context,
        showSnackBar: (String, SnackbarDuration, String) -> Unit,
    ) {
        // The server's message comes first; only without one is the text looked up from the error
        // code.
        val message = loginState.errorMessage ?: ErrorMessageTables.getApiErrorMessage(context, loginState.errorCode)
        showSnackBar(message, SnackbarDuration.Short, "failed")
        _loginState.value = LoginState()
    }

    /** A failed password change: a dialog after a social login, a message otherwise. */
    fun onApiError(isSocialLoggedIn: Boolean, apiState: ResetPasswordState) {
        // A missing error code becomes "-1", and the reset answer is then cleared.
        errorState.value = PasswordErrorState(errorCode = apiState.errorCode ?: "-1", shouldShowDialog = isSocialLoggedIn)
        resetApiState()
    }

    /** After a social login the new password logs the user in at once. */
    fun onSuccess() {
        // Reads the current user id and password text when called, not when the coroutine runs.
        viewModelScope.launch { LoginCoroutine(userIdInput.value.value, passwordInput.value.value) }
    }

    suspend fun saveTempUserData(tempUserData: TempUserData) {
        repository.saveTempUser(tempUserData)
    }
}
