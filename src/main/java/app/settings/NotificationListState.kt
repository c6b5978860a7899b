package app.settings

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.service.contract.CountryDataService as AddressUseCase
import app.service.contract.PreferenceSyncService
import app.service.contract.UserSessionStore
import app.support.AppConfig
import app.ui.lambdas.EnrollmentLambda
import app.ui.lambdas.StartupNavLambda2
import com.galberio.mobile.android.globalization.model.Country
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.StartUpDestination
import com.galberio.mobile.android.startup.worker.StartUpWorker
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.util.Date

/**
 * The start-up view model, and the activity-wide state of the home screens (whether home is
 * showing, whether the app must be updated first). It is the settings view model of
 * WelviNixViewModel.kt under the name that its callers use; the members of that file that the
 * start-up needs stand here.
 */
class NotificationListState(
    val repository: PreferenceSyncService,
    val addressUseCase: AddressUseCase,
) : ViewModel() {
    val isHomeVisible: MutableState<Boolean> = mutableStateOf(false)
    val isForceUpdate: MutableState<Boolean> = mutableStateOf(false)

    /** Whether a tracking deep link was already followed; DeepLinkHandler opens a link's tracking only while it is not. */
    val trackingChecked: MutableState<Boolean> = mutableStateOf(false)

    private val _userPreferenceState: MutableState<UserDataPreference> = mutableStateOf(UserDataPreference())

    /** The stored user data. */
    val userDataPreference: State<UserDataPreference> = _userPreferenceState

    /** The store of the user's session that the start-up screens ask. */
    val userSessionStore: UserSessionStore get() = repository

    /** "CHECKED" once the user agreement was accepted. */
    val findLocationStatus: MutableState<String> = mutableStateOf("")

    /** Set when the stored start-up state could not be read. */
    val hasLocationError: MutableState<Boolean> = mutableStateOf(false)

    /** "CONSENT_CHECKED" once the consent choices were saved. */
    val consentStatus: MutableState<String> = mutableStateOf("")

    init {
        viewModelScope.launch { _userPreferenceState.value = repository.getUserDataPreference() }
        // The stored terms and consent decide the first screen, so they are read before it shows.
        runBlocking {
            try {
                consentStatus.value = repository.getAddressStore().firstOrNull().orEmpty()
                findLocationStatus.value = repository.getSettingsStore().firstOrNull().orEmpty()
            } catch (e: Exception) {
                hasLocationError.value = true
            }
        }
    }

    /** Enqueues the start-up work (configuration, start-up data, feature flags); returns its id. */
    fun enqueueStartUpWork(context: Context): String = Companion.enqueueStartUpWork(context)

    // Returns the last country whose code matches, or an empty country
    fun findCountry(
        context: Context,
        selectedCountryCode: String?
    ): Country {
        val country = addressUseCase.getCountries(context)
        // A null country list also yields Country(). A null selectedCountryCode matches only
        // entries whose code is null.
        return country?.findLast { it.code == selectedCountryCode } ?: Country()
    }

    /** The country of [countryCode], whose rules say whether the GDPR notice shows. */
    fun isGdprVisible(context: Context, countryCode: String): Country = findCountry(context, countryCode)

    fun countryFor(context: Context?, countryCode: String): Country =
        if (context == null) Country() else findCountry(context, countryCode)

    /**
     * Accepts the user agreement: stores it with its time, then goes on to the consent settings
     * where the country shows the GDPR notice, else to the consent screen.
     */
    suspend fun acceptTerms(context: Context?, country: Country?, navController: NavController) {
        AppConfig.consentGiven.value = true
        repository.updatePreference("check_user_terms", "CHECKED")
        repository.updatePreference("timestamp", Date().time.toString())
        findLocationStatus.value = "CHECKED"
        if (country?.isGDPRVisible == true) {
            navController.navigate(StartUpDestination.ConsentSettingUI(), StartupNavLambda2())
        } else {
            navController.navigate(StartUpDestination.ConsentScreenUI, EnrollmentLambda())
        }
    }

    companion object {
        // Replaces any pending start-up work and returns the id of the new request
        fun enqueueStartUpWork(context: Context): String {
            val workManager = WorkManager.getInstance(context)
            val request = OneTimeWorkRequest.Builder(StartUpWorker::class.java).build()
            // REPLACE cancels any pending or running work under the same name. Callers can use the
            // returned id to observe this request.
            workManager.enqueueUniqueWork("accessLicense", ExistingWorkPolicy.REPLACE, request)
            return request.id.toString()
        }
    }
}
