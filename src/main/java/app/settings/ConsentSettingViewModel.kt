package app.settings

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.service.contract.ConsentRepository as DeviceTokenStore
import app.support.AppConfig
import app.support.Logger2
import com.galberio.mobile.android.globalization.model.Country
import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.firstOrNull as k
import kotlinx.coroutines.flow.flow
import app.service.contract.CountryDataService as AddressUseCase

class ConsentSettingViewModel(
    val repository: DeviceTokenStore,
    private val addressUseCase: AddressUseCase,
) : ViewModel() {

    val diagnosticsChecked = mutableStateOf(false)
    val analyticsChecked = mutableStateOf(false)
    val researchChecked = mutableStateOf(false)

    /** The load that initialize started: the stored choices, with the GDPR defaults first. */
    private var loading: Job? = null

    fun initialize(context: Context) {
        loading = viewModelScope.launch { collectConsent(context) }
    }

    /** Suspends until the choices that initialize loads are in. */
    suspend fun awaitLoaded() {
        loading?.join()
    }

    suspend fun isFullStoryEnabled(): Boolean {
        val data = repository.getTokenPreference("PREFERENCE_FULL_STORY")
        return data.k() == "enabled"
    }

    suspend fun isTealiumEnabled(): Boolean {
        val data = repository.getTokenPreference("PREFERENCE_TEALIUM")
        return data.k() == "enabled"
    }

    suspend fun gdprCheck(context: Context) {
        val userData = repository.getUserDataPreference()
        // Runs only for logged-out users, and the flag saved below stops later runs.
        if (userData.loginStatus == LoginStatus.LoggedOut && !userData.isGDPRCheckFirstTime) {
            val countryCode = AppConfig.localeFor(AppConfig.locale).country.uppercase()
            val countries = addressUseCase.getCountries(context)
            // A null list or unmatched code falls back to Country(); with duplicate codes,
            // findLast keeps the last match.
            val countryModel = countries?.findLast { it.code == countryCode } ?: Country()
            // Diagnostics always default ON
            userData.diagnosticsIsChecked = true
            // Users who logged in before keep their stored analytics and research choices.
            if (!userData.hasLoggedInBefore) {
                // Default ON only for countries that don't show the GDPR notice
                val nonGdpr = !countryModel.isGDPRVisible
                userData.analyticsIsChecked = nonGdpr
                userData.researchIsChecked = nonGdpr
            }
            userData.isGDPRCheckFirstTime = true
            repository.saveUserDataPreference(userData)
        }
    }

    suspend fun collectConsent(context: Context) {
        gdprCheck(context)
        // gdprCheck completes first, so its defaults are saved before the switches are loaded.
        repository.getTokenSource().collect(ConsentCollector(viewModel = this))
    }

    /** The consent settings screen's switches: consent is analytics, legitimate interest diagnostics, purposes research. */
    val consentEnabled get() = analyticsChecked
    val legitimateInterestEnabled get() = diagnosticsChecked
    val purposesEnabled get() = researchChecked

    /** The consent settings screen loads the stored choices as the consent screen does. */
    suspend fun loadConsentSettings(context: Context) = collectConsent(context)

    /** The consent settings screen saves the switches as the consent screen does. */
    suspend fun saveConsentSettings(context: Context) = collectPreferences()

    suspend fun collectPreferences() {
        // Switch values are read once here, before any suspending repository call.
        val diagnostics = diagnosticsChecked.value
        val analytics = analyticsChecked.value
        val research = researchChecked.value

        flow {
            // Collect User Data Preferences
            val userDataModel = repository.getUserDataPreference()
            Logger2.d("DATA : BEFORE" + userDataModel)
            userDataModel.diagnosticsIsChecked = diagnostics
            userDataModel.analyticsIsChecked = analytics
            userDataModel.researchIsChecked = research
            repository.saveUserDataPreference(userDataModel)
            Logger2.d("DATA : AFTER" + userDataModel)
            // Emitted only after the save, so trackers change once the choices are stored.
            emit(Resource.Success(data = true))
        }.collect(FlagCollector(viewModel = this))
    }
}
