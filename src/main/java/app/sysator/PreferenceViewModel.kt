package app.sysator

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.sylerix.EmailNotificationCancelLogger
import app.sylerix.SaveEnrollmentAction
import com.galberio.mobile.android.navigation.destination.MembershipDetailsDestination
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.service.contract.CountryDataService as AddressUseCase
import app.emailalerts.preferences.PreferencesState as CancelEnrollmentState
import app.email.EmailModel
import app.resource.flow.PinUiState
import app.emailalerts.preferences.PreferencesState
import app.emailalerts.preferences.ReactivateMembershipState
import app.emailalerts.preferences.InstructionsState
import app.emailalerts.EnrollmentState
import app.nav.Logger2 as AppLog
import app.navigation.routes.PreferenceType
import app.onboarding2.OnboardingRepository
import app.onboarding.OnboardingStep
import app.preferences.ui.DeliveryPreferenceTarget
import app.preferences.BrineRenSubmitter as AddInstructionsUseCase
import app.preferences.PreferencesLoader as CancelEnrollmentUseCase
import app.preferences.PreferencesByAddressLoader as GetPreferenceDetailsUseCase
import app.preferences.ReactivateMembershipLoader as ReactivateMembershipUseCase
import app.preferences.PinVerifier as ResendEmailPinVerificationUseCase
import app.preferences.EntityPinSubmitter as ResendPinVerificationUseCase
import app.preferences.EnrollmentUpdateApi as UpdateEnrollmentUseCase
import app.service.contract.UserSessionStore
import app.support.AppConfig
import app.support.LocaleConfig
import app.support.LocaleConfig.LocaleResolver
import app.support.Logger2 as Logger
import app.userprefs2.UserPrefsRepository
import com.galberio.mobile.android.globalization.model.Country
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import com.galberio.mobile.android.preferences.userpreference.model.Subcategory
import com.galberio.mobile.android.preferences.userpreference.model.SubcategoryResponse
import com.galberio.mobile.android.startup.datamodel.GetEnrollmentsResponse
import com.galberio.mobile.android.preferences.emailnotification.model.EnrollmentAlertRequest
import com.galberio.mobile.android.preferences.emailnotification.model.EnrollmentRequestInformation
import com.galberio.mobile.android.preferences.userpreference.model.DeliveryAlert
import app.emailalerts.update.EmailAlertViewModel
import app.preferences.ui.replaceAlertDestination
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import app.moremenu.actions.trackProfileMenuEvent
import kotlinx.coroutines.flow.FlowCollector

class NicknameCollector(
    private val viewModel: PreferenceViewModel
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        val state = viewModel.pinValueRef
        val currentValue = state.value

        // Only a changed value triggers a token request, so repeated emissions of the same value
        // send no duplicate request.
        if (value != currentValue) {
            viewModel.requestTokenForEnrollment(value)
            state.value = value
        }
    }
}

class PreferenceViewModel(
    val instructionsUseCase: AddInstructionsUseCase,
    @JvmField val appDataPrefUtil: UserPrefsRepository,
    val reActivateMembershipUseCase: ReactivateMembershipUseCase,
    val preferenceDetailsUseCase: GetPreferenceDetailsUseCase,
    private val cancelEnrollmentUseCase: CancelEnrollmentUseCase,
    val updateEnrollmentAlertUseCase: UpdateEnrollmentUseCase,
    val resendEmailPinVerificationUseCase: ResendEmailPinVerificationUseCase,
    val resendPinVerificationUseCase: ResendPinVerificationUseCase,
    private val addressUseCase: AddressUseCase,
    val repository: UserSessionStore,
    private val onboardingRepository: OnboardingRepository,
) : ViewModel() {
    var isEditMode: Boolean = false
    var isFirstLoad: Boolean = false
    var isLoaded: Boolean = false
    var isEnrolled: Boolean = false
    var isInitialized: Boolean = false
    var enrollments: ArrayList<GetEnrollmentsResponse>? = null
    var isDirty: Boolean = false
    var countryCode: String = ""
    var emailPinState by mutableStateOf(false)
    var userEmail: String = ""
    var userPhone: String = ""
    var enrollmentNo by mutableStateOf("")
    val pinValueRef = mutableStateOf("")
    var pinValue by pinValueRef
    var feeType: String = ""
    var enrollmentStatus: String = ""
    var searchText by mutableStateOf("")
    private val _detailsState = mutableStateOf(PreferencesState())
    private val _reactivateMembershipState = mutableStateOf(ReactivateMembershipState())
    val detailsState: MutableState<PreferencesState> = _detailsState
    val reactivateMembershipState: State<ReactivateMembershipState> = _reactivateMembershipState
    private val _enrollmentResponses = mutableStateOf<List<GetEnrollmentsResponse>>(emptyList())
    val enrollmentResponses: State<List<GetEnrollmentsResponse>> = _enrollmentResponses
    private val _instructionsState = mutableStateOf(InstructionsState())
    val instructionsState: State<InstructionsState> = _instructionsState
    private val _cancelEnrollmentState = mutableStateOf(CancelEnrollmentState())
    val cancelEnrollmentState: State<CancelEnrollmentState> = _cancelEnrollmentState
    private val _preferencesData = mutableStateOf(PreferencesDataModel())
    val preferencesData: State<PreferencesDataModel> = _preferencesData
    private val _alertDestinations = mutableStateOf<List<EmailModel>>(emptyList())
    val alertDestinations: MutableState<List<EmailModel>> = _alertDestinations
    val isLoggedIn = mutableStateOf(false)
    val isSaving = mutableStateOf(false)
    val isPinSent = mutableStateOf(false)
    val isSaveEnabled = mutableStateOf(false)
    @JvmField val isLoading = mutableStateOf(false)
    val hasPendingChanges = mutableStateOf(false)
    private val _addressAction = mutableStateOf(DeliveryPreferenceTarget.ADD_ADDRESS)
    @JvmField val addressAction: MutableState<DeliveryPreferenceTarget> = _addressAction
    private val _hasAlertSubcategory = mutableStateOf(false)
    val hasAlertSubcategory: State<Boolean> = _hasAlertSubcategory
    private var isFormVisible by mutableStateOf(true)
    private val _selectedAction = mutableStateOf(PreferenceType.NONE)
    val selectedAction: State<PreferenceType> = _selectedAction
    val _isAddressChanged = mutableStateOf(false)
    val isAddressChanged: State<Boolean> = _isAddressChanged
    val pinInput = mutableStateOf("")
    private var verificationCode by mutableStateOf("")
    val errorMessage = mutableStateOf("")
    val profileName = mutableStateOf<String?>("")
    val _userPreference = mutableStateOf(UserDataPreference())
    val userPreference: State<UserDataPreference> = _userPreference
    // The names the security gate and release screens read these by.
    val userDataPreference get() = userPreference
    val userPreferenceRef get() = userPreference
    val preferencesDataRef get() = _preferencesData

    // The delivery preferences screen reads the preferences and their loading by these names.
    val preferencesState: MutableState<PreferencesState> get() = detailsState
    val preferenceData: State<PreferencesDataModel> get() = preferencesData
    // The preferences screens' back action hands the preferences back to the screen below by this name.
    val preferenceResult: State<PreferencesDataModel> get() = preferencesData
    val reloadRequired = mutableStateOf(false)
    // The membership's reactivation (ReactivateMembershipBlock) sets its state and asks for the
    // preferences' reload by these names.
    val alertsState: MutableState<ReactivateMembershipState> get() = _reactivateMembershipState
    val shouldRefreshPreferences: MutableState<Boolean> get() = reloadRequired
    val showUpdateSuccess = mutableStateOf(false)
    val bottomSheetType = mutableStateOf(DeliveryPreferenceTarget.ADD_ADDRESS)
    val showConfirmationDialog = mutableStateOf(false)
    // The preference sections read the screen's state, their edit actions' switches and a refresh
    // key by these names: the actions show for a signed-in user (one without a profile is sent to
    // create it).
    val uiState: State<PreferencesState> get() = detailsState
    val showEditOptions = mutableStateOf(false)
    val preferencesConfig = PreferencesConfig { appDataPrefUtil.isLoggedIn() }
    val refreshTrigger = mutableStateOf(0)
    // Whether the enrollment's preferences follow its subcategories (the country is not a simple
    // enrolment one, or an alert subcategory came with them): the preference card then shows the
    // sections those subcategories offer, with the package upgrade for a US address.
    val isDispatchLocationsChanged: State<Boolean> get() = hasAlertSubcategory
    var language = ""
    var isRefreshing = false

    @JvmName("resolveEnrollmentNo")
    fun getEnrollmentNo(): String =
        _preferencesData.value.getEnrollmentsInfoResponse.enrollmentNumber.orEmpty().ifEmpty { _userPreference.value.enrollmentNumber }

    fun addressLabel(): String = _preferencesData.value.getEnrollmentsInfoResponse.deliveryAddress.addressLine1.orEmpty()

    fun fetchLocation(context: Context, countryCode: String) = loadCountryFromContext(context, countryCode)

    /** Reads the enrollment's preferences (the stored enrollment's when none is chosen). */
    fun fetchPreferencesData(context: Context, language: String, enrollmentStatus: String?) =
        reloadPreferences(_preferencesData.value, false)

    fun reloadPreferences(preferencesData: PreferencesDataModel?, refresh: Boolean) {
        viewModelScope.launch { LoadPreferencesBlock(this@PreferenceViewModel, refresh).run() }
    }

    /**
     * Reads the preferences again each time a screen further up the stack asks for it on [entry]
     * when it returns ("isPrefDataRefreshRequired").
     */
    suspend fun observeNavigationResult(entry: NavBackStackEntry, context: Context, enrollmentStatus: String?, onResult: () -> Unit) {
        entry.savedStateHandle.getStateFlow("isPrefDataRefreshRequired", false).collect { refresh ->
            if (refresh) {
                entry.savedStateHandle["isPrefDataRefreshRequired"] = false
                LoadPreferencesBlock(this, true).run()
            }
        }
    }

    fun dismissConfirmationDialog() {
        showConfirmationDialog.value = false
    }

    /** Opens the adding of the enrollment's delivery address. */
    fun navigateToAddAddress(navController: NavController) {
        val user = _userPreference.value
        navController.navigate(
            MembershipDetailsDestination.AddAddressScreen(
                emailAddress = user.profileEmail, fullName = user.profileName, authenticationToken = user.authToken,
                enrollmentNumber = getEnrollmentNo()
            )
        )
    }

    /** Cancels the enrollment [enrollmentNo]; its preferences are read again once it is cancelled. */
    fun cancelEnrollment(enrollmentNo: String) {
        viewModelScope.launch {
            cancelEnrollmentUseCase(enrollmentNo).collect { result ->
                _cancelEnrollmentState.value = when (result) {
                    is Resource.Loading -> CancelEnrollmentState(loading = true)
                    is Resource.Success -> CancelEnrollmentState(response = result.data)
                    is Resource.Error -> CancelEnrollmentState(error = true, errorCode = result.errorCode)
                }
                if (result is Resource.Success) LoadPreferencesBlock(this@PreferenceViewModel, true).run()
            }
        }
    }

    /**
     * The membership's hold is made outside the app (as DeactivateMembershipAction's does); here
     * the enrollment [enrollmentNo] leaves edit mode and its preferences are read again.
     */
    fun pauseEnrollment(enrollmentNo: String) {
        resetEditMode()
        setEnrollmentNo(enrollmentNo)
        reloadPreferences(_preferencesData.value, true)
    }

    /**
     * No service of the app removes an enrollment's address; the confirmation closes and the
     * preferences are read again, showing the address as the service keeps it.
     */
    fun deleteAddressFromAPIIntegration() {
        dismissConfirmationDialog()
        reloadPreferences(_preferencesData.value, true)
    }
    val isEditing = mutableStateOf(false)
    private val _isVerifying = mutableStateOf(false)
    val isVerifying: State<Boolean> = _isVerifying
    private val _isResendEnabled = mutableStateOf(true)
    val isResendEnabled: State<Boolean> = _isResendEnabled
    private val _isFormValid = mutableStateOf(true)
    val isFormValid: State<Boolean> = _isFormValid
    val showPinError = mutableStateOf(false)
    private val _emailAddress = mutableStateOf("")
    /** The push address (this device's token) of the push alert save sent; the screen follows a save's result only once one was sent. */
    val emailAddress: State<String> = _emailAddress
    private val _searchEnrollmentNo = mutableStateOf("")
    val searchEnrollmentNo: MutableState<String> = _searchEnrollmentNo
    val emailPinStateHolder = mutableStateOf(PreferencesState())
    val _verificationStateFlow = MutableStateFlow(PreferencesState())
    val verificationStateFlow: StateFlow<PreferencesState> = _verificationStateFlow
    private val enrollmentNoFlow = MutableStateFlow("")
    val enrollmentNoState: MutableStateFlow<String> = enrollmentNoFlow
    private val _preferencesSnapshot = mutableStateOf(PreferencesDataModel())
    val preferencesSnapshot: MutableState<PreferencesDataModel> = _preferencesSnapshot

    init {
        loadPreferences()
        // Both launches run independently of the synchronous isLoggedIn read below.
        // _userPreference and enrollments stay at their defaults until the stored values arrive.
        viewModelScope.launch {
            _userPreference.value = appDataPrefUtil.fetchUserDataPreference()
        }
        isLoggedIn.value = appDataPrefUtil.isLoggedIn()
        viewModelScope.launch {
            // enrollmentNoState is a StateFlow, so setting the same number twice in a row is
            // conflated and does not trigger a second request. Empty strings are skipped, which
            // also ignores the initial "" value.
            enrollmentNoState.asStateFlow().filterNotNull().collect { enrollmentNo ->
                if (enrollmentNo.isNotEmpty()) {
                    requestTokenForEnrollment(enrollmentNo)
                }
            }
        }
    }

    private val countryList = ArrayList<Country>()
    val countries: List<Country> = countryList
    private val _verificationState = mutableStateOf(PinUiState())
    val verificationState: State<PinUiState> = _verificationState

    /**
     * Logged-in, enrolled users return early and never load countries. The previous response is
     * kept while loading so the screen still has data.
     */
    fun loadPreferenceScreen(context: Context) {
        loadPreferences()
        if (appDataPrefUtil.isLoggedIn() && appDataPrefUtil.isLoggedInMyChoice()) {
            viewModelScope.launch {
                _detailsState.value = PreferencesState(
                    loading = true,
                    response = _detailsState.value.response
                )
                val userData = appDataPrefUtil.fetchUserDataPreference()
                // A null stored enrollment number becomes "", and the token lookup then finds no
                // match.
                requestTokenForEnrollment(userData.enrollmentNumber.orEmpty())
            }
            return
        }
        val country = LocaleResolver.getLocale(AppConfig.selectedLocale).country
        loadCountryFromContext(context, country)
    }

    @JvmName("setEnrollmentNoFlow")
    fun setEnrollmentNo(enrollmentNo: String) {
        enrollmentNoFlow.value = enrollmentNo
    }

    /**
     * This only ever sets the flag to true and never clears it. Once any response contains a
     * subcategory of type "001", the flag stays true for the life of this ViewModel. A null
     * response leaves the flag unchanged.
     */
    fun checkSubcategoryAlerts(subcategoryResponse: SubcategoryResponse?) {
        subcategoryResponse?.subcategories?.forEach {
            if (it.subcategoryType == "001")
                _hasAlertSubcategory.value = true
        }
    }

    /**
     * Leaves the last response in place and only clears the loading and editing flags.
     */
    fun resetEditMode() {
        _detailsState.value = PreferencesState(
            loading = false,
            response = _detailsState.value.response
        )
        isEditing.value = false
    }

    /**
     * Entries are mutated in place inside the current list rather than replaced, and the whole
     * list is persisted even when it is empty. feeType and enrollmentStatus must be set before
     * this is called with isSaveEnabled true.
     */
    fun updateEnrollmentAddresses(preferencesData: PreferencesDataModel?, isSaveEnabled: Boolean) {
        val data = _enrollmentResponses.value
        if (data.isNotEmpty()) {
            for (i in data.indices) {
                val getEnrollmentNumber = data[i].enrollmentNumber
                val getEnrollmentNumberIO =
                    preferencesData?.getEnrollmentsInfoResponse?.enrollmentNumber
                if (getEnrollmentNumber == getEnrollmentNumberIO) {
                    val deliveryAddress = preferencesData!!.getEnrollmentsInfoResponse!!.deliveryAddress!!
                    // Fee fields are copied only on a save. Otherwise only the delivery address is
                    // refreshed.
                    if (isSaveEnabled) {
                        data[i].feeType = feeType
                        data[i].enrollmentStatus = enrollmentStatus
                    }
                    data[i].deliveryAddress = com.galberio.mobile.android.startup.datamodel.DeliveryAddress(
                        deliveryAddress.addressLine1.orEmpty(),
                        deliveryAddress.addressLine2.orEmpty(),
                        deliveryAddress.addressLine3.orEmpty(),
                        deliveryAddress.city.orEmpty(),
                        deliveryAddress.state.orEmpty(),
                        deliveryAddress.postalCode.orEmpty(), deliveryAddress.country.orEmpty()
                    )
                }
            }
        }
        viewModelScope.launch {
            appDataPrefUtil.saveEnrollments(_enrollmentResponses.value)
            if (isSaveEnabled) {
                // The stored enrollment status is taken from enrollmentStatus, not from feeType.
                _userPreference.value =
                    _userPreference.value.copy(enrollmentStatus = enrollmentStatus)
                appDataPrefUtil.saveUserDataPreference(_userPreference.value)
            }
        }
    }

    // The stored number is read asynchronously; the caller gets whatever is set when the coroutine yields.
    fun fetchEnrollmentNumber(): String {
        var enrollmentNumber = ""
        viewModelScope.launch {
            val enrollmentData = appDataPrefUtil.fetchUserDataPreference()
            val number = enrollmentData.enrollmentNumber
            if (!number.isNullOrBlank()) {
                enrollmentNumber = number
            }
        }
        return enrollmentNumber
    }

    /**
     * If no cached enrollment matches, or enrollments is still null because loadPreferences has
     * not finished, token is null. toString() then turns it into the text "null", and that text is
     * what gets sent.
     */
    fun requestTokenForEnrollment(enrollmentNo: String) {
        val token = enrollments?.find {
            it.enrollmentNumber == enrollmentNo
        }?.token
        val newToken = token.toString()
        // The Resource returned by fetchEnrollmentStatus updates the preferences and the details
        // state.
        viewModelScope.launch {
            when (val result = fetchEnrollmentStatus(enrollmentNo, newToken)) {
                is Resource.Success -> applyPreferencesUpdate(result.data, false)
                is Resource.Error -> _detailsState.value = PreferencesState(
                    error = true,
                    errorCode = result.errorCode,
                    response = _detailsState.value.response
                )
                else -> {}
            }
        }
    }

    /**
     * Collects the whole flow and keeps only its last emission. It returns null if the flow
     * completes without emitting, and it suspends until the flow completes.
     */
    suspend fun fetchEnrollmentStatus(
        enrollmentNumber: String,
        token: String
    ): Resource<PreferencesDataModel>? {
        var result: Resource<PreferencesDataModel>? = null

        preferenceDetailsUseCase.loadByAddress(enrollmentNumber, token).collect { state ->
            result = state
        }

        return result
    }

    /**
     * The list is cleared before the null check, so a null or empty result leaves countries empty.
     * The flag is only overwritten when the given code matches a country; otherwise it keeps its
     * previous value.
     */
    fun loadCountryFromContext(context: Context, countryCode: String) {
        val list: List<Country>? = addressUseCase.getCountries(context)
        countryList.clear()
        if (!list.isNullOrEmpty()) {
            countryList.addAll(list)
            val currentCountry =
                countries.find { it.code == countryCode }
            if (currentCountry != null) {
                _hasAlertSubcategory.value = !currentCountry.isSimpleEnrolmentCountry
            }
        }
    }

    /**
     * Builds the list only when it is still empty, so later calls keep the first result.
     * handlePreferencesResult, by contrast, always replaces it.
     */
    fun buildAlertDestinations(iPreferencesDataModel: PreferencesDataModel?) {
        if (_alertDestinations.value.isEmpty()) {
            val list: ArrayList<EmailModel> = arrayListOf()
            if (iPreferencesDataModel?.getEnrollmentsInfoResponse?.syleRix?.isNotEmpty() == true) {
                val syleRix = iPreferencesDataModel!!.getEnrollmentsInfoResponse!!.syleRix!!
                for (i in syleRix.indices) {
                    // A null alertDestinations list here throws, because of the non-null
                    // assertion.
                    val alerts = syleRix[i].alertDestinations!!
                    for (j in alerts.indices) {
                        // Only destinations with sendBy "04" are kept. Each address in sendTo
                        // becomes its own EmailModel with type 4. Example: one such destination
                        // with two addresses gives two entries.
                        if (alerts[j].sendBy == "04") {
                            val count = alerts[j].sendTo?.size ?: 0
                            for (k in 0 until count) {
                                list.add(
                                    EmailModel(
                                        indexPresent = 4,
                                        userName = alerts[j].name.toString(),
                                        userEmail = alerts[j].sendTo?.get(k) ?: ""
                                    )
                                )
                            }
                        }
                    }
                }
            }
            _alertDestinations.value = list
        }
    }

    /**
     * The launched read has not completed when this returns, so the caller gets the name stored by
     * an earlier call. On the first call that is "".
     */
    fun fetchProfileName(): String? {
        viewModelScope.launch {
            profileName.value = appDataPrefUtil.fetchUserDataPreference().profileName
        }
        return profileName.value
    }

    fun loadPreferences() {
        viewModelScope.launch {
            val list = appDataPrefUtil.loadEnrollments()
            _enrollmentResponses.value = list
            enrollments = ArrayList(list)
        }
    }

    /**
     * The result includes any earlier true value, because the flag is sticky.
     */
    fun hasSubcategoryAlerts(iPreferencesDataModel: PreferencesDataModel?): Boolean {
        val subcategoryResponse: SubcategoryResponse? =
            iPreferencesDataModel?.subcategoryResponse
        checkSubcategoryAlerts(subcategoryResponse)
        return _hasAlertSubcategory.value
    }

    /**
     * Missing means addressLine1 is null or empty while an alert subcategory is known. Example:
     * addressLine1 "" and an earlier "001" subcategory gives true.
     */
    fun isAddressMissing(iPreferencesDataModel: PreferencesDataModel?): Boolean {
        val subcategoryResponse: SubcategoryResponse? =
            iPreferencesDataModel?.subcategoryResponse
        checkSubcategoryAlerts(subcategoryResponse)

        val isAddressLine1Empty =
            iPreferencesDataModel?.getEnrollmentsInfoResponse?.deliveryAddress?.addressLine1.orEmpty()
                .isEmpty()
        return isAddressLine1Empty && _hasAlertSubcategory.value
    }

    /**
     * Failures are logged and swallowed, so callers never see an exception from reopening the
     * step.
     */
    suspend fun reopenOnboardingStep(step: OnboardingStep) {
        runCatching {
            onboardingRepository.unmarkStepCompleted(step)
        }.onFailure {
            Logger.log("Onboarding: PreferenceViewModel: reopenOnboardingStep failed for $step - $it")
        }
    }

    /**
     * The list is replaced on every call. With no delivery alerts it becomes empty, and an event
     * is logged.
     */
    fun handlePreferencesResult(result: Resource<PreferencesDataModel>) {
        val list: ArrayList<EmailModel> = arrayListOf()
        val data = result.data
        if (data?.getEnrollmentsInfoResponse?.syleRix?.isNotEmpty() == true) {
            val syleRix = data!!.getEnrollmentsInfoResponse!!.syleRix!!
            for (i in syleRix.indices) {
                val alerts = syleRix[i].alertDestinations!!
                for (j in alerts.indices) {
                    if (alerts[j].sendBy == "04") {
                        val count = alerts[j].sendTo?.size ?: 0
                        for (k in 0 until count) {
                            list.add(
                                EmailModel(
                                    indexPresent = 4,
                                    userName = alerts[j].name.toString(),
                                    userEmail = alerts[j].sendTo?.get(k) ?: ""
                                )
                            )
                        }
                    }
                }
            }
        } else {
            AppLog.event("GET Preferences API Success But Delivery Alerts Empty / Null").send()
        }
        _alertDestinations.value = list
    }

    /**
     * All conditions must hold. The action must be the selected one, and the address must be
     * unchanged. The model must be present. A logged-in user must also be enrolled. Enrollment
     * alone satisfies the subcategory check.
     */
    fun canSubmitAction(
        type: PreferenceType,
        isValid: Boolean,
        preferencesDataModel: PreferencesDataModel?
    ): Boolean {
        val hasSubcategories = _hasAlertSubcategory.value || appDataPrefUtil.isLoggedInMyChoice()
        return _selectedAction.value == type
                && hasSubcategories
                && isValid
                && !_isAddressChanged.value
                && preferencesDataModel != null
                && (!isLoggedIn.value || appDataPrefUtil.isLoggedInMyChoice())
    }

    /**
     * The action is enabled only for the selected action, when the user is logged out and has no
     * pending changes.
     */
    fun isActionEnabled(type: PreferenceType): Boolean {
        return if (_selectedAction.value == type && !isLoggedIn.value && !hasPendingChanges.value) {
            true
        } else {
            false
        }
    }

    /**
     * feeType and enrollmentStatus are assigned first because updateEnrollmentAddresses copies
     * them. A null model or field becomes the text "null" through toString().
     */
    fun applyPreferencesUpdate(
        it: PreferencesDataModel?,
        isError: Boolean
    ) {
        feeType =
            it?.getEnrollmentsInfoResponse?.feeType.toString()
        enrollmentStatus =
            it?.getEnrollmentsInfoResponse?.enrollmentStatus.toString()
        // A null model becomes an empty PreferencesDataModel here, but the details state keeps the
        // null response.
        _preferencesData.value = it ?: PreferencesDataModel()
        _detailsState.value = PreferencesState(
            loading = false,
            response = it
        )

        // isSaveEnabled is reset after persisting, so a later update without an error does not
        // write the enrollments again.
        if (isSaveEnabled.value || isError) {
            updateEnrollmentAddresses(
                preferencesData = preferencesData.value,
                isSaveEnabled = isSaveEnabled.value
            )
            isSaveEnabled.value = false
        }
    }

    /** The state of the last enrollment alert update (ApplyAlertRequest); the onboarding screen reads it as enrollmentState. */
    val deliveryState = mutableStateOf(EnrollmentState())
    val enrollmentState: State<EnrollmentState> get() = deliveryState

    /** Reads the enrollment's preferences, whose delivery alerts the push opt-in adds its destination to. */
    fun loadPreferences(context: Context) = reloadPreferences(_preferencesData.value, false)

    /** The enrollment number the alert update request carries. */
    fun enrollmentLocale(): String = getEnrollmentNo()

    /** Sends [request] for the chosen ([isEstNum]) or the stored enrollment; [deliveryState] follows it. */
    fun updateEnrollmentAlerts(request: EnrollmentAlertRequest, isEstNum: Boolean) {
        viewModelScope.launch { ApplyAlertRequest(request, isEstNum, this@PreferenceViewModel)() }
    }

    /** Reads the notification preferences again (the notification set-up screen's list). */
    fun getNotificationList(type: String) = reloadPreferences(_preferencesData.value, true)

    /** Forgets the last update's outcome before a new request. */
    fun clearData() {
        deliveryState.value = EnrollmentState()
    }

    /** The push alerts screen's names: the last update's state, the accounts (enrollments) and the account picker. */
    val saveAlertState: State<EnrollmentState> get() = deliveryState
    val accountList: State<List<GetEnrollmentsResponse>> get() = enrollmentResponses
    val showAccountSelector = mutableStateOf(false)
    /** Whether this device lets the app post notifications; the push switch asks first while it is false. */
    val isAllowNotification = mutableStateOf(false)
    val preferencesSnapshotState: MutableState<PreferencesDataModel> get() = preferencesSnapshot
    /** The e-mail alerts screen's names: its preferences (the snapshot the routers seed), their destinations, the accounts and the update state. */
    val preferences: MutableState<PreferencesDataModel> get() = preferencesSnapshot
    val updatedPreferences: MutableState<PreferencesDataModel> get() = preferencesSnapshot
    val alertDestinationsRef: MutableState<List<EmailModel>> get() = alertDestinations
    val contactList: State<List<GetEnrollmentsResponse>> get() = enrollmentResponses
    val updateState: StateFlow<PreferencesState> get() = verificationStateFlow
    val mutableUpdateState: MutableStateFlow<PreferencesState> get() = _verificationStateFlow
    /** The memberships the e-mail alerts can be applied to, and whether the saved addresses go to all of them. */
    val emailAddresses: State<List<GetEnrollmentsResponse>> get() = enrollmentResponses
    val applyToAllEmails = mutableStateOf(false)
    /** The add-e-mail form's chosen memberships, and the preferences it edits. */
    val selectedItems = mutableStateOf<List<GetEnrollmentsResponse>>(ArrayList())
    fun setPreferencesData(model: PreferencesDataModel) {
        _preferencesData.value = model
    }

    /** The e-mail list's names: the preferences it was read from and the addresses being edited. */
    val preferencesSnapshotRef get() = preferencesSnapshot
    val emailEntriesRef get() = alertDestinations
    /** Keeps the preferences an added address is saved onto. */
    fun saveAlertsSnapshot(model: PreferencesDataModel?) {
        model?.let { setPreferencesData(it) }
    }
    /** The e-mail save's names: the profile e-mail (FetchProfileEmailBlock), the apply-to-all choice and the chosen enrollment. */
    val userEmailFlag = mutableStateOf("")
    val tempSearchText get() = userEmailFlag
    val isFirstLoadRef get() = applyToAllEmails
    val selectedEnrollmentRef get() = enrollmentNoState
    /** Reads the preferences of [enrollmentNumber] with its [token] (the apply-to-all save). */
    suspend fun submitEnrollment(enrollmentNumber: String, token: String): PreferencesDataModel? =
        fetchEnrollmentStatus(enrollmentNumber, token)?.data

    /** The add-e-mail form's remove button asks first, in its bottom sheet. */
    fun onRemoveDataClick(scope: CoroutineScope, showSheet: () -> Any, alerts: EmailAlertViewModel) {
        scope.launch { trackProfileMenuEvent(userPreference.value, "Profile Menu - Pref. - Notifications - Email Notifications - Remove Email") }
        showSheet()
    }

    fun onRemoveDataCancel(scope: CoroutineScope, hideSheet: () -> Any) {
        hideSheet()
    }

    /**
     * Removal confirmed: the e-mail list beneath gets the address at [index] back as a removal
     * (name, address, index, "REMOVE"), the same fields the form's save hands back.
     */
    fun onRemoveDataConfirm(scope: CoroutineScope, alerts: EmailAlertViewModel, hideSheet: () -> Any, index: Int, navController: NavController) {
        hideSheet()
        val fields = arrayOf(alerts.nameInput.value.value, alerts.emailInput.value.value, index.toString(), "REMOVE")
        navController.previousBackStackEntry?.savedStateHandle?.set("userFields", fields)
        navController.popBackStack()
    }

    /** The add-e-mail form's save: a valid name and address go back to the e-mail list, else their messages show. */
    fun submitEnrollment(alerts: EmailAlertViewModel, model: PreferencesDataModel, navController: NavController) =
        SaveEnrollmentAction(viewModelScope, alerts, model, this, navController as NavHostController)()

    /** The add-e-mail form's link back to the alert destinations, leaving the form unsaved. */
    fun saveAlerts(navController: NavController) {
        viewModelScope.launch { EmailNotificationCancelLogger(this@PreferenceViewModel)(this) }
        navController.popBackStack()
    }

    /**
     * Saves the push alerts chosen in [pushAlerts]: each alert of [alerts] gets this device's push
     * destination replaced (replaceAlertDestination), then the stored enrollment's alerts are sent.
     */
    fun updateEnrollments(model: PreferencesDataModel, alerts: List<DeliveryAlert>, pushAlerts: EmailAlertViewModel) {
        for (index in alerts.indices) {
            val destinations = alerts[index].alertDestinations.toMutableList()
            replaceAlertDestination(destinations, pushAlerts, index, alerts)
            alerts[index].alertDestinations = destinations
        }
        val information = EnrollmentRequestInformation(model.getEnrollmentsInfoResponse.enrollmentNumber, alerts)
        // The save is under way from here, so the screen waits for its own result.
        deliveryState.value = EnrollmentState(loading = true)
        _emailAddress.value = pushAlerts.emailAddress.value
        updateEnrollmentAlerts(EnrollmentAlertRequest(listOf("04", "05", "12"), information), false)
    }

    companion object {
        @JvmStatic
        fun hasSubcategory(subcategoryType: String, subcategories: List<Subcategory>?): Boolean {
            if (subcategories != null) {
                for (i in subcategories.indices) {
                    if (subcategories[i].subcategoryType == subcategoryType) {
                        return true
                    }
                }
            }
            return false
        }
    }
}
