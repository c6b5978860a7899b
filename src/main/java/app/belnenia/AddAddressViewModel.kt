/*
 * Drives the address step of enrollment signup. It builds on a shared address-form view model and
 * exposes Compose mutable states for the screen to read. handleEvent is the entry point: it routes
 * an ApiCall to one of five actions, which are creating a new enrollment, sending a name and
 * address to an existing enrollment, completing an enrollment, accepting service terms, or logging
 * in again. A login result goes through saveLoginPreferences, which works out the token and
 * enrollment fields and stores them through the companion helpers. Each call runs in
 * viewModelScope and turns the repository's Resource stream (Loading, Success, Error) into
 * replaced state objects.
 */
package app.belnenia

import addaddress.AddAddressInitialValue
import app.signup.addname.BelneNiaRepository
import app.service.contract.CountryDataService as AddressUseCase
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.galberio.mobile.android.UpsApp
import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.login.userlogin.model.LoginRequest
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.preferences.membershipdetailsadd.model.DeliveryAddress
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import com.galberio.mobile.android.signup.addaddress.data.model.AddressInformation
import com.galberio.mobile.android.signup.addaddress.data.model.CompleteEnrollmentRequest
import com.galberio.mobile.android.signup.addaddress.data.model.CreateEnrollmentRequest
import com.galberio.mobile.android.signup.addaddress.data.model.MatchingEntity
import com.galberio.mobile.android.signup.addaddress.data.model.PrimaryName
import com.galberio.mobile.android.signup.addaddress.data.model.EnrollmentInformation
import com.galberio.mobile.android.signup.addaddress.data.model.UpdateServiceTermsConditionsRequest
import com.galberio.mobile.android.signup.belnenia.model.BelneNiaRequest
import com.galberio.mobile.android.startup.datamodel.GetEnrollmentsResponse
import com.galberio.mobile.android.startup.datamodel.StartupModel
import com.galberio.mobile.android.util.Resource
import app.enrollment3.EnrollmentSource
import app.viewmodel.AddressFormViewModel
import enrollment4.EnrollmentRepository
import app.enrollment.state.AddAddressState
import app.enrollment.state.BelneNiaEnrollmentState
import app.enrollment.state.ApiCall
import app.enrollment.state.CompleteNameAddressEnrollmentState
import app.enrollment.state.StartUpState
import app.enrollment.state.TrackingState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.util.buildSessionData as buildPayloadJson
import app.onboarding2.OnboardingViewModel
import app.peldalix.QuateTorGateway
import app.service.contract.SignupApi
import app.service.contract.TrackingDetailsService
import app.support.FieldKey
import app.support.NetworkAddressUtils
import app.support.AppSessionHolder as SessionHolder
import app.util.StringChecks
import updateterms.model.UpdateTermsServiceConditionState
import app.userprefs2.UserPrefsRepositoryImpl

/**
 * The address use case, saved-state handle, gateway and onboarding model are passed on to the base
 * form view model. sessionRepository is nullable, and every use of it here goes through ?. so when
 * it is null, the preference collects and saves are skipped without error.
 */
class AddAddressViewModel(
    val nameAddressUseCase: BelneNiaRepository,
    val completeNameAddressUseCase: EnrollmentSource,
    val addAddressUseCase: EnrollmentRepository,
    private val repository : SignupApi,
    val trackingDetailRepository : TrackingDetailsService,
    handle: SavedStateHandle,
    val sessionRepository: UserPrefsRepositoryImpl?,
    private  val melnoVoUseCase: QuateTorGateway,
    addressUseCase: AddressUseCase, val onboardingRepository: OnboardingViewModel
) : AddressFormViewModel(addressUseCase, handle, melnoVoUseCase,onboardingRepository) {
    private val _preferencesDataState = mutableStateOf(PreferencesDataModel())
    /**
     * Each public val here is the same MutableState object as its private twin, so the screen can
     * write to it as well as read it. homeState in this model is true when the stored
     * selectedState is non-empty.
     */
    val preferencesDataState = _preferencesDataState
    private val _addressResponse = mutableStateOf(BelneNiaEnrollmentState())
    val addressResponse = _addressResponse
    /**
     * Both start empty and are not set anywhere in this class. EmptyCall sends them to login, and
     * the name-address and complete-enrollment successes save them, so they only hold real
     * credentials once the caller assigns them.
     */
    var userName = ""
    var password = ""
    var selectedItems = ArrayList<String>()
    private val _completeNameAddressResponse = mutableStateOf(CompleteNameAddressEnrollmentState())
    val completeNameAddressResponse = _completeNameAddressResponse
    private val _addressFormResponse = mutableStateOf(AddAddressState())
    val addressFormResponse = _addressFormResponse
    private val _updateServiceTermsResponse = mutableStateOf(UpdateTermsServiceConditionState())
    val updateServiceTermsResponse = _updateServiceTermsResponse
    /**
     * Holds the login outcome. Every update builds a new StartUpState, so any field not passed
     * falls back to its default rather than keeping the earlier value.
     */
    private val _uiState2 = mutableStateOf(StartUpState())
    val uiState2 = _uiState2
    /**
     * Only carries loggedIn, copied from each emission of the stored login status.
     */
    private val _dialogState = mutableStateOf(TrackingState())
    val dialogState = _dialogState
    /**
     * Set to true only when validateInput reports errors. Nothing in this class sets it back to
     * false.
     */
    private val _errorVisible = mutableStateOf(false)
    val errorVisible = _errorVisible
    private val _isNavigating = mutableStateOf(false)
    val isNavigating = _isNavigating
    /**
     * Set to true just before the create-enrollment call starts and then tracks that call's
     * stream, ending false on Success or Error.
     */
    private val _isCreatingEnrollment = mutableStateOf(false)
    val isCreatingEnrollment = _isCreatingEnrollment
    private val _isProcessing = mutableStateOf(false)
    val isProcessing = _isProcessing
    private val _isSaving = mutableStateOf(false)
    val isSaving = _isSaving
    private val _userPreferenceState = mutableStateOf(UserDataPreference())
    val userPreferenceState = _userPreferenceState

    /**
     * Tracks only the name-and-address submission: true while loading, false once it succeeds or
     * fails.
     */
    private val _isRefreshing = mutableStateOf(false)
    val isRefreshing = _isRefreshing

    init {
        // The focused field is looked up but not kept
        handle.get<FieldKey>("focusedTextField") ?: FieldKey.USER_NAME
        handle.get<FieldKey>("focusedTextField") ?: FieldKey.USER_NAME
        FieldKey.USER_NAME
        // Both collectors start when the view model is built and run until viewModelScope is
        // cancelled. With collectLatest, a new emission cancels the previous handler block. A
        // response with a null body is skipped, so the previous preferences state stays.
        viewModelScope.launch {
            sessionRepository?.observeNonSensitiveUserPreferences()?.collectLatest {
                it.body()?.let { preference ->
                    _preferencesDataState.value = PreferencesDataModel(
                        homeState = preference.selectedState.isNotEmpty(),
                        foreignAddress = preference.foreignAddress
                    )
                }
            }
        }


        // Mirrors every login status emission into dialogState.
        viewModelScope.launch {
            sessionRepository?.getLoginStatus()?.collectLatest {
                _dialogState.value = TrackingState(loggedIn = it)
            }
        }
    }

    /**
     * Logs in and reduces the flow returned by loginWithCallback into _uiState2. A Success whose
     * data is null changes nothing, so any loading state set by an earlier Loading emission stays
     * in place.
     */
    fun login(
        userId: String,
        password: String,
        addAddressInitialValue: AddAddressInitialValue
    ) {
        viewModelScope.launch {
            val loginResult =
                repository.loginWithCallback(
                    LoginRequest(userId, password),
                    addAddressInitialValue
                )
            loginResult.collect { result ->
                when (result) {
                    is Resource.Success -> {
                        val data = result.data
                        if (data != null) {
                            // A Success that carries a non-empty error list counts as failure. The
                            // response is exposed, but no preferences are saved and no observer is
                            // started.
                            if (data.errorResponse != null && data.errorResponse!!.errors.isNotEmpty()) {
                                _uiState2.value =
                                    StartUpState(loading = false, loginResponse = result.data)

                            } else {
                                // Preferences are saved first. The saves are launched in the
                                // background, so this call returns before they are written.
                                saveLoginPreferences(
                                    userId,
                                    password,
                                    data,
                                    addAddressInitialValue
                                )
                                // Starts another preferences collector with the same mapping as in
                                // init. It runs alongside the one started at construction.
                                viewModelScope.launch {
                                    sessionRepository?.observeNonSensitiveUserPreferences()
                                        ?.collectLatest {
                                            it.body()?.let { preference ->
                                                _preferencesDataState.value =
                                                    PreferencesDataModel(
                                                        homeState = preference.selectedState.isNotEmpty(),
                                                        foreignAddress = preference.foreignAddress
                                                    )
                                            }
                                        }
                                }
                                // errorCode is cleared to null on purpose, so a clean login shows
                                // no error left over from before.
                                _uiState2.value = StartUpState(
                                    loading = false,
                                    errorCode = null,
                                    loginResponse = result.data
                                )
                            }
                        }
                    }

                    is Resource.Error -> {
                        // An Error keeps any partial data plus the message and code, so the screen
                        // can show the server's response.
                        _uiState2.value = StartUpState(
                            loading = false,
                            errorMessage = result.message,
                            loginResponse = result.data,
                            errorCode = result.errorCode
                        )
                    }

                    is Resource.Loading -> {
                        // Loading builds a fresh state, so the earlier response and error fields
                        // are cleared while the call is running.
                        _uiState2.value = StartUpState(loading = true)
                    }
                }
            }
        }
    }

    /**
     * Works out the stored session from the login response. If addressComeFrom is
     * "NEW_MEMBERSHIP", the token, number, status and description come from the initial value.
     * Otherwise they come from the first listed enrollment. For example, a login that is not a new
     * membership and lists no enrollments stores empty strings for all four and the status
     * LoggedInNoMyChoice.
     */
    private fun saveLoginPreferences(
        userId: String,
        password: String,
        startupModel: StartupModel,
        addAddressInitialValue: AddAddressInitialValue
    ) {
        val addAddressEnrollment = addAddressInitialValue

        // This is null when the response lists no enrollments, and then every orEmpty in the
        // non-membership branch gives "".
        val enrollmentDetails = startupModel.getEnrollmentsResponse.firstOrNull()
        val addressComeFromNewMembership =
            addAddressEnrollment.addressComeFrom == "NEW_MEMBERSHIP"
        val nameAddressToken =
            if (addressComeFromNewMembership) addAddressEnrollment.completeAddressToken.orEmpty() else enrollmentDetails?.token.orEmpty()
        val enrollmentNumber =
            if (addressComeFromNewMembership) addAddressEnrollment.enrollmentNo else enrollmentDetails?.enrollmentNumber.orEmpty()
        val enrollmentStatus =
            if (addressComeFromNewMembership) addAddressEnrollment.enrollmentStatus.orEmpty() else enrollmentDetails?.enrollmentStatus.orEmpty()
        val enrollmentDescription =
            if (addressComeFromNewMembership) addAddressEnrollment.enrollmentDescription.orEmpty() else enrollmentDetails?.enrollmentDescription.orEmpty()
        val longLivedToken = startupModel.loginResponse.authenticationToken
        // The status depends only on whether any enrollment came back: one or more gives
        // LoggedInMyChoice.
        val fy4Status = if (startupModel.getEnrollmentsResponse.isNotEmpty())
            LoginStatus.LoggedInMyChoice
        else
            LoginStatus.LoggedInNoMyChoice
        // The password is stored alongside the authentication token. bioFlagStatus and uuid are
        // written as empty strings, and the profile fields are copied directly from the login
        // response.
        val userDataPreference = UserDataPreference(
            authToken = longLivedToken,
            userName = userId,
            password = password,
            bioFlagStatus = "",
            loginStatus = fy4Status,
            addressToken = nameAddressToken,
            enrollmentNumber = enrollmentNumber,
            profileEmail = startupModel.loginResponse.profileEmail,
            profileName = startupModel.loginResponse.profileName,
            upsUserID = startupModel.loginResponse.upsUserID,
            uuid = "",
            profilePhoneNumber = startupModel.loginResponse.profilePhoneNumber,
            phoneNumberCountryCode = startupModel.loginResponse.phoneNumberCountryCode,
            phoneNumberCountryCallingCode = startupModel.loginResponse.phoneNumberCountryCallingCode,
            enrollmentStatus = enrollmentStatus,
            enrollmentNickname = enrollmentDescription
        )
        // Fire-and-forget: the write runs in viewModelScope and may finish after the caller has
        // moved on.
        SavePreferenceLambda(userDataPreference)

        // Despite its name, this is true exactly when at least one enrollment is listed, the same
        // test used for fy4Status.
        val isLoggedIn = startupModel.getEnrollmentsResponse.isNotEmpty()
        if (isLoggedIn) {
            startupModel.getEnrollmentsResponse.size
        }
        // The enrollments are saved only when the list is non-empty. An empty response leaves any
        // previously saved enrollments untouched.
        if (isLoggedIn) {
            SaveEnrollmentsLambda(startupModel.getEnrollmentsResponse)
        }
    }

    /**
     * Sends one screen action to the matching backend call. Every branch launches in
     * viewModelScope and returns at once, and results come back only through the state fields.
     */
    fun handleEvent(
        apiCall: ApiCall,
        addAddressInitialValue: AddAddressInitialValue
    ) {
        // An empty enrollmentNo means the user has no enrollment yet, which is one of the two
        // conditions for the create path below.
        val enrollmentNo = addAddressInitialValue.enrollmentNo
        when (apiCall) {
            is ApiCall.AddCustomerAddressCall -> {
                // Picks the path. If emailEligible is false and enrollmentNo is empty, a new
                // enrollment is created. If emailEligible is true or enrollmentNo is non-empty,
                // the name and address go to the existing enrollment using the call's token.
                val additNameWithAddress= apiCall.emailEligible
                val nameAddressToken = apiCall.enrollmentToken
                // validateInput comes from the base form. A null result means the form passed, and
                // anything else is handed to applyErrors further down.
                val errorState = validateInput()
                if (errorState == null) {
                    if (!additNameWithAddress && enrollmentNo.isEmpty()) {
                        // This path always sends zipCode as the postal code, while the
                        // name-address path prefers postCode when it has a value.
                        val autoAddress = DeliveryAddress(
                            addressLine1 = addressInput.value.streetAddress1,
                            addressLine2 = addressInput.value.streetAddress2,
                            addressLine3 = addressInput.value.streetAddress3,
                            city = addressInput.value.city,
                            state = addressInput.value.state,
                            stateProvince = addressInput.value.otherAddressInfo,
                            postalCode = addressInput.value.zipCode,
                            country = addressInput.value.country
                        )
                        // The name is marked verified, with an empty date of birth and no
                        // nickname.
                        val nameData = PrimaryName(
                            firstName = addAddressInitialValue.firstName,
                            lastName = addAddressInitialValue.lastName,
                            middleInitial = "",
                            suffix = "",
                            dob = "",
                            verified = true,
                            nickNames = ArrayList<String>()
                        )
                        // The enrollment number is always empty here, because this branch only
                        // runs when enrollmentNo is empty.
                        val addressInformation = AddressInformation(
                            deliveryAddress = autoAddress,
                            primaryName = nameData,
                            enrollmentNumber = enrollmentNo,
                            email = addAddressInitialValue.userEmail
                        )
                        // Set before launching so the screen shows progress even before the
                        // stream's first emission.
                        _isCreatingEnrollment.value = true
                        // blackBox is built from the current session value and the application
                        // context, and the device's local IPv4 address is attached. A
                        // new-membership signup sends a matching entity with a type and
                        // verification method. Any other signup sends blank fields and no
                        // verification method.
                        val request = CreateEnrollmentRequest(
                            enrollmentInformation = addressInformation,
                            blackBox = buildPayloadJson(
                                SessionHolder.getInstance().sessionValue,
                                UpsApp.appContext
                            ),
                            ipAddress = NetworkAddressUtils.getLocalIpv4Address(),
                            matchingEntity = if (addAddressInitialValue.addressComeFrom == "NEW_MEMBERSHIP")
                                MatchingEntity(
                                    entityValue = "", entityType = "02",
                                    entityNumber = "", entityVerificationMethod = "11"
                                )
                            else
                                MatchingEntity(
                                    entityValue = "", entityType = "",
                                    entityNumber = ""
                                ),
                            enrollmentType = "01",
                            acceptTermsOfUse = "true",
                            sendWelcomeMessage = "true"
                        )
                        // The caller's auth object is passed to createEnrollment as the second
                        // argument.
                        val indicoObject = addAddressInitialValue.auth
                        viewModelScope.launch {
                            addAddressUseCase.createEnrollment(
                                request,
                                indicoObject
                            ).collect { cr ->
                                // The answer goes on to the form's state (the new membership's match response).
                                CreateEnrollmentCollector(this@AddAddressViewModel).emit(cr)
                                // Loading keeps the flag true, and both end states clear it, so
                                // the screen can tell when the call has finished.
                                when (cr) {
                                    is Resource.Success -> {
                                        _isCreatingEnrollment.value = false
                                    }

                                    is Resource.Error -> {
                                        _isCreatingEnrollment.value = false
                                    }

                                    is Resource.Loading -> {
                                        _isCreatingEnrollment.value = true
                                    }
                                }

                            }
                        }
                    }
                     else {
                        // dob and verified are not passed here, so they take PrimaryName's
                        // defaults, unlike the create path.
                        val primaryName = PrimaryName(
                            firstName = addAddressInitialValue.firstName,
                            lastName = addAddressInitialValue.lastName,
                            middleInitial = "",
                            suffix = "",
                            nickNames = ArrayList<String>()
                        )
                        // postalCode uses postCode when StringChecks.hasValue accepts it, and
                        // otherwise falls back to zipCode.
                        val address = DeliveryAddress(
                            addressLine1 = addressInput.value.streetAddress1,
                            addressLine2 = addressInput.value.streetAddress2,
                            addressLine3 = addressInput.value.streetAddress3,
                            city = addressInput.value.city,
                            state = addressInput.value.state,
                            stateProvince = addressInput.value.otherAddressInfo,
                            postalCode = if (StringChecks.hasValue(addressInput.value.postCode)) addressInput.value.postCode else addressInput.value.zipCode,
                            country = addressInput.value.country
                        )
                        val addressInformation = AddressInformation(
                            deliveryAddress = address,
                            primaryName = primaryName,
                            enrollmentNumber = enrollmentNo,
                            email = addAddressInitialValue.userEmail
                        )
                        // The request keeps the original address (useOriginalAddress) and always
                        // sends a fixed version string along with the same IP and blackBox values
                        // as the create request.
                        val request =
                            BelneNiaRequest(
                                enrollmentInformation = addressInformation,
                                useOriginalAddress = true,
                                ipAddress = NetworkAddressUtils.getLocalIpv4Address(),
                                blackBox = buildPayloadJson(
                                    SessionHolder.getInstance().sessionValue,
                                    UpsApp.appContext
                                ),
                                version = "10.33.1.9"
                            )
                        val indicoObject = addAddressInitialValue.auth
                        viewModelScope.launch {
                            // The token from the call itself is passed as the third argument, not
                            // the token from the initial value.
                            nameAddressUseCase.belneNia(
                                request,
                                indicoObject,
                                nameAddressToken
                            ).collect { result ->
                                when (result) {
                                    is Resource.Loading -> {
                                        // Loading updates both the refresh flag and the response
                                        // state, so either one can drive a spinner.
                                        _isRefreshing.value = true
                                        _addressResponse.value = BelneNiaEnrollmentState(loading = true)
                                    }

                                    is Resource.Success -> {
                                        _isRefreshing.value = false
                                        // Credentials are saved only when the response carries
                                        // data. The save uses the class fields userName and
                                        // password together with the token that was sent.
                                        _addressResponse.value = BelneNiaEnrollmentState(belneNiaToSimpleEnrollmentResponse = result.data)
                                        result.data?.let {
                                            sessionRepository?.saveDataPreference(
                                                userId = userName,
                                                password = password,
                                                nameAddressToken = nameAddressToken
                                            )

                                        }
                                    }

                                    is Resource.Error -> {
                                        _isRefreshing.value = false
                                        // The error state keeps the server's message and code so
                                        // the screen can show them.
                                        _addressResponse.value = BelneNiaEnrollmentState(error = true, errorMessage = result.message, errorCode = result.errorCode)
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // The error flag is raised before the field errors are applied, and no request
                    // is sent.
                    _errorVisible.value = true
                    applyErrors(errorState)
                }


            }
            is ApiCall.EmptyCall -> {
                // Retries login with the stored fields. If they were never assigned, this sends
                // empty credentials.
                login(userName, password, addAddressInitialValue)
            }
            is ApiCall.AddCompleteNameAddressCall -> {
                // This token may be null. The request gets "" through orEmpty, but the save below
                // receives the raw value.
                val nameAddressTokenDired = addAddressInitialValue.nameAddressToken
                // The request always lists the same three fixed codes.
                val completeEnrollmentRequest =
                    CompleteEnrollmentRequest(arrayListOf("04", "12", "05"))
                viewModelScope.launch {
                    // Only Success has an effect here: Error and Loading are ignored, and no state
                    // is exposed for this call.
                    completeNameAddressUseCase.completeEnrollment(
                        completeEnrollmentRequest,
                        nameAddressTokenDired.orEmpty()
                    ).collect { result ->
                        when (result) {
                            is Resource.Success -> {
                                result.data?.let {
                                    // This is the same credential save as the name-address
                                    // success, run only when data is present.
                                    sessionRepository?.saveDataPreference(
                                        userId = userName,
                                        password = password,
                                        nameAddressToken = nameAddressTokenDired
                                    )
                                }
                            }
                            is Resource.Error -> {}
                            is Resource.Loading -> {}
                        }
                    }
                }
            }
            is ApiCall.UpdateServiceTermsCall -> {
                // This shadows the outer enrollmentNo, so the terms call uses the number carried
                // by the ApiCall, not the one from the initial value.
                val enrollmentNo = apiCall.enrollmentNumber
                val authToken = apiCall.authToken
                // Every response branch is empty, so updateServiceTermsResponse never changes. The
                // call's result shows up nowhere in this view model.
                viewModelScope.launch {
                    // The terms version ("1.0") and source ("SignUpRequestedTermsWeb") have no field in
                    // the request the enrollment service takes: it accepts the current terms.
                    addAddressUseCase.updateServiceTerms(
                        UpdateServiceTermsConditionsRequest(EnrollmentInformation(enrollmentNo)), authToken
                    ).collectLatest { response ->
                        when (response) {
                            is Resource.Loading -> {

                            }

                            is Resource.Success -> {

                            }

                            is Resource.Error -> {

                            }
                        }
                    }
                }
            }


        }
    }
    /**
     * These extension functions on the view model live in the companion but are called inside the
     * class as if they were members. They have access to its viewModelScope and sessionRepository.
     */
    companion object {
        /**
         * Saves the user's login preference in the background.
         */
         private fun AddAddressViewModel.SavePreferenceLambda(
            userDataPreference: UserDataPreference
        ) {
            // Returns before the write finishes. When sessionRepository is null, nothing is saved.
            viewModelScope.launch {
                sessionRepository?.saveUserDataPreference(
                    userDataPreference
                )
            }
        }
        /**
         * Stores the listed enrollments in the background. It is only called with a non-empty
         * list, and a null sessionRepository skips the save.
         */
        private fun AddAddressViewModel.SaveEnrollmentsLambda(
            enrollmentsResponse: List<GetEnrollmentsResponse>
        ) {
            viewModelScope.launch {
                sessionRepository?.saveEnrollments(enrollmentsResponse)
            }
        }
    }
}
