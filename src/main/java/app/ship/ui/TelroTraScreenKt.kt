/*
 * Builds the Ship tab screen with Compose. TelroTraScreen reads navigation saved state and resets
 * the resume data after a label-created flow. It then hands everything to HomeContent, which lays
 * out in one scrolling column the title, the address entry and contact picker, the resume-shipping
 * cards, the quick-action grid and sheet, the promo carousel and the dialogs. Quick actions are
 * filtered by pickup eligibility and feature flags, and each quick-action tap from the grid or the
 * sheet goes through handleMenuItemClick, which logs analytics and then navigates or calls the
 * view model. Dialogs and the sheet show while MutableState or SavedStateHandle flags are true,
 * and their own button or dismiss actions set those flags back to false.
 */
package app.ship.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.configuration.ShippingConfiguration
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.ShipDestination
import com.galberio.mobile.android.navigation.destination.UpsPassAndLocatorDestination
import com.galberio.mobile.android.ship.minolin.model.Address
import com.galberio.mobile.android.ship.minolin.model.OriginDestination
import com.galberio.mobile.android.ship.minolin.model.SessionData
import com.galberio.mobile.android.ship.minolin.model.SessionItems
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.changedelivery2.AddressAction
import alerts.ErrorDialog
import app.account3.HomeViewModel
import telrotra.TelroTraApiState
import app.grid.ContentModel
import app.grid.QuickActionData
import app.grid.QuickActionGrid
import app.state.ApiStateContent
import app.support.AccessibilityIds
import app.support.Analytics
import app.support.AnalyticsMapper
import app.support.AppConfig
import app.support.AutomationStrings
import app.support.DateTimeUtil
import app.support.OnResumeEffect
import app.support.PickupsEligibility
import app.support.dpToSp
import app.support.filterRaldeDor
import app.support.isResumeShippingEnabled
import app.support.isUsCountry
import app.support.trackResumeShippingImpression
import app.text.TextUtil
import app.ui.ConfirmDialog
import app.ui.FeaturedCardData
import app.ui.NotSupportedContactDialog
import app.ui.PromoCarousel
import app.ui.theme2.AppColors
import app.ui.theme2.TypographyDimens
import theme.isDarkTheme
import analytics2.AnalyticsEvent
import permissions.PermissionGate
import telrotra.RaldeDorState
import telrotra.TelroTraEventState
import telrotra.TelroTraUserState
import trace.AnalyticsTrace
import tracking.AnalyticsTracker

/**
 * Thin divider inset by the same dimension on both sides, switching to the dark divider color when
 * isDarkTheme is true.
 */
@Composable
fun SectionDivider() {
    HorizontalDivider(
        modifier = Modifier.padding(
            start = dimensionResource(2131165318),
            end = dimensionResource(2131165318)
        ),
        thickness = dimensionResource(2131166000),
        color = if (!isDarkTheme()) AppColors.Divider else AppColors.DividerDark
    )
}

/**
 * Lays out the Ship tab body and owns the local state for the quick-action sheet. The quick-action
 * list and the resume sessions are rebuilt from the view model, the user state and AppConfig each
 * time this composable runs. Dialog flags live in the view model or the saved-state handle, and
 * each dialog's button or dismiss action writes its own flag back to false.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeContent(
    navController: NavHostController,
    preference: UserDataPreference,
    raldeDor: TelroTraUserState,
    savedStateHandle: SavedStateHandle?,
    viewModel: HomeViewModel,
    context: Context,
    sharedSessionState: TelroTraEventState,
    showSnackBar: (message: String, duration: SnackbarDuration, source: String) -> Unit,
    isScheduleAPickupClicked: MutableState<Boolean>,
    onShipHistoryClicked: (String) -> Unit,
) {
    // Read once per composition and passed down. It gates the pickup-history and shipping-history
    // actions and the resume section, and it is handed to ContactFooter and handleMenuItemClick.
    val isUpsWorldShipRatingEnabled = viewModel.featureManager.isUpsWorldShipRatingEnabled()
    val showNotSupportedContactError = viewModel.showNotSupportedContactError
    val fetchRatedShipmentsContentLiveData = viewModel.displayableStrings
    val coroutineScope = rememberCoroutineScope()
    // Null when HomeContent gets no saved-state handle, and then the label-created dialog can
    // never show. Observing the LiveData makes this composable recompose when the key is written,
    // as LabelCreatedDialog does when it writes false.
    val showLabelCreatedDialog =
        savedStateHandle?.getLiveData<Boolean>("ShowLabelCreatedDialog")?.observeAsState()
    // When the view model has no configuration response this is null, and each flag read from it
    // below reaches filterRaldeDor and isResumeShippingEnabled as null.
    val configuration = viewModel.configurationResponse?.shipping
    val raldeDorApiState = raldeDor.raldeDorApiState
    // Refilled from scratch on each composition. Entries keep the declaration order of
    // ContentModel.values(), so the first three that pass the checks are the ones shown outside
    // the sheet.
    val quickActions = ArrayList<QuickActionData>()
    val allActions = ContentModel.values().map { QuickActionData(it) }
    // Pickup eligibility comes from the AppConfig pickup settings with a null last argument. When
    // it is false, both SCHEDULE and PICKUP_HISTORY are dropped. Example: not eligible, rating
    // flag off and resume shipping off leaves only FIND_LOCATION and SHIP_PACKAGE, so the header's
    // view-all link stays hidden.
    val isEligible = PickupsEligibility.isSchedulePickupEnabled(
        AppConfig.pickupsConfiguration.value,
        AppConfig.pickupsEligibilityConfig,
        AppConfig.isPickupOverlay.value,
        null
    )
    for (action in allActions) {
        when (action.id) {
            ContentModel.SCHEDULE -> if (isEligible) quickActions.add(QuickActionData(action.id))
            ContentModel.FIND_LOCATION -> quickActions.add(QuickActionData(action.id))
            // Pickup history needs both pickup eligibility and the rating flag. Shipping history
            // below needs only the rating flag.
            ContentModel.PICKUP_HISTORY -> if (isEligible && isUpsWorldShipRatingEnabled) {
                quickActions.add(QuickActionData(action.id))
            }
            ContentModel.SHIP_PACKAGE -> quickActions.add(QuickActionData(action.id))
            // Uses the same isResumeShippingEnabled check as ShipmentsList. Here it is applied
            // only to the server sessions filtered by the fws and native-shipping flags, not to
            // the merged list that also holds local shipments.
            ContentModel.MINOLIN_ENTRY -> if (
                isResumeShippingEnabled(
                    filterRaldeDor(
                        raldeDorApiState,
                        configuration?.fwsEnabled,
                        configuration?.nativeShippingEnabled
                    ),
                    configuration?.pickupWhereYouLeftOffEnabled
                )
            ) {
                quickActions.add(QuickActionData(action.id))
            }
            ContentModel.SHIPPING_HISTORY -> if (isUpsWorldShipRatingEnabled) {
                quickActions.add(QuickActionData(action.id))
            }
        }
    }
    // skipPartiallyExpanded makes the sheet open straight to full height. The state is remembered
    // here rather than inside QuickActionSheet so that the view-all callback can call show() and
    // the close paths can call hide().
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Keeps QuickActionSheet in composition. It is set to true before show() is launched and set
    // to false only after hide() has finished.
    val showQuickActionSheet = remember { mutableStateOf(false) }
    Column(
        modifier = coil3.compose.k_2.c(
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ShipTitle()
        ContactFooter(
            navController = navController,
            isUpsWorldShipRatingEnabled = isUpsWorldShipRatingEnabled,
            showNotSupportedContactError = showNotSupportedContactError,
            userPreference = preference,
            coroutineScope = coroutineScope
        )
        // Recent domestic single-package shipments, offered as sessions to resume
        val savedList = viewModel.homeState.value.fromMeList.filter {
            // A shipment qualifies only if its status code is not "007" and it has at most one
            // package. Both its from and to country codes must also be non-empty and pass
            // isUsCountry. A missing address or country becomes an empty string, which fails
            // TextUtil.hasValue.
            it.currentStatusCode != "007" && (it.packageCount!!.toInt() <= 1) && TextUtil.hasValue(
                it.shipFromAddress?.address?.countryCode ?: ""
            ) && TextUtil.hasValue(
                it.shipToAddress?.address?.countryCode ?: ""
            ) && isUsCountry(it.shipFromAddress?.address?.countryCode ?: "") && isUsCountry(
                it.shipToAddress?.address?.countryCode ?: ""
            )
        }
        // At most five shipments become resume sessions. Origin is filled from shipFromAddress and
        // destination from shipToAddress, and each name is used as both name and company.
        val tempSessionItems = savedList.take(5).map { items ->
            SessionItems(
                status = "FROM_ME",
                sessionData = SessionData(
                    originData = OriginDestination(
                        name = items.shipFromAddress?.name.orEmpty(),
                        company = items.shipFromAddress?.name.orEmpty(),
                        address = Address(
                            city = items.shipFromAddress?.address?.city.orEmpty(),
                            country = items.shipFromAddress?.address?.countryCode.orEmpty(),
                            stateProvince = items.shipFromAddress?.address?.stateProvince.orEmpty()
                        )
                    ),
                    destinationData = OriginDestination(
                        name = items.shipToAddress?.name.orEmpty(),
                        company = items.shipToAddress?.name.orEmpty(),
                        address = Address(
                            city = items.shipToAddress?.address?.city.orEmpty(),
                            country = items.shipToAddress?.address?.countryCode.orEmpty(),
                            stateProvince = items.shipToAddress?.address?.stateProvince.orEmpty()
                        )
                    )
                ),
                trackingNumber = items.trackingNumber
            )
        }.toMutableList() as ArrayList<SessionItems>

        // The resume section appears only with the rating flag on. A tap on a card hands its
        // SessionItems to sharedSessionState.resumeSession together with the nav controller, the
        // preferences and the view model.
        if (isUpsWorldShipRatingEnabled) {
            RaldeDorSection(
                getRaldeDorApiState = raldeDor.raldeDorApiState,
                list = tempSessionItems,
                configuration = configuration
            ) { sessionItem ->
                sharedSessionState.resumeSession(sessionItem, navController, preference, viewModel)
            }
        }
        // Both snackbar composables pass empty loading content and act only through effects that
        // show snackbars or navigate.
        SnackBarHost(
            telroTraUserState = raldeDor,
            showSnackBar = showSnackBar
        )
        SnackBarContent(
            telroTraUserState = raldeDor,
            showSnackBar = showSnackBar,
            navController = navController,
            preference = preference
        )
        // This section is never made visible
        AnimatedVisibility(visible = false) {
            Column {
                ShipCards(navController = navController)
                SectionDivider()
                HelpTextRow(navController = navController)
            }
        }
        if (showQuickActionSheet.value) {
            QuickActionSheet(
                quickActionModalBottomSheetState = sheetState,
                list = quickActions,
                onClose = {
                    coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {
                        showQuickActionSheet.value = false
                    }
                },
                onSelect = { item ->
                    coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {
                        showQuickActionSheet.value = false
                    }
                    handleMenuItemClick(
                        item = item,
                        homeScreenViewModel = viewModel,
                        navController = navController,
                        context = context,
                        isUpsWorldShipRatingEnabled = isUpsWorldShipRatingEnabled,
                        userPreference = preference,
                        isScheduleAPickupClicked = isScheduleAPickupClicked,
                        onShipHistoryClicked = onShipHistoryClicked,
                    )
                }
            )
        }
        // Shows the first three quick actions. Its view-all link sets the sheet flag before it
        // launches show(), so the ModalBottomSheet is in composition by the time its state is
        // asked to expand.
        ShipHistorySection(
            list = quickActions,
            homeScreenViewModel = viewModel,
            navController = navController,
            context = context,
            isUpsWorldShipRatingEnabled = isUpsWorldShipRatingEnabled,
            userPreference = preference,
            onClickViewAll = {
                showQuickActionSheet.value = true
                coroutineScope.launch { sheetState.show() }
            },
            isScheduleAPickupClicked = isScheduleAPickupClicked,
            onShipHistoryClicked = onShipHistoryClicked,
        )
        // The dialog reads the view model's flag and message. Dismissing clears only the flag and
        // leaves errorMessage unchanged.
        if (viewModel.showErrorDialog.value) {
            ErrorDialog(
                stringResource(2131821215),
                viewModel.errorMessage.value
            ) {
                viewModel.showErrorDialog.value = false
            }
        }
        // All four conditions must hold: DateTimeUtil.isPeriodOpen, loaded content, and non-empty
        // member-discount and percent-saved strings. The empty-string fallbacks below only satisfy
        // the non-null types, since both strings were just checked.
        val isPromoVisible = DateTimeUtil.isPeriodOpen() &&
                fetchRatedShipmentsContentLiveData.value != null &&
                TextUtil.hasValue(fetchRatedShipmentsContentLiveData.value?.memberDiscountStr) &&
                TextUtil.hasValue(fetchRatedShipmentsContentLiveData.value?.percentSavedStr)
        if (isPromoVisible) {
            val memberDiscountContent = fetchRatedShipmentsContentLiveData.value?.memberDiscountStr ?: ""
            val percentContent = fetchRatedShipmentsContentLiveData.value?.percentSavedStr ?: ""
            val secondaryCta = stringResource(2131826340)
            // Passes a single card built from the two strings, with a fixed lead image and a
            // secondary CTA label.
            PromoCarousel(
                cardsData = listOf(
                    FeaturedCardData(
                        leadImageRes = 2131231535,
                        memberDiscountContent = memberDiscountContent,
                        percentSavedStr = percentContent,
                        secondaryCtaContent = secondaryCta,
                        secondaryCtaOnClick = {
                            fetchRatedShipmentsContentLiveData.value = null
                        },
                    )
                )
            )
        }
        // Driven by the same MutableState that ContactPickerButton sets when a pick comes back
        // without a URI. Dismissing the dialog clears it.
        if (showNotSupportedContactError.value) {
            NotSupportedContactDialog(
                stringResource(2131825794),
                preference
            ) {
                showNotSupportedContactError.value = false
            }
        }
        // The flag comes from the saved-state handle of the back stack entry captured in
        // TelroTraScreen. The dialog's OK button sets it back to false.
        if (showLabelCreatedDialog?.value == true) {
            // The dialog gets the handle so its OK button can write the flag back. The coroutine
            // scope is HomeContent's remembered scope, so tracking launched from the dialog is
            // cancelled along with this composition.
            LabelCreatedDialog(preference, coroutineScope, savedStateHandle)
        }
    }
}

/**
 * Watches the session API status and, on error, shows a short something-went-wrong snackbar with
 * the source "Ship Tab". LaunchedEffect(Unit) runs once each time the error content enters
 * composition, not on every recomposition while it stays there.
 */
@Composable
fun SnackBarHost(
    telroTraUserState: TelroTraUserState,
    showSnackBar: (message: String, duration: SnackbarDuration, source: String) -> Unit,
) {
    // The context is captured during composition and used inside the effect to resolve the message
    // string when the effect runs.
    val context = LocalContext.current
    ApiStateContent(
        state = telroTraUserState.sessionApiState.data.status,
        loadingContent = {},
        errorContent = {
            LaunchedEffect(Unit) {
                showSnackBar(
                    context.getString(com.galberio.mobile.android.R.string.something_went_wrong),
                    SnackbarDuration.Short,
                    "Ship Tab"
                )
            }
        }
    )
}

/**
 * Merges the server resume sessions with the locally built shipments and shows them as resume
 * cards. Server sessions, filtered by the fws and native-shipping flags, come first, ordered
 * newest updatedAt first. Local items are appended after them in their own order.
 */
@Composable
fun RaldeDorSection(
    getRaldeDorApiState: TelroTraApiState<RaldeDorState>,
    list: ArrayList<SessionItems>,
    configuration: ShippingConfiguration?,
    clickAction: (SessionItems) -> Unit,
) {
    val contentModel = filterRaldeDor(
        getRaldeDorApiState,
        configuration?.fwsEnabled,
        configuration?.nativeShippingEnabled
    )
    val mergedList = (contentModel ?: emptyList())
        .sortedByDescending { it.updatedAt }
        .toMutableList() as ArrayList<SessionItems>
    // Examples: two server sessions and five local items give 2 + 3 = 5 cards, and one server
    // session gives 1 + 4. No server sessions give the whole local list, which HomeContent already
    // capped at five. Three or more server sessions add no local items.
    when (mergedList.size) {
        0 -> mergedList.addAll(list)
        1 -> mergedList.addAll(list.take(4))
        2 -> mergedList.addAll(list.take(3))
        else -> mergedList.addAll(emptyList())
    }
    // While no qualifying list has been shown yet and there are no local shipments, the cards wait
    // for the server call to succeed, and loading renders nothing. Otherwise the list renders at
    // once, even if the server call has not finished.
    if (!AppConfig.isShipExperienceShown && list.isEmpty()) {
        ApiStateContent(
            state = getRaldeDorApiState.data.status,
            loadingContent = {},
            successContent = {
                ShipmentsList(
                    list = mergedList,
                    pickupWhereYouLeftOffEnabled = configuration?.pickupWhereYouLeftOffEnabled,
                    clickAction = clickAction
                )
            }
        )
    } else {
        ShipmentsList(
            list = mergedList,
            pickupWhereYouLeftOffEnabled = configuration?.pickupWhereYouLeftOffEnabled,
            clickAction = clickAction
        )
    }
}

/**
 * Reacts to the address session state. On success it logs the does-not-match click and navigates
 * to address correction; on error it shows the same short snackbar as SnackBarHost. Each branch
 * runs once per entry of its content into composition because its effect is keyed on Unit.
 */
@Composable
fun SnackBarContent(
    telroTraUserState: TelroTraUserState,
    showSnackBar: (message: String, duration: SnackbarDuration, source: String) -> Unit,
    navController: NavController,
    preference: UserDataPreference,
) {
    val context = LocalContext.current
    ApiStateContent(
        state = telroTraUserState.imsSessionState.data.status,
        loadingContent = {},
        successContent = {
            LaunchedEffect(Unit) {
                Analytics.logEvent(
                    "Ship Menu Landing Page - Address - Does Not Match - CTA - Click",
                    AnalyticsMapper.buttonClick(
                        preference,
                        "ShipAPackage/ShipPage/AddressAction",
                        "Ship Menu Landing Page - Address - Does Not Match - CTA - Click",
                        "ShipAPackage"
                    )
                )
                navController.navigate(ShipDestination.AddressModification(AddressAction.CORRECTION))
            }
        },
        errorContent = {
            LaunchedEffect(Unit) {
                showSnackBar.invoke(
                    context.getString(com.galberio.mobile.android.R.string.something_went_wrong), SnackbarDuration.Short, "Ship Tab"
                )
            }
        }
    )
}

/**
 * A row with a bordered box that takes all the width left over by the contact picker icon. Tapping
 * the box's text queues the where-are-you-shipping event on the caller's scope and navigates to
 * ShipPackageUI in the same click, without waiting for the send.
 */
@Composable
fun ContactFooter(
    navController: NavHostController,
    isUpsWorldShipRatingEnabled: Boolean,
    showNotSupportedContactError: MutableState<Boolean>,
    userPreference: UserDataPreference,
    coroutineScope: CoroutineScope,
) {
    Row(
        modifier = Modifier
            .padding(
                start = dimensionResource(2131165318),
                end = dimensionResource(2131165318),
                bottom = dimensionResource(2131165318)
            )
            .fillMaxWidth(1.0f),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // Each test tag joins a shared screen string with a kind string. The image and the text
        // share the first part and differ in the second.
        val imageTag = AccessibilityIds.testTag(stringResource(2131827039), stringResource(2131826252))
        val label = AccessibilityIds.description(stringResource(2131827040))
        val textTag = AccessibilityIds.testTag(stringResource(2131827039), stringResource(2131826271))
        Box(
            modifier = Modifier
                .border(
                    width = dimensionResource(2131165400),
                    color = if (isDarkTheme()) AppColors.DarkModeContent else AppColors.Icon,
                    shape = RectangleShape
                )
                .heightIn(min = dimensionResource(2131165953))
                .weight(1.0f)
        ) {
            Row(
                modifier = Modifier.padding(
                    start = dimensionResource(2131165318),
                    top = dimensionResource(2131165318),
                    end = dimensionResource(2131165318),
                    bottom = dimensionResource(2131165318)
                ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // The drawable follows the theme. With a null content description screen readers
                // skip the image, and the text's own description carries the meaning.
                Image(
                    painter = painterResource(
                        if (!isDarkTheme()) 2131231693 else 2131231692
                    ),
                    contentDescription = null,
                    modifier = Modifier.testTag(imageTag)
                )
                Text(
                    text = stringResource(2131827037),
                    modifier = Modifier
                        .padding(start = dimensionResource(2131165659))
                        .weight(1.0f)
                        .semantics { contentDescription = label }
                        .clickable(role = Role.Button) {
                            // The launch only queues the tracking call on HomeContent's remembered
                            // scope, while navigate runs immediately in the same click.
                            coroutineScope.launch { trackWhereAreShipping(userPreference) }
                            navController.navigate(ShipDestination.ShipPackageUI)
                        }
                        .testTag(textTag),
                    color = if (isDarkTheme()) AppColors.DarkModeContent else AppColors.PrimaryText,
                    textAlign = TextAlign.Start,
                    style = MaterialTheme.typography.titleMedium.copy(
                        fontSize = dpToSp(dimensionResource(2131165276)),
                        lineHeight = dpToSp(dimensionResource(2131165452))
                    )
                )
            }
        }
        ContactPickerButton(
            navController = navController,
            isUpsWorldShipRatingEnabled = isUpsWorldShipRatingEnabled,
            showNotSupportedContactError = showNotSupportedContactError,
            coroutineScope = coroutineScope,
            userPreference = userPreference
        )
    }
}

/**
 * A question heading followed by a contact-us link in a FlowRow, so the link wraps onto its own
 * line when the width cannot fit both. Only the link is clickable, and it navigates to
 * ShipDestination.ContactUs.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun HelpTextRow(navController: NavHostController) {
    val questionLabel = AccessibilityIds.description(stringResource(2131824280))
    val questionTag = AccessibilityIds.testTag(stringResource(2131824282), stringResource(2131826271))
    val contactLabel = AccessibilityIds.description(stringResource(2131823678))
    val contactTag = AccessibilityIds.testTag(stringResource(2131823679), stringResource(2131826271))
    FlowRow(
        modifier = Modifier.padding(
            start = dimensionResource(2131165318),
            end = dimensionResource(2131165318),
            bottom = dimensionResource(2131165318)
        ),
        horizontalArrangement = Arrangement.Start,
        verticalArrangement = Arrangement.Center
    ) {
        Text(
            text = stringResource(2131824283),
            modifier = Modifier
                .padding(end = dimensionResource(2131165454))
                .semantics { contentDescription = questionLabel }
                .semantics { heading() }
                .testTag(questionTag),
            color = if (isDarkTheme()) AppColors.DarkModeContent else AppColors.PrimaryText,
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.headlineMedium.copy(
                fontSize = dpToSp(dimensionResource(2131165276)),
                fontWeight = FontWeight.W900,
                fontStyle = FontStyle.Normal,
                lineHeight = dpToSp(dimensionResource(2131165447))
            )
        )
        Text(
            text = stringResource(2131823678),
            modifier = Modifier
                .semantics { contentDescription = contactLabel }
                .clickable(role = Role.Button) {
                    navController.navigate(ShipDestination.ContactUs)
                }
                .testTag(contactTag),
            style = MaterialTheme.typography.titleMedium.copy(
                color = if (!isDarkTheme()) AppColors.Link else AppColors.DarkModeContent,
                fontSize = dpToSp(dimensionResource(2131165276)),
                fontWeight = FontWeight.W500,
                textDecoration = TextDecoration.Underline,
                lineHeight = dpToSp(TypographyDimens().lineHeight)
            )
        )
    }
}

/**
 * Modal sheet holding the full quick-action grid, with a 32% black scrim and no drag handle. A
 * dismiss request calls onClose and a grid tap calls onSelect. How the sheet is hidden and its
 * flag cleared is left to the caller.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun QuickActionSheet(
    quickActionModalBottomSheetState: SheetState,
    list: ArrayList<QuickActionData>,
    onClose: () -> Unit,
    onSelect: (ContentModel) -> Unit,
) {
    ModalBottomSheet(
        onDismissRequest = { onClose() },
        sheetState = quickActionModalBottomSheetState,
        scrimColor = Color.Black.copy(alpha = 0.32f),
        dragHandle = null
    ) {
        QuickActionGrid(list) { item ->
            onSelect.invoke(item)
        }
    }
}

/**
 * Header plus a grid of at most the first three quick actions. Taps call handleMenuItemClick with
 * the same arguments the sheet uses, so an action behaves the same from the grid and from the
 * sheet.
 */
@Composable
fun ShipHistorySection(
    list: ArrayList<QuickActionData>,
    homeScreenViewModel: HomeViewModel,
    navController: NavHostController,
    context: Context,
    isUpsWorldShipRatingEnabled: Boolean,
    userPreference: UserDataPreference,
    onClickViewAll: () -> Unit,
    isScheduleAPickupClicked: MutableState<Boolean>,
    onShipHistoryClicked: (String) -> Unit,
) {
    ShipHistoryHeader(
        shipmentsList = list,
        onClickViewAll = onClickViewAll
    )
    QuickActionGrid(
        list.take(3).toMutableList() as ArrayList<QuickActionData>
    ) { contentModel ->
        handleMenuItemClick(
            item = contentModel,
            homeScreenViewModel = homeScreenViewModel,
            navController = navController,
            context = context,
            isUpsWorldShipRatingEnabled = isUpsWorldShipRatingEnabled,
            userPreference = userPreference,
            isScheduleAPickupClicked = isScheduleAPickupClicked,
            onShipHistoryClicked = onShipHistoryClicked,
        )
    }
}

/**
 * Title with a view-all link shown only when there are more than three actions, matching the three
 * the grid shows. Example: with four actions the link appears, and the fourth action can be
 * reached only through the sheet.
 */
@Composable
fun ShipHistoryHeader(
    shipmentsList: ArrayList<QuickActionData>,
    onClickViewAll: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(1.0f)
            .padding(top = dimensionResource(2131165318), end = dimensionResource(2131165318)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        val title = stringResource(2131825155)
        Text(
            text = title,
            modifier = Modifier
                .padding(start = dimensionResource(2131165318))
                .semantics { contentDescription = title }
                .testTag(AccessibilityIds.testTag(stringResource(2131825154), stringResource(2131826254))),
            color = if (!isDarkTheme()) AppColors.SectionHeader else AppColors.SectionHeaderDark,
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.titleMedium.copy(
                fontSize = dpToSp(dimensionResource(2131165276)),
                fontWeight = FontWeight.W400,
                lineHeight = dpToSp(dimensionResource(2131165452))
            )
        )
        if (shipmentsList.size > 3) {
            val viewAll = stringResource(2131826952)
            Text(
                text = viewAll,
                modifier = Modifier
                    .clickable { onClickViewAll() }
                    .padding(start = dimensionResource(2131165318))
                    .semantics { contentDescription = viewAll }
                    .testTag(AccessibilityIds.testTag(stringResource(2131826925), stringResource(2131826255))),
                color = if (!isDarkTheme()) AppColors.SectionHeader else AppColors.SectionHeaderDark,
                textDecoration = TextDecoration.Underline,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.titleMedium.copy(
                    fontSize = dpToSp(dimensionResource(2131165276)),
                    fontWeight = FontWeight.W400,
                    lineHeight = dpToSp(dimensionResource(2131165452))
                )
            )
        }
    }
}

/**
 * Entry composable for the Ship tab. It captures the back stack entry once, clears a one-shot
 * AppConfig flag and refreshes session data through OnResumeEffect. It also runs two tracking
 * effects and resets the resume sessions when the label-created flow flag arrives, then delegates
 * all layout to HomeContent.
 */
@Composable
fun TelroTraScreen(
    navController: NavHostController,
    homeScreenViewModel: HomeViewModel,
    userPreference: UserDataPreference,
    raldeDor: TelroTraUserState,
    isFirstUpsCard: Boolean,
    isFirstShipVisit: Boolean,
    sharedSessionState: TelroTraEventState,
    showSnackBar: (message: String, duration: SnackbarDuration, source: String) -> Unit,
    onShipHistoryClicked: (String) -> Unit,
) {
    DisposableEffect(Unit) {
        onDispose { }
    }
    // Remembered on first composition, so the saved-state handle passed down stays tied to the
    // entry that was current then, even if currentBackStackEntry later points elsewhere.
    val backStackEntry = remember { navController.currentBackStackEntry }
    val savedStateHandle = backStackEntry?.savedStateHandle
    val context = LocalContext.current
    // Runs during composition on every pass, but it writes only while the flag is still true.
    if (AppConfig.isFromGuideMeUp) {
        AppConfig.isFromGuideMeUp = false
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    OnResumeEffect {
        sharedSessionState.refresh(userPreference)
    }
    // Two separate effects call HomeContentTrack, one with isFirstUpsCard and one with
    // isFirstShipVisit. Each is keyed on Unit and runs once per entry of this screen into
    // composition.
    LaunchedEffect(Unit) {
        HomeContentTrack(userPreference, isFirstUpsCard, sharedSessionState, context)
    }
    LaunchedEffect(Unit) {
        HomeContentTrack(userPreference, isFirstShipVisit, sharedSessionState, context)
    }
    // Unlike savedStateHandle above, this reads currentBackStackEntry again on every
    // recomposition.
    val data = navController.currentBackStackEntry?.savedStateHandle
        ?.getLiveData<Boolean>("IsMINOLINLabelCreatedFlow")?.observeAsState()
    // When the flag is true, the resume data is replaced with RaldeDorState(null) and the key is
    // removed. The reset therefore happens once per write of the flag instead of on every
    // recomposition.
    if (data?.value == true) {
        raldeDor.raldeDorApiState.data = RaldeDorState(null)
        navController.currentBackStackEntry?.savedStateHandle?.remove<Boolean>("IsMINOLINLabelCreatedFlow")
    }
    HomeContent(
        navController,
        userPreference,
        raldeDor,
        savedStateHandle,
        homeScreenViewModel,
        context,
        sharedSessionState,
        showSnackBar,
        sharedSessionState.isScheduleAPickupClicked,
        onShipHistoryClicked,
    )
}

/**
 * Screen title marked as an accessibility heading. Its content description is built from the same
 * string as its text.
 */
@Composable
fun ShipTitle() {
    val label = AccessibilityIds.description(stringResource(2131825797))
    val tag = AccessibilityIds.testTag(stringResource(2131825776), stringResource(2131826271))
    Text(
        text = stringResource(2131825797),
        modifier = Modifier
            .padding(
                start = dimensionResource(2131165318),
                top = dimensionResource(2131165318),
                end = dimensionResource(2131165318),
                bottom = dimensionResource(2131165390)
            )
            .semantics { contentDescription = label }
            .semantics { heading() }
            .testTag(tag),
        color = if (isDarkTheme()) AppColors.DarkModeContent else AppColors.PrimaryText,
        textAlign = TextAlign.Start,
        style = MaterialTheme.typography.headlineMedium.copy(
            fontSize = dpToSp(dimensionResource(2131165439)),
            fontWeight = FontWeight.W900,
            fontStyle = FontStyle.Normal,
            lineHeight = dpToSp(dimensionResource(2131165447))
        )
    )
}

// Icon button that asks for the contacts permission, launches contact selection and navigates to ship page
@Composable
fun ContactPickerButton(
    navController: NavHostController,
    isUpsWorldShipRatingEnabled: Boolean,
    showNotSupportedContactError: MutableState<Boolean>,
    coroutineScope: CoroutineScope,
    userPreference: UserDataPreference,
) {
    // ACTION_PICK on the phone content URI asks the system picker for a phone entry. The chosen
    // row's URI comes back as the result's data.
    val launchContactIntent = Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI)
    var selectedContactUri: Uri? = null
    val context = LocalContext.current
    val description = AccessibilityIds.description(stringResource(2131820880))
    val tag = AccessibilityIds.testTag(stringResource(2131820881), stringResource(2131826252))
    // isGranted is read on every click. The observer below calls refresh() on ON_RESUME so that a
    // later click sees the current permission.
    val hasContactsPermission = PermissionGate(Manifest.permission.READ_CONTACTS)
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the gate instance, so a new gate gets a new observer. It is added only after a
    // denial. If the user then grants the permission in system settings and comes back, the next
    // ON_RESUME refreshes the gate and the following click opens the picker directly.
    val permissionObserver = remember(hasContactsPermission) {
        LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                hasContactsPermission.refresh()
            }
        }
    }
    // Registers nothing on start. It only removes the observer when the button leaves composition
    // or the owner or observer changes, which covers the case where a denial added it.
    DisposableEffect(lifecycleOwner, permissionObserver) {
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(permissionObserver)
        }
    }
    // Only RESULT_OK is handled, so a cancelled pick does nothing. A success without a data URI
    // raises the not-supported dialog in HomeContent, and a success with a URI navigates to
    // ShipPackageUI.
    val contactIntentLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                selectedContactUri = result.data?.data
                if (selectedContactUri == null) {
                    showNotSupportedContactError.value = true
                } else {
                    navController.navigate(ShipDestination.ShipPackageUI)
                }
            }
        }
    // After the system prompt, a grant opens the picker at once so the user need not tap again. A
    // denial registers the resume observer.
    val permissionLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                contactIntentLauncher.launch(launchContactIntent)
            } else {
                lifecycleOwner.lifecycle.addObserver(permissionObserver)
            }
        }
    val painter = if (isDarkTheme()) {
        painterResource(2131231226)
    } else {
        painterResource(2131231227)
    }
    Image(
        painter = painter,
        contentDescription = description,
        modifier = Modifier
            .padding(start = dimensionResource(2131165318))
            .clickable {
                // A granted permission opens the picker directly. Otherwise the permission request
                // runs and its callback decides what follows.
                if (hasContactsPermission.isGranted) {
                    contactIntentLauncher.launch(launchContactIntent)
                } else {
                    permissionLauncher.launch(Manifest.permission.READ_CONTACTS)
                }
            }
            .testTag(tag)
    )
}

/**
 * Icon and heading text for the in-progress card. The icon's description joins two strings through
 * AccessibilityIds.description, while the text's description uses only the first.
 */
@Composable
fun ShipCardLabel() {
    val iconDescription = AccessibilityIds.description(stringResource(2131826945), stringResource(2131823443))
    val label = AccessibilityIds.description(stringResource(2131826945))
    Icon(
        painter = painterResource(2131231536),
        contentDescription = iconDescription,
        modifier = Modifier.testTag(
            AccessibilityIds.testTag(stringResource(2131826950), stringResource(2131826252))
        ),
        tint = if (isDarkTheme()) AppColors.DarkModeContent else AppColors.Icon
    )
    Text(
        text = stringResource(2131826944),
        modifier = Modifier
            .padding(horizontal = dimensionResource(2131165659))
            .semantics { contentDescription = label }
            .semantics { heading() }
            .testTag(AccessibilityIds.testTag(stringResource(2131826950), stringResource(2131826271))),
        color = if (isDarkTheme()) AppColors.DarkModeContent else AppColors.PrimaryText,
        textAlign = TextAlign.Start,
        style = MaterialTheme.typography.titleMedium.copy(
            fontSize = dpToSp(dimensionResource(2131165276)),
            lineHeight = dpToSp(dimensionResource(2131165450))
        )
    )
}

/**
 * Count text followed by an icon, both colored for the current theme. The icon's test tag is built
 * from a description string nested inside testTag.
 */
@Composable
fun ShipCardCount() {
    val label = AccessibilityIds.description(stringResource(2131826946))
    val iconDescription = AccessibilityIds.description(stringResource(2131826946), stringResource(2131823443))
    Text(
        text = "0",
        modifier = Modifier
            .padding(start = dimensionResource(2131165659), end = dimensionResource(2131165398))
            .semantics { contentDescription = label }
            .semantics { heading() }
            .testTag(AccessibilityIds.testTag(stringResource(2131826948), stringResource(2131826271))),
        color = if (isDarkTheme()) AppColors.DarkModeContent else AppColors.PrimaryText,
        textAlign = TextAlign.Start,
        style = MaterialTheme.typography.titleMedium.copy(
            fontSize = dpToSp(dimensionResource(2131165276)),
            lineHeight = dpToSp(dimensionResource(2131165450))
        )
    )
    Icon(
        painter = painterResource(2131231405),
        contentDescription = iconDescription,
        modifier = Modifier.testTag(
            AccessibilityIds.testTag(
                AccessibilityIds.description(stringResource(2131826948), stringResource(2131823180)),
                stringResource(2131826252)
            )
        ),
        tint = if (isDarkTheme()) AppColors.DarkModeContent else AppColors.Icon
    )
}

/**
 * Card whose row navigates to InProgressShipmentsScreen. The weighted Spacer pushes the count to
 * the trailing edge. Because clickable comes after padding in the modifier chain, the row's
 * horizontal padding lies outside the touch area.
 */
@Composable
fun ShipCards(navController: NavHostController) {
    Card(
        modifier = Modifier
            .padding(
                start = dimensionResource(2131165318),
                end = dimensionResource(2131165318),
                bottom = dimensionResource(2131165390)
            )
            .heightIn(min = dimensionResource(2131165953)),
        shape = RoundedCornerShape(dimensionResource(2131165394)),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surface
        )
    ) {
        Row(
            modifier = Modifier
                .padding(start = dimensionResource(2131165387), end = dimensionResource(2131165435))
                .clickable { navController.navigate(ShipDestination.InProgressShipmentsScreen) },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            ShipCardLabel()
            Spacer(modifier = Modifier.weight(1.0f))
            ShipCardCount()
        }
    }
}

/**
 * Confirmation dialog for the label-created flow. Its button writes false under
 * "ShowLabelCreatedDialog" in the saved-state handle, which HomeContent observes to remove the
 * dialog. The button also logs the OK event with the label that selects that branch of
 * trackConfirmationEvent.
 */
@Composable
fun LabelCreatedDialog(
    preference: UserDataPreference,
    coroutineScope: CoroutineScope,
    savedStateHandle: SavedStateHandle?
) {
    // The view event is sent once each time the dialog enters composition.
    LaunchedEffect(Unit) {
        trackConfirmationEvent(preference, coroutineScope, "Ship a Package: FWS Guest shipping - Confirmation")
    }
    val title = stringResource(2131826403)
    val message = stringResource(2131823648)
    val buttonText = stringResource(2131824474)
    val titleTag = AccessibilityIds.testTag(stringResource(2131823643), stringResource(2131826254))
    val messageTag = AccessibilityIds.testTag(stringResource(2131823641), stringResource(2131826271))
    val buttonTag = AccessibilityIds.testTag(stringResource(2131823642), stringResource(2131826242))
    ConfirmDialog(
        title,
        message,
        titleTestTag = titleTag,
        descriptionTestTag = messageTag,
        buttonTestTag = buttonTag,
        buttonText = buttonText,
        onButtonClick = {
            savedStateHandle?.set("ShowLabelCreatedDialog", false)
            trackConfirmationEvent(
                preference,
                coroutineScope,
                "Ship a Package: FWS Guest shipping - Confirmation \"ok\" CTA"
            )
        }
    )
}

/**
 * Shows resume cards for the given list. When the list qualifies through isResumeShippingEnabled,
 * it also records an impression once per entry into composition and sets
 * AppConfig.isShipExperienceShown. ResumeShippingCards is called whether or not the list
 * qualifies.
 */
@Composable
fun ShipmentsList(
    list: ArrayList<SessionItems>,
    pickupWhereYouLeftOffEnabled: Boolean?,
    clickAction: (SessionItems) -> Unit,
) {
    if (isResumeShippingEnabled(list, pickupWhereYouLeftOffEnabled)) {
        LaunchedEffect(Unit) {
            trackResumeShippingImpression(list)
        }
        // This flag is set whenever the resume list qualifies. From then on RaldeDorSection
        // renders the list directly instead of waiting on the API state.
        AppConfig.isShipExperienceShown = true
    }
    ResumeShippingCards(list, clickAction)
}

fun trackConfirmationEvent(preference: UserDataPreference, coroutineScope: CoroutineScope, label: String) {
    // The label string selects which events fire. The OK label sends LanvoTro, optional
    // Google Analytics and a trace, then returns. Any label other than the two known ones sends
    // nothing.
    if (label == "Ship a Package: FWS Guest shipping - Confirmation \"ok\" CTA") {
        // The LanvoTro and tracker sends run inside the launched coroutine, while the trace below
        // is created and sent directly. The trace can therefore go out before the coroutine body
        // runs.
        coroutineScope.launch {
            val analyticsDetails = AnalyticsMapper.buttonClick(
                preference,
                "ShipAPackage/ShipPage/LabelCreatedPopup/Ok/Click",
                "Ship a Package: FWS Guest shipping - Confirmation \"ok\" CTA",
                "ShipAPackage"
            )
            // The same analyticsDetails map feeds both the LanvoTro JSON payload and the tracker
            // event.
            LanvoTro.sendEvent(
                72,
                "Ship a Package: FWS Guest shipping - Confirmation \"ok\" CTA",
                JSONObject(analyticsDetails)
            )
            if (Analytics.enabled) {
                val googleAnalyticsEvent = AnalyticsEvent(
                    "Ship a Package: FWS Guest shipping - Confirmation \"ok\" CTA",
                    analyticsDetails
                )
                // The tracker instance may be null, and the safe call then skips tracking.
                val analyticTracker: AnalyticsTracker? = AnalyticsTracker.instance()
                analyticTracker?.track(googleAnalyticsEvent)
            }
        }
        AnalyticsTrace.create("Ship A Package - Guest Shipping - Confirmation- PopUp- Ok-Click").send()
        return
    }
    // The view label logs only through Analytics.logEvent, using a screen-view mapping whose last
    // two arguments are null, and then sends the view trace.
    if (label == "Ship a Package: FWS Guest shipping - Confirmation") {
        coroutineScope.launch {
            Analytics.logEvent(
                "Ship a Package: FWS Guest shipping - Confirmation",
                AnalyticsMapper.screenView(
                    preference,
                    "ShipAPackage/ShipPage/LabelCreatedPopup/View",
                    "Ship a Package: FWS Guest shipping - Confirmation",
                    "ShipAPackage",
                    null,
                    null
                )
            )
        }
        AnalyticsTrace.create("Ship A Package - Guest Shipping - Confirmation- PopUp- View").send()
    }
}

/**
 * Routes a quick action coming from either the grid or the sheet. Each branch logs its own click
 * event, then navigates, calls the view model or invokes onShipHistoryClicked. SHIP_PACKAGE
 * instead sends its event through trackWhereAreShipping.
 */
fun handleMenuItemClick(
    item: ContentModel,
    homeScreenViewModel: HomeViewModel,
    navController: NavHostController,
    context: Context,
    isUpsWorldShipRatingEnabled: Boolean,
    userPreference: UserDataPreference,
    isScheduleAPickupClicked: MutableState<Boolean>,
    onShipHistoryClicked: (String) -> Unit
) {
    when (item) {
        ContentModel.SCHEDULE -> {
            Analytics.logEvent(
                "Ship Menu Landing Page - Schedule a Pickup",
                AnalyticsMapper.buttonClick(
                    userPreference,
                    "ShipAPackage/ShipPage/SchedulePickup",
                    "Ship Menu Landing Page - Schedule a Pickup",
                    "Schedule A Pickup"
                )
            )
            // isScheduleAPickupClicked is set to true only inside the callback given to
            // onScheduleClicked. The flag is the shared event state's own, passed down from
            // TelroTraScreen.
            homeScreenViewModel.onScheduleClicked {
                isScheduleAPickupClicked.value = true
            }
        }
        ContentModel.FIND_LOCATION -> {
            Analytics.logEvent(
                "Ship a Package: Ship Menu Landing Page - Find a Location",
                AnalyticsMapper.buttonClick(
                    userPreference,
                    "ShipAPackage/ShipPage/FindLocation",
                    "Ship a Package: Ship Menu Landing Page - Find a Location",
                    "ShipAPackage"
                )
            )
            navController.navigate(UpsPassAndLocatorDestination.StoreLocator("FROM_UNIVERSAL_LOCATOR"))
        }
        ContentModel.PICKUP_HISTORY -> {
            Analytics.logEvent(
                "Ship a Package: Ship Menu Landing Page - Pickup History",
                AnalyticsMapper.buttonClick(
                    userPreference,
                    "ShipAPackage/ShipPage/SchedulePickup",
                    "Ship a Package: Ship Menu Landing Page - Pickup History",
                    "Schedule A Pickup"
                )
            )
            // Uses the same onScheduleClicked gate as SCHEDULE, but inside the callback it
            // navigates to OutboundPickupHistory instead of setting the flag.
            homeScreenViewModel.onScheduleClicked {
                navController.navigate(ShipDestination.OutboundPickupHistory)
            }
        }
        ContentModel.SHIP_PACKAGE -> {
            // SHIP_PACKAGE clears isFromMinolinEntry and MINOLIN_ENTRY sets it, so the flag
            // reflects whichever of the two was chosen last. This tracking call runs directly,
            // unlike the launched one in ContactFooter.
            AppConfig.isFromMinolinEntry = false
            trackWhereAreShipping(userPreference)
            navController.navigate(ShipDestination.ShipPackageUI)
        }
        ContentModel.MINOLIN_ENTRY -> {
            // The flag is set before navigate, and the click event is logged after it.
            AppConfig.isFromMinolinEntry = true
            navController.navigate(ShipDestination.InProgressShipmentsScreen)
            Analytics.logEvent(
                "Ship a Package: Ship Menu Landing Page - MINOLIN Entry",
                AnalyticsMapper.buttonClick(
                    userPreference,
                    "ShipAPackage/ShipPage/MinolinEntry",
                    "Ship a Package: Ship Menu Landing Page - MINOLIN Entry",
                    "ShipAPackage"
                )
            )
        }
        ContentModel.SHIPPING_HISTORY -> {
            Analytics.logEvent(
                "Ship a Package: Ship Menu Landing Page - Shipping History",
                AnalyticsMapper.buttonClick(
                    userPreference,
                    "ShipAPackage/ShipPage/ShippingHistory",
                    "Ship a Package: Ship Menu Landing Page - Shipping History",
                    "ShipAPackage"
                )
            )
            // The shipping-history action passes the literal "fromMeTab" to the caller's callback.
            onShipHistoryClicked("fromMeTab")
        }
    }
}

fun trackWhereAreShipping(preference: UserDataPreference) {
    // Shared by ContactFooter and the SHIP_PACKAGE action, so both ways into ShipPackageUI log the
    // same event name and page path.
    val analyticsDetails = AnalyticsMapper.buttonClick(preference, "ShipAPackage/ShipPage/WhereAreShipping", "Ship a Package: Ship Menu Landing Page - Where are Shipping To? Click", "ShipAPackage")
    LanvoTro.sendEvent(72, "Ship a Package: Ship Menu Landing Page - Where are Shipping To? Click", JSONObject(analyticsDetails))
    // LanvoTro is always sent. The Google Analytics event is sent only when Analytics is
    // enabled and a tracker instance exists.
    if (Analytics.enabled) {
        val googleAnalyticsEvent = AnalyticsEvent("Ship a Package: Ship Menu Landing Page - Where are Shipping To? Click", analyticsDetails)
        AnalyticsTracker.instance()?.track(googleAnalyticsEvent)
    }
}
