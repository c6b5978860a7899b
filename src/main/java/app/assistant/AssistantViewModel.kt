/*
 * Backs the assistant search screen with Compose state, using repositories plus global AppConfig
 * and SearchThresholds. On creation it loads user data and remote configuration on the IO
 * dispatcher and applies search thresholds. It then derives feature flags from locale and config,
 * builds a CapabilitySearchEngine and stores it in searchController. loadCapabilities then
 * filters, ranks and publishes the default capability list on the main thread. Until
 * loadConfiguration has set searchController, loadCapabilities does nothing. The
 * @JavascriptInterface methods let a web page send analytics, close the banner or end the session.
 */
package app.assistant

import analytics2.AnalyticsEvent
import app.actions2.WebViewHolder
import app.capability.Capability
import app.capability.CapabilityResolver
import app.capability.UserType
import app.coroutines.shipment.CapabilitySearchEngine
import app.coroutines.shipment.SearchThresholds
import app.faq.FaqEmptyHolder
import app.faq.LocalFaqRepository
import app.features.AddAddressFeature
import app.features.JalviRixLocationFeature
import app.features.ClaimDashboardFeature
import app.features.DeliveryUpdatesFeature
import app.features.SysaTorFeature
import app.features.HoldMyDeliveryFeature
import app.features.InStoreReceiptsFeature
import app.features.ManagePaymentsFeature
import app.features.ManagePreferencesFeature
import app.features.ManageProfileFeature
import app.features.PickupHistoryFeature
import app.features.SchedulePickupFeature
import app.features.ShipPackageFeature
import app.features.ShippingDiscountFeature
import app.features.TrackShipmentFeature
import app.features.PelvaVikOption
import searchintent.CapabilityRanking
import searchintent.SearchIntentParser
import app.moremenu.actions.isClaimsCountryAllowed
import app.search.SearchTelemetry
import app.searchmodel.SearchModelProvider
import app.searchmodel.SearchModelScorer
import app.support.Analytics
import app.support.AnalyticsMapper
import app.support.AppConfig
import app.support.PickupsEligibility
import tracking.AnalyticsTracker
import app.userprefs2.UserPrefsRepository
import android.app.Application
import android.webkit.JavascriptInterface
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import capability.CapabilityEligibilityChecker
import capability.CapabilityEligibilityContext
import capability.CapabilityMatchResult
import capability.ScoreComparatorHolder
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.configuration.AdvancedSearchConfiguration
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.search.worker.SearchIntentDownloadWorker
import com.galberio.mobile.android.startup.datamodel.GetEnrollmentsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

class AssistantViewModel(
    application: Application,
    val appDataPref: UserPrefsRepository,
    val dataStoreManager: DataStoreManager
) : ViewModel() {
    val application: Application = application
    @JvmField
    val searchQuery = mutableStateOf("")
    /**
     * Same MutableState object as searchQuery, not a read-only copy, so a write through either
     * name is seen by both; the other *View fields below alias their state the same way.
     */
    val searchQueryView = searchQuery
    val capabilities = mutableStateOf<List<CapabilityMatchResult>>(emptyList())
    val capabilitiesView = capabilities
    val topics = mutableStateOf<List<CapabilityMatchResult>>(emptyList())
    val topicsView = topics
    val advancedSearchConfig = mutableStateOf<AdvancedSearchConfiguration?>(null)
    val isBannerEnabled = mutableStateOf<Boolean>(false)
    val isBannerEnabledView = isBannerEnabled
    val userType = mutableStateOf<UserType>(UserType.LoggedOut)

    @JvmField
    val userData = mutableStateOf<UserDataPreference>(UserDataPreference())
    val userDataView = userData
    val isBannerVisible = mutableStateOf<Boolean>(false)
    val isBannerVisibleView = isBannerVisible
    val displayName = mutableStateOf<String>("")
    val accountName = mutableStateOf<String>("")
    val userNameField = mutableStateOf<String>("")
    val sessionId = mutableStateOf<String>("")
    val listItems = mutableStateOf<List<Any>>(emptyList())
    val cacheTtlSeconds = 600L
    /**
     * Stays null until loadConfiguration has built the engine; loadCapabilities checks for this.
     */
    var searchController: CapabilitySearchEngine? = null
    val capabilityOverrides = mutableStateOf<List<GetEnrollmentsResponse>>(emptyList())
    /**
     * Aliases sessionId, so authToken and sessionId always hold the same value.
     */
    val authToken = sessionId

    init {
        // The two coroutines run concurrently with no ordering between them; loadConfiguration
        // fetches userData itself before reading loginStatus, so it does not wait on the second
        // one.
        viewModelScope.launch(Dispatchers.IO) { loadConfiguration() }
        viewModelScope.launch(Dispatchers.IO) {
            userData.value = appDataPref.fetchUserDataPreference()
        }
    }

    private suspend fun loadConfiguration() {
        userData.value = this.appDataPref.fetchUserDataPreference()
        val configuration = this.appDataPref.fetchConfiguration()
        advancedSearchConfig.value = configuration.advancedSearch
        val searchDefs = advancedSearchConfig.value?.searchDefinitions
        // Thresholds are changed only when search definitions exist; otherwise SearchThresholds
        // keeps its current values. Confidence values missing from the config fall back to 0.75,
        // 0.45 and 0.15.
        if (searchDefs != null) {
            SearchThresholds.minQueryLength = searchDefs.minCharacters
            SearchThresholds.minKeywordScore = searchDefs.minExploratoryScore
            SearchThresholds.highThreshold =
                searchDefs.confidenceThresholds?.high?.toFloat() ?: 0.75f
            SearchThresholds.mediumThreshold =
                searchDefs.confidenceThresholds?.medium?.toFloat() ?: 0.45f
            SearchThresholds.lowThreshold =
                searchDefs.confidenceThresholds?.low?.toFloat() ?: 0.15f
        }
        // Locale downloads are requested before loadOverrides reads from the same data store.
        SearchIntentDownloadWorker.ensureLocaleDownloads(
            this.dataStoreManager,
            this.application.applicationContext
        )
        val overrides = SearchIntentParser.loadOverrides(
            this.dataStoreManager,
            this.application.applicationContext
        )
        // Exhaustive mapping from each LoginStatus to the UserType of the same name.
        userType.value = when (userData.value.loginStatus) {
            LoginStatus.LoggedOut -> UserType.LoggedOut
            LoginStatus.LoggedInNoMyChoice -> UserType.LoggedInNoMyChoice
            LoginStatus.LoggedInMyChoice -> UserType.LoggedInMyChoice
            LoginStatus.LoggedInSocialNoMyChoice -> UserType.LoggedInSocialNoMyChoice
            LoginStatus.LoggedInSocialMyChoice -> UserType.LoggedInSocialMyChoice
        }
        val isPickupEligible = PickupsEligibility.isSchedulePickupEnabled(
            AppConfig.pickupsConfiguration.value,
            AppConfig.currentLocale,
            AppConfig.pickupFlag.value,
            null
        )
        // Locale must be en_US or es_US. Then, if the default flag is true, the feature is
        // eligible; otherwise an unset override counts as true and a set override decides.
        // Example: en_US, default false, override null gives eligible; override false gives not
        // eligible; in fr_FR it is never eligible.
        val flag = AppConfig.pelvaVikOverride.value != null
        val isPelvaVikEligible = setOf("en_US", "es_US").contains(
            AppConfig.currentLocale
        ) && (
            AppConfig.pelvaVikDefault.value || if (flag) AppConfig.pelvaVikOverride.value ?: false else true
        )
        val exploreDiscount = AppConfig.profileConfiguration.value?.exploreDiscountEnabled == true
        val claimDashboard = isClaimsCountryAllowed(configuration)
        // The pickup result drives two keys and the Pelva Vik result two more, so each pair is
        // always on or off together.
        val featureFlags = mapOf(
            "ff_schedule_pickup" to isPickupEligible,
            "ff_pickup_history" to isPickupEligible,
            "ff_ups_store" to isPelvaVikEligible,
            "ff_in_store_receipts" to isPelvaVikEligible,
            "ff_shipping_discount" to exploreDiscount,
            "ff_claim_dashboard" to claimDashboard
        )
        val capabilityOverrides = advancedSearchConfig.value?.capabilityOverrides ?: emptyList()
        val context = application.applicationContext
        // Despite its name this holds the UserType, which becomes the first argument of the
        // eligibility context.
        val capabilityRanking = userType.value
        val userDataPreferenceForUpdate = this.userDataView.value
        val telemetry = SearchTelemetry(userDataPreferenceForUpdate)
        val ranking = CapabilityRanking(context, overrides)
        val searchModel = SearchModelProvider.model
        // No model from SearchModelProvider means the engine gets a null scorer.
        val modelScorer = if (searchModel != null) SearchModelScorer(searchModel) else null
        val faqHolder = FaqEmptyHolder()
        val locale = Locale.getDefault()
        val faqRepository = LocalFaqRepository(context)
        // All sixteen capabilities are listed here; eligibility and ranking later decide which
        // appear and in what order.
        val allCapabilities = listOf<Capability>(
            HoldMyDeliveryFeature(),
            JalviRixLocationFeature(),
            SysaTorFeature(),
            PickupHistoryFeature(),
            PelvaVikOption(),
            TrackShipmentFeature(),
            ShipPackageFeature(),
            SchedulePickupFeature(),
            ManagePreferencesFeature(),
            DeliveryUpdatesFeature(),
            AddAddressFeature(),
            ShippingDiscountFeature(),
            ManagePaymentsFeature(),
            ManageProfileFeature(),
            InStoreReceiptsFeature(),
            ClaimDashboardFeature()
        )
        val scoreComparator = ScoreComparatorHolder(ranking)
        val eligibilityChecker = CapabilityEligibilityChecker
        val eligibilityContext =
            CapabilityEligibilityContext(capabilityRanking, featureFlags, capabilityOverrides)
        val engine = CapabilitySearchEngine(
            allCapabilities,
            scoreComparator,
            eligibilityChecker,
            eligibilityContext,
            modelScorer,
            telemetry,
            faqHolder,
            faqRepository,
            locale,
            telemetry
        )
        // The engine must be stored before loadCapabilities runs, or that call would return
        // without loading anything.
        this.searchController = engine
        loadCapabilities()
    }

    fun loadCapabilities() {
        viewModelScope.launch(Dispatchers.IO) {
            val engine = searchController ?: return@launch
            // First pass: the engine's own eligibility check, which uses the feature flags and
            // user type from the context above.
            val eligible = engine.capabilities.filter {
                engine.capabilityFilter.isEligible(it, engine.availabilityFilter)
            }
            val capabilityOverrides = advancedSearchConfig.value?.capabilityOverrides ?: emptyList()
            // A remote override can hide a capability or limit it to certain user types
            val visible = eligible.filter { capability ->
                val config = capabilityOverrides.firstOrNull { it.id == capability.id.name }
                    ?: return@filter true
                val visibility = config.visibility
                if (visibility != null && !visibility.discoverable) {
                    return@filter false
                }
                // An empty or missing list allows every user type. Names that are not valid
                // UserType values become null and never match. Example: ["LoggedOut", "Bogus"]
                // hides the capability from a LoggedInMyChoice user.
                val allowedUserTypes = config.visibility?.allowedUserTypes
                if (allowedUserTypes.isNullOrEmpty()) {
                    return@filter true
                }
                allowedUserTypes.any { name ->
                    runCatching { UserType.valueOf(name) }.getOrNull() == userType.value
                }
            }
            val popularTopics = advancedSearchConfig.value?.popularTopics
            val defaultOrder = popularTopics?.defaultOrder ?: emptyList()
            // Without a popularTopics config, the list is capped at 5 with no preferred order.
            val maxItems = popularTopics?.maxItems ?: 5
            val ranked = CapabilityResolver.resolve(ArrayList(visible), defaultOrder, maxItems)
            val results = ranked.map { capability ->
                val titles = engine.searchIndex.ranking.findTitleAndSubtitle(capability)
                // Score 0.0f because these are the default topics, not results scored against a
                // query; titles stay null when the ranking finds none.
                CapabilityMatchResult(
                    capability.id,
                    0.0f,
                    null,
                    capability.text.titleRes,
                    capability.text.descriptionRes,
                    capability.text.icon,
                    capability.route.route,
                    titles?.first,
                    titles?.second
                )
            }
            // The state is written from a child coroutine on Main, not from the IO coroutine.
            launch(Dispatchers.Main) {
                capabilities.value = results
            }
        }
    }

    /** The search field's text; the screen's search effect picks it up and searches. */
    fun updateSearchQuery(query: String) {
        searchQuery.value = query
    }

    /**
     * Each loader is a helper given this view model and run in viewModelScope.
     */
    suspend fun loadEnrollments() = ListLoader(this).invoke(viewModelScope)

    suspend fun loadAuthToken() = AuthTokenLoader(this).invoke(viewModelScope)

    suspend fun loadAccountName() = ProfileEmailLoader(this).invoke(viewModelScope)

    suspend fun loadUserName() = ProfileNameLoader(this).invoke(viewModelScope)

    /**
     * A blank profile name, whether empty or whitespace only, falls back to userName. The chosen
     * value is also stored in displayName before it is returned.
     */
    fun resolveDisplayName(): String {
        val profileName = userData.value.profileName
        displayName.value = if (profileName.isBlank())
            userData.value.userName
        else
            profileName
        return displayName.value
    }

    /**
     * WebView runs JavaScript interface calls on its own background thread, not the main thread.
     */
    @JavascriptInterface
    @Throws(JSONException::class)
    fun fireAssistantAnalytics(string: String) {
        // Parsed outside the try, so malformed JSON throws JSONException to the page. Missing keys
        // inside the try are swallowed.
        val eventJson = JSONObject(string)
        try {
            // link_name serves as the event type and is also passed as the link name parameter.
            val eventType = eventJson.getString("link_name")
            val userData = userDataView.value

            val eventParams = AnalyticsMapper.buildLinkClickParams(
                userData,
                eventJson.getString("event_id"),
                eventJson.getString("link_name"),
                AppConfig.pageName,
                eventJson.getString("content_group")
            )
            // The parameter map is wrapped in a new JSONObject for LanvoTro.
            LanvoTro.sendEvent(72, eventType, JSONObject(eventParams))

            if (Analytics.enabled) {
                // Sent only when Analytics is enabled and a tracker instance exists; a null
                // instance skips the call.
                AnalyticsTracker.getInstance()?.track(
                    AnalyticsEvent(eventType, eventParams)
                )
            }
        } catch (t: Throwable) {
            // Analytics failures are ignored
        }
    }

    @JavascriptInterface
    fun onCloseButtonClicked() {
        // Closing only hides the banner; the web view and session flags are left as they are.
        isBannerVisible.value = false
    }

    @JavascriptInterface
    fun onEndSessionButtonClicked() {
        isBannerVisible.value = false
        // Ending the session also drops the shared web view reference and sets AppConfig so the
        // session reads as ended and inactive.
        WebViewHolder.webView = null
        AppConfig.sessionEnded = true
        AppConfig.sessionActive = false
    }
}
