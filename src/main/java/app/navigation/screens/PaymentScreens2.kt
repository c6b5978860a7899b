/*
 * Composable entry points that each build one navigation destination by obtaining Hilt view
 * models, reading arguments, assembling state and event bundles, and handing them to screen
 * content. Arguments come either from typed routes decoded with toRoute or from savedStateHandle
 * keys written elsewhere, such as the shipment list on the previous entry or the refresh flag on
 * the home entry. Navigation out goes through the shared NavHostController, and every route the
 * scanner screen opens pops ScannerScreen inclusively. The object keeps no state of its own; all
 * state lives in the view models and back-stack entries.
 */
package app.navigation.screens

import app.account3.HomeViewModel
import app.assistant.AssistantViewModel
import app.balancedue.BalanceDueContent
import com.galberio.mobile.android.tracking.trackingdetails.model.BalanceDueShipment
import app.camera.scan.ScanScreen
import app.evtevia.EatnRecoveryViewModel
import app.compose.lambdas.SupportComposables.SearchTabScreen as ChatSection
import app.flow.FlagResetAction
import app.flow.PopularTopicSelectedHandler
import app.flow.SearchResultSelectedHandler
import app.flow.SearchScreenArgs
import app.flow.SearchUiAction
import app.flow.WatsonXClickHandler
import app.function.action.SearchTabEvents
import app.function.action.SearchTabState
import app.globalization.GlobalizationEvent
import android.content.Context
import android.content.res.AssetManager
import app.claims.ui.ContextLambda
import app.claims.ui.PhoneNumberLambda
import app.coroutines.BooleanSyncCoroutine
import app.coroutines.ContextLaunchAction
import app.payment.charges.CountrySelectionLambda
import app.payment.charges.TaggedLambda
import app.preferences.ui.PhoneNumberCountryLookup
import app.countries2.AppSettings
import app.home.HomeContent
import app.home.NavigationHost
import app.home.TutorialCardScreen
import app.navigation.DeepLinkNavigator
import app.settings4.FeatureViewModel
import app.support.DefaultEnvironment
import app.support.DefaultVAEnvironment
import app.support.toSourceScreenName as toSourceScreen
import app.trackhistory.NicknameViewModel
import app.ui.login.LoginScreens
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel as viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.toRoute
import com.galberio.mobile.android.navigation.destination.HomeDestination
import com.galberio.mobile.android.navigation.destination.TrackDestination
import kotlinx.coroutines.launch
import label.ui.GetLabelUserEvents
import label.ui.LabelState

object PaymentScreens2 {

    /**
     * Reads the shipments that the previous back-stack entry stored under "payment_due_shipments".
     * A missing previous entry, a missing handle or a missing value all yield an empty list
     * instead of failing.
     */
    @Composable
    fun paymentDueShipmentsScreen(
        navController: NavHostController
    ) {
        val shipments = navController.previousBackStackEntry?.savedStateHandle?.get<List<BalanceDueShipment>>("payment_due_shipments")
            ?: emptyList()
        
            BalanceDueContent(
                navController = navController,
                shipments = shipments,
            )
            
        }

    /**
     * One AssistantViewModel backs both the UI state and every event handler, while a
     * DeepLinkNavigator and SearchScreenArgs carry the navigation context into the result, topic
     * and confirm handlers.
     */
    @Composable
    fun recoveryScreen(
        navController: NavHostController
    ) {
        val assistantViewModel: AssistantViewModel = viewModel()
            val context = LocalContext.current
            val scope = rememberCoroutineScope()

            // Remembered per view model instance, so DeepLinkNavigator gets the same callback
            // across recompositions; calling the callback sets isBannerEnabled to true.
            val viewModelProvider = remember(assistantViewModel) { { assistantViewModel.isBannerEnabled.value = true } }

            val navigator = DeepLinkNavigator(
                navController = navController,
                context = context,
                openManagePaymentDialog = viewModelProvider
            )

            // Read state values directly so recomposition is triggered
            val searchUiState = SearchTabState().apply {
                // Each field takes the view model's current value. isLoading comes from
                // isBannerEnabledView and isSearchActive from isBannerVisibleView, not from
                // separate loading or search fields.
                query = assistantViewModel.searchQueryView.value
                results = assistantViewModel.capabilitiesView.value
                popularSearches = assistantViewModel.topicsView.value
                isLoading = assistantViewModel.isBannerEnabledView.value
                isSearchActive = assistantViewModel.isBannerVisibleView.value
                assistantViewModel.resolveDisplayName()
            }

            // The explicit () -> Unit type lets a lambda that calls popBackStack, which returns a
            // Boolean, be used where a Unit callback is expected; it is remembered per controller.
            val onNavigateBack = remember<() -> Unit>(navController) { { navController.popBackStack() } }

            // This one args object is shared by the result, popular-topic and manage-payment
            // confirm handlers, so all of them use the same navigator, context and back action.
            val screenArgs = SearchScreenArgs(
                handler = navigator,
                context = context,
                onBackClick = onNavigateBack
            )

            // Pass events as a bundle object
            ChatSection(
                uiState = searchUiState,
                events = SearchTabEvents(
                    onBackClick = onNavigateBack,

                    onQueryChange = assistantViewModel::updateSearchQuery,
                    onResultClick = SearchResultSelectedHandler(
                            viewModel = assistantViewModel,
                            screen = screenArgs,
                        ),
                    onPopularClick = PopularTopicSelectedHandler(
                            viewModel = assistantViewModel,
                            screen = screenArgs
                        ),
                    onSupportClick = WatsonXClickHandler(assistantViewModel),

                    onManagePaymentConfirm = SearchUiAction(0, screenArgs, assistantViewModel),
                    onManagePaymentDecline = FlagResetAction(assistantViewModel, 0) as () -> Unit,
                    onManagePaymentDismiss = FlagResetAction(assistantViewModel, 0) as () -> Unit,
                ),
                labelViewModel = assistantViewModel,
                navController = navController,
                scope = scope,
            )


        }

    /**
     * Builds LabelState from the EatnRecoveryViewModel's current values and binds its label
     * actions as events. It then fills the tracking fields from the GetLabelUI route and passes
     * everything to LoginScreens.LoginContentWithDefaults.
     */
    @Composable
    fun dorroLioDetailScreen(
        navController: NavHostController,
        showSnackBar: (String, SnackbarDuration, String) -> Unit,
        entry: NavBackStackEntry
    ) {
        val eatnViewModel: EatnRecoveryViewModel =
            viewModel()
            // A new LabelState is built on each composition from the values current at that
            // moment.
            val state = LabelState(
                dorroLioState = eatnViewModel.eatnStateView.value,
                internationalLabelState = eatnViewModel.vacationStateView.value,
                shippingLabelState = eatnViewModel.labelStateView.value,
                userDataPreference = eatnViewModel.userDataStateView.value,
                primaryColor = eatnViewModel.pendingStateView.value,
                secondaryColor = eatnViewModel.selectedStateView.value,
                loading = eatnViewModel.isEligible
            )
            // Each event is a method reference bound to this view model instance, so user actions
            // on the label screen go straight to it.
            val events = GetLabelUserEvents(
                downloadLabel = eatnViewModel::exportLabelAsIs,
                getShippingLabel = eatnViewModel::labelAsIs,
                sendLabel = eatnViewModel::sendLabelAsIs,
                printLabel = eatnViewModel::saveLabelAsImage,
                onCheckBox = eatnViewModel::onCheckboxClicked,
            )
            // Simple decoding: only support GetLabelUI
            val request = entry.toRoute<HomeDestination.GetLabelUI>()
            // The route fields are written after construction, so the state passed on always
            // carries the tracking number of the entry being shown.
            state.trackingNumber = request.trackingNumber
            // A missing shipmentFormGroupId becomes an empty string, so the state never holds null
            // for this field.
            state.shipmentFormGroupId = request.shipmentFormGroupId ?: ""

            LoginScreens.LoginContentWithDefaults(
                navController = navController,
                state = state,
                events = events,
                showSnackBar = showSnackBar
            )
        }

    /**
     * Wires the home destination. It obtains three view models and builds the globalization event
     * bundle from AppSettings. It applies the route flags to HomeViewModel, reloads user
     * preferences on entry and on refresh requests, and renders HomeContent.
     */
    @Composable
    fun homeScreen(
        entry: NavBackStackEntry,
        navController: NavHostController,
        showSnackBar: (String, SnackbarDuration, String) -> Unit,
        defaultEnv: DefaultEnvironment,
        defaultVAENV: DefaultVAEnvironment
    ) {
        val homeViewModel: HomeViewModel = viewModel()

            val appSettings: AppSettings = viewModel()
            // Every adapter wraps the same AppSettings instance. The casts give GlobalizationEvent
            // the function types its parameters take.
            val globalizationEvents = GlobalizationEvent(
                TaggedLambda(appSettings, 2) as (AssetManager) -> Unit,
                ContextLaunchAction(appSettings),
                ContextLambda(appSettings, 2) as (Context) -> Unit,
                CountrySelectionLambda(appSettings, 2) as (String) -> Unit,
                PhoneNumberCountryLookup(appSettings, 2),
                PhoneNumberLambda(appSettings, 2) as (String) -> Unit,
                BooleanSyncCoroutine(appSettings)
            )
            val featureViewModel: FeatureViewModel = viewModel()

            val request = entry.toRoute<HomeDestination.HomeScreen>()
            // brineRenNotSaved is nullable. Only an explicit true sets hasPickup; false or null
            // leave it unchanged.
            request.brineRenNotSaved?.let { brineRenNotSaved ->
                if (brineRenNotSaved) {
                    homeViewModel.hasPickup.value = true
                }
            }

            // Keyed on Unit, this runs once when the destination enters composition, not on each
            // recomposition. With shouldNavigatePickup true it turns on selection mode and marks a
            // task as loading. Otherwise it only clears selection mode and leaves isTaskLoading
            // untouched.
            LaunchedEffect(Unit) {
                if (request.shouldNavigatePickup) {
                    homeViewModel.isSelectionMode.value = true
                    homeViewModel.isTaskLoading.value = true
                } else {
                    homeViewModel.isSelectionMode.value = false
                }
            }
            // This follows the same pattern for pickup history through isRecovering. If both route
            // flags are true, both effects set isTaskLoading.
            LaunchedEffect(Unit) {
                if (request.shouldNavigatePickupHistory) {
                    homeViewModel.isRecovering.value = true
                    homeViewModel.isTaskLoading.value = true
                } else {
                    homeViewModel.isRecovering.value = false
                }
            }
            // The user's data is read each time home shows (as HomeEntryLoader does once its entry
            // is shown), and again when sign-in (PostLoginNavigation) or a flow that changes it asks
            // the home below by this flag on its entry.
            val refreshRequired = entry.savedStateHandle.getStateFlow("isHomeDataRefreshRequired", false).collectAsState().value
            // The effect runs on first composition and again whenever the flag value changes. When
            // the flag is true, the key is removed so the same request is not handled twice.
            // getUserPreference is called on every run of the effect, whether the flag was set or
            // not.
            LaunchedEffect(refreshRequired) {
                if (refreshRequired) entry.savedStateHandle.remove<Boolean>("isHomeDataRefreshRequired")
                homeViewModel.getUserPreference()
            }
            // isTippingOnScanEnabled is evaluated lazily, on the first read, which happens when
            // the HomeContent arguments are built below.
            val isTippingEnabled by lazy { isTippingOnScanEnabled() }


            val request1 = entry.toRoute<HomeDestination.HomeScreen>()
            // The token is copied only when deepLinkPath is non-null and non-empty. A null or
            // empty path leaves any token already in the view model in place.
            if (request1.deepLinkPath?.isNotEmpty() == true) {
                request1.deepLinkPath?.let { deepLinkToken ->
                    homeViewModel.deepLinkToken.value = deepLinkToken
                }
            }

            HomeContent(
                navController = navController,
                homeViewModel = homeViewModel,
                showSnackbar = showSnackBar,
                currentBackStackEntry = entry,
                featureViewModel = featureViewModel,
                deepLinkParams = defaultEnv,
                environment = defaultVAENV,
                scanTipScreenContent = isTippingEnabled,
                globalizationEvents = globalizationEvents
            )

    }

    /**
     * Hands the whole destination to NavigationHost with the same controller.
     */
    @Composable
    fun contentScreen(
        navController: NavHostController
    ) {
        NavigationHost(navController = navController)
    }

    /**
     * Hosts the scanner and routes each generated tracking number. When the screen was opened with
     * typeAheadFrom 2, the number goes straight to tracking details. Otherwise a pattern check
     * chooses between starting the duty flow on home and opening tracking details.
     */
    @Composable
    fun typeAheadScreen(
        navController: NavHostController
    ) {
        // fromTag stays -1 unless the current entry's saved state holds an Int under
        // "typeAheadFrom". It is read on each composition and captured by the callback below.
        var fromTag = -1
        if (navController.currentBackStackEntry?.savedStateHandle?.contains("typeAheadFrom") == true) {
            fromTag = navController.currentBackStackEntry?.savedStateHandle?.get<Int>("typeAheadFrom") ?: -1
        }
            val nicknameViewModel: NicknameViewModel = viewModel()

            val context = LocalContext.current
            val scope = rememberCoroutineScope()

            ScanScreen(
                navController = navController,
                typeAheadModel = nicknameViewModel,

                onTrackingNumberGenerated = { trackingNumber ->
                    if (fromTag == 2) {
                        // When fromTag is 2, the pattern check below is skipped and the scanner is
                        // popped from the stack.
                        navController.navigate(
                            TrackDestination.TrackingDetailsScreen(
                                trackingNumber = trackingNumber
                            )
                        ) {
                            popUpTo(HomeDestination.ScannerScreen) {
                                inclusive = true
                            }
                        }
                        // This returns from the callback lambda only, ending handling for this
                        // number before the duty check.
                        return@ScanScreen
                    }

                    val shouldProceedToDuty   = Regex("^[A-Z0-9]{17}$").matches(trackingNumber) ||
                            (Regex("^\\d{9,35}$").matches(trackingNumber) &&
                                    !Regex("^\\d{15}$").matches(trackingNumber))

                    if (shouldProceedToDuty ) {
                        // This branch is reached for 17 uppercase letters or digits, or for 9 to
                        // 35 digits that are not exactly 15 digits. For example, "123456789012"
                        // (12 digits) lands here, while "123456789012345" (15 digits) and "ABC123"
                        // go to tracking details.
                        val request = shippinglabel.BulkTrackingInput(
                            trackingNumber = trackingNumber
                        )
                        val requestParameter = GetDisputeRequestParameter(
                            trackingNumber = trackingNumber
                        )
                        // The label request is issued first. disputePref is then replaced with an
                        // empty DelayedResponseWrapper before the dispute history request is sent
                        // with the current context.
                        nicknameViewModel.getLabelDetails(request)
                        nicknameViewModel.disputePref = ResponseWrapper.DelayedResponseWrapper(null)
                        nicknameViewModel.getDisputeHistory(
                            getDisputeRequestParameter = requestParameter,
                            context = context
                        )

                        // Inside the scope remembered by this screen, navigate is called first and
                        // fetchScanDocData is called right after it with the same number. The home
                        // route receives from = 8, and the scanner is popped inclusively.
                        scope.launch {
                            navController.navigate(HomeDestination.HomeScreen(from = 8)) {
                                popUpTo(HomeDestination.ScannerScreen) {
                                    inclusive = true
                                }
                            }
                            nicknameViewModel.fetchScanDocData(trackingNumber)
                        }
                    } else {
                        // Numbers that fail the duty check open their tracking details.
                        navController.navigate(
                            TrackDestination.TrackingDetailsScreen(
                                trackingNumber = trackingNumber
                            )
                        ) {
                            popUpTo(HomeDestination.ScannerScreen) {
                                inclusive = true
                            }
                        }
                    }
                }

            )

        }

    /**
     * Decodes the TutorialScreenUI route and passes its cardId, its cardCta as isLogged, and its
     * navigateFrom, converted by toSourceScreenName, to TutorialCardScreen together with a
     * HomeViewModel.
     */
    @Composable
    fun tutorialScreen(
        navController: NavHostController,
        entry: NavBackStackEntry
    ) {
        val homeViewModel: HomeViewModel = viewModel()

            val request = entry.toRoute<HomeDestination.TutorialScreenUI>()
            TutorialCardScreen(
                navController = navController,
                cardId = request.cardId,
                viewModel = homeViewModel,
                isLogged = request.cardCta,
                sourceScreen = request.navigateFrom.toSourceScreen()
            )
        }
}
