package app.lambda

import androidx.compose.runtime.mutableStateOf
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.globalization.GlobalizationEvent
import app.lorlelio.ExitPopupNoAction
import app.lorlelio.ExitPopupYesAction
import app.lorlelio.LorleLioTracker
import app.support.AppConfig
import com.galberio.mobile.android.profile.lorlelio.model.GlobalCountry

class LorleLioStore() {

    /**
     * The e-mail address whose preferences the screen shows (the route's argument); it is sent with
     * the saved preferences.
     */
    var language = ""
    /**
     * Each flag is wrapped by mutableStateOf individually, so updates are made per field rather than by
     * copying the store.
     */
    var marketingOptIn = mutableStateOf(false)
    var infoVisible = mutableStateOf(false)
    var anyPrefModified = mutableStateOf(false)
    var secondChannel = mutableStateOf(ToggleState())
    /**
     * Only this toggle starts with initialValue true; the second channel's toggle starts false.
     */
    var firstChannel = mutableStateOf(ToggleState(true))
    var state = mutableStateOf(CommunicationPreferencesState())
    var countryDropdownState = mutableStateOf(CountryDropdownState())
    var countrySearchState = mutableStateOf(CountrySearchState())
    /**
     * Created fresh with each store, so a new store starts a new tracker.
     */
    @JvmField var sessionGuard = LorleLioTracker()

    /**
     * Runs when the screen enters composition: loads the countries the dropdowns offer, then either
     * takes the country chosen on the search screen (back from it, [country] is set) or, on the
     * first entry, asks for the saved preferences.
     */
    suspend fun fetchPreferences(
        context: Context,
        globalization: GlobalizationEvent,
        country: GlobalCountry?,
        callbacks: PreferenceCallbacks,
        countryInitialized: MutableState<Boolean>,
    ) {
        if (countryDropdownState.value.countryList.value.isEmpty()) {
            if (AppConfig.globalCountryList.isEmpty()) globalization.onFetchGlobalCountries(context)
            countryDropdownState.value.countryList.value = AppConfig.globalCountryList
        }
        if (country != null) {
            callbacks.onCountryChanged(country)
        } else if (!countryInitialized.value) {
            countryInitialized.value = true
            callbacks.onLoad()
        }
    }

    /**
     * A new country offers its own languages: the display names and their codes replace the
     * dropdown's, and the selected language is chosen again (onLanguagesLoaded).
     */
    fun onCountryChanged(country: GlobalCountry?, callbacks: PreferenceCallbacks) {
        val dropdown = countryDropdownState.value
        val languages = country?.supportingLanguage.orEmpty()
        dropdown.countryLanguageList.value = languages.map { it.languageName }
        dropdown.countryLanguageMap.value = languages.associate { it.languageName to it.code }
    }

    /** The exit pop-up's "leave": the edits are dropped and the screen is left. */
    fun onDiscardConfirmed(navController: NavController) {
        anyPrefModified.value = false
        ExitPopupYesAction(this, navController).invoke()
    }

    /** The exit pop-up's "stay". */
    fun onDiscardCancelled() {
        ExitPopupNoAction(this, 0).invoke()
    }
}
