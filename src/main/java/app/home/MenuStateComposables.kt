/*
 * Builds the per-shipment "more options" dropdown for the tracking lists in Compose and carries
 * out whichever action the user picks. TrackItemMoreOptionsMenu hosts a DropdownMenu whose
 * content, MoreOptionsMenuItems, lays out copy, nickname and share rows, then the conditional
 * delivery rows from ChangeDeliveryMenuItems, then remove, each as a MenuItemRow. Every row first
 * closes the menu by clearing the shared expanded state, then reports a MenuAction through
 * onMoreMenuClicked. handleMoreOptionAction turns that MenuAction into a clipboard copy, a
 * navigation, a share intent, a view model call or removeFromList, and most of these paths log an
 * analytics event through sendMoreOptionsEvent. ChangeDeliveryDialog and its title, text and
 * button composables form a confirm dialog whose visibility lives in the caller's openDialog
 * state.
 */
package app.home

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavHostController
import com.lanvotro.instrument.LanvoTro
import com.galberio.mobile.android.core.model.CoreBuilder
import com.galberio.mobile.android.login.userlogin.LoginStatus
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.navigation.destination.TrackDestination
import com.galberio.mobile.android.tracking.home.model.DCOServiceCodeData
import com.galberio.mobile.android.tracking.home.model.HomePageTrackItem
import com.galberio.mobile.android.tracking.home.model.ToMeShipments
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import tracking.AnalyticsTracker as AnalyticsTrackerHolder
import app.support.Analytics
import analytics2.AnalyticsEvent
import app.support.AnalyticsMapper
import app.support.AppConfig
import app.support.MenuAction
import app.support.TabType
import app.support.trackListCopyNumberParams
import app.support.accessibilityText as accessibilityDescription
import app.support.automationTag
import app.support.dpToSp
import app.support.isRestrictedServiceLevel
import app.support.openChangeDelivery
import app.ui.theme2.AppColors
import app.account3.HomeViewModel
import theme.isDarkTheme as isDarkMode

/**
 * Renders up to two optional rows, each followed by its own divider, and nothing at all until the
 * view model reports secondary data loaded or while on the delivered tab. Both rows are gated by
 * viewModel.containsEmailAlert, but with different eligibility as the second argument: the
 * change-delivery row uses consolidatedDcoEligibility and the driver-instructions row uses
 * deliveryEligibility.first. Return services never get either row, and the driver-instructions row
 * is also hidden when isRestrictedServiceLevel(serviceLevelCode) is true.
 */
@Composable
fun ChangeDeliveryMenuItems(
    tabType: TabType?,
    viewModel: HomeViewModel,
    consolidatedDcoEligibility: Boolean,
    expanded: MutableState<Boolean>,
    onMoreMenuClicked: (MenuAction) -> Unit,
    deliveryEligibility: Pair<Boolean, Boolean>,
    serviceCodeData: DCOServiceCodeData,
    serviceLevelCode: String,
    isReturnService: Boolean
) {
    // As built by MoreOptionsMenuItems, first is delivery-instructions add-or-change eligibility
    // and second is security-code eligibility; second is passed to both containsEmailAlert checks.
    val securityCodeEligible = deliveryEligibility.second
    val changeDeliveryTextCntDesc = accessibilityDescription(stringResource(2131821443))
    val changeDeliveryTextTestTag = automationTag(stringResource(2131821414), stringResource(2131826271))
    // The driver-instructions text description is derived from the same string resource as that
    // row's visible label.
    val sysaTorTextCntDesc = accessibilityDescription(stringResource(2131822599))
    val sysaTorTextTestTag = automationTag(stringResource(2131822600), stringResource(2131826271))
    // Scope bound to this composable's place in composition; only the change-delivery click runs
    // its callback inside a coroutine from it, while the driver-instructions click calls its
    // callback directly.
    val coroutineScope = rememberCoroutineScope()
    if (viewModel.isSecondaryDataLoaded.value && tabType != TabType.DELIVERED_TAB) {
        if (viewModel.containsEmailAlert(tabType, consolidatedDcoEligibility, securityCodeEligible, serviceCodeData) &&
            !isReturnService
        ) {
            // Change-delivery row; selecting it reports MenuAction.CHANGE_DELIVERY, which
            // handleMoreOptionAction forwards to viewModel.getWelviNixOptions.
            MenuItemRow(
                label = stringResource(2131821413),
                icon = painterResource(2131231347),
                onClicked = {
                    expanded.value = false
                    coroutineScope.launch { onMoreMenuClicked(MenuAction.CHANGE_DELIVERY) }
                },
                cntDesc = accessibilityDescription(stringResource(2131821420)),
                textCntDesc = changeDeliveryTextCntDesc,
                testTag = automationTag(stringResource(2131821421), stringResource(2131826252)),
                textTestTag = changeDeliveryTextTestTag,
                isSelected = false
            )
            // Divider sits inside the if, so it appears only when its row does and no stray
            // divider is left when the row is hidden.
            MenuDivider()
        }
        // Example: a non-return item with deliveryEligibility.first true still loses this row if
        // isRestrictedServiceLevel returns true for serviceLevelCode.
        if (viewModel.containsEmailAlert(tabType, deliveryEligibility.first, securityCodeEligible, serviceCodeData) &&
            !isRestrictedServiceLevel(serviceLevelCode) && !isReturnService
        ) {
            // Driver-instructions row; handleMoreOptionAction branches on login state and sysaTor
            // availability for this action.
            MenuItemRow(
                label = stringResource(2131822599),
                icon = painterResource(2131231386),
                onClicked = {
                    expanded.value = false
                    onMoreMenuClicked(MenuAction.DRIVER_INSTRUCTIONS)
                },
                cntDesc = accessibilityDescription(stringResource(2131822591)),
                textCntDesc = sysaTorTextCntDesc,
                testTag = automationTag(stringResource(2131822592), stringResource(2131826252)),
                textTestTag = sysaTorTextTestTag,
                isSelected = false
            )
            MenuDivider()
        }
    }
}

/**
 * Confirm dialog for changing delivery. Tapping outside, cancel and OK all set openDialog to
 * false; OK additionally opens the change-delivery flow for oneZNumber.
 */
@Composable
fun ChangeDeliveryDialog(
    openDialog: MutableState<Boolean>,
    context: Context,
    oneZNumber: String,
    userDataPreference: UserDataPreference
) {
    // In landscape usePlatformDefaultWidth is false, so the platform width cap is dropped and the
    // fillMaxWidth modifier can widen the dialog; in portrait the platform default width applies.
    val properties = DialogProperties(
        usePlatformDefaultWidth = context.resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE
    )
    val containerColor = if (isDarkMode()) AppColors.DialogBackgroundDark else AppColors.White
    AlertDialog(
        onDismissRequest = { openDialog.value = false },
        confirmButton = { ChangeDeliveryConfirmButton(context, oneZNumber, openDialog) },
        modifier = Modifier.fillMaxWidth(),
        dismissButton = { ChangeDeliveryDismissButton(openDialog) },
        title = { ChangeDeliveryDialogTitle() },
        text = { ChangeDeliveryDialogText() },
        containerColor = containerColor,
        properties = properties
    )
    // LaunchedEffect keyed on Unit runs once each time this composable enters composition, not on
    // recompositions, so the change-delivery event is logged once per appearance rather than on
    // every redraw.
    LaunchedEffect(Unit) {
        val map = AnalyticsMapper.eventMap(
            userDataPreference,
            "TrackList/MoreOptionsMenu/ChangeDelivery",
            "More Options: Change Delivery",
            "TrackList"
        )
        sendMoreOptionsEvent("More Options: Change Delivery", map)
    }
}

/**
 * The dialog is closed before openChangeDelivery is called, so the dialog state is already false
 * by the time the flow opens.
 */
@Composable
fun ChangeDeliveryConfirmButton(context: Context, trackingNumber: String, openDialog: MutableState<Boolean>) {
    TextButton(
        onClick = {
            openDialog.value = false
            openChangeDelivery(context, trackingNumber)
        }
    ) {
        Text(text = stringResource(android.R.string.ok))
    }
}

@Composable
fun ChangeDeliveryDialogText() {
    // Screen readers get accessibilityDescription of the same string resource that is displayed.
    val description = accessibilityDescription(stringResource(2131822483))
    val text = stringResource(2131822483)
    Text(
        text = text,
        modifier = Modifier
            .semantics { contentDescription = description }
            .testTag(automationTag(stringResource(2131820547), stringResource(2131826271))),
        style = MaterialTheme.typography.bodyLarge.copy(
            color = if (!isDarkMode()) AppColors.TextDark else AppColors.White,
            lineHeight = dpToSp(dimensionResource(2131165450))
        )
    )
}

/**
 * Only closes the dialog; no action and no analytics event.
 */
@Composable
fun ChangeDeliveryDismissButton(openDialog: MutableState<Boolean>) {
    TextButton(onClick = { openDialog.value = false }) {
        Text(text = stringResource(android.R.string.cancel))
    }
}

/**
 * Lays out the full option list for one item of generic type T, reading the fields it needs by
 * runtime type. HomePageTrackItem and ToMeShipments each supply status, eligibility and return
 * flags; any other type gets every flag false and a null status code, so both delivery rows have
 * their eligibility passed as false.
 */
@Composable
fun <T> MoreOptionsMenuItems(
    expanded: MutableState<Boolean>,
    isNicknameAdded: Boolean?,
    onMoreMenuClicked: (MenuAction) -> Unit,
    tabType: TabType?,
    viewModel: HomeViewModel,
    trackItem: T
) {
    // serviceLevelCode is filled only for ToMeShipments and levelCode only for HomePageTrackItem.
    // So serviceCode carries a level only for ToMeShipments, while the restricted-level check in
    // ChangeDeliveryMenuItems receives a non-empty code only for HomePageTrackItem.
    var serviceLevelCode = ""
    val deliveryFlagEligible: Boolean
    val statusCode: String?
    val levelCode: String
    val secureDeliveryCodeEligible: Boolean
    val securityCodeEligible: Boolean
    val isReturnService: Boolean
    if (trackItem is HomePageTrackItem) {
        statusCode = trackItem.currentStatusCode
        levelCode = trackItem.service?.levelCode ?: ""
        secureDeliveryCodeEligible = trackItem.consolidatedDcoEligibility
        securityCodeEligible = trackItem.securityCodeEligible
        // A null isReturnService counts as not a return service, so the delivery rows can still
        // appear.
        isReturnService = trackItem.isReturnService ?: false
        // Eligible if instructions can be either added or changed; example: add false and change
        // true gives true.
        deliveryFlagEligible =
            trackItem.deliveryInstructionsAddEligible || trackItem.deliveryInstructionsChangeEligible
    } else if (trackItem is ToMeShipments) {
        statusCode = trackItem.currentStatusCode
        secureDeliveryCodeEligible = trackItem.consolidatedDcoEligibility
        securityCodeEligible = trackItem.securityCodeEligible
        deliveryFlagEligible =
            trackItem.deliveryInstructionsAddEligible || trackItem.deliveryInstructionsChangeEligible
        serviceLevelCode = trackItem.serviceLevelCode
        isReturnService = trackItem.isReturnService ?: false
        levelCode = ""
    } else {
        levelCode = ""
        deliveryFlagEligible = false
        secureDeliveryCodeEligible = false
        securityCodeEligible = false
        isReturnService = false
        statusCode = null
    }
    // Built from the status code (null for unknown item types) and serviceLevelCode ("" unless the
    // item is a ToMeShipments).
    val serviceCode = DCOServiceCodeData(statusCode, serviceLevelCode)
    Column(modifier = coil3.compose.k_2.c(Modifier).fillMaxWidth()) {
        val copyTextCntDesc = accessibilityDescription(stringResource(2131822178))
        val copyTextTestTag = automationTag(stringResource(2131822179), stringResource(2131826271))
        // Nickname texts switch on isNicknameAdded == true, so a null value is treated the same as
        // no nickname yet.
        val nicknameTextCntDesc =
            accessibilityDescription(stringResource(if (isNicknameAdded == true) 2131822664 else 2131820778))
        val nicknameTextTestTag = automationTag(
            stringResource(if (isNicknameAdded == true) 2131822665 else 2131820779),
            stringResource(2131826271)
        )
        val shareTextCntDesc = accessibilityDescription(stringResource(2131825721))
        val shareTextTestTag = automationTag(stringResource(2131825722), stringResource(2131826271))
        // One remove text is used for the track and delivered tabs, and the other for every other
        // tab, including a null tabType.
        val removeTextCntDesc = accessibilityDescription(
            stringResource(
                if (tabType != TabType.TRACK_TAB && tabType != TabType.DELIVERED_TAB) 2131823365 else 2131825279
            )
        )
        val removeTextTestTag = automationTag(
            stringResource(
                if (tabType != TabType.TRACK_TAB && tabType != TabType.DELIVERED_TAB) 2131823366 else 2131825280
            ),
            stringResource(2131826271)
        )

        // Copy row; its text description reuses the label's resource, while the icon tag uses a
        // separate one.
        MenuItemRow(
            label = stringResource(2131822178),
            icon = painterResource(2131231361),
            onClicked = {
                expanded.value = false
                onMoreMenuClicked(MenuAction.COPY)
            },
            cntDesc = accessibilityDescription(stringResource(2131822175)),
            textCntDesc = copyTextCntDesc,
            testTag = automationTag(stringResource(2131822177), stringResource(2131826252)),
            textTestTag = copyTextTestTag,
            isSelected = false
        )
        MenuDivider()

        MenuItemRow(
            label = stringResource(if (isNicknameAdded == true) 2131822664 else 2131820778),
            icon = painterResource(2131231314),
            onClicked = {
                expanded.value = false
                onMoreMenuClicked(MenuAction.ADD_NICKNAME)
            },
            cntDesc = accessibilityDescription(stringResource(2131822627)),
            textCntDesc = nicknameTextCntDesc,
            testTag = automationTag(stringResource(2131822657), stringResource(2131826252)),
            textTestTag = nicknameTextTestTag,
            isSelected = false
        )
        MenuDivider()

        MenuItemRow(
            label = stringResource(2131825721),
            icon = painterResource(2131231519),
            onClicked = {
                expanded.value = false
                onMoreMenuClicked(MenuAction.SHARE)
            },
            cntDesc = accessibilityDescription(stringResource(2131825723)),
            textCntDesc = shareTextCntDesc,
            testTag = automationTag(stringResource(2131825724), stringResource(2131826252)),
            textTestTag = shareTextTestTag,
            isSelected = false
        )
        MenuDivider()

        // Delivery rows go between share and remove; ChangeDeliveryMenuItems draws its own
        // dividers, so none is added here.
        ChangeDeliveryMenuItems(
            tabType,
            viewModel,
            secureDeliveryCodeEligible,
            expanded,
            onMoreMenuClicked,
            Pair(deliveryFlagEligible, securityCodeEligible),
            serviceCode,
            levelCode,
            isReturnService
        )

        // Same tab rule as removeTextCntDesc, so the visible label and its description always come
        // from the same branch.
        val removeLabel = stringResource(
            if (tabType != TabType.TRACK_TAB && tabType != TabType.DELIVERED_TAB) 2131823365 else 2131825279
        )
        // Remove is the last row and has no trailing divider.
        MenuItemRow(
            label = removeLabel,
            icon = painterResource(2131231414),
            onClicked = {
                expanded.value = false
                onMoreMenuClicked(MenuAction.REMOVE)
            },
            cntDesc = accessibilityDescription(stringResource(2131823358)),
            textCntDesc = removeTextCntDesc,
            testTag = automationTag(stringResource(2131823361), stringResource(2131826252)),
            textTestTag = removeTextTestTag,
            isSelected = false
        )
    }
}

/**
 * Whole row is clickable with a minimum height. The label takes the remaining width through
 * weight(1f), and the optional icon sits at the end. The icon is hidden from accessibility, so a
 * screen reader reads only the text with its textCntDesc, and testTag is applied to the icon while
 * textTestTag is applied to the text.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun MenuItemRow(
    label: String,
    icon: Painter?,
    onClicked: () -> Unit,
    cntDesc: String,
    textCntDesc: String,
    testTag: String,
    textTestTag: String,
    isSelected: Boolean = false
) {
    Row(
        modifier = coil3.compose.k_2.c(
            Modifier
                .padding(horizontal = dimensionResource(2131165318))
                .heightIn(min = dimensionResource(2131165383))
                .clickable(onClick = onClicked)
        ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label and the icon tint share one color chosen by selection state and theme;
        // example: not selected in dark mode gives white.
        val color = if (isSelected) {
            if (isDarkMode()) AppColors.SelectedDark else AppColors.SelectedLight
        } else {
            if (isDarkMode()) AppColors.White else AppColors.MenuTextLight
        }
        Text(
            text = label,
            modifier = Modifier
                .heightIn(min = dimensionResource(2131165318))
                .weight(1f)
                .semantics { contentDescription = textCntDesc }
                .testTag(textTestTag),
            color = color,
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.titleMedium
        )
        if (icon != null) {
            // A null contentDescription plus invisibleToUser keeps the icon out of the
            // accessibility tree, so the row is not announced twice.
            Icon(
                painter = icon,
                contentDescription = null,
                modifier = Modifier
                    .padding(start = dimensionResource(2131166002), end = dimensionResource(2131166002))
                    .semantics { invisibleToUser() }
                    .testTag(testTag),
                tint = color
            )
        }
    }
}

/**
 * Dropdown wrapper whose visibility is expanded.value. A tap outside sets it to false, and every
 * item row also sets it to false before reporting its action.
 */
@Composable
fun <T> TrackItemMoreOptionsMenu(
    expanded: MutableState<Boolean>,
    isNicknameAdded: Boolean?,
    onMoreMenuClicked: (MenuAction) -> Unit,
    tabType: TabType?,
    homeViewModel: HomeViewModel,
    trackItem: T
) {
    // Reading expanded.value here subscribes this composable to the state, so toggling it
    // elsewhere reopens or closes the menu.
    val isExpanded = expanded.value
    val modifier = coil3.compose.k_2.c(Modifier).width(dimensionResource(2131165927))
    // The background layers two translucent colors over each other. In dark mode the overlay at
    // 41% is composited over the overlay at 8%; in light mode white at 29% is composited over the
    // overlay at 8%. The result is drawn with RectangleShape.
    val menuBackground = if (isDarkMode()) {
        AppColors.MenuOverlay.copy(alpha = 0.41f).compositeOver(AppColors.MenuOverlay.copy(alpha = 0.08f))
    } else {
        AppColors.White.copy(alpha = 0.29f).compositeOver(AppColors.MenuOverlay.copy(alpha = 0.08f))
    }
    DropdownMenu(
        expanded = isExpanded,
        onDismissRequest = { expanded.value = false },
        modifier = modifier.background(menuBackground, RectangleShape)
    ) {
        MoreOptionsMenuItems(expanded, isNicknameAdded, onMoreMenuClicked, tabType, homeViewModel, trackItem)
    }
}

@Composable
fun MenuDivider() {
    val color = if (isDarkMode()) AppColors.DividerDark else AppColors.DividerLight
    HorizontalDivider(thickness = dimensionResource(2131166000), color = color)
}

/**
 * Marked as a semantic heading so screen readers announce it as the dialog's title.
 */
@Composable
fun ChangeDeliveryDialogTitle() {
    val text = stringResource(2131822484)
    Text(
        text = text,
        modifier = Modifier
            .semantics { heading() }
            .testTag(automationTag(stringResource(2131822485), stringResource(2131826271))),
        style = MaterialTheme.typography.titleLarge.copy(
            color = if (!isDarkMode()) AppColors.TextDark else AppColors.White,
            lineHeight = dpToSp(dimensionResource(2131165450))
        )
    )
}

/**
 * Copies the tracking number to the clipboard as a plain-text clip labelled "text". It then shows
 * a short snackbar, launched in the given scope, using the platform's copy string and the
 * "success" tag.
 */
fun copyTrackingNumber(
    trackingNumber: String,
    context: Context,
    coroutineScope: CoroutineScope,
    showSnackBar: (String, SnackbarDuration, String) -> Unit
) {
    val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboardManager.setPrimaryClip(ClipData.newPlainText("text", trackingNumber))
    coroutineScope.launch {
        showSnackBar(context.getString(android.R.string.copy), SnackbarDuration.Short, "success")
    }
}

/**
 * Turns a chosen MenuAction into its effect for one list item. The builder's context,
 * coroutineScope, navController and viewModel are dereferenced with !!, so any of them being null
 * throws before any action runs. Item fields are read by runtime type as in MoreOptionsMenuItems,
 * and actions not listed in the when do nothing.
 */
fun <T> handleMoreOptionAction(
    builder: CoreBuilder<HomeViewModel>,
    index: MenuAction,
    nickname: String?,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    tabType: TabType?,
    trackItem: T,
    navController: NavHostController
) {
    val context = builder.context!!
    val coroutineScope = builder.coroutineScope!!
    val builderNavController = builder.navController!!
    val viewModel = builder.viewModel!!
    val sysaTorAvailable = viewModel.sysaTorAvailable
    // Defaults for item types other than the two known ones: empty tracking number, null type and
    // notification type -1.
    var trackingNumber = ""
    var notificationType: Int = -1
    var type: String? = null
    val securityCodeEligible: Boolean
    val securityCodeExists: Boolean
    val deliveryInstructionsEligible: Boolean
    if (trackItem is HomePageTrackItem) {
        trackingNumber = trackItem.trackingNumber
        type = trackItem.type
        securityCodeEligible = trackItem.securityCodeEligible
        securityCodeExists = trackItem.securityCodeExists
        deliveryInstructionsEligible =
            trackItem.deliveryInstructionsAddEligible || trackItem.deliveryInstructionsChangeEligible
    } else if (trackItem is ToMeShipments) {
        trackingNumber = trackItem.trackingNumber
        type = trackItem.type
        securityCodeEligible = trackItem.securityCodeEligible
        securityCodeExists = trackItem.securityCodeExists
        deliveryInstructionsEligible =
            trackItem.deliveryInstructionsAddEligible || trackItem.deliveryInstructionsChangeEligible
        // First notification of type 2 or 14, if any
        val notification = trackItem.notifications.firstOrNull { it.type == 2 || it.type == 14 }
        // notificationType stays -1 when no notification matches, and is later passed as
        // packageType when navigating to the sysaTor screen.
        notificationType = if (notification != null) notification.type else notificationType
    } else {
        deliveryInstructionsEligible = false
        securityCodeEligible = false
        securityCodeExists = false
    }
    when (index) {
        MenuAction.COPY -> {
            copyTrackingNumber(trackingNumber, context, coroutineScope, showSnackBar)
            // The copy runs at once; the analytics event is sent afterwards in a separate
            // coroutine.
            coroutineScope.launch {
                val map = trackListCopyNumberParams(viewModel.userDataPreference.value)
                sendMoreOptionsEvent("More Options: Copy Tracking Number", map)
            }
        }
        MenuAction.ADD_NICKNAME -> {
            // A null nickname is passed as an empty string to the add-nickname destination.
            builderNavController.navigate(TrackDestination.AddNickname(nickname ?: "", false, trackingNumber))
            coroutineScope.launch { viewModel.sendAddNicknameAnalytics() }
        }
        MenuAction.SHARE -> {
            // The link is five config parts concatenated, with the tracking number appended last;
            // example: number "X" yields base+path+locale+query+"X". The shared text is then the
            // number, a newline and this link.
            val shareLink = "${AppConfig.trackingLinkBase}${AppConfig.trackingLinkPath}" +
                "${AppConfig.trackingLinkLocale}${AppConfig.trackingLinkQuery}$trackingNumber"
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.putExtra(Intent.EXTRA_TEXT, trackingNumber + "\n" + shareLink)
            intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(2131825731))
            intent.type = "text/plain"
            // createChooser with a null title always shows the system chooser with its default
            // title, rather than jumping to a default app.
            context.startActivity(Intent.createChooser(intent, null))
            coroutineScope.launch {
                val map = clickEventMap(
                    viewModel.userDataPreference.value,
                    "TrackList/MoreOptionsMenu/Share",
                    "More Options: Share"
                )
                sendMoreOptionsEvent("More Options: Share", map)
            }
        }
        MenuAction.CHANGE_DELIVERY -> {
            viewModel.getWelviNixOptions(trackingNumber, deliveryInstructionsEligible)
        }
        MenuAction.DRIVER_INSTRUCTIONS -> {
            // When logged in, the event is sent synchronously, then the user either navigates to
            // the sysaTor screen or the view model is told to show its prompt. When logged out, a
            // different event is launched and the tracking number is stored in
            // pendingSysaTorTrackingNumber for the view model to use later.
            if (viewModel.sessionManager.isUserLoggedIn()) {
                val map = AnalyticsMapper.eventMap(
                    viewModel.userDataPreference.value,
                    "TrackList/MoreOptions/SysaTor/AddKnown",
                    "More Options: Driver Instructions",
                    "TrackList"
                )
                sendMoreOptionsEvent("More Options: Driver Instructions", map)
                if (sysaTorAvailable.value) {
                    builderNavController.navigate(
                        TrackDestination.TrackingSysaTorScreen(
                            trackingNumber,
                            address = null,
                            hasNavigatedFromUnknownNonMyChoiceFlow = null,
                            isSecurityCodeExists = securityCodeExists,
                            isSecurityCodeEligible = securityCodeEligible,
                            isBrineRenEnabled = deliveryInstructionsEligible,
                            packageType = notificationType,
                            selectedLocation = null
                        )
                    )
                } else if (!sysaTorAvailable.value) {
                    viewModel.setSysaTorPromptVisible(true)
                }
            } else {
                coroutineScope.launch {
                    val map = AnalyticsMapper.eventMap(
                        viewModel.userDataPreference.value,
                        "TrackList/MoreOptionsUnknownEvent/SysaTor",
                        "More Options: Driver Instructions",
                        "TrackList"
                    )
                    sendMoreOptionsEvent("More Options: Driver Instructions", map)
                }
                viewModel.pendingSysaTorTrackingNumber.value = trackingNumber
            }
            // Runs after either login branch, so every driver-instructions tap logs this event in
            // addition to the branch's own event.
            coroutineScope.launch {
                val map = AnalyticsMapper.eventMap(
                    viewModel.userDataPreference.value,
                    "TrackList/MoreOptionsMenu/SysaTor",
                    "More Options: Driver Instructions",
                    "TrackList"
                )
                sendMoreOptionsEvent("More Options: Driver Instructions", map)
            }
        }
        MenuAction.REMOVE -> {
            // removeFromList is suspending, so it has to run in a coroutine.
            coroutineScope.launch {
                removeFromList(trackingNumber, tabType, type, viewModel, showSnackBar, context)
            }
        }
        else -> {}
    }
}

/**
 * Passes the tracking number to repository.removeEntry and uses its Boolean result. On false it
 * shows a failure snackbar with an empty tag; on true it refreshes the home data and then shows a
 * success snackbar. The removal event is sent in both cases.
 */
suspend fun removeFromList(
    trackingNumber: String,
    tabType: TabType?,
    type: String?,
    viewModel: HomeViewModel,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    context: Context
) {
    val repository = viewModel.repository
    val removed = if (!viewModel.isSecondaryDataLoaded.value) {
        repository.removeEntry(trackingNumber)
    } else if (tabType == TabType.TRACK_TAB) {
        repository.removeEntry(trackingNumber)
    } else if (tabType == TabType.TO_ME_TAB) {
        repository.removeEntry(trackingNumber)
    } else if (type == "mychoice") {
        repository.removeEntry(trackingNumber)
    } else {
        repository.removeEntry(trackingNumber)
    }
    if (!removed) {
        showSnackBar(context.getString(2131823248), SnackbarDuration.Short, "")
    } else {
        if (tabType == TabType.TRACK_TAB) {
            viewModel.refreshHome()
        } else if (tabType == TabType.TO_ME_TAB) {
            viewModel.refreshHome()
        } else if (type != "mychoice") {
            viewModel.refreshHome()
        } else {
            viewModel.refreshHome()
        }
        showSnackBar(context.getString(2131826485), SnackbarDuration.Short, "success")
    }
    // Sent whether or not the removal succeeded.
    val map = clickEventMap(
        viewModel.userDataPreference.value,
        "TrackList/MoreOptionsMenu/RemoveFromList",
        "More Options: Remove from List"
    )
    sendMoreOptionsEvent("More Options: Remove from List", map)
}

/**
 * Builds the click-event parameter map with fixed event, system-event and content-group values. A
 * null app locale falls back to "en_US", and the environment is "PRODUCTION" only when baseUrl
 * equals the given string exactly, otherwise "TEST". Login state is 4 for any status other than
 * LoggedOut; example: LoggedOut gives 1 there and 0 for the affiliation flag, which is 1 only for
 * LoggedInMyChoice or LoggedInSocialMyChoice.
 */
private fun clickEventMap(value: UserDataPreference, tealiumId: String, screenTitle: String): Map<String, Any?> {
    return mapOf(
        "tealium_id" to tealiumId,
        "screen_title" to screenTitle,
        "event_id" to "click",
        "system_event" to "button",
        "content_group" to "TrackList",
        "WT.z_osLocale" to AppConfig.deviceLocale.displayLanguage,
        "WT.z_upsLocale" to (AppConfig.appLocale ?: "en_US"),
        "WT.z_env" to if (AppConfig.baseUrl == "https://onlinetools.example/") "PRODUCTION" else "TEST",
        "myups_login_state" to if (value.loginStatus != LoginStatus.LoggedOut) 4 else 1,
        "product_affiliation_mychoice" to if (value.loginStatus != LoginStatus.LoggedInMyChoice &&
            value.loginStatus != LoginStatus.LoggedInSocialMyChoice
        ) 0 else 1,
        "site_indicator" to "Parcel Beta Native Android",
        "encrypted_login_id" to value.encryptedRegistrationNumber
    )
}

/**
 * The same map is converted to a JSONObject for LanvoTro and wrapped in an AnalyticsEvent for the
 * tracker, and screenTitle names the event in both.
 */
private fun sendMoreOptionsEvent(screenTitle: String, map: Map<String, Any?>) {
    // The LanvoTro event is always sent with id 72. The tracker call is made only when
    // Analytics is enabled, and it is skipped silently if no tracker instance exists.
    LanvoTro.sendEvent(72, screenTitle, JSONObject(map))
    if (Analytics.isEnabled) {
        AnalyticsTrackerHolder.getInstance()?.track(AnalyticsEvent(screenTitle, map))
    }
}
