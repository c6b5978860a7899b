/*
 * Builds the Compose UI for a store-locator entry screen that also holds a QR code card,
 * account-eligibility notices and several dialogs. StoreLocatorScreen is the root. It collects the
 * QR state and bitmap from the view model, shows eligibility loaders, popups and error snackbars,
 * and keeps a local MutableState<StoreLocatorEntryUIState> whose uiType chooses what
 * LocationStateContent draws. ObserveLocationEffects and requestLocationIfNeeded write that entry
 * state: the first reacts to the selected store and the nearby-store result, and the second shows
 * a loader, then either starts a lat/long search or settles on the results already held. Location
 * work needs the system location service switched on and at least one location permission granted,
 * and a fetch is tried only while no store is selected.
 */
@file:JvmName("StoreLocatorScreensKt")

package app.screens.actions

import android.content.Context
import android.content.Intent
import android.location.Address
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import tracking.AnalyticsTracker
import analytics2.AnalyticsEvent
import coil3.compose.k_2
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.lanvotro.instrument.LanvoTro
import app.support.AnalyticsMapper.buildButtonClickParams as buildAnalyticsAttributes
import app.support.joinWithUnderscore as combineContentDescription
import app.support.joinWithUnderscore as contentDescriptionOf
import app.support.dpToSp
import app.support.ErrorMessageTables.getErrorMessage
import app.support.Analytics.isTrackingEnabled
import app.ui.AlertDialogExtraParams as AlertDialogData
import app.ui.DeclineDialog as AppAlertDialog
import components.AppIcon
import app.ui.LoadingDialog
import app.ui.LoadingDialog as LoadingOverlay
import app.ui.theme2.AppColors.Companion.CardBorderDark
import app.ui.theme2.AppColors.Companion.CardBorderLight
import app.ui.theme2.AppColors.Companion.contentOnDark as ContentOnDark
import app.ui.theme2.Paddings as Dimensions
import app.ui.theme2.AppColors.Companion.iconTintLight as IconTintLight
import app.ui.theme2.AppColors.Companion.TextLight as TextColorLight
import dialogs.LocationPermissionDialog
import dialogs.ProgressLoader
import app.garbetor.AccountMaintenanceState as EligibilityState
import app.util.hasText
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import location.LastLocationSource
import app.support.Logger2
import app.qrcode2.FetchNonceOnStart
import app.qrcode2.NonceBitmapLoader
import app.qrcode2.QrViewModel as MyStoreViewModel
import org.json.JSONObject
import app.state.QrUiState as QrDetailState
import storecard.LocationErrorContent
import storecard.StoreDetailsCard
import storelocator.StoreLocatorEntryUIState
import storelocator.StoreLocatorUiType as StoreLocatorEntryUIType
import storelocator.StoreLocatorEvents
import storelocator.StoreLocatorState
import theme.isDarkTheme
import app.screen.compose.DataState as ApiStatus
import app.ui.state.IconParams as IconSpec
import androidx.navigation.NavHostController
/**
 * Shows a snackbar for a non-null message and does nothing for null. The message goes through
 * getErrorMessage first, so callers pass the raw message or code.
 */
@Composable
fun showSnackBarMessage(
    message: String?,
    context: Context,
    showSnackBar: (
        message: String,
        duration: SnackbarDuration,
        messageTag: String
    ) -> Unit
) {
    message?.let {
        // Keying on the message shows it once per distinct value. Later recompositions with the
        // same text do not show it again, but a new message does.
        LaunchedEffect(key1 = it) {
            showSnackBar(getErrorMessage(context, it), SnackbarDuration.Short, "")
        }
    }
}

/**
 * Row with a decorative icon and a heading-styled line of text. ActionIconLabel and NoticeMessage
 * use the same layout with a different icon and string.
 */
@Composable
fun InfoIconLabel() {
    Row(
        modifier = Modifier
            .padding(dimensionResource(2131166002))
            .wrapContentHeight(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has a null contentDescription, so screen readers skip it and read only the text
        // beside it. Its tint follows the current theme.
        Icon(
            painter = painterResource(id = R.drawable.ic_information),
            contentDescription = null,
            modifier = Modifier
                .padding(dimensionResource(2131165394))
                .width(dimensionResource(2131165317))
                .height(dimensionResource(2131165317))
                .align(Alignment.CenterVertically),
            tint = if (isDarkTheme()) ContentOnDark else IconTintLight
        )
        // Marked as a heading so accessibility services can jump to it. The text colour flips with
        // the theme, the same way the icon tint does.
        Text(
            text = stringResource(R.string.bill_my_account_relink_message_title),
            modifier = Modifier
                .padding(start = dimensionResource(2131165665))
                .align(Alignment.CenterVertically)
                .semantics { heading() },
            color = if (!isDarkTheme()) TextColorLight else ContentOnDark,
            style = MaterialTheme.typography.titleMedium.copy(
                fontSize = dpToSp(dimensionResource(2131165276)),
                lineHeight = dpToSp(dimensionResource(2131166007))
            )
        )
    }
}

/**
 * Same layout as InfoIconLabel, but with the action icon and the not-eligible title. A styling
 * change to one of these rows usually needs the same change in the others.
 */
@Composable
fun ActionIconLabel() {
    Row(
        modifier = Modifier
            .padding(dimensionResource(2131166002))
            .wrapContentHeight(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_action),
            contentDescription = null,
            modifier = Modifier
                .padding(dimensionResource(2131165394))
                .width(dimensionResource(2131165317))
                .height(dimensionResource(2131165317))
                .align(Alignment.CenterVertically),
            tint = if (isDarkTheme()) ContentOnDark else IconTintLight
        )
        Text(
            text = stringResource(R.string.bill_my_account_not_eligible_message_title),
            modifier = Modifier
                .padding(start = dimensionResource(2131165665))
                .align(Alignment.CenterVertically)
                .semantics { heading() },
            color = if (!isDarkTheme()) TextColorLight else ContentOnDark,
            style = MaterialTheme.typography.titleMedium.copy(
                fontSize = dpToSp(dimensionResource(2131165276)),
                lineHeight = dpToSp(dimensionResource(2131166007))
            )
        )
    }
}

/**
 * Draws one of two painters depending on selected. ExpandableSection uses it as the open or closed
 * marker for its header.
 */
@Composable
fun RadioIcon(selected: Boolean, modifier: Modifier) {
    val icon = if (selected) painterResource(id = R.drawable.ic_no_upc) else painterResource(id = R.drawable.ic_empty)
    // Sets up the icon through an IconSpec, not direct Icon arguments, because AppIcon takes its
    // painter, modifier, description and tint from that object.
    val iconSpec = IconSpec().apply {
        setPainter(icon)
        this.modifier = modifier
        setContentDescription(contentDescriptionOf(""))
        tint = if (isDarkTheme()) ContentOnDark else TextColorLight
    }
    AppIcon(iconSpec)
}

/**
 * Shows the not-eligible popup while state.isNotEligibleAlertShown is true, and sends the
 * analytics for it.
 */
@Composable
internal fun EligibilityPopup(
    state: StoreLocatorState,
    events: StoreLocatorEvents,
    viewModel: MyStoreViewModel
) {
    if (state.isNotEligibleAlertShown.value) {
        // The effect is keyed on Unit, but it sits inside the if, so it leaves composition when
        // the flag goes false. It runs again each time the popup is shown, not just once per
        // screen.
        LaunchedEffect(key1 = Unit) {
            // Builds the attributes once from the user data value read when the effect starts. The
            // same map feeds both the instrumentation JSON and the tracker event.
            val attributes = buildAnalyticsAttributes(
                viewModel.userDataFlow.value,
                "HomePage/ManageMelroNix",
                "Acme Depot - Manage BMA Screen - Account not eligible popup",
                "ManageMelroNix"
            )
            LanvoTro.sendEvent(
                72,
                "Acme Depot - Manage BMA Screen - Account not eligible popup",
                JSONObject(attributes)
            )
            // LanvoTro and the log always receive the event; only the
            // AnalyticsTracker call depends on the tracking flag, and it is skipped when
            // getInstance returns null.
            if (isTrackingEnabled) {
                val event = AnalyticsEvent("Acme Depot - Manage BMA Screen - Account not eligible popup", attributes)
                AnalyticsTracker.getInstance()?.track(event)
            }
            Logger2.event("Acme Depot - Manage BMA Screen - Account not eligible popup")
        }
        // Both callbacks only clear the flag. Clearing it removes the dialog and the analytics
        // effect on the next recomposition.
        ConfirmDialog(
            { state.isNotEligibleAlertShown.value = false },
            { state.isNotEligibleAlertShown.value = false }
        )
    }
}

/**
 * Reacts to the account-maintenance request status: a loading dialog while it runs, a snackbar on
 * error, and nothing in any other state.
 */
@Composable
internal fun EligibilityContent(
    eligibilityState: EligibilityState,
    context: Context,
    state: StoreLocatorState,
    showSnackBar: (
        message: String,
        duration: SnackbarDuration,
        messageTag: String
    ) -> Unit
) {
    when (eligibilityState.dataState) {
        ApiStatus.LOADING -> {
            LoadingDialog {}
        }
        ApiStatus.ERROR -> {
            // Keyed on Unit, so the snackbar appears once while the ERROR branch stays composed.
            // The text is read from state.accountMaintenance, which the screen also passes in here
            // as eligibilityState.
            LaunchedEffect(key1 = Unit) {
                showSnackBar(
                    getErrorMessage(context, state.accountMaintenance.value.message),
                    SnackbarDuration.Short,
                    ""
                )
            }
        }
        else -> {
        }
    }
}


/**
 * Shows the inline loader only while the shared-session request is LOADING. Any other status draws
 * nothing.
 */
@Composable
internal fun EligibilityScaffold(
    context: Context,
    state: StoreLocatorState,
    showSnackBar: (
        message: String,
        duration: SnackbarDuration,
        messageTag: String
    ) -> Unit
) {
    if (state.sharedSession.value.dataState == ApiStatus.LOADING) {
        LoadingIndicator()
    }
}

/**
 * Not-eligible dialog built from five strings. onDismissClick is passed for both of the last two
 * callbacks, so every way out other than confirm runs the same code.
 */
@Composable
fun ConfirmDialog(onConfirmClick: () -> Unit, onDismissClick: () -> Unit) {
    AppAlertDialog(
        AlertDialogData(
            stringResource(id = R.string.bill_my_account_not_eligible_msg),
            stringResource(id = R.string.bill_my_account_not_eligible_title),
            stringResource(id = R.string.btn_not_now),
            stringResource(id = 2131821261),
            stringResource(id = R.string.alert_bma_not_at_this_time)
        ),
        { onConfirmClick() },
        { onDismissClick() },
        { onDismissClick() }
    )
}

/**
 * Centered row with an icon and the not-eligible message. The icon tint and the light-theme text
 * colour use the same colour resource.
 */
@Composable
fun NoResultsMessage() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = dimensionResource(2131165659)),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_no_mbox),
            contentDescription = null,
            tint = colorResource(2131100253)
        )
        Text(
            text = stringResource(R.string.bill_my_account_not_eligible_message),
            modifier = Modifier.padding(horizontal = dimensionResource(2131165664)),
            color = if (!isDarkTheme()) colorResource(2131100253) else colorResource(2131100720),
            style = MaterialTheme.typography.titleMedium.copy(
                fontSize = dpToSp(dimensionResource(2131165862)),
                fontWeight = FontWeight(500),
                lineHeight = dpToSp(dimensionResource(2131165443))
            )
        )
    }
}

/**
 * Collapsible "billing accounts" section. rememberSaveable keeps the open or closed state across
 * configuration changes and process recreation.
 */
@Composable
fun ExpandableSection() {
    val isExpanded = rememberSaveable { mutableStateOf(false) }
    Column(modifier = Modifier.fillMaxSize()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(2131165318))
                // Tapping the header shows or hides the section content
                .clickable { isExpanded.value = !isExpanded.value },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = stringResource(R.string.billing_accounts),
                modifier = Modifier
                    .padding(start = dimensionResource(2131165665))
                    .align(Alignment.CenterVertically)
                    .semantics { heading() },
                color = if (!isDarkTheme()) TextColorLight else ContentOnDark,
                style = MaterialTheme.typography.titleMedium.copy(
                    fontSize = dpToSp(dimensionResource(2131165276)),
                    lineHeight = dpToSp(dimensionResource(2131166007))
                )
            )
            // The marker shows the selected painter while the section is open and the other one
            // while it is closed.
            RadioIcon(isExpanded.value, Modifier.align(Alignment.CenterVertically))
        }
        // The body grows and fades in when opened, and shrinks and fades out when closed. It
        // leaves the layout entirely when hidden.
        AnimatedVisibility(
            visible = isExpanded.value,
            enter = expandVertically() + fadeIn(),
            exit = shrinkVertically() + fadeOut()
        ) {
            Column {
                InfoIconLabel()
                ActionIconLabel()
                NoticeMessage()
            }
        }
    }
}

/**
 * Error placeholder. Box stacks later children on top, so ErrorMessageContent draws over the
 * centered blurred image.
 */
@Composable
fun FooterBox() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        IconImage(Modifier.align(Alignment.Center))
        ErrorMessageContent()
    }
}

/**
 * Bordered card that holds the subtitle, the QR image area and the expandable notices. Navigation,
 * snackbar and login callbacks pass straight through to StoreImageSection.
 */
@Composable
internal fun QrDetailCard(
    qrDetailState: QrDetailState,
    qrBitmap: ImageBitmap?,
    viewModel: MyStoreViewModel,
    showSnackBar: (
        message: String,
        duration: SnackbarDuration,
        messageTag: String
    ) -> Unit,
    navController: NavHostController,
    showLoginScreen: () -> Unit
) {
    val context = LocalContext.current
    // Only the border colour depends on the theme. The width comes from the same dimension
    // resource in both branches.
    val border = if (!isDarkTheme()) {
        BorderStroke(dimensionResource(2131166000), CardBorderLight)
    } else {
        BorderStroke(dimensionResource(2131166000), CardBorderDark)
    }
    // The padding modifier goes through k_2.c before it reaches the Card.
    Card(
        modifier = k_2.c(
            Modifier
                .fillMaxWidth()
                .padding(
                    start = dimensionResource(2131165318),
                    top = dimensionResource(2131165393),
                    end = dimensionResource(2131165318),
                    bottom = dimensionResource(2131166002)
                )
        ),
        shape = RoundedCornerShape(Dimensions().medium),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        border = border
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            SubtitleText()
            StoreImageSection(viewModel, context, showSnackBar, qrDetailState, qrBitmap, navController, showLoginScreen)
            ExpandableSection()
        }
    }
}

@Composable
internal fun StoreImageSection(
    viewModel: MyStoreViewModel,
    context: Context,
    showSnackBar: (
        message: String,
        duration: SnackbarDuration,
        messageTag: String
    ) -> Unit,
    state: QrDetailState,
    qrBitmap: ImageBitmap?,
    navController: NavHostController,
    showLoginScreen: () -> Unit
) {
    Column(
        modifier = k_2.b(Modifier)
            .fillMaxSize()
            .background(colorResource(2131100701), RectangleShape)
    ) {
        // The login prompt is drawn on top of whichever branch below is chosen. It does not
        // replace the QR content.
        if (state.showLoginDialog) {
            LoginPromptDialog(viewModel, navController, showLoginScreen)
        }
        if (hasText(state.nonce)) {
            // Keyed on the nonce, so a new nonce starts a fresh bitmap load. A recomposition with
            // the same nonce does not reload. Until qrBitmap arrives through the view model flow,
            // the placeholder is shown.
            LaunchedEffect(key1 = state.nonce) {
                NonceBitmapLoader(state.nonce, context, viewModel).load()
            }
            if (qrBitmap == null) {
                IconImage(Modifier.align(Alignment.CenterHorizontally))
            } else {
                Image(
                    bitmap = qrBitmap,
                    contentDescription = null,
                    modifier = k_2.b(
                        Modifier
                            .align(Alignment.CenterHorizontally)
                            .size(dimensionResource(2131165919))
                            .padding(Dimensions().medium)
                    ).clip(RoundedCornerShape(dimensionResource(2131166002))),
                    contentScale = ContentScale.Fit
                )
            }
        } else if (state.state == ApiStatus.ERROR) {
            // The snackbar fires only for a message with text. FooterBox is shown for every error,
            // whatever the message.
            if (hasText(state.message)) {
                showSnackBarMessage(state.message, context, showSnackBar)
            }
            FooterBox()
        } else {
            IconImage(Modifier.align(Alignment.CenterHorizontally))
        }
    }
}

/**
 * Third row of the expandable section, in the same layout as InfoIconLabel, with its own icon and
 * the post-relink text.
 */
@Composable
fun NoticeMessage() {
    Row(
        modifier = Modifier
            .padding(dimensionResource(2131166002))
            .wrapContentHeight(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(id = 2131231437),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(dimensionResource(2131165394))
                .width(dimensionResource(2131165317))
                .height(dimensionResource(2131165317)),
            tint = if (isDarkTheme()) ContentOnDark else IconTintLight
        )
        Text(
            text = stringResource(R.string.bill_my_account_post_relink_info),
            modifier = Modifier
                .padding(start = dimensionResource(2131165665))
                .align(Alignment.CenterVertically)
                .semantics { heading() },
            color = if (!isDarkTheme()) TextColorLight else ContentOnDark,
            style = MaterialTheme.typography.titleMedium.copy(
                fontSize = dpToSp(dimensionResource(2131165276)),
                lineHeight = dpToSp(dimensionResource(2131166007))
            )
        )
    }
}

/**
 * Bold, centered instruction text at the top of the QR card. Its colour is chosen by theme from
 * two colour resources.
 */
@Composable
fun SubtitleText() {
    Text(
        text = stringResource(R.string.bill_my_account_manage_accounts_instruction_text),
        modifier = Modifier.padding(dimensionResource(2131165657)),
        color = if (!isDarkTheme()) colorResource(2131100724) else colorResource(2131100720),
        style = MaterialTheme.typography.titleMedium.copy(
            fontSize = dpToSp(dimensionResource(2131165980)),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            lineHeight = dpToSp(dimensionResource(2131165390))
        )
    )
}

/**
 * Login prompt dialog. Its content descriptions are built by combining pairs of strings, so screen
 * readers hear a longer label than the visible text.
 */
@Composable
fun LoginPromptDialog(
    viewModel: MyStoreViewModel,
    navController: NavHostController,
    showLoginScreen: () -> Unit
) {
    val dialogData = AlertDialogData(
        stringResource(2131822542),
        stringResource(2131823781),
        stringResource(2131823787),
        stringResource(2131821261),
        stringResource(2131822542),
        combineContentDescription(stringResource(2131823781), stringResource(2131826271)),
        combineContentDescription(stringResource(2131822542), stringResource(2131826254)),
        combineContentDescription(stringResource(2131823781), stringResource(2131826271)),
        combineContentDescription(stringResource(2131823787), stringResource(2131826242)),
        combineContentDescription(stringResource(2131821261), stringResource(2131826242))
    )
    // The first callback hands navigation to viewModel.onLoginDialogDismissed, the second opens
    // the login screen, and the third does nothing.
    AppAlertDialog(
        dialogData,
        { viewModel.onLoginDialogDismissed(navController) },
        { showLoginScreen() },
        {}
    )
}

/**
 * Blurred placeholder image with a loading overlay on top. It is used while no QR bitmap exists,
 * and behind the error content.
 */
@Composable
fun IconImage(modifier: Modifier) {
    // The caller's modifier is chained onto both the Box and the inner Image. An alignment passed
    // in therefore applies at both levels.
    Box(
        modifier = modifier
            .size(dimensionResource(2131165919))
            .padding(Dimensions().medium)
            .fillMaxWidth()
            .clip(RoundedCornerShape(dimensionResource(2131166002)))
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_upc),
            contentDescription = null,
            modifier = modifier
                .fillMaxSize()
                .blur(dimensionResource(2131165430))
        )
        // Drawn last, so it sits above the blurred image inside the Box.
        LoadingOverlay()
    }
}

/**
 * Root screen that links permissions, location lookup, eligibility UI, the nearby-store entry and
 * the QR card. Several paths below lead to requestLocationIfNeeded, which does nothing once a
 * store is selected.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalPermissionsApi::class)
@Composable
internal fun StoreLocatorScreen(
    navController: NavHostController,
    viewModel: MyStoreViewModel,
    showSnackBar: (
        message: String,
        duration: SnackbarDuration,
        messageTag: String
    ) -> Unit,
    showLoginScreen: () -> Unit,
    state: StoreLocatorState,
    events: StoreLocatorEvents
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val title = stringResource(2131825144)
    // Both flows are collected as Compose state, so a new QR state or bitmap recomposes the card.
    val qrDetailState = viewModel.qrStateFlow.collectAsState()
    val qrBitmap = viewModel.nonceFlow.collectAsState()
    // Plain remember: the entry state is rebuilt on configuration change and then filled again by
    // the effects below.
    val storeLocatorEntryUIState = remember { mutableStateOf(StoreLocatorEntryUIState()) }
    val isNavigationHandled = rememberSaveable { mutableStateOf(false) }
    val isListView = rememberSaveable { mutableStateOf(false) }
    val showLocationDialog = remember { mutableStateOf(false) }
    val locationResult = state.locations
    val eligibilityState = state.accountMaintenance.value

    // These three run on every composition. Each one decides for itself, from the shared state,
    // whether to draw anything.
    EligibilityScaffold(context, state, showSnackBar)
    EligibilityPopup(state, events, viewModel)
    EligibilityContent(eligibilityState, context, state, showSnackBar)
    // Same pattern as EligibilityContent, but for the nearby-locations request: a loading dialog,
    // or a one-time snackbar on error.
    when (locationResult.value.dataState) {
        ApiStatus.LOADING -> {
            LoadingDialog {}
        }
        ApiStatus.ERROR -> {
            LaunchedEffect(key1 = Unit) {
                showSnackBar(
                    getErrorMessage(context, locationResult.value.message),
                    SnackbarDuration.Short,
                    ""
                )
            }
        }
        else -> {
        }
    }
    LaunchedEffect(key1 = Unit) {
        // Builds the event collector and invokes its result inside a Unit-keyed effect, so it
        // starts once when the screen enters composition.
        CollectMelroNixEvents(state.accountEvents, navController, state.isNotEligibleAlertShown, viewModel)()
    }
    // The callback accepts either coarse or fine: one granted entry is enough to request the
    // location. If every entry is denied, the explanation dialog opens.
    val locationPermissionState = rememberMultiplePermissionsState(
        listOf("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
    ) { result ->
        if (result.values.any { it }) {
            // The result callback checks only the grants. It does not check whether location
            // services are on, unlike hasLocationPermission.
            requestLocationIfNeeded(
                context, events, coroutineScope, state,
                state.locationFilter.value.currentLocation, storeLocatorEntryUIState
            )
        } else {
            showLocationDialog.value = true
        }
    }
    if (showLocationDialog.value) {
        // Confirming closes the dialog and asks for the location again. Dismissing only closes it.
        LocationPermissionDialog(
            {
                showLocationDialog.value = false
                requestLocationIfNeeded(
                    context, events, coroutineScope, state,
                    state.locationFilter.value.currentLocation, storeLocatorEntryUIState
                )
            },
            { showLocationDialog.value = false }
        )
    }
    // Runs after returning from the system settings screen. It checks again both that services are
    // on and that a permission is granted.
    val settingsLauncher = rememberLauncherForActivityResult(StartActivityForResult()) {
        if (hasLocationPermission(context, locationPermissionState)) {
            requestLocationIfNeeded(
                context, events, coroutineScope, state,
                state.locationFilter.value.currentLocation, storeLocatorEntryUIState
            )
        } else {
            showLocationDialog.value = true
        }
    }
    // Location became available while the entry still shows the "location unavailable" state
    if (!viewModel.isLoading.collectAsState().value && hasLocationPermission(context, locationPermissionState) &&
        storeLocatorEntryUIState.value.uiType == StoreLocatorEntryUIType.LocationPermissionUI
    ) {
        // This call runs during composition, not in an effect. With no store selected, it switches
        // uiType to ShouldShowLoader first, so this condition fails on the next composition.
        requestLocationIfNeeded(
            context, events, coroutineScope, state,
            state.locationFilter.value.currentLocation, storeLocatorEntryUIState
        )
    }
    // On first composition, the token observer starts before the location check. The permission
    // request is made only when hasLocationPermission is false, which includes the case where
    // services are off even though permission is granted.
    LaunchedEffect(key1 = Unit) {
        viewModel.observeAuthToken()
        if (hasLocationPermission(context, locationPermissionState)) {
            requestLocationIfNeeded(
                context, events, coroutineScope, state,
                state.locationFilter.value.currentLocation, storeLocatorEntryUIState
            )
        } else {
            locationPermissionState.launchMultiplePermissionRequest()
        }
    }
    // Restarts whenever uiType changes. When ObserveLocationEffects resolves to NONE (no valid
    // selected store), it starts a nearby-store lookup, provided location is usable.
    LaunchedEffect(key1 = storeLocatorEntryUIState.value.uiType) {
        if (storeLocatorEntryUIState.value.uiType == StoreLocatorEntryUIType.NONE &&
            hasLocationPermission(context, locationPermissionState)
        ) {
            requestLocationIfNeeded(
                context, events, coroutineScope, state,
                state.locationFilter.value.currentLocation, storeLocatorEntryUIState
            )
        }
    }
    // Both effects inside keep the entry state in step with the selected store and the
    // nearby-store result.
    ObserveLocationEffects(state, storeLocatorEntryUIState)
    val pullToRefreshState = rememberPullToRefreshState()
    // isRefreshing stays false, so the indicator is not kept visible by state. It is hidden by
    // animateToHidden once the nonce fetch's run call returns.
    PullToRefreshBox(
        isRefreshing = false,
        onRefresh = {
            coroutineScope.launch {
                FetchNonceOnStart(viewModel).run()
                pullToRefreshState.animateToHidden()
            }
        },
        modifier = k_2.c(Modifier.fillMaxSize()),
        state = pullToRefreshState
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            Text(text = title)
            // The settings action opens the system location-source settings through the launcher,
            // so the result callback above runs on return.
            LocationStateContent(navController, storeLocatorEntryUIState) {
                settingsLauncher.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            QrDetailCard(
                qrDetailState.value,
                qrBitmap.value,
                viewModel,
                showSnackBar,
                navController,
                showLoginScreen
            )
        }
    }
}

/**
 * Maps the entry's uiType to one view. NONE and any other value draw nothing, which leaves space
 * while a lookup is pending.
 */
@Composable
internal fun LocationStateContent(
    navController: NavHostController,
    state: MutableState<StoreLocatorEntryUIState>,
    openSettingClick: () -> Unit
) {
    val uiType = state.value.uiType
    val dropLocation = state.value.myStoreLocatorData
    when (uiType) {
        StoreLocatorEntryUIType.ShouldShowLoader -> {
            LoadingIndicator()
        }
        StoreLocatorEntryUIType.ClosestStoreUI -> {
            // ClosestStoreUI and MyStoreUI use the same card and differ only in the isMyStore
            // flag. Both read the store from myStoreLocatorData.
            StoreDetailsCard(navController = navController, isMyStore = false, dropLocation = dropLocation)
        }
        StoreLocatorEntryUIType.LocationPermissionUI -> {
            // The permission case and the find-your-store case share LocationErrorContent. The
            // first argument tells them apart: true for the permission case.
            LocationErrorContent(true, navController, openSettingClick)
        }
        StoreLocatorEntryUIType.MyStoreUI -> {
            StoreDetailsCard(navController = navController, isMyStore = true, dropLocation = dropLocation)
        }
        StoreLocatorEntryUIType.FindYourStoreUI -> {
            LocationErrorContent(false, navController, openSettingClick)
        }
        else -> {
        }
    }
}

/**
 * Full-width loader used both for the shared-session wait and for ShouldShowLoader on the entry.
 */
@Composable
fun LoadingIndicator() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        ProgressLoader(dimensionResource(2131165913), 0f)
    }
}

/**
 * Writes the entry state from two inputs. A selected store always decides the entry, and the
 * nearby-store list applies only while nothing is selected.
 */
@Composable
fun ObserveLocationEffects(
    state: StoreLocatorState,
    entryState: MutableState<StoreLocatorEntryUIState>,
) {
    // Runs again whenever the selected location value changes. While it loads, the entry shows the
    // loader.
    LaunchedEffect(key1 = state.selectedLocation.value) {
        if (state.selectedLocation.value.isLoading) {
            entryState.value = entryState.value.copy(uiType = StoreLocatorEntryUIType.ShouldShowLoader)
        } else {
            val store = state.selectedLocation.value.dropLocationModel
            // A store is treated as "my store" only when its locationId has text. A null store and
            // a store with a blank id both give NONE, which makes the screen start a nearby
            // lookup.
            val uiType = if (store == null) {
                StoreLocatorEntryUIType.NONE
            } else if (hasText(store.locationId)) {
                StoreLocatorEntryUIType.MyStoreUI
            } else {
                StoreLocatorEntryUIType.NONE
            }
            entryState.value = entryState.value.copy(uiType = uiType, myStoreLocatorData = store)
        }
    }
    // Runs again whenever the nearby-store result changes. It reads the selected location at that
    // moment, and writes nothing if a store is selected.
    LaunchedEffect(key1 = state.locations.value) {
        // Nearby stores only matter when no store has been selected
        if (state.selectedLocation.value.dropLocationModel == null) {
            val nearbyStores = state.locations.value
            val stores = nearbyStores.dropLocations
            if (nearbyStores.dataState == ApiStatus.LOADING) {
                entryState.value = entryState.value.copy(uiType = StoreLocatorEntryUIType.ShouldShowLoader)
            } else if (!stores.isNullOrEmpty()) {
                val current = entryState.value.myStoreLocatorData
                // A nearby result never replaces an entry whose store is marked isMyStore true. A
                // null flag counts as not mine, so the nearest store is shown.
                if ((current == null || current.isMyStore != true) && stores != null) {
                    // Relies on the list being ordered nearest-first. Only the first store is
                    // shown, for example the first of three results.
                    stores.firstOrNull()?.let { nearest ->
                        entryState.value = entryState.value.copy(
                            uiType = StoreLocatorEntryUIType.ClosestStoreUI,
                            myStoreLocatorData = nearest
                        )
                    }
                }
            } else if (nearbyStores.dataState == ApiStatus.SUCCESS || nearbyStores.dataState == ApiStatus.ERROR) {
                entryState.value = entryState.value.copy(uiType = StoreLocatorEntryUIType.FindYourStoreUI)
            }
        }
    }
}


/**
 * Starts a lat/long store search from the last known location, but only while no store is
 * selected. Otherwise it returns with no change.
 */
fun requestLocationIfNeeded(
    context: Context,
    event: StoreLocatorEvents,
    coroutineScope: CoroutineScope,
    storeLocatorState: StoreLocatorState,
    address: Address?,
    storeLocatorEntryUIState: MutableState<StoreLocatorEntryUIState>
) {
    if (storeLocatorState.selectedLocation.value.dropLocationModel == null) {
        // The entry is set to Loading before the fetch starts, so the Loading branch renders until
        // the search's stores replace it.
        storeLocatorEntryUIState.value =
            storeLocatorEntryUIState.value.copy(uiType = StoreLocatorEntryUIType.ShouldShowLoader)
        // The last known location may be null, for example on a fresh device. In that case no
        // search is made and the entry settles from the stores already held.
        val location = LastLocationSource(context).lastLocation()
        // Example: last location 40.1,-75.2 against address 40.1,-75.3. The latitudes match, so no
        // search runs. The entry becomes ClosestStoreUI if stores are already held, otherwise
        // FindYourStoreUI.
        if (location != null && isLocationChanged(location.latitude, location.longitude, address)) {
            // The coordinates are sent as decimal strings. The results come back through
            // state.locations, where ObserveLocationEffects replaces the loader.
            event.getStoreLocatorByLatLng(location.latitude.toString(), location.longitude.toString(), "", "FROM_UPS_STORE_LOCATOR")
        } else {
            // No search is fired: the stores already found, or none, replace the Loading entry.
            storeLocatorEntryUIState.value = storeLocatorEntryUIState.value.copy(
                uiType = if (storeLocatorState.locations.value.dropLocations.isNullOrEmpty()) StoreLocatorEntryUIType.FindYourStoreUI
                else StoreLocatorEntryUIType.ClosestStoreUI
            )
        }
    }
}

/**
 * Returns true only when both latitude and longitude differ from the address. A null address makes
 * both comparisons true, so the first lookup always counts as changed.
 */
fun isLocationChanged(
    latitude: Double,
    longitude: Double,
    address: Address?
): Boolean {
    return latitude != address?.latitude && longitude != address?.longitude
}

/**
 * Location counts as usable only when the system location service is on and at least one of the
 * listed permissions is granted. A null context gives false.
 */
@OptIn(ExperimentalPermissionsApi::class)
fun hasLocationPermission(
    context: Context?,
    locationPermissionState: MultiplePermissionsState
): Boolean {

    // LocationManager.isLocationEnabled comes from the platform. When services are off, the result
    // is false even if permissions are granted, which sends callers to the permission request or
    // the dialog path.
    if ((context?.getSystemService(Context.LOCATION_SERVICE) as? android.location.LocationManager)?.isLocationEnabled == true) {
        return locationPermissionState.permissions.any {
            it.status.isGranted
        }
    }
    return false
}
