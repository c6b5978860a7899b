package app.account3

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.home.MenuItem
import app.home2.HomeRepository
import app.support.AnalyticsMapper
import app.support.AppConfig
import app.userprefs2.UserPrefsRepository
import app.userprefs2.UserPrefsRepositoryImpl
import com.galberio.mobile.android.R
import com.galberio.mobile.android.UpsApp
import com.galberio.mobile.android.core.datastore.DataStoreManager
import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import app.support.Analytics as EventStubAnalytics
import app.ui.QuickActionData
import app.ui.SignatureRetryAction
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.tracking.home.model.HomePageAddressTokenResponse
import com.galberio.mobile.android.tracking.home.model.HomeState
import com.galberio.mobile.android.tracking.home.model.WhatsNewBannerData
import com.galberio.mobile.android.util.Resource
import kotlinx.coroutines.flow.first
import com.galberio.mobile.android.tracking.home.model.ToMeTabData
import com.galberio.mobile.android.tracking.home.model.ToMeTab
import com.galberio.mobile.android.tracking.home.model.HomePageTrackItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import androidx.compose.runtime.derivedStateOf
import app.settings.NotificationListState
import kotlinx.coroutines.launch
import app.account.ResultState
import com.galberio.mobile.android.tracking.trackingdetails.model.CancelShipmentResultType
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import com.galberio.mobile.android.appwidgets.mellatia.MediumAppWidgetReceiver
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import tracking.AnalyticsTracker
import analytics2.AnalyticsEvent as TrackingEvent
import android.content.Intent
import android.net.Uri
import androidx.compose.material3.SheetValue
import app.nav.tabs.NavTab
import com.galberio.mobile.android.configuration.ConfigurationResponse
import location.LastLocationSource
import kotlin.reflect.KClass
import androidx.navigation.NavController
import com.galberio.mobile.android.navigation.destination.LoginAndSignUpDestination

class HomeViewModel(
    /** The home page's web services and stored numbers. */
    val repository: HomeRepository,
    /** The IMS cookie's start-up call (the injector's startupRetrieveIMSCookieUseCase). */
    val fetchEnrollmentsUseCase: app.session2.SessionSupplier,
    /** Sets the shared session of the web pages (the injector's startupSetupUseCase). */
    val buildStatusFilterMenu: app.session2.SharedSessionProvider,
    /** Reads the shared sessions the web pages opened. */
    val sessionLoader: app.melronix.session.SessionLoader,
) : ViewModel() {

    /** The IMS cookie's answer, for the shipper-account web page (AdobeBannerWebView). */
    @JvmField val dcoState = mutableStateOf(ResultState<app.screen.compose.DataStateHolder>(ims.StartupModelHolder(0)))
    @JvmField val dcoStateCopy: State<ResultState<app.screen.compose.DataStateHolder>> = dcoState
    val dcoUiState: State<ResultState<app.screen.compose.DataStateHolder>> get() = dcoState

    /** The shared session set once the IMS cookie is in (SessionAction, SwitchableAction). */
    @JvmField val sharedSessionState = mutableStateOf(ResultState<app.screen.compose.DataStateHolder>(app.state3.ResourceData2()))
    @JvmField val sharedSessionStateCopy: State<ResultState<app.screen.compose.DataStateHolder>> = sharedSessionState

    /** The shared sessions the web page's link opened (ResourceStateLambda). */
    @JvmField val deliveryState = mutableStateOf(ResultState<app.screen.compose.DataStateHolder>(ims.SharedSessionListHolder()))
    @JvmField val deliveryStateCopy: State<ResultState<app.screen.compose.DataStateHolder>> = deliveryState
    val currentDeliveryState: State<ResultState<app.screen.compose.DataStateHolder>> get() = deliveryState

    /** Reads the shared sessions after the web page's link (ResourceCollector). */
    fun getSharedSession() {
        viewModelScope.launch { ResourceFlowCollection(this@HomeViewModel).load() }
    }

    /** Asks for the IMS cookie; its answers reach dcoState (ResourceFlowCollectorLambda). */
    fun fetchImsCookie() {
        viewModelScope.launch(block = ResourceFlowCollectorLambda(this))
    }

    /** The signed-in user's data, read by the analytics of the home and of MainActivity. */
    val userDataPreference = MutableStateFlow(UserDataPreference())

    /** The user's login state, kept in the app's data store. */
    val userRepository: UserPrefsRepository by lazy { UserPrefsRepositoryImpl(DataStoreManager(UpsApp.appContext!!)) }

    /** The nickname of the package that a push notification opens. */
    val trackingNickName = MutableStateFlow<String?>(null)

    /** The home screen's state: the packages loaded for the user, or the error of the last load. */
    val homeState = mutableStateOf(HomeState())

    /** The home screen's state under the name the sort and filter menu rewrites its lists through. */
    val fetchEnrollmentsWithText: MutableState<HomeState> get() = homeState

    /** True while a pull to refresh reloads the home page. */
    val isRefreshing = MutableStateFlow(false)

    /** The signed-in user's data, as the home screens read it. */
    val userDataCopy = mutableStateOf(UserDataPreference())

    /** The user's memberships as her sign-in stored them, and the nickname of the one chosen (the delivery-day game's premium link reads both). */
    val enrollmentsList = mutableStateOf<List<com.galberio.mobile.android.startup.datamodel.GetEnrollmentsResponse>>(emptyList())
    val enrollmentNicknameText = mutableStateOf("")
    val enrollmentNicknameTextCopy: State<String> get() = enrollmentNicknameText

    /** Reads the stored memberships; [text], else the nickname chosen before, else the first membership's, is the one chosen. */
    fun fetchEnrollmentsWithText(text: String) {
        enrollmentsList.value = runBlocking(Dispatchers.IO) { userRepository.loadEnrollments() }
        enrollmentNicknameText.value = text.ifEmpty { enrollmentNicknameText.value.ifEmpty { enrollmentsList.value.firstOrNull()?.enrollmentDescription.orEmpty() } }
    }

    /** The signed-in user's login status, LoggedOut until the user's data is read. */
    val sessionState = mutableStateOf(LoginStatus.LoggedOut)

    /** Set when the route says a pickup was booked but not saved. */
    val hasPickup = mutableStateOf(false)

    /** The pickup selection mode and the recovery mode that the route can open the home in. */
    val isSelectionMode = mutableStateOf(false)
    // Whether the from-me list's sort menu is open; while it is, the from-me tabs sort by bucket key descending.
    val onMenuOpenState = mutableStateOf(false)
    val isRecovering = mutableStateOf(false)

    /** True while the pickup task that the route asks for loads. */
    val isTaskLoading = mutableStateOf(false)

    /** The deep link (a route's path or a What's New feature's link) that the home opens next. */
    val deepLinkToken = mutableStateOf("")

    /** The What's New version the user has seen, as stored. */
    val lastSeenWhatsNewVersion = mutableStateOf("")

    /** The page of the sort and filter menu that is selected. */
    val currentPageIndex = mutableIntStateOf(0)

    /** The to-me groups as loaded, before any filter. */
    var countSelectedFromMe: List<List<ToMeTabData>> = emptyList()

    /** The shipments that can be upgraded to another service level. */
    var serviceLevelShipments: List<ToMeTabData> = emptyList()

    /** The shipments whose delivery can be changed. */
    var dcoEligibleTabs: List<ToMeTabData> = emptyList()

    /** The shipments with a payment due. */
    var notificationShipments: List<ToMeTabData> = emptyList()

    val dcoEligibleCount: Int get() = dcoEligibleTabs.size

    val serviceLevelCount: Int get() = serviceLevelShipments.size

    /** True, false or, while the pickup configuration is not loaded, null. */
    fun isCdpxPickupEnabled(): Boolean? =
        AppConfig.pickupsConfig.value?.let { it.features["cdpxPickup"] as? Boolean ?: false }

    fun firstNonEmptyList(lists: List<List<ToMeTabData>>): List<ToMeTabData> =
        lists.firstOrNull { it.isNotEmpty() } ?: emptyList()

    /** The error dialog of the account hub, and the package nickname that it names. */
    val _showErrorDialog = mutableStateOf(false)
    val showErrorDialog: State<Boolean> get() = _showErrorDialog
    val pendingNickname = mutableStateOf("")
    fun setShowErrorDialog(show: Boolean) { _showErrorDialog.value = show }

    /** Runs the action of a card or quick action that the user tapped (the more menu's pickups, pickup history). */
    fun onCtaClicked(action: () -> Any?) { action() }

    /** The number of packages arriving today. */
    fun bottomSheetVisible(): Int = fetchEnrollmentsWithText.value.arrivingToday.values.sumOf { it.size }

    /**
     * Drops the counting quick actions (payment due, arriving today, ...) that have nothing to count;
     * those left take the places of the first plain actions, so that the launch pad's last six begin
     * with them.
     */
    fun feeType(quickActions: MutableList<QuickActionData>) {
        quickActions.removeAll { it.itemType in countingActions && it.badgeCount == 0 }
        val counted = quickActions.count { it.itemType in countingActions }
        while (counted > 0 && quickActions.size > maxOf(6, counted)) quickActions.removeAt(counted)
    }

    /**
     * A counting quick action of the launch pad: the To Me list sorted or filtered as its menu item
     * [type] does (0 arriving soonest, 1 eligible for upgrade, 2 eligible for change delivery), then
     * [onPackageCountClicked] is given the To Me tab to show.
     */
    fun onPackageCountClicked(context: Context, onPackageCountClicked: (String) -> Unit, type: Int) {
        SelectTabItemCoroutine(this, context, type).run()
        onPackageCountClicked(context.getString(R.string.home_bottom_nav_tome))
    }

    /** Applies the sort or filter of the menu item to the home lists. */
    fun selectMenuItem(index: Int, item: MenuItem?, state: HomeState?) {
        ApplyFilterCoroutine(this, index, item, state).run()
    }

    /** Pull to refresh: loads the home page again, keeping the current lists while it loads. */
    suspend fun refreshHome() {
        isRefreshing.value = true
        try {
            fetchHomePage()
        } finally {
            isRefreshing.value = false
        }
    }

    suspend fun getUserPreference() {
        // Session reads wait off the main thread: the home's composition blocks it on the same session lock
        // (isAdvanceSearchPreEnabled), and a lock handed to a waiter on the main thread would never be taken.
        val preference = withContext(Dispatchers.IO) { repository.getUserDataPreference() }
        // The What's New version the user has seen, as stored (HomeRepository.writeValue).
        lastSeenWhatsNewVersion.value = repository.userStore.first().orEmpty()
        // The signed-in user's data is the home's primary data, a guest's the secondary; one of the
        // two is set with the login status, which the track content would otherwise restart on.
        isPrimaryDataLoaded.value = preference.loginStatus != LoginStatus.LoggedOut
        isSecondaryDataLoaded.value = !isPrimaryDataLoaded.value
        userDataCopy.value = preference
        sessionState.value = preference.loginStatus
        userDataPreference.value = preference
        isLoggedIn.value = preference.loginStatus != LoginStatus.LoggedOut
        configurationResponse = withContext(Dispatchers.IO) { userRepository.fetchConfiguration() }
    }

    /** Reads the home page for the stored address token and turns each answer into the home state. */
    private suspend fun fetchHomePage() {
        val addressToken = withContext(Dispatchers.IO) { repository.getTokenPair() }[1]
        enrollmentToken = addressToken.ifEmpty { null }
        repository.setValue(addressToken, "Android-Home-Page").collect { value ->
            when (val resource = value as Resource<*>) {
                is Resource.Loading -> if (!isRefreshing.value) homeState.value = homeState.value.copy(loading = true)
                is Resource.Error -> {
                    homeState.value = homeState.value.copy(
                        loading = false, error = true, errorCode = resource.errorCode, errorMessage = resource.message
                    )
                    errorMessage.value = resource.message.orEmpty()
                }
                is Resource.Success -> processSuccess(resource.data as HomePageAddressTokenResponse?)
            }
        }
    }

    /** The to-me groups, the from-me list and the delivered groups of one home page answer. */
    fun processSuccess(response: HomePageAddressTokenResponse?) {
        // Each group is shown under its bucket's title (the model leaves the group's title to be set after reading).
        val toMeGroups = response?.toMeTab.orEmpty().map { bucket -> bucket.bucketGroups.onEach { it.displayGroupTitle = bucket.displayBucketTitle.orEmpty() } }
        countSelectedFromMe = toMeGroups
        // The shipments with a balance due (an ICOD or VOG notification), one a group, for the launch pad's payment due.
        notificationShipments = toMeGroups.flatten().flatMap { g -> g.shipments.filter { s -> s.notifications.any { it.type in app.support.ActionIds.balanceDueNotificationTypes } }.map { g.copy(shipments = listOf(it)) } }
        // The shipments whose delivery can be changed, one a group, and of those the ones whose service may be upgraded (SurePost), for the filter and the launch pad.
        dcoEligibleTabs = toMeGroups.flatten().flatMap { g -> g.shipments.filter { it.consolidatedDcoEligibility }.map { g.copy(shipments = listOf(it)) } }
        serviceLevelShipments = dcoEligibleTabs.filter { servicelevel.ServiceLevelRules.usesAlternateOptions(it.shipments[0].serviceLevelCode) }
        // A signed-in user's page shows the home's own tabs; any other page the guest's.
        isPrimaryDataLoaded.value = sessionState.value != LoginStatus.LoggedOut
        isSecondaryDataLoaded.value = !isPrimaryDataLoaded.value
        homeState.value = HomeState(
            homeResponse = response,
            toMeList = toMeGroups,
            toMeListForWidget = firstNonEmptyList(toMeGroups),
            fromMeList = response?.fromMeTab.orEmpty(),
            // The list's buckets: its packages by their delivery day (yyyyMMdd, as the home's titles read the keys).
            fromMeTabGroups = response?.fromMeTab.orEmpty().groupBy { it.dateValue }.map { (day, group) ->
                com.galberio.mobile.android.tracking.home.model.FromMeTab(day, day, group)
            },
            deliveredList = response?.deliveredTab.orEmpty(),
            deliveredListKnown = response?.deliveredTab.orEmpty().flatMap { it.bucketGroups },
            healthcarePackages = response?.homeHealthSummary.orEmpty(),
        )
        // The list's sort or filter applied again to the loaded state (silently), which fills the quick actions.
        selectMenuItem(currentPageIndex.intValue, AppConfig.selectedMenuItem as MenuItem?, homeState.value)
    }

    /**
     * Removes [trackingNumber] from the user's track history and reloads the home page; false when
     * the history keeps it.
     */
    suspend fun removeFromList(trackingNumber: String): Boolean {
        if (!repository.removeEntry(trackingNumber)) return false
        repository.deleteKey(trackingNumber)
        fetchHomePage()
        return true
    }

    /** The What's New banner that ships with the app, or null when it can't be read. */
    fun getWhatsNewBanner(context: Context): WhatsNewBannerData? = repository.getWhatsNewBanner(context)

    /** Remembers the banner's version as seen, so the banner shows again only for a newer one. */
    fun onWhatsNewBannerViewed(version: String) {
        lastSeenWhatsNewVersion.value = version
        viewModelScope.launch { repository.writeValue(version) }
    }

    /** The result of the last shipment cancel, shown once as a snackbar and then reset to NONE. */
    val cancelResult = mutableStateOf(CancelShipmentResultType.NONE)

    /** The state of the last shipment cancel (its data a VoidShipmentState with the error code). */
    val trackingEventsStateCopy: MutableState<ResultState<*>> = mutableStateOf(ResultState<Any?>(null))

    /** The home screen's state under the name the start-up handling and launch pad read it by. */
    val homeStateFlow: State<HomeState> get() = homeState

    /** True when the user has arrived on the home screen from the start-up flow. */
    val hasNavigatedToHomeScreen = mutableStateOf(false)

    /** The signed-in user's data under the name the home screen's greeting reads it by. */
    val preferenceUtils: State<UserDataPreference> get() = userDataCopy

    /** Set when a start-up fails and the home is shown as to a guest. */
    val isGuestUser = mutableStateOf(false)

    /** True while the What's New banner shows on the track tab. */
    val isBannerVisible = mutableStateOf(false)

    /** Whether a start-up that needs the legal agreement accepted shows its dialog. */
    val showLegalAgreement = mutableStateOf(true)

    /** True while the To Me tab's What's New card shows. */
    @JvmField val whatsNewVisible = MutableStateFlow(false)

    /** True while the To Me tab's reminder to turn on push notifications shows. */
    val showPushReminder = mutableStateOf(false)

    /** The push reminder is closed (the To Me tab's options no longer offer it). */
    fun fromMeViewOptions() {
        showPushReminder.value = false
    }

    /** True while the virtual assistant (the voice way finder) shows over the home. */
    val showVirtualAssistant = mutableStateOf(false)

    /** Whether the voice way finder's shortcut shows: the assistant switch, a user's choice first. */
    fun isNewsSummaryEnabled(): Boolean = AppConfig.pelvaVikOverride.value ?: AppConfig.pelvaVikDefault.value

    /** True when a newer app version than this one is offered (the start-up answer's update). */
    val isUpdateAvailable = mutableStateOf(false)

    /** The signed-in session as the home screen asks it. */
    val sessionManager = HomeSession()

    inner class HomeSession {
        fun isUserLoggedIn(): Boolean = sessionState.value != LoginStatus.LoggedOut
    }

    var refreshJob: Job? = null

    /** The address token of the signed-in user's home page, once read. */
    var enrollmentToken: String? = null

    /** The pickup flag under the name the home screen reads it by. */
    val hasPickupCopy: State<Boolean> get() = hasPickup

    /** Whether the home asks the user for consent. */
    val isConsentShown = mutableStateOf(false)

    /** True when shipments changed their service level; the home then shows a notice until OK. */
    val getServiceLevelShipments = mutableStateOf(false)

    /** The text last typed in the track field, kept while the app was in the background. */
    val lastSessionText = mutableStateOf("")

    /** The message of the last failed load, empty when there is none. */
    val errorMessage = MutableStateFlow("")

    /** The signed-in user's data under the name the track content checks the login status by. */
    val savedUserData: StateFlow<UserDataPreference> get() = userDataPreference

    /** True once the signed-in user's home page has loaded; the home then shows its four tabs. */
    val isPrimaryDataLoaded = mutableStateOf(false)

    /** True once a home page has loaded while the user's own data is not there. */
    val isSecondaryDataLoaded = mutableStateOf(false)

    /** True while the track content's error sheet (a wrong tracking number) shows. */
    val isShowingDialog = mutableStateOf(false)

    /** True while a package is being removed from the home's lists. */
    val isDeleting = mutableStateOf(false)

    /** The tracking number last searched for, which the error sheet searches again. */
    var currentTrackingNumber: String? = null

    /**
     * The error sheet's search again: [trackingNumber] stays the last searched number and the home
     * page is loaded again.
     */
    suspend fun searchResults(trackingNumber: String) {
        currentTrackingNumber = trackingNumber
        fetchHomePage()
    }

    /** True while the home has sent the user to the device's settings; the track content's sheet then stays up. */
    val openSettingsState = mutableStateOf(mutableStateOf(false))

    /** Pull to refresh (the track tab's, the launch pad's): the home page is loaded again in [scope]. */
    fun refresh(scope: CoroutineScope = viewModelScope) {
        scope.launch { refreshHome() }
    }

    /**
     * "Enabled" while the app's home-screen widget is placed, else "Disabled": the home then hands
     * the packages it loads on to the widget.
     */
    val widgetStatus: String
        get() {
            val context = UpsApp.appContext ?: return "Disabled"
            val ids = AppWidgetManager.getInstance(context)
                .getAppWidgetIds(ComponentName(context, MediumAppWidgetReceiver::class.java))
            return if (ids.isNotEmpty()) "Enabled" else "Disabled"
        }

    /** The home with pull to refresh and the delivered packages known by date (the older home groups them in buckets). */
    val isNewHomeEnabled = mutableStateOf(true)

    /** The packages the widget lists when no "To me" group has any: the track list's recent packages. */
    fun getWidgetTrackItems(): List<HomePageTrackItem> = homeState.value.recentList

    /**
     * The widget's heading over the track list: the first of [today], [tomorrow], [notYetScheduled]
     * and [pending] whose section holds packages, else [other].
     */
    fun getArrivingSummaryText(today: String, tomorrow: String, notYetScheduled: String, pending: String, other: String): String {
        val state = homeState.value
        return when {
            state.arrivingToday.isNotEmpty() || state.arrivingTodayCustomerPickup.isNotEmpty() -> today
            state.arrivingTomorrow.isNotEmpty() -> tomorrow
            state.notYetScheduledSorting.isNotEmpty() -> notYetScheduled
            state.pendingDeliveryList.isNotEmpty() -> pending
            else -> other
        }
    }

    /** The tracking number of the card whose options menu was opened last. */
    val pressedTrackNumber = mutableStateOf("")

    /** A track card's options menu opened: its package is the one the menu acts on. */
    fun onStoreBannerAction(trackItem: HomePageTrackItem?) {
        pressedTrackNumber.value = trackItem?.trackingNumber.orEmpty()
    }

    /** The options menu of a card in a date's group opened ([position] is its place in the group). */
    fun onGroupItemEvent(trackItem: HomePageTrackItem, position: Int) = onStoreBannerAction(trackItem)

    /** The tracking number of the delivered row whose options menu was opened last. */
    val footerTextCopy = mutableStateOf("")

    /** Whether a delivered card's packages had their delivery changed (the card then shows its mark). */
    fun hasDcoTrack(trackItems: List<HomePageTrackItem>): Boolean = trackItems.any { it.consolidatedDcoEligibility }

    /** A package's card tapped: its tracking details open. */
    fun onTrackItemClick(scope: CoroutineScope, navController: NavController, trackItem: HomePageTrackItem?, nickName: String?) {
        val trackingNumber = trackItem?.trackingNumber ?: return
        navigateToTrackingDetails(navController, trackingNumber, nickName)
    }

    /** Opens the tracking details of [trackingNumber]. */
    fun navigateToTrackingDetails(navController: NavController, trackingNumber: String, nickName: String?) {
        navController.navigate(
            com.galberio.mobile.android.navigation.destination.TrackDestination.TrackingDetailsScreen(trackingNumber, nickName.orEmpty())
        )
    }

    /** The track list's view chosen in its menu: 0 the recent list, 1 the date sections; the menu closes. */
    fun applyStatusOption(index: Int, expanded: MutableState<Boolean>) {
        filterOutdatedItems.intValue = index
        expanded.value = false
    }

    /** The recent list's cards chosen in the menu: 0 detailed, 1 compact; the menu closes. */
    fun applyViewOption(index: Int, expanded: MutableState<Boolean>) {
        pageSizeCopy.intValue = index
        expanded.value = false
    }

    /**
     * The promo cards: the stored state of the card category read last ("SINGLE_PROMO_DISMISSED"
     * once its card was dismissed), and "DISMISSED" once every card was.
     */
    var promoStateCopy: String = ""
    val emailTextCopy = mutableStateOf("")

    /** Reads the stored state of the promo card [category] into [promoStateCopy], at once. */
    fun loadCategory(category: String) = runBlocking { NicknameLoader(this@HomeViewModel, category).load() }

    /** Every promo card is dismissed: the list gives way to the dismissed panel. */
    fun markPromosDismissed() {
        emailTextCopy.value = "DISMISSED"
    }

    /** A promo card opened, from the list ([showPromo]: the full list) on [name]'s screen. */
    fun setStoreWidgetAnalyticsTags(showPromo: Boolean, showDivider: Boolean, name: com.galberio.mobile.android.util.SourceScreenName) {
        EventStubAnalytics.trackEvent(
            "Promo Card: Click",
            AnalyticsMapper.buildSimpleScreenViewParams(userDataPreference.value, "Home/PromoCard/${name.name}", "Promo Card: Click", if (showPromo) "WhatsNew" else "Home")
        )
    }

    /** The promo card whose feature is to open next ("" none), set by a card's link. */
    val promoAction = mutableStateOf("")

    /** Opens the tutorial of the promo card in [promoAction], once. */
    fun handlePromoAction(navController: NavController, name: com.galberio.mobile.android.util.SourceScreenName) {
        val cardId = promoAction.value
        if (cardId.isEmpty()) return
        promoAction.value = ""
        app.home.openPromoFeature(navController, cardId, name)
    }

    /** The "To me" package whose options menu was opened last. */
    val trackingNum = mutableStateOf("")

    /** A "To me" package's options icon tapped: the menu acts on that package. */
    fun applyStatusOption(item: com.galberio.mobile.android.tracking.home.model.ToMeShipments) {
        trackingNum.value = item.trackingNumber
    }

    /** The membership's reactivation that the "To me" tab offers: loading, failed or done. */
    val reactivateMembershipState = mutableStateOf(app.home2.ReactivateMembershipState())

    /** Set when a reactivation is asked for: its result's snackbar shows once, then clears it. */
    var deliveryAlertShown = false

    /** A reactivation asked for has made the membership active ("01"): the snackbar shows [successMessage] once. */
    suspend fun reactivateMembership(
        information: com.galberio.mobile.android.preferences.membershipdetailsadd.model.EnrollmentInformation?,
        showSnackBar: (String, androidx.compose.material3.SnackbarDuration, String) -> Unit,
        successMessage: String,
    ) {
        app.home.EnrollmentSuccessNotifier(this, information, showSnackBar, successMessage)()
    }

    /** The reactivation failed: its error's message shows in the snackbar. */
    fun showReactivateMembershipError(
        context: Context,
        state: app.home2.ReactivateMembershipState,
        showSnackBar: (String, androidx.compose.material3.SnackbarDuration, String) -> Unit,
    ) {
        showSnackBar(app.support.ErrorMessageTables.getErrorMessage(context, state.errorCode), androidx.compose.material3.SnackbarDuration.Short, "")
    }

    /** Where the "To me" tab goes next (a link, a package's details). */
    val homeNavigationState = mutableStateOf(app.home.model.HomeNavigationState())

    /** Set when the user's data is to be read again before the "To me" tab shows. */
    val shouldLoadUserPreference = mutableStateOf(false)

    /** Whether the app may post notifications. */
    fun isNotificationPermissionGranted(): Boolean =
        UpsApp.appContext?.let { androidx.core.app.NotificationManagerCompat.from(it).areNotificationsEnabled() } ?: false

    /** The notification prompt shows once: not again after the user saw it. */
    private var notificationPromptShown = false
    fun shouldPromptForNotifications(): Boolean = !notificationPromptShown

    /** Whether the notification prompt shows. */
    val notificationDialogVisible = MutableStateFlow(false)
    val notificationDialogState: StateFlow<Boolean> get() = notificationDialogVisible

    fun onNotificationDialogVisibilityChanged(visible: Boolean) {
        if (visible) notificationPromptShown = true
    }

    /** The user's answer to the notification permission, kept for the notification settings. */
    val notificationPermissionGranted = mutableStateOf(false)
    fun updateNotificationPermission(context: Context, granted: Boolean) {
        notificationPermissionGranted.value = granted
    }

    /** The user's notification preferences, the first of which the push settings open with. */
    var preferencesList: List<NotificationListState>? = null

    /** Notifications were allowed from the prompt: the push settings are read again. */
    suspend fun registerPushNotifications() {
        notificationPermissionGranted.value = isNotificationPermissionGranted()
    }

    // The "From me" tab.
    /** True while a pull to refresh reloads the "From me" list, and while it loads at all. */
    val isFromMeRefreshing = MutableStateFlow(false)
    val isFromMeLoading = MutableStateFlow(false)

    /** Reloads the home page for the "From me" list. */
    fun refreshFromMe() {
        viewModelScope.launch {
            isFromMeRefreshing.value = true
            isFromMeLoading.value = true
            refreshHome()
            isFromMeLoading.value = false
            isFromMeRefreshing.value = false
        }
    }

    /** The list's view buttons (select, sort, the status filter, grouping), the status filter off. */
    val fromMeViewOptionsFlow = MutableStateFlow(
        com.galberio.mobile.android.tracking.home.model.FromMeViewButton.entries.map { com.galberio.mobile.android.tracking.home.model.FromMeViewOption(it) }
    )

    /** The selection bar's actions. */
    val fromMeMultiSelectOptions = MutableStateFlow(listOf(app.home.FromMeMultiSelectOption(app.home.SelectOption.CANCEL_SHIPMENTS, true)))

    /** Whether the list shows its packages by bucket. */
    val fromMeTabState = MutableStateFlow(true)

    /** The package whose options menu was opened last ([subscriptionNumber]'s flow). */
    val selectedFromMeState = MutableStateFlow<String?>(null)
    val subscriptionNumber = mutableStateOf<String?>(null)
    fun changeSelectedFromMePackage(trackingNumber: String?) {
        subscriptionNumber.value = trackingNumber
        selectedFromMeState.value = trackingNumber
    }

    /** While true the cards are checkboxes that pick packages to cancel together. */
    val isSelectedForCancellation = MutableStateFlow(false)

    /** A package picked or unpicked in the selection. */
    fun changeSelectedStatusForFromMePackage(trackingNumber: String) {
        val state = homeState.value
        homeState.value = state.copy(fromMeList = state.fromMeList.map {
            if (it.trackingNumber == trackingNumber) it.copy(isSelected = !it.isSelected) else it
        })
    }

    /** How many packages the selection holds. */
    fun countSelectedFromMe(): Int = homeState.value.fromMeList.count { it.isSelected }

    /** The selection ends: no package stays picked. */
    fun clearOrCancelFromMeSelectState() {
        isSelectedForCancellation.value = false
        val state = homeState.value
        homeState.value = state.copy(fromMeList = state.fromMeList.map { if (it.isSelected) it.copy(isSelected = false) else it })
    }

    /** The selection bar's action: the picked packages' shipments are canceled. */
    fun handleFromMeMultiSelectOption(option: app.home.SelectOption) {
        when (option) {
            app.home.SelectOption.CANCEL_SHIPMENTS -> homeState.value.fromMeList.filter { it.isSelected }.forEach {
                cancelShipment(com.galberio.mobile.android.payment.shipping.label.data.CancelShipmentRequest(it.trackingNumber))
            }
        }
        clearOrCancelFromMeSelectState()
    }

    /** The confirmation before one package's shipment is canceled, for [trackingNumberForFromMe]. */
    val fromMeShipmentCancelAlertDialogState = mutableStateOf(false)
    fun toggleCancelDialogState(show: Boolean) { fromMeShipmentCancelAlertDialogState.value = show }
    val trackingNumberForFromMe = mutableStateOf("")
    fun setTrackingNumberForFromMe(trackingNumber: String) { trackingNumberForFromMe.value = trackingNumber }

    /** Cancels the shipment of the request's package; the result shows once as a snackbar and the list loads again. */
    fun cancelShipment(request: com.galberio.mobile.android.payment.shipping.label.data.CancelShipmentRequest) {
        viewModelScope.launch {
            val canceled = repository.cancelShipment(request.shipmentIdNumber.ifEmpty { request.trackingNumber })
            cancelResult.value = if (canceled) CancelShipmentResultType.SUCCESSFUL else CancelShipmentResultType.FAILURE
            if (canceled) refreshHome()
        }
    }

    /** The package to ship again: the ship screen starts from its shipment. */
    val shipAgainTrackingNumber = mutableStateOf("")
    fun getShippingComponent(trackingNumber: String) { shipAgainTrackingNumber.value = trackingNumber }

    /** A label loading message of the list, shown once as a snackbar. */
    val loadingMessage = mutableStateOf(FromMeMessage())
    class FromMeMessage(val data: label.ui.DorroLioUiState = label.ui.DorroLioUiState())

    /** The way the user opened What's New last, and the screen it was opened from. */
    val whatsNewEntryPoint = mutableStateOf<Pair<app.home.WhatsNewEntryPoint, com.galberio.mobile.android.util.SourceScreenName>?>(null)

    /** A suggestion to see What's New followed from [source]'s screen. */
    fun onSuggestionAction(entryPoint: app.home.WhatsNewEntryPoint, source: com.galberio.mobile.android.util.SourceScreenName) {
        whatsNewEntryPoint.value = entryPoint to source
        EventStubAnalytics.trackEvent(
            "Suggested for you: See what's new",
            AnalyticsMapper.buildSimpleScreenViewParams(userDataPreference.value, "Home/Suggestions/${source.name}", "Suggested for you: See what's new", "Home")
        )
    }

    /** True while a track card's options menu is open. */
    val tabMoreOptionState = mutableStateOf(false)

    /** A track card's options icon tapped: its menu opens (or closes) and [onActionMenuClick] names the package. */
    fun onMoreOptionsClick(scope: CoroutineScope, menuState: MutableState<Boolean>, onActionMenuClick: () -> Unit) {
        onActionMenuClick()
        menuState.value = !menuState.value
    }

    /** An entry of a package's options menu chosen: the menu's own handling runs for it (copy, share, nickname, change delivery, driver instructions, remove). */
    fun onMoreOptionSelected(
        option: app.support.MenuAction,
        context: Context,
        scope: CoroutineScope,
        navController: NavController,
        nickname: String?,
        showSnackBar: (String, androidx.compose.material3.SnackbarDuration, String) -> Unit,
        trackItem: Any?,
        tabType: app.support.TabType? = app.support.TabType.TRACK_TAB,
    ) {
        val builder = com.galberio.mobile.android.core.model.CoreBuilder.Builder<HomeViewModel>(context, scope, null, navController, null, this).build()
        app.home.handleMoreOptionAction(builder, option, nickname, showSnackBar, tabType, trackItem, navController as androidx.navigation.NavHostController)
    }

    /** True while the dialog that hands a package's delivery change to the carrier's site shows (for [pressedTrackNumber]). */
    val showOneZDialog = mutableStateOf(false)

    /** A package's delivery change asked for from its menu: the change-delivery dialog opens for it. */
    fun getWelviNixOptions(trackingNumber: String, deliveryInstructionsEligible: Boolean) {
        pressedTrackNumber.value = trackingNumber
        showOneZDialog.value = true
    }

    /** Whether a package's menu offers a delivery change or driver instructions: the package is [eligible] for it, not on the delivered tab, and not delivered. */
    fun containsEmailAlert(
        tabType: app.support.TabType?,
        eligible: Boolean,
        securityCodeEligible: Boolean,
        serviceCodeData: com.galberio.mobile.android.tracking.home.model.DCOServiceCodeData,
    ): Boolean = eligible && tabType != app.support.TabType.DELIVERED_TAB && serviceCodeData.currentStatusCode != "011"

    /** Whether the driver instructions can be opened; when not, their prompt shows instead. */
    val sysaTorAvailable = mutableStateOf(true)
    val isSysaTorPromptVisible = mutableStateOf(false)
    fun setSysaTorPromptVisible(visible: Boolean) { isSysaTorPromptVisible.value = visible }

    /** The package whose driver instructions a signed-out user asked for, opened once the user signs in. */
    val pendingSysaTorTrackingNumber = mutableStateOf("")

    /** The "add nickname" entry of a package's menu chosen. */
    fun sendAddNicknameAnalytics() {
        EventStubAnalytics.trackEvent(
            "More Options: Add Nickname",
            AnalyticsMapper.buildSimpleScreenViewParams(userDataPreference.value, "TrackList/MoreOptionsMenu/AddNickname", "More Options: Add Nickname", "TrackList")
        )
    }

    /** True while the track list's view menu is open (and while the search bar animates). */
    val isAnimating = mutableStateOf(false)

    /** The track list's view: 0 the flat recent list, else the date sections. */
    val filterOutdatedItems = mutableIntStateOf(0)

    /** The track list's cards: 0 the detailed card, else the compact one. */
    val pageSizeCopy = mutableIntStateOf(0)

    /** Whether the What's New has been shown from the track list's menu. */
    var hasShownWhatsNew = false

    /** Whether the track tab shows its own content (a signed-in user's) rather than the guest's. */
    val trackTabFlag: State<Boolean> get() = derivedStateOf { sessionState.value != LoginStatus.LoggedOut }

    /**
     * Whether the tutorial's last-page button dismisses a promo that shows, and whether that promo
     * is the To Me tab's (else the Track tab's); both false until a promo says so.
     */
    val tutorialOptionEnabled = mutableStateOf(false)
    val tutorialSecondaryOptionEnabled = mutableStateOf(false)

    /** The title of the tab that the home's pager shows. */
    var tabDelay: String = ""

    /** The home is shown again: a signed-in user's home page is loaded again. */
    fun onResume() {
        if (sessionState.value != LoginStatus.LoggedOut) refreshHomeData()
    }

    /** The service level notice is confirmed: it closes and the home page is loaded again. */
    fun onOkUpdate() {
        getServiceLevelShipments.value = false
        refreshHomeData()
    }

    /** The start-up is run again (the restart notice's confirmation); the home follows its new work. */
    suspend fun onReAppProvisioning() {
        AppConfig.workerId.value = NotificationListState.enqueueStartUpWork(UpsApp.appContext!!)
    }

    /** A home page answer came with the user's address token: the home's own tabs show. */
    fun receivedValidToken() {
        isPrimaryDataLoaded.value = true
    }

    /** The running home page load is cancelled (the error sheet is dismissed). */
    fun cancelJobs() {
        refreshJob?.cancel()
        isDeleting.value = false
    }

    /** The user has arrived on the home screen. */
    fun onNavigatedHome() {
        hasNavigatedToHomeScreen.value = true
    }

    /** The first load after the app starts: the signed-in user's data, then the home page. */
    fun fetchNotifications() {
        viewModelScope.launch {
            getUserPreference()
            if (sessionState.value != LoginStatus.LoggedOut) fetchHomePage()
        }
    }

    /** Reads the update that the start-up answer offers. */
    fun appUpdateCheck() {
        isUpdateAvailable.value = AppConfig.AppVersion.value.value?.appUpdateAvailable == true
    }

    /** Whether the carrier's advanced (marketplace) search is on for [country], as the settings say. */
    fun isAdvanceSearchPreEnabled(country: String): Boolean {
        val enabled = Ref.BooleanRef()
        runBlocking { AdvancedSearchCountryCheck(enabled, this@HomeViewModel, country)() }
        return enabled.element
    }

    /** The start-up work has ended well: the user's data is read again, and the home follows that work no more. */
    fun onStartupSuccess() {
        AppConfig.workerId.value = ""
        isGuestUser.value = false
        viewModelScope.launch { getUserPreference() }
    }

    /** Loads the home page again, unless a load is already running. */
    fun refreshHomeData() {
        if (refreshJob?.isActive == true) return
        refreshJob = viewModelScope.launch { fetchHomePage() }
    }

    /** The start-up work has failed: the home shows as to a guest. */
    fun handleStartupFailure() {
        isGuestUser.value = true
        sessionState.value = LoginStatus.LoggedOut
    }

    /** The What's New banner is dismissed: the version the user has seen is stored. */
    fun dismissWhatsNewBanner() {
        isBannerVisible.value = false
        viewModelScope.launch { repository.writeValue(lastSeenWhatsNewVersion.value) }
    }

    /** The home's bottom navigation: the tab shown, the tab shown before it, and the tabs offered. */
    val selectedTab = mutableStateOf(NavTab.TrackTab.route)
    val bottomNavSelection = mutableStateOf(NavTab.TrackTab.route)
    val highlightedTab: MutableState<String> get() = bottomNavSelection
    val navigateToTab = mutableStateOf(false)
    val bottomNavItems: List<NavTab> = listOf(NavTab.HomeTab, NavTab.TrackTab, NavTab.ShipTab, NavTab.StoreTab, NavTab.MoreTab)
    fun onTabSelected(route: String) {
        bottomNavSelection.value = selectedTab.value
        selectedTab.value = route
    }
    fun selectTab(route: String) = onTabSelected(route)
    fun selectTab(tab: NavTab) = onTabSelected(tab.route)
    /** The home pager's tab, by its class, that [currentHomeTab] then holds. */
    fun selectTab(tab: KClass<*>) { currentHomeTab.value = tab }
    /** The title (a string id) that the top bar shows over the More tab. */
    val launchPadIndex = mutableIntStateOf(NavTab.MoreTab.titleRes)
    fun onLaunchPadBackNavigation() { launchPadIndex.intValue = NavTab.MoreTab.titleRes }
    fun onMoreTabAction() { onTabSelected(NavTab.MoreTab.route) }
    /** The store tab shows once the start-up's configuration has been read. */
    fun isStoreTabEnabled(): Boolean = configurationResponse != null
    /** The selected tab is tapped again: its content goes back to its start. */
    fun onBottomTabReselected(tab: NavTab) {
        if (tab == NavTab.HomeTab) launchPadIndex.intValue = NavTab.MoreTab.titleRes else currentPageIndex.intValue = 0
    }

    /** The home's titles, set in the device's language. */
    val homeTitle = mutableStateOf("")
    val subtitle = mutableStateOf("")
    val mutableHomeState: MutableState<HomeState> get() = homeState
    /** Whether the user is signed in, as the user's data last said; a sign-out clears it. */
    val isLoggedIn = mutableStateOf(false)
    /** The signed-in user's data (the analytics of the home's sheets read it). */
    val userData: State<UserDataPreference> get() = userDataCopy
    /** The home shows the signed-in user's own tabs (its from-me tab is then the third page). */
    fun isHomeReady(): Boolean = isPrimaryDataLoaded.value
    /** The home page's last load failed. */
    val isError: State<Boolean> get() = derivedStateOf { homeState.value.error }
    val isDetailExpanded = MutableStateFlow(false)
    val currentHomeTab = MutableStateFlow<KClass<*>?>(null)
    var configurationResponse: ConfigurationResponse? by mutableStateOf(null)
    val locationRepository by lazy { LastLocationSource(UpsApp.appContext!!) }

    /** The snackbar that the home asks for; cleared once it is shown. */
    val showSnackbar = MutableStateFlow(false)
    fun onSnackbarShown() { showSnackbar.value = false }

    /** The sheets of the home: What's New, the info sheet, enrollment, alert and location prompt. */
    val showWhatsNewSheet = mutableStateOf(false)
    val showInfoSheet = mutableStateOf(false)
    val sheetMessage = mutableStateOf("")
    val sheetType = mutableStateOf("")
    val showEnrollmentDialog = mutableStateOf(false)
    val alertMessage = MutableStateFlow("")
    val locationPromptState = mutableStateOf(mutableStateOf(false))
    fun onWhatsNewSheetValueChanged(value: SheetValue) { if (value == SheetValue.Hidden) showWhatsNewSheet.value = false }
    fun onInfoSheetValueChanged(value: SheetValue) { if (value == SheetValue.Hidden) showInfoSheet.value = false }
    fun onWhatsNewBannerViewed() { getWhatsNewBanner(UpsApp.appContext!!)?.let { onWhatsNewBannerViewed(it.version) } }
    suspend fun onEnrollmentSheetShown() { showEnrollmentDialog.value = true }
    fun onInternationalEnrollmentDismissed() { showEnrollmentDialog.value = false }

    /** A deep link that waits until the home is shown; opened when the home is ready. */
    val pendingDeepLink = mutableStateOf("")
    val isRefreshRequested = mutableStateOf(false)
    fun handlePendingDeepLink() {
        if (isRefreshRequested.value) { isRefreshRequested.value = false; refreshHomeData() }
        val link = pendingDeepLink.value
        if (link.isEmpty()) return
        pendingDeepLink.value = ""
        UpsApp.appContext!!.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(UpsApp.appContext!!.packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** The consent login that the home opens, with its cookie, once consent is given. */
    val cookieState = MutableStateFlow<LoginAndSignUpDestination.ConsentLoginDestination?>(null)

    private var retrievedSegment: String? = null

    /** The bottom tab saved for the home (after login, the store tab) is selected once a value. */
    fun retrieveAddressBookUseCase(segment: String) {
        if (segment == retrievedSegment) return
        retrievedSegment = segment
        onTabSelected(segment)
    }

    /** A redirection that waits in the saved state (set before a login) is followed on the home. */
    fun handleExternalRedirection(navController: NavController, userDataPreference: UserDataPreference) {
        val saved = navController.currentBackStackEntry?.savedStateHandle ?: return
        val tab = saved.remove<String>("SELECTED_BOTTOM_TAB") ?: return
        if (userDataPreference.loginStatus != LoginStatus.LoggedOut) onTabSelected(tab)
    }

    /** After a login started from What's New, the feature the user chose is opened. */
    fun handleWhatsNewRedirect(context: Context, navController: NavController, userDataPreference: UserDataPreference, scope: CoroutineScope) {
        val saved = navController.previousBackStackEntry?.savedStateHandle ?: navController.currentBackStackEntry?.savedStateHandle ?: return
        val type = saved.remove<String>("WHATS_NEW_REDIRECTION") ?: return
        if (userDataPreference.loginStatus == LoginStatus.LoggedOut) return
        val feature = getWhatsNewBanner(context)?.features?.firstOrNull { it.type == type } ?: return
        scope.launch { app.home.WhatsNewBannerClickHandler(this@HomeViewModel, navController, context)(feature) }
    }

    // The home's search field (app/home/HomeSearch.kt).
    /** The searched package's details, while they load and once they came. */
    val trackingDetailState = mutableStateOf(app.tracking3.TrackingDetailState())

    /** The search field's text, which the field shows and its edits write. */
    val lastSessionTextCopy: State<String> get() = lastSessionText
    val trackingNumber: MutableState<String> get() = lastSessionText

    /** An edit of the search field's text. */
    fun onInputChanged(input: String) {
        lastSessionText.value = input
    }

    /** The result of a pickup reference number searched for. */
    val addressState = mutableStateOf(selrirel.async.StateHolder(app.search.MutableAddressState()))

    /** The nicknames of the packages, by tracking number, that a searched package's details show. */
    val trackingDescriptions: MutableMap<String, String> = mutableMapOf()

    /** Set when a searched package needs its delivery options chosen on another screen. */
    val moveToDeleveryOptionRequired = mutableStateOf(false)

    /** The search's result handled: it is not acted on again. */
    fun resetPromoState() {
        addressState.value = selrirel.async.StateHolder(app.search.MutableAddressState())
    }

    /** True when the searched package's details offer delivery options. */
    fun hasDeliveryOptions(): Boolean = trackingDetailState.value.trackingDetailsResponse?.welviNixOptions != null

    fun setAnimatingFalse() {
        isAnimating.value = false
    }

    /** The search's error message is cleared as the user types again. */
    fun hideError() {
        errorMessage.value = ""
    }

    /** The search opens afresh: no result and no error of an earlier search stays. */
    fun resetViewModelData() {
        trackingDetailState.value = app.tracking3.TrackingDetailState()
        resetPromoState()
        hideError()
    }

    // The launch pad's driver-map card (app/home/launchpad/LaunchPadScreen.kt).
    /** Whether the card's map is expanded. */
    val hideHiddenTrackingNumbers = mutableStateOf(true)

    /** The tracking numbers whose driver map was fetched, each marked before its fetch so it is fetched once. */
    val checkedTrackingNumbers = HashMap<String, Boolean>()

    companion object {
        /** The launch pad's subscription card shows where the configuration offers MyChoice plans. */
        fun isSubscriptionCardEnabled(): Boolean = AppConfig.upsMyChoiceConfig.value?.plans?.isNotEmpty() == true

        /** The title of the first "To me" bucket that holds packages, which the widget shows over them. */
        fun getDeliverByText(toMeTab: List<ToMeTab>): String =
            toMeTab.firstOrNull { it.bucketGroups.isNotEmpty() }?.displayBucketTitle.orEmpty()

        private val countingActions = setOf(
            SignatureRetryAction.PAYMENT_DUE, SignatureRetryAction.ARRIVING_TODAY,
            SignatureRetryAction.CHANGE_DELIVERIES, SignatureRetryAction.UPGRADE_PACKAGES
        )

        /** The sort and filter menu of the to-me list: its headings, then its items by index. */
        fun menuItems(context: Context): List<MenuItem> = listOf(
            MenuItem(null, context.getString(R.string.home_menu_sort_by), null, true),
            MenuItem(0, context.getString(R.string.home_menu_arriving_soonest), "arrivingSoonest", false),
            MenuItem(null, context.getString(R.string.home_menu_filter_by), null, true),
            MenuItem(1, context.getString(R.string.home_menu_eligible_for_upgrade), "eligibleForUpgrade", false),
            MenuItem(2, context.getString(R.string.home_menu_eligible_for_change_delivery), "eligibleForChangeDelivery", false)
        )
    }

    class SelectTabItemCoroutine(private val viewModel: HomeViewModel, private val context: Context, private val index: Int) {
        fun run() {
            val menuItems = menuItems(context)
            // Throws NoSuchElementException when the built menu holds no item with this index, so
            // callers must pass an index the menu contains.
            val menuItem = menuItems.first { it.index == index }
            menuItem.index?.let { viewModel.selectMenuItem(it, menuItem, null) }
        }
    }

    class ApplyFilterCoroutine(private val viewModel: HomeViewModel, private val index: Int, private val item: MenuItem?, private val state: HomeState?) {
        fun run() {
            val _fetchEnrollmentsWithText = viewModel.fetchEnrollmentsWithText
            var filteredEHAs: List<List<ToMeTabData>>
            var filterApplied = true
            var eventName = "List View: Sort By Arriving Soonest"
            // Index 1 filters to upgrade-eligible shipments, index 2 to change-delivery-eligible
            // ones; any other index restores the unfiltered list and marks no filter as applied.
            if (index == 1) {
                val shipments = viewModel.serviceLevelShipments
                eventName = "List View - Filter By: Eligible for Upgrade"
                // Every matching shipment is retitled with the menu text, or an empty title when
                // no item is given, and grouped into a single list.
                filteredEHAs = listOf(shipments.map { tabData -> tabData.copy(displayGroupTitle = item?.itemText ?: "") })
            } else if (index == 2) {
                val shipments = viewModel.dcoEligibleTabs
                eventName = "List View - Filter By: Eligible for Change Delivery"
                filteredEHAs = listOf(shipments.map { tabData -> tabData.copy(displayGroupTitle = item?.itemText ?: "") })
            } else {
                filteredEHAs = viewModel.countSelectedFromMe
                filterApplied = false
            }
            // A filter without any matching shipment still shows one entry carrying the menu text
            if (filterApplied && filteredEHAs.flatten().isEmpty()) {
                filteredEHAs = listOf(listOf(ToMeTabData(displayGroupTitle = item?.itemText ?: "")))
            }
            viewModel.currentPageIndex.intValue = index
            AppConfig.selectedMenuItem = item
            // With no state passed, the current value is cast to HomeState, which throws if it is
            // null or of another type.
            val s = state ?: _fetchEnrollmentsWithText.value as HomeState
            // The to-me tab list is always rebuilt from the unfiltered groups, so a filter changes
            // only the track details shown.
            _fetchEnrollmentsWithText.value = s.copy(toMeList = filteredEHAs, toMeListForWidget = viewModel.firstNonEmptyList(viewModel.countSelectedFromMe))
            // Read back after the write so the quick-action update below builds on the state just
            // set, not on the older one.
            val value = _fetchEnrollmentsWithText.value as HomeState
            val quickActions = arrayOf(
                QuickActionData(SignatureRetryAction.PAYMENT_DUE, viewModel.notificationShipments.size),
                QuickActionData(SignatureRetryAction.ARRIVING_TODAY, viewModel.bottomSheetVisible()),
                QuickActionData(SignatureRetryAction.CHANGE_DELIVERIES, viewModel.dcoEligibleCount),
                QuickActionData(SignatureRetryAction.UPGRADE_PACKAGES, viewModel.serviceLevelCount),
                QuickActionData(SignatureRetryAction.SHIP_A_PACKAGE, 0),
                QuickActionData(SignatureRetryAction.SCHEDULE_A_PICK_UP, 0),
                QuickActionData(SignatureRetryAction.DELIVERY_PREFERENCES, 0),
                QuickActionData(SignatureRetryAction.FIND_A_UPS_LOCATION, 0),
                QuickActionData(SignatureRetryAction.SHIPPING_HISTORY, 0),
                QuickActionData(SignatureRetryAction.FILE_A_CLAIM, 0),
                QuickActionData(SignatureRetryAction.HELP_AND_SUPPORT, 0),
                QuickActionData(SignatureRetryAction.PROFILE_PREFERENCES, 0)).toMutableList()
            viewModel.feeType(quickActions)
            // Only the last six actions of the twelve are kept, after feeType has had the chance
            // to alter the list.
            val quickActions1 = quickActions.takeLast(6)
            val quickActions2 = arrayOf(
                QuickActionData(SignatureRetryAction.SCHEDULE_A_PICK_UP, 0),
                QuickActionData(SignatureRetryAction.SHIP_A_PACKAGE, 0),
                QuickActionData(SignatureRetryAction.FIND_A_UPS_LOCATION, 0),
                QuickActionData(SignatureRetryAction.PICKUP_HISTORY, 0),
                QuickActionData(SignatureRetryAction.SHIPPING_HISTORY, 0),
                QuickActionData(SignatureRetryAction.HELP_AND_SUPPORT, 0),
                QuickActionData(SignatureRetryAction.FILE_A_CLAIM, 0),
                QuickActionData(SignatureRetryAction.BILLING_CENTER, 0),
                QuickActionData(SignatureRetryAction.UPS_REWARDS, 0)).toMutableList()
            viewModel.feeType(quickActions2)
            // takeLast(9) keeps the whole nine-item list unless feeType added entries, in which
            // case the earliest ones are dropped.
            val quickActions3 = quickActions2.takeLast(9)
            _fetchEnrollmentsWithText.value = value.copy(launchPadQuickActionViewList = quickActions1, launchPadQuickActionBottomSheetList = quickActions3)
            // Analytics runs in the view model scope so the state update above does not wait on
            // it.
            viewModel.viewModelScope.launch {
                SortFilterTrackingCoroutine(state, eventName, viewModel).run()
            }
        }

        class SortFilterTrackingCoroutine(private val state: HomeState?, private val eventName: String, private val viewModel: HomeViewModel) {
            fun run() {
                // Events are sent only when the filter came from the user with no preset state;
                // restores from a passed state stay silent.
                if (state == null) {
                    try {
                        val trackMap = AnalyticsMapper.buildEventMap(viewModel.userDataPreference.value, "ToMeList/FilterSortMenu", eventName, "ToMeList")
                        val jsonObject = JSONObject(trackMap)
                        LanvoTro.sendEvent(72, eventName, jsonObject)
                        if (EventStubAnalytics.enabled) TrackingEvent(eventName, trackMap).also {
                            AnalyticsTracker.TrackerHolder.instance()?.track(it)
                        }
                    } catch (ex: Throwable) {
                    }
                }
            }
        }
    }
}
