/*
 * Holds the Compose state for re-accepting the terms and for the login that may follow.
 * startReAccept collects the temp-user flow from the repository and turns each Resource into a new
 * reAcceptState. On success outside the walkthrough, it logs in with the userName and password
 * that fetchCredentials loaded earlier, turns the login flow into loginState, and on success saves
 * the session through storeLoginSession and clears the temp user. The order of calls matters:
 * fetchCredentials, started by onScreenShown, must finish before a successful acceptance, or the
 * login step is skipped.
 */
package app.login.viewmodel

import app.nav.Logger2 as A_2
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.login.userlogin.event.LoginState
import com.galberio.mobile.android.login.userlogin.model.LoginRequest
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.startup.datamodel.StartupModel
import com.galberio.mobile.android.util.Resource
import app.support.AppConfig
import kotlinx.coroutines.launch
import app.login.reaccept.ReAcceptAction.ReAcceptUTACall as ReAcceptUtaCall
import app.login.reaccept.ReAcceptUTAState as ReAcceptUtaState
import app.service.contract.TempUserService
import app.analytics3.AppState
import login2.LoginSessionService
import app.userprefs2.UserPrefsRepositoryImpl

class LoginViewModel(
    private val repository: TempUserService,
    private val loginUseCase: LoginSessionService,
    private val userDataStore: UserPrefsRepositoryImpl
) : ViewModel() {

    /**
     * Backing state, exposed read-only as reAcceptState. Each update replaces the whole
     * ReAcceptUtaState, so any field not passed falls back to its constructor default.
     */
    private val reAcceptStateMutable = mutableStateOf(ReAcceptUtaState())
    val reAcceptState: State<ReAcceptUtaState> = reAcceptStateMutable

    val credentials = mutableStateOf(false)
    private val loginStateMutable = mutableStateOf(LoginState())
    val loginState: State<LoginState> = loginStateMutable
    val loadingStateMutable = mutableStateOf(false)
    val loadingState: State<Boolean> = loadingStateMutable
    val flagState = mutableStateOf(false)
    /**
     * userName and password are written by fetchCredentials and read by startReAccept. An empty
     * string counts as not loaded and stops the login step.
     */
    var userName: String = ""
    var password: String = ""

    /**
     * Builds a UserDataPreference from loginResponse and the first enrollment, if there is one.
     * With two enrollments, the first one's number and status are kept, the status becomes
     * LoggedInMyChoice, the count 2 is logged and both enrollments are saved. With none, the
     * number and status become "", the status becomes LoggedInNoMyChoice, and no count is logged
     * and no enrollments are saved.
     */
    private fun storeLoginSession(uName: String, pwd: String, loginModel: StartupModel) {
        val uuid = loginModel.loginResponse.uuid

        // Identify the user in the monitoring agent
        if (A_2.isStarted()) {
            // ifEmpty turns an empty uuid into null, so an empty string is not passed as the
            // user's identity.
            A_2.identifyUser(uuid.ifEmpty { null })
        }

        // Set even when the uuid is empty, unlike the identify call above, which is skipped when
        // the agent is not started.
        AppState.userUuid = uuid
        val authenticationToken = loginModel.loginResponse.authenticationToken
        val loginUuid = loginModel.loginResponse.uuid
        val enrollmentToken = if (loginModel.getEnrollmentsResponse.isNotEmpty())
            loginModel.getEnrollmentsResponse[0].token
        else
            ""
        // The login status depends only on whether the enrollment list has any entries, not on
        // their contents.
        val loginStatus = if (loginModel.getEnrollmentsResponse.isNotEmpty()) {
            LoginStatus.LoggedInMyChoice
        } else {
            LoginStatus.LoggedInNoMyChoice
        }
        val enrollmentNumber = if (loginModel.getEnrollmentsResponse.isNotEmpty()) {
            loginModel.getEnrollmentsResponse[0].enrollmentNumber
        } else {
            ""
        }
        val email = loginModel.loginResponse.profileEmail
        val profileName = loginModel.loginResponse.profileName
        val upsUserId = loginModel.loginResponse.upsUserID
        val profilePhoneNumber = loginModel.loginResponse.profilePhoneNumber
        val profileCountryCode = loginModel.loginResponse.phoneNumberCountryCode
        val profileCountryCallingCode = loginModel.loginResponse.phoneNumberCountryCallingCode
        val registrationNumber = loginModel.loginResponse.registrationNumber
        val enrollmentStatus = if (loginModel.getEnrollmentsResponse.isNotEmpty()) {
            loginModel.getEnrollmentsResponse[0].enrollmentStatus
        } else {
            ""
        }

        val encryptedRegistrationNumber = loginModel.loginResponse.encryptedRegistrationNumber

        val userDataPreference = UserDataPreference(
            authToken = authenticationToken,
            userName = uName,
            password = pwd,
            loginStatus = loginStatus,
            enrollmentNumber = enrollmentNumber,
            profileEmail = email,
            profileName = profileName,
            upsUserID = upsUserId,
            uuid = loginUuid,
            profilePhoneNumber = profilePhoneNumber,
            phoneNumberCountryCode = profileCountryCode,
            phoneNumberCountryCallingCode = profileCountryCallingCode,
            enrollmentStatus = enrollmentStatus,
            registrationNumber = registrationNumber,
            encryptedRegistrationNumber = encryptedRegistrationNumber
        )
        // The write runs in its own coroutine, so storeLoginSession returns before it finishes.
        // The enrollment save below is a separate coroutine, with no order between the two.
        viewModelScope.launch {
            repository.saveUserDataPreference(userDataPreference)
        }

        if (loginModel.getEnrollmentsResponse.isNotEmpty()) {
            AppConfig.logEnrollmentCount(loginModel.getEnrollmentsResponse.size)
        }
        if (loginModel.getEnrollmentsResponse.isNotEmpty()) {
            val enrollments = loginModel.getEnrollmentsResponse
            viewModelScope.launch {
                repository.saveEnrollments(enrollments)
            }
        }
    }

    // Fetch Username and password for login
    suspend fun fetchCredentials(isBioAuthentication: Boolean) {
        // The biometric path reads the stored user preference. The other path reads the temp user
        // record, and a missing record leaves both fields as empty strings.
        if (isBioAuthentication) {
            val userPrefData = repository.getUserDataPreference()
            userName = userPrefData.userName
            password = userPrefData.password
        } else {
            val userPrefData = repository.loadTempUserData()
            userName = userPrefData?.tempUserName.orEmpty()
            password = userPrefData?.tempPassword.orEmpty()
        }
    }

    // Re-Accept Uta
    fun startReAccept(reAcceptUTAData: ReAcceptUtaCall, isFromWalkThrough: Boolean) {
        // The temp-user flow is collected inside viewModelScope, so collection stops when the view
        // model is cleared.
        viewModelScope.launch {
            val responseModel = repository.getTempUser()
            responseModel.collect {
                when (it) {
                    is Resource.Error -> {
                        // An error keeps the returned data and code and turns loading off.
                        val data = it.data
                        val errorCode = it.errorCode
                        reAcceptStateMutable.value = ReAcceptUtaState(
                            apiResponse = data,
                            error = true,
                            errorCode = errorCode,
                            loading = false
                        )
                    }

                    is Resource.Loading -> {
                        // The Loading state carries only loading = true, which clears any earlier
                        // response or error.
                        reAcceptStateMutable.value = ReAcceptUtaState(
                            loading = true
                        )
                    }

                    is Resource.Success -> {
                        val item = it.data
                        // A success whose response lists errors is published as a non-error state
                        // carrying that response. return@collect ends handling of this emission
                        // only; later emissions are still collected.
                        if (item != null && item.response != null && item.response!!.errors.isNotEmpty()) {
                            reAcceptStateMutable.value = ReAcceptUtaState(
                                apiResponse = item,
                                loading = false,
                                error = false
                            )
                            return@collect
                        }
                        // From the walkthrough, a success only sets isSuccess; no login is
                        // attempted.
                        if (isFromWalkThrough) {
                            reAcceptStateMutable.value = ReAcceptUtaState(
                                isSuccess = true
                            )
                        } else {
                            // Without loaded credentials, a success outside the walkthrough
                            // changes no state at all.
                            if (userName.isNotEmpty() && password.isNotEmpty()) {
                                // Credentials are captured before the login coroutine starts
                                val userName = this@LoginViewModel.userName
                                val password = this@LoginViewModel.password

                                // The login runs in a separate coroutine, so the outer collect is
                                // not suspended while the login flow is collected.
                                viewModelScope.launch {
                                    val bioFlagStatus = userDataStore.loadUserDataPreference().bioFlagStatus
                                    // The flag is true only when the stored string equals "true",
                                    // ignoring case. For example, "TRUE" gives true, while "yes"
                                    // and "" give false.
                                    val bioFlag = bioFlagStatus.isNotEmpty() && bioFlagStatus.toBoolean()
                                    val responseModel2 = loginUseCase.execute(
                                        request = LoginRequest(
                                            userName = userName,
                                            password = password
                                        ),
                                        bioFlag
                                    )

                                    responseModel2.collect {
                                        when (it) {
                                            is Resource.Error -> {
                                                // A failed login turns loading off and keeps the
                                                // message, data and code together, so the screen can
                                                // show any of them.
                                                val message = it.message
                                                val data = it.data
                                                val errorCode = it.errorCode
                                                loginStateMutable.value = LoginState(
                                                    loading = false,
                                                    loginResponse = data,
                                                    errorMessage = message,
                                                    errorCode = errorCode
                                                )

                                            }

                                            is Resource.Loading -> {
                                                // Replaces the whole login state, which clears a
                                                // previous response or error while the request runs.
                                                loginStateMutable.value = LoginState(
                                                    loading = true
                                                )
                                            }

                                            is Resource.Success -> {
                                                // A success with null data leaves loginState
                                                // unchanged.
                                                val loginModel = it.data
                                                if (loginModel != null) {
                                                    val errorResponse = loginModel.errorResponse
                                                    if (errorResponse != null) {
                                                        // When errorResponse lists errors, the session is
                                                        // still stored and the response is published, but
                                                        // the temp user is kept.
                                                        if (errorResponse.errors.isNotEmpty()) {
                                                            storeLoginSession(
                                                                userName,
                                                                password,
                                                                loginModel
                                                            )
                                                            loginStateMutable.value =
                                                                LoginState(
                                                                    loading = false,
                                                                    loginResponse = it.data
                                                                )

                                                        } else {
                                                            storeLoginSession(
                                                                userName,
                                                                password,
                                                                loginModel
                                                            )

                                                            // errorCode is set to null explicitly, so a code
                                                            // from an earlier failure cannot remain in the new
                                                            // state.
                                                            loginStateMutable.value =
                                                                LoginState(
                                                                    loading = false,
                                                                    loginResponse = it.data,
                                                                    errorCode = null
                                                                )


                                                            // The temp user is cleared only after the success
                                                            // state is published and the session save has been
                                                            // started.
                                                            viewModelScope.launch {
                                                                viewModelScope.launch {
                                                                    repository.clearTempUser()
                                                                }
                                                            }

                                                        }
                                                    } else {
                                                        // When there is no errorResponse at all, the steps
                                                        // match the empty-errors branch: store the session,
                                                        // publish the response and clear the temp user.
                                                        storeLoginSession(
                                                            userName,
                                                            password,
                                                            loginModel
                                                        )

                                                        loginStateMutable.value = LoginState(
                                                            loading = false,
                                                            loginResponse = it.data,
                                                            errorCode = null
                                                        )


                                                        viewModelScope.launch {
                                                            viewModelScope.launch {
                                                                repository.clearTempUser()
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }

                                    }
                                }

                            }
                        }
                    }
                }
            }
        }
    }

    /** The acceptance's result under the name the terms screen reads it by. */
    val reAcceptUtaState: State<ReAcceptUtaState> get() = reAcceptState

    /**
     * Backing state for showDialog. In the code shown, only dismissDialog writes it, setting it to
     * false.
     */
    private val showDialogMutable = mutableStateOf(false)
    /** The dialog about the e-mail address on the terms screen. */
    val showDialog: State<Boolean> = showDialogMutable

    /**
     * Hides the e-mail dialog by setting the backing state to false.
     */
    fun dismissDialog() {
        showDialogMutable.value = false
    }

    /**
     * The terms screen came up: the user ID and password kept from the login that asked for the
     * terms are read, so that accepting them can log the user in.
     */
    fun onScreenShown(isReacceptance: Boolean) {
        // Loads the temp credentials through the non-biometric path, whatever isReacceptance
        // holds. It runs asynchronously, so startReAccept must be called after this finishes for
        // its login step to find the credentials.
        viewModelScope.launch { fetchCredentials(false) }
    }
}
