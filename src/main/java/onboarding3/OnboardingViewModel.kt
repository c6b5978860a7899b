/*
 * Runs the onboarding screen and the account screen's progress card from one view model. It loads
 * the member's login flags, configuration and preference list from the user-preferences repository
 * and mirrors them into Compose states and state flows. needsOnboarding is derived by combining
 * the preference list, the completed steps and the user data. The init block starts four
 * coroutines: a config load, a title collector that waits for that load, a preference list
 * collector and a completed-steps collector. initializeForCurrentVersion then hands progress to
 * the navigator's uiState, which also starts the payment methods lookup, while screen callbacks
 * route step cards, record steps and keep permission switches in step with the system.
 */
package onboarding3

import android.Manifest
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.onboarding.DevicePermissionUiModel
import app.onboarding.NotificationBulkUpdateUiState
import app.onboarding.OnBoardingItem
import app.onboarding.OnboardingProgress
import app.onboarding.OnboardingStep
import app.screen.compose.DataStateHandler
import app.support.AppConfig
import app.support.LocaleConfig
import app.support.Logger2
import com.galberio.mobile.android.configuration.ProfileConfiguration
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.preferences.userpreference.model.GetEnrollmentsInfoResponse
import com.galberio.mobile.android.preferences.userpreference.model.PreferencesDataModel
import domain.OnboardingDeps
import app.preferences.EnrollmentUpdateApi as UpdateEnrollmentAlertUseCase
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import androidx.navigation.NavController
import com.galberio.mobile.android.navigation.destination.ProfileDestination
import androidx.compose.runtime.snapshotFlow
import logging.ErrorLogger
import app.checkout.requests.CountryLookup as GetPaymentMethodByCountryUseCase
import app.userprefs2.UserPrefsRepository as AppDataPrefUtil
import app.onboarding2.OnboardingViewModel as OnboardingRepository
import androidx.lifecycle.ViewModel
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.navigation.NavHostController
import app.account.AccountUserState
import app.profile3.OnboardingNavigationEffect
import com.galberio.mobile.android.navigation.destination.MembershipDetailsDestination
import onboarding2.OnboardingProgressLogger
/**
 * The navigator in dependencies supplies onContinue and uiState, which produce progress. The
 * repository holds completed steps, the progress-card flag and stored user data. appDataPrefUtil
 * loads login flags, configuration and the preference list.
 */
class OnboardingViewModel(
    private val dependencies: OnboardingDeps,
    val repository: OnboardingRepository,
    private val updateEnrollmentAlertUseCase: UpdateEnrollmentAlertUseCase,
    private val getPaymentMethodByCountryUseCase: GetPaymentMethodByCountryUseCase,
    private val appDataPrefUtil: AppDataPrefUtil,
) : ViewModel() {

    /**
     * This is a snapshot taken from preferenceList only in loadPreferences. Until then it is null,
     * so preferencesData returns null and the delivery-preferences card passes null into the saved
     * state.
     */
    private var preferences: List<PreferencesDataModel>? = null
    /**
     * This holds the initialization coroutine, which initializeForCurrentVersion assigns once
     * behind the initialized flag.
     */
    private var initializationJob: Job? = null
    /**
     * Once this is set, later calls to initializeForCurrentVersion and loadProgress return at
     * once.
     */
    private var initialized = false
    /**
     * This is set before the lookup starts, so repeated uiState emissions do not start a second
     * lookup. The handler's last callback resets it to false, which lets a later emission start
     * the lookup again.
     */
    private var paymentMethodsLoaded = false
    var profileLoaded = false

    /**
     * Progress starts with no completed steps, two zero counts and the last flag true. It is
     * replaced by copyAsLoading and then by every navigator uiState emission.
     */
    val onboardingState: MutableStateFlow<OnboardingProgress> =
        MutableStateFlow(OnboardingProgress(emptySet(), 0, 0, true))
    val onboardingStateView: StateFlow<OnboardingProgress> = onboardingState
    /**
     * This holds the profile's onboarding title. It stays empty when US onboarding is off, and
     * becomes empty again when the observed config or its title is null.
     */
    val statusText = mutableStateOf("")
    val selectedProfile: MutableStateFlow<ProfileConfiguration?> =
        MutableStateFlow(null as ProfileConfiguration?)
    val preferenceList = mutableStateOf(emptyList<PreferencesDataModel>())
    val userData = MutableStateFlow(UserDataPreference())
    /**
     * This alias is one of the three inputs combined into needsOnboarding.
     */
    private val userDataFlow = userData

    /**
     * This is mirrored from repository.stepsFlow by the init block, so each repository change
     * re-runs isOnboardingRequired.
     */
    val completedSteps = MutableStateFlow(emptySet<OnboardingStep>())
    private val completedStepsFlow = completedSteps

    val isProcessing = MutableStateFlow(false)
    val isProcessingFlow = isProcessing
    /**
     * These three flags are written together by the config load in init and stay false until it
     * finishes.
     */
    val isEligible: MutableState<Boolean> = mutableStateOf(false)
    val isEnrolledAndUsable = mutableStateOf(false)
    val showOnboarding = mutableStateOf(false)
    /**
     * snapshotFlow turns the Compose preference list into a flow so it can be combined with the
     * two state flows. The value is false until the first combination. WhileSubscribed(2) stops
     * the upstream 2 ms after the last subscriber leaves.
     */
    val needsOnboarding = combine(
        snapshotFlow { preferenceList.value },
        completedStepsFlow,
        userDataFlow
    ) { enrollmentPreferences, steps, userData ->
        isOnboardingRequired(enrollmentPreferences, steps, userData)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(2), false)

    /**
     * Each launch below runs in viewModelScope, and the collectors suspend for the life of the
     * view model.
     */
    init {
        // The config load is kept as a Job so the title collector below can join it before reading
        // the locale and configuration.
        val configLoad = viewModelScope.launch {
            try {
                // A failed fetch is ignored, and the flags below are read from whatever the
                // repository already holds.
                appDataPrefUtil.fetchUserDataPreference()
            } catch (e: Throwable) {
            }
            with(appDataPrefUtil) {
                // For example, a logged-in member without the second login flag gets isEligible
                // true, isEnrolledAndUsable false and showOnboarding true. A logged-out user gets
                // all three false.
                isEligible.value = isLoggedIn()
                isEnrolledAndUsable.value = isEligible.value && isLoggedInMyChoice()
                showOnboarding.value = isEligible.value && !isEnrolledAndUsable.value
            }
            // The configuration is fetched only while the app-wide AppConfig value is null, so a
            // value loaded elsewhere is reused. A failed fetch leaves it null.
            if (AppConfig.legacyConfig.value == null) {
                try {
                    appDataPrefUtil.fetchConfiguration().let { response ->
                        AppConfig.legacyConfig.value = response.profile
                    }
                } catch (e: Throwable) {
                }
            }
        }

        try {
            viewModelScope.launch {
                // The locale check runs once after the config load above finishes; if it is false,
                // statusText stays empty for the life of this collector.
                configLoad.join()
                if (isUsOnboardingEnabled()) {
                    appDataPrefUtil.profileObserver.collect { config ->
                        statusText.value = config?.profileOnboardingTitle ?: ""
                    }
                }
            }
        } catch (e: Exception) {
            ErrorLogger.logException(e)
        }

        viewModelScope.launch {
            // The list is fetched first and then collected, so preferenceList receives each value
            // the repository publishes.
            appDataPrefUtil.fetchPreferenceList()
            appDataPrefUtil.preferenceList.collect {
                preferenceList.value = (it)
            }
        }

        // Observe completed steps
        viewModelScope.launch {
            repository.stepsFlow.collect { steps ->
                completedSteps.value = steps
            }
        }
    }

    /**
     * There are four step cards, each tying an id and string resource ids to a step. onItemClick
     * dispatches on that step.
     */
    val onboardingSteps = MutableStateFlow(
        listOf(
            OnBoardingItem(
                id = "address",
                titleRes = 2131820892,
                pendingSubtitleRes = 2131824482,
                actionLabelRes = 2131820809,
                step = OnboardingStep.ADDRESS_SETUP
            ),
            OnBoardingItem(
                id = "notifications",
                titleRes = 2131825095,
                pendingSubtitleRes = 2131824488,
                actionLabelRes = 2131820983,
                step = OnboardingStep.NOTIFICATION_PREFERENCES
            ),
            OnBoardingItem(
                id = "payment",
                titleRes = 2131824491,
                pendingSubtitleRes = 2131824490,
                actionLabelRes = 2131824489,
                step = OnboardingStep.PAYMENT_METHOD
            ),
            OnBoardingItem(
                id = "preferences",
                titleRes = 2131824494,
                pendingSubtitleRes = 2131824493,
                actionLabelRes = 2131824494,
                step = OnboardingStep.DELIVERY_PREFERENCES
            )
        )
    )
    /**
     * Both permission switches start off until refreshDevicePermissions reads the real grants.
     * Each entry's permission field is the Manifest string checked and requested.
     */
    val permissions = MutableStateFlow(
        listOf(
            DevicePermissionUiModel(
                titleRes = 2131821251,
                descriptionRes = 2131821252,
                automationString = 2131821251,
                id = "camera",
                permission = Manifest.permission.CAMERA,
                isEnabled = false
            ),
            DevicePermissionUiModel(
                titleRes = 2131823776,
                descriptionRes = 2131823775,
                automationString = 2131823776,
                id = "location",
                permission = Manifest.permission.ACCESS_FINE_LOCATION,
                isEnabled = false
            )
        )
    )
    val permissionsFlow: StateFlow<List<DevicePermissionUiModel>> = permissions
    val alertState = MutableStateFlow(NotificationBulkUpdateUiState())
    val alertStateFlow: StateFlow<NotificationBulkUpdateUiState> = alertState
    var selectedStepIndex: Int = -1

    /**
     * This returns false for a member whose enrollment number and status are both set but whose
     * status is not active. Otherwise it returns true when an address is found or ADDRESS_SETUP is
     * already among the completed steps.
     */
    private fun isOnboardingRequired(
        enrollmentPreferences: List<PreferencesDataModel?>,
        steps: Set<OnboardingStep>,
        userData: UserDataPreference,
    ): Boolean {
        // A blank enrollment number or a blank status counts as eligible, as does an active
        // status.
        val isEligibleForOnboarding =
            userData.enrollmentNumber.isBlank() || userData.enrollmentStatus.isBlank() ||
                    isActiveStatus(userData.enrollmentStatus)
        if (!isEligibleForOnboarding) return false

        val hasAddress = if (userData.enrollmentNumber.isNotBlank()) {
            val matching = enrollmentPreferences.firstOrNull {
                it?.getEnrollmentsInfoResponse?.enrollmentNumber == userData.enrollmentNumber
            }
            matching
                ?.getEnrollmentsInfoResponse
                ?.takeIf { isActiveStatus(it.enrollmentStatus) }
                ?.hasAddressLine1() == true || (matching == null &&
                    isActiveStatus(userData.enrollmentStatus))
        } else {
            enrollmentPreferences.any { response ->
                response?.getEnrollmentsInfoResponse
                    ?.takeIf { isActiveStatus(it.enrollmentStatus) }
                    ?.hasAddressLine1() == true
            }
        }
        return hasAddress || steps.contains(OnboardingStep.ADDRESS_SETUP)
    }

    /**
     * Only these two codes count as active; null and every other code count as inactive.
     */
    private fun isActiveStatus(status: String?): Boolean =
        status == "01" || status == "07"

    /**
     * A null or empty first address line counts as missing.
     */
    private fun GetEnrollmentsInfoResponse.hasAddressLine1(): Boolean =
        !deliveryAddress.addressLine1.isNullOrEmpty()

    /**
     * The country comes from the device language's locale, not from AppConfig.country as in
     * isUsOnboardingEnabled. Emissions whose data or dataState is null are skipped.
     */
    fun loadPaymentMethodsForCountry() {
        if (paymentMethodsLoaded) return
        paymentMethodsLoaded = true
        viewModelScope.launch {
            val country = LocaleConfig.parseLocale(AppConfig.deviceLanguage).country
            getPaymentMethodByCountryUseCase.invoke(country).collect { resource ->
                resource.data?.dataState?.let { dataState ->
                    DataStateHandler.handle(
                        dataState,
                        {},
                        { resource.data },
                        { paymentMethodsLoaded = false }
                    )
                }
            }
        }
    }

    /**
     * This stores the repository's user data first and marks progress as loading, then calls
     * onContinue. If onContinue throws, the error is only logged and the uiState collection still
     * starts.
     */
    fun initializeForCurrentVersion() {
        /**
         * Initializes onboarding state once; later calls are ignored.
         *
         * */
        if (initialized) return
        initialized = true

        initializationJob?.cancel(null)
        initializationJob = viewModelScope.launch {
            userData.value = repository.getUserDataPreference()
            onboardingState.value = onboardingState.value.copyAsLoading()

            try {
                dependencies.navigator.onContinue()
            } catch (t: Throwable) {
                Logger2.d("Onboarding: initializeForCurrentVersion failed - $t")
            }
            // This collect does not return, so this coroutine keeps every later uiState. Each
            // emission without PAYMENT_METHOD completed starts the payment lookup unless one is
            // already running.
            dependencies.navigator.uiState.collect { uiState ->
                onboardingState.value = uiState
                if (!uiState.completedSteps.contains(OnboardingStep.PAYMENT_METHOD) && !paymentMethodsLoaded) {
                    loadPaymentMethodsForCountry()
                }
            }
        }
    }

    /**
     * Every entry whose id matches takes the grant. An id that is not in the list leaves all
     * entries as they were.
     */
    fun updatePermission(id: String, granted: Boolean) {
        permissions.value = permissionsFlow.value.map { permission ->
            if (permission.id == id) {
                permission.copyWithEnabled(granted)
            } else {
                permission
            }
        }
    }


    fun onStepCompleted(step: OnboardingStep) {
        /**
         * Records a completed onboarding step in the repository. Failures
         * are logged and swallowed so UI flows are not interrupted.
         *
         * */
        Logger2.d("Onboarding: onStepCompleted: $step")

        viewModelScope.launch {
            try {
                // If onStepSelected throws, completeStep is not called and the error is only
                // logged.
                repository.onStepSelected(step)
                repository.completeStep(step)
            } catch (e: Throwable) {
                Logger2.d("Onboarding: completedStep for $step - $e")
            }
        }
    }

    fun isUsOnboardingEnabled(): Boolean {
        /**
         * Returns true when the user's locale corresponds to the United
         * States and the profile enables onboarding features.
         *
         * */
        val locale = LocaleConfig.parseLocale(AppConfig.country)
        // The locale is parsed from AppConfig.country. A null configuration gives false even for
        // the US.
        return if (locale.country == "US") {
            val response = AppConfig.legacyConfig.value
            response?.profileOnboardingEnabled == true
        } else false
    }

    /** The profile's onboarding progress, as the steps' view model last reported it. */
    val uiState: StateFlow<OnboardingProgress> get() = onboardingStateView

    /** Whether the progress card is still wanted (not turned off with "don't suggest again"). */
    fun isProgressVisible(): Flow<Boolean> = repository.progressFlow

    /** The account screen's progress: read once onboarding is on. */
    fun loadProgress() = initializeForCurrentVersion()

    /**
     * The account hub's progress effect: a signed-in member whose steps are known is taken to the
     * onboarding screen once (OnboardingNavigationEffect).
     */
    suspend fun syncProgress(isLoggedIn: Boolean, progress: OnboardingProgress, navController: NavController) =
        OnboardingNavigationEffect(AccountUserState(isLoggedIn = mutableStateOf(isLoggedIn)), this, navController as NavHostController, mutableStateOf(progress))

    /** A new member goes on with onboarding where it stopped, unless another screen sent them here. */
    fun resumeOnboarding(navController: NavController, navigatingFrom: String?) {
        // Navigation to the onboarding screen happens only when no origin was given and US
        // onboarding is enabled.
        if (navigatingFrom == null && isUsOnboardingEnabled()) navController.navigate(ProfileDestination.OnboardingScreen)
    }

    // The onboarding screen's (onboarding2.PreferencesContent) reads, under the names it uses.
    val devicePermissions: StateFlow<List<DevicePermissionUiModel>> get() = permissionsFlow
    val onboardingProgress: StateFlow<OnboardingProgress> get() = onboardingStateView
    val notificationUiState: StateFlow<NotificationBulkUpdateUiState> get() = alertStateFlow
    val userDataPreference: StateFlow<UserDataPreference> get() = userData
    /**
     * This returns null until loadPreferences has run.
     */
    val preferencesData: List<PreferencesDataModel>? get() = preferences

    /** Set once a step is done on the onboarding screen, so the account screen reloads its data. */
    val refreshRequired = MutableStateFlow(false)

    /** The member's notifications already counted as done when the screen opened (their card is left out). */
    val notificationsEnabled = mutableStateOf(false)

    /** The delivery preferences' card shows for a member only. */
    val showPreferences = MutableStateFlow(false)

    /** The onboarding screen opens: the member's preferences and what is already done. */
    fun loadPreferences() {
        // This waits for the fetch and then copies preferenceList.value, which holds whatever the
        // init collector has received so far. showPreferences follows isEnrolledAndUsable as set
        // by the config load, and is false if that load has not finished.
        viewModelScope.launch {
            appDataPrefUtil.fetchPreferenceList()
            preferences = preferenceList.value
            showPreferences.value = isEnrolledAndUsable.value
            // This reads the navigator's latest progress, so it is true only when that progress
            // already lists the notification step.
            notificationsEnabled.value = OnboardingStep.NOTIFICATION_PREFERENCES in onboardingState.value.completedSteps
        }
    }

    /** The onboarding screen's progress milestones (10, 40, 70, 100) are reported once each. */
    fun onProgressChanged(progress: OnboardingProgress, userDataPreference: UserDataPreference) =
        OnboardingProgressLogger(this, userDataPreference, mutableStateOf(progress)).log()

    /** The steps are read again (the onboarding screen is left with its button). */
    fun refresh() {
        // The new progress is not returned here. It reaches onboardingState through the uiState
        // collector, but only if initializeForCurrentVersion has started it.
        viewModelScope.launch {
            try {
                dependencies.navigator.onContinue()
            } catch (t: Throwable) {
                Logger2.d("Onboarding: refresh failed - $t")
            }
        }
    }

    /** A task's card opens the screen where it is done. */
    fun onItemClick(item: OnBoardingItem, userDataPreference: UserDataPreference, navController: NavController) {
        // Only three steps navigate. NOTIFICATION_PREFERENCES and any other step do nothing.
        when (item.step) {
            // The address screen receives the email, name and token from the user data passed in,
            // plus a fixed origin key and no reference number.
            OnboardingStep.ADDRESS_SETUP -> navController.navigate(MembershipDetailsDestination.AddAddressScreen(
                emailAddress = userDataPreference.profileEmail, fullName = userDataPreference.profileName,
                authenticationToken = userDataPreference.authToken, addressComeFrom = "from_onboarding_add_address", referenceNumber = null))
            OnboardingStep.PAYMENT_METHOD -> navController.navigate(ProfileDestination.PaymentOptionsScreen())
            OnboardingStep.DELIVERY_PREFERENCES -> {
                // The first preference, or null, is stored in the current entry's saved state
                // under "preferences" before navigating.
                navController.currentBackStackEntry?.savedStateHandle?.set("preferences", preferences?.firstOrNull())
                navController.navigate(MembershipDetailsDestination.MembershipDetailsScreen)
            }
            else -> Unit
        }
    }

    /** The device's permissions as the system holds them now. */
    fun refreshDevicePermissions(context: Context, current: List<DevicePermissionUiModel>) {
        // This maps the list passed in rather than the stored one, and sets each switch on exactly
        // when the system reports PERMISSION_GRANTED.
        permissions.value = current.map {
            it.copyWithEnabled(ContextCompat.checkSelfPermission(context, it.permission) == PackageManager.PERMISSION_GRANTED)
        }
    }

    /** A permission's switch: turned on, the system is asked; a granted one is taken back in the app's settings. */
    fun onTogglePermission(
        permission: DevicePermissionUiModel,
        enabled: Boolean,
        context: Context,
        permissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
        settingsLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    ) {
        // Turning a switch on asks the system for that permission. Turning it off opens this app's
        // details page in the system settings.
        if (enabled) permissionLauncher.launch(permission.permission) else settingsLauncher.launch(appSettings(context))
    }

    /** The system's answer: the switch follows it; refused again, with no more asking, the app's settings open. */
    fun onPermissionResult(
        permission: DevicePermissionUiModel,
        granted: Boolean,
        activity: Activity?,
        requestAttempts: MutableMap<String, Int>,
        settingsLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    ) {
        // The switch follows the answer before anything else. A grant or a null activity ends
        // here.
        updatePermission(permission.id, granted)
        if (granted || activity == null) return
        // Refusals are counted per id in the caller's map. The first refusal gives 1 and opens
        // nothing; a second refusal with no rationale to show gives 2 and opens the settings.
        val attempts = (requestAttempts[permission.id] ?: 0) + 1
        requestAttempts[permission.id] = attempts
        if (attempts > 1 && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission.permission)) {
            settingsLauncher.launch(appSettings(activity))
        }
    }

    /**
     * The package: URI built from the context's package name points the settings screen at this
     * app.
     */
    private fun appSettings(context: Context) =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))

    /** The notifications' answer: allowed, the notification step is done; either way the screen says so. */
    fun updatePermission(context: Context, id: String, granted: Boolean) {
        // Any id other than "notifications" goes to the switch-list overload. Notifications have
        // no entry in that list, so the switches are not changed for them.
        if (id != "notifications") return updatePermission(id, granted)
        if (granted) {
            // A grant marks the notification step done and flags the account screen to reload.
            onStepCompleted(OnboardingStep.NOTIFICATION_PREFERENCES)
            refreshRequired.value = true
        }
        // The alert state reports the answer until clearNotificationResult resets it.
        alertState.value = NotificationBulkUpdateUiState(success = granted)
    }

    /** The notifications' result has been shown. */
    fun clearNotificationResult() {
        alertState.value = NotificationBulkUpdateUiState()
    }

    /** "I'm good": the progress card is not suggested again. */
    fun skipOnboarding(userDataPreference: UserDataPreference) {
        // The flag is written asynchronously, and isProgressVisible reads it through
        // repository.progressFlow.
        viewModelScope.launch { repository.updateDontSuggestAgain(true) }
    }

    /**
     * This applies the same US-and-configuration check as isUsOnboardingEnabled and needs no view
     * model instance.
     */
    companion object {
        /** Onboarding runs for US members when the profile configuration turns it on. */
        @JvmStatic
        fun isOnboardingEnabled(): Boolean =
            LocaleConfig.parseLocale(AppConfig.country).country == "US" &&
                AppConfig.legacyConfig.value?.profileOnboardingEnabled == true
    }
}
