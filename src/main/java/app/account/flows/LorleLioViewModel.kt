/*
 * Holds the communication-preferences screens' state as Compose mutable states and builds the
 * callbacks that change it. On creation it launches `UserProfileLoader`. `getCurrentLorleLio`
 * either mirrors the session call into `resourceState` or launches `LorleLioLoader` for an e-mail
 * address. `onSave` launches `UpdatePreferencesCoroutine.update`, which writes its progress into
 * `prefsState`. The store is given these same state objects, so a write through the store is seen
 * here and the reverse. Each `...Flow` property is the very same object as its state.
 */
package app.account.flows

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.account.ResultState
import app.checkout.requests.UserDataSource
import app.lorlelio.LorleLioTracker
import app.lambda.CommunicationPreferencesState
import app.lambda.CountryDropdownState
import app.lambda.CountrySearchState
import app.lambda.LorleLioStore
import app.lambda.PreferenceCallbacks
import app.lorlelio.CountrySelectNavigator
import app.tags.CommPrefsTags
import app.support.AppConfig
import app.screen.compose.DataState
import com.galberio.mobile.android.util.Resource
import app.lambda.ToggleState
import app.preferences3.LorleLioApi
import app.session2.SessionSupplier
import app.session2.SharedSessionProvider
import androidx.lifecycle.ViewModel
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import ims.SharedSessionHolder
import ims.StartupModelHolder
import kotlinx.coroutines.launch

class LorleLioViewModel(
    val lorleLioUseCase: LorleLioApi,
    val getUserDataUseCase: UserDataSource,
    val startupRetrieveIMSCookieUseCase: SessionSupplier,
    val startupSetupUseCase: SharedSessionProvider
) : ViewModel() {

    /**
     * Outcome of the save request (loading, error or update response), written by
     * `UpdatePreferencesCoroutine`; `onResponseHandled` resets it to a fresh state.
     */
    val prefsState = mutableStateOf(CommunicationPreferencesState())
    val prefsStateFlow = prefsState

    /**
     * Session result. It is written by `getCurrentLorleLio` for the web view and by
     * `PreferenceUpdateCallback` kind 0 when loading preferences fails.
     */
    val resourceState = mutableStateOf(ResultState<SharedSessionHolder?>(SharedSessionHolder()))
    val resourceStateFlow = resourceState

    val sideEffectState = mutableStateOf(ResultState<StartupModelHolder?>(StartupModelHolder()))
    val sideEffectStateFlow = sideEffectState

    /**
     * Read by the channel toggle callbacks to decide whether the info row shows; these callbacks
     * never write it.
     */
    val marketingEnabledState = mutableStateOf(false)
    val marketingEnabledStateFlow = marketingEnabledState

    /**
     * `isSelected` and `isExpanded` of this and the SMS toggle are each sent on save as a separate
     * marketing content code.
     */
    val emailChannelState = mutableStateOf(ToggleState(true))
    val emailChannelStateFlow = emailChannelState

    val smsChannelState = mutableStateOf(ToggleState(false))
    val smsChannelStateFlow = smsChannelState

    /**
     * Set to true by every change callback; the store reads it as `anyPrefModified`.
     */
    val pushEnabledState = mutableStateOf(false)
    val pushEnabledStateFlow = pushEnabledState

    /**
     * The store's `infoVisible`: true only while opted in with no subscription ticked.
     */
    val phoneEnabledState = mutableStateOf(false)
    val phoneEnabledStateFlow = phoneEnabledState

    val loadState = mutableStateOf(CountryDropdownState())
    val loadStateFlow = loadState

    val saveState = mutableStateOf(CountrySearchState())
    val saveStateFlow = saveState

    val userDataPreferenceState = mutableStateOf(UserDataPreference())
    val userDataPreferenceStateFlow = userDataPreferenceState

    /**
     * The screens' store: the states above under the names the screens read them by.
     */
    val store = LorleLioStore().apply {
        state = prefsState
        marketingOptIn = marketingEnabledState
        infoVisible = phoneEnabledState
        anyPrefModified = pushEnabledState
        firstChannel = emailChannelState
        secondChannel = smsChannelState
        countryDropdownState = loadState
        countrySearchState = saveState
    }

    /** The analytics of the screens; the store's, so that both report for the same user. */
    var pendingUpdate: LorleLioTracker
        get() = store.sessionGuard
        set(value) { store.sessionGuard = value }

    var ready = true
    var firstLoad = true

    init {
        // An init block runs after the property initialisers above it, so the loader already finds
        // the states and the store set up.
        viewModelScope.launch(block = UserProfileLoader(this))
    }

    /**
     * Asks for the saved preferences of the screen's e-mail address (the signed-in user's when the
     * route names none). The web view's caller passes true, as its page is opened through a session.
     */
    fun getCurrentLorleLio(isFromMarketingWebview: Boolean = false) {
        if (isFromMarketingWebview) {
            // The web page is opened in the signed-in user's web session: its state follows the
            // session call's (loading, opened, failed).
            viewModelScope.launch {
                // Each emission replaces `resourceState` with a new holder, so its message and
                // error code always belong to the latest emission.
                startupRetrieveIMSCookieUseCase().collect { resource ->
                    resourceState.value = ResultState(SharedSessionHolder().apply {
                        dataState = when (resource) {
                            is Resource.Loading -> DataState.LOADING
                            is Resource.Success -> DataState.SUCCESS
                            is Resource.Error -> DataState.ERROR
                        }
                        message = resource.message
                        errorCode = resource.errorCode
                    })
                }
            }
            return
        }
        // The store's language field is read as an address here. When it is blank or "-1" the
        // profile e-mail is used instead. For example, "-1" gives `profileEmail`.
        val email = store.language.takeUnless { it.isBlank() || it == "-1" } ?: userDataPreferenceState.value.profileEmail
        viewModelScope.launch(block = LorleLioLoader(this, email))
    }

    /** The screens' callbacks, each on this view model's states. */
    fun createScreenBindings(): PreferenceCallbacks = PreferenceCallbacks().also { callbacks ->
        val dropdown = loadState
        // Reads the dropdown's selection on each call, not once when the bindings are built.
        callbacks.countrySupplier = { dropdown.value.selectedCountry.value }
        callbacks.onLoad = { getCurrentLorleLio() }
        callbacks.onResponseHandled = { prefsState.value = CommunicationPreferencesState() }
        // A code that matches no country in the list leaves the selection unchanged.
        callbacks.onCountryCodeChanged = { code ->
            dropdown.value.countryList.value.firstOrNull { it.countryCode == code }?.let { dropdown.value.selectedCountry.value = it }
        }
        callbacks.onLanguageCodeChanged = { code -> dropdown.value.languageCodeFromApi = code }
        callbacks.onCountryChanged = { country ->
            dropdown.value.selectedCountry.value = country
            pushEnabledState.value = true
        }
        // Example: if `languageCodeFromApi` equals a value in the map, that entry's key wins.
        // Otherwise the first primary language of the country is used. Otherwise the first listed
        // language is used, or "" when the list is empty.
        callbacks.onLanguagesLoaded = { _, state ->
            // The language the preferences were saved in, else the country's primary one.
            val codes = state.countryLanguageMap.value
            val country = state.selectedCountry.value
            state.selectedLanguage.value = codes.entries.firstOrNull { it.value == state.languageCodeFromApi }?.key
                ?: country?.supportingLanguage?.firstOrNull { it.isPrimary }?.languageName
                ?: state.countryLanguageList.value.firstOrNull().orEmpty()
        }
        callbacks.onLanguageChanged = { language ->
            dropdown.value.selectedLanguage.value = language
            pushEnabledState.value = true
        }
        callbacks.openCountrySearch = { navController -> CountrySelectNavigator(navController, callbacks).invoke() }
        // For example, opting in with neither subscription of either channel ticked makes the info
        // row visible. Opting out always hides it, because it also unticks everything.
        callbacks.onMarketingOptInChanged = { optIn ->
            pushEnabledState.value = true
            pendingUpdate.actionsByTag[if (optIn) CommPrefsTags.COMMUNICATION_PREFERENCES_YES_PLEASE_TAG else CommPrefsTags.COMMUNICATION_PREFERENCES_YES_PLEASE_UNCHECK_TAG]?.invoke()
            // Opting out turns every subscription off.
            if (!optIn) listOf(emailChannelState, smsChannelState).forEach { it.value.isSelected.value = false; it.value.isExpanded.value = false }
            phoneEnabledState.value = optIn && noneSelected()
        }
        // The boolean picks the tracker tag: true reports the document/package tag, false the
        // freight-forwarding tag. The info row uses `marketingEnabledState`, not an argument.
        callbacks.onToggleChanged = { _, firstChannel ->
            pushEnabledState.value = true
            pendingUpdate.actionsByTag[if (firstChannel) CommPrefsTags.COMMUNICATION_PREFERENCES_NEWS_PROMOTIONS_DOCUMENT_PACKAGE_SHIPPING_TAG else CommPrefsTags.COMMUNICATION_PREFERENCES_NEWS_PROMOTIONS_FREIGHT_FORWARDING_TAG]?.invoke()
            phoneEnabledState.value = marketingEnabledState.value && noneSelected()
        }
        callbacks.onBooleanChanged = { _ ->
            pushEnabledState.value = true
            phoneEnabledState.value = marketingEnabledState.value && noneSelected()
        }
        // Uses the same fallback as `getCurrentLorleLio`: a blank or "-1" address means the
        // profile e-mail.
        callbacks.onSave = { email, locale ->
            pendingUpdate.actionsByTag[CommPrefsTags.COMMUNICATION_PREFERENCES_SAVE_CTA_TAG]?.invoke()
            val address = email.takeUnless { it.isBlank() || it == "-1" } ?: userDataPreferenceState.value.profileEmail
            viewModelScope.launch { UpdatePreferencesCoroutine.update(this@LorleLioViewModel, address, locale) }
        }
        // The country search: every country of the bundled list, filtered by the typed keyword.
        callbacks.onRetry = { saveState.value.filteredCountryList.value = AppConfig.globalCountryList }
        // The keyword is trimmed and matched ignoring case. A blank keyword matches every country,
        // since any name contains "".
        callbacks.onKeyValueChanged = { keyword ->
            saveState.value.filteredCountryList.value = AppConfig.globalCountryList.filter { it.displayName.contains(keyword.trim(), ignoreCase = true) }
        }
    }

    /** True when no subscription of either channel is ticked (the info row then says one is needed). */
    private fun noneSelected(): Boolean = listOf(emailChannelState, smsChannelState)
        .none { it.value.isSelected.value || it.value.isExpanded.value }
}
