/*
 * Draws the "to me" shipments on the home screen as Compose cards, each group led by a time label
 * and an estimated time or description, then one row per shipment with its shipper name, tracking
 * number or nickname, a more-options icon and its notifications. Data flows down from
 * ToMeShipmentGroupCard to ShipmentCard to ShipmentItem, and from there to ToMeShipmentsList and
 * its notification rows. Every row of a group gets the same moreExpanded and openDialog states, so
 * the menu and dialog show only in the row whose tracking number equals homeViewModel.trackingNum.
 * Taps open tracking details through navigateToTrackingDetails, either from the whole card or from
 * each row.
 */
@file:JvmName("ToMeShipmentsScreen")

package app.home

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.navigation.NavHostController
import app.account3.HomeViewModel
import app.ui.theme2.AppColors
import app.support.AutomationStrings.appendSuffix
import app.support.AutomationStrings.joinWithUnderscore
import app.support.ColorHelper
import app.support.Logger2 as Logger
import app.support.TabType
import app.support.dpToSp
import coil3.compose.k_2
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.lanvotro.instrument.lanvoTroMask
import com.galberio.mobile.android.navigation.destination.TrackDestination
import com.galberio.mobile.android.tracking.home.model.Notifications
import com.galberio.mobile.android.tracking.home.model.ToMeFMDUserState
import com.galberio.mobile.android.tracking.home.model.ToMeShipments
import kotlinx.coroutines.CoroutineScope

/**
 * Draws one critical notification as a warning icon followed by its message, shown with a trailing
 * ellipsis after three lines. The icon's description, the icon's test tag and the message's tags
 * all carry the tracking number, so tags from different shipments stay distinct.
 */
@Composable
fun CriticalNotificationCard(
    criticalNotification: Notifications,
    trackingNumber: String
) {
    Row(
        modifier = k_2.c(
            Modifier.padding(
                start = dimensionResource(2131165318),
                top = dimensionResource(2131166002),
            )
        ),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Light and dark themes each pick their own alert tint through ColorHelper.isDark().
        Icon(
            painter = painterResource(id = R.drawable.exclamation),
            contentDescription = stringResource(R.string.to_me_warning) + "_" + trackingNumber,
            modifier =
                Modifier.size(dimensionResource(2131165443))
                    .testTag(appendSuffix(stringResource(2131824598), trackingNumber)),
            tint = if (ColorHelper.isDark()) AppColors.alertIconDark else AppColors.alertIconLight
        )

        // Gives the message an accessibility description built from a string resource and the
        // tracking number, separate from the message text itself.
        val computerFunction = joinWithUnderscore(
            stringResource(2131824599) + "_" + trackingNumber
        )

        // The line height uses the same dimension resource as the icon size.
        Text(
            text = criticalNotification.message,
            modifier =
                Modifier.semantics { contentDescription = computerFunction }
                    .padding(
                        start = dimensionResource(2131165438),
                    )
                    .testTag(
                        appendSuffix(
                            joinWithUnderscore(stringResource(2131824600), trackingNumber),
                            stringResource(R.string.auto_name)
                        )
                    ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = MaterialTheme.typography.titleMedium.copy(
                color = if (ColorHelper.isDark()) AppColors.textPrimaryDark else AppColors.textPrimaryLight,
                fontSize = dpToSp(dimensionResource(2131165862)),
                fontWeight = FontWeight.Normal,
                lineHeight = dpToSp(dimensionResource(2131165443)),
            ),
        )
    }
}

/**
 * Draws one non-critical notification as an icon plus TextComposable. The index is the position
 * among normal notifications only, so critical ones never shift the numbering.
 */
@Composable
fun NotificationItem(
    notification: Notifications,
    trackingNumber: String,
    index: Int
) {
    Row(
        modifier =
            k_2.c(Modifier)
                .wrapContentHeight()
                .padding(
                    start = dimensionResource(2131165318),
                    top = dimensionResource(2131166002),
                ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Notifications are numbered from 1 for display and automation tags.
        val notificationNumber = index + 1
        // The test tag joins a resource string, the tracking number and the 1-based number. The
        // second notification of a shipment therefore gets number 2 in its tag.
        Icon(
            painter = painterResource(id = 2131231416),
            contentDescription = stringResource(R.string.notifications_for) + "_" + trackingNumber,
            modifier =
                Modifier.padding(
                    end = dimensionResource(2131165315),
                ).testTag(
                    appendSuffix(
                        joinWithUnderscore(
                            stringResource(2131823487),
                            trackingNumber,
                            notificationNumber.toString()
                        ),
                        stringResource(2131826252)
                    )
                ),
            tint = if (ColorHelper.isDark()) AppColors.textPrimaryDark else AppColors.notificationIconLight
        )
        // Gets the same 1-based number as the icon tag, so the icon and the text of one
        // notification can be matched up.
        TextComposable(notification.message, trackingNumber, notificationNumber)
    }
}

/**
 * Splits a shipment's notifications into critical and normal ones and draws all critical ones
 * first, keeping their original order within each group. Example: [normal A, critical B, normal C]
 * draws B as a critical card, then A numbered 1 and C numbered 2.
 */
@Composable
fun ToMeShipmentsList(
    toMeShipments: ToMeShipments, trackingNumber: String) {
    // An empty notification list draws nothing.
    val criticalNotifications = toMeShipments.notifications.filter {
        it.critical
    }

    val normalNotifications = toMeShipments.notifications.filter {
        !it.critical
    }
    // The items have no wrapping layout here, so they land in whatever column the caller provides
    // (ShipmentItem's Column).
    criticalNotifications.forEach { criticalNotification ->
        CriticalNotificationCard(criticalNotification, trackingNumber)
    }

    // Display normal notifications
    normalNotifications.forEachIndexed { index, notification ->
        NotificationItem(notification, trackingNumber, index)
    }
}

/**
 * Draws one shipment inside a group: a divider, a header row with the shipper name and the
 * more-options icon, the tracking number or nickname, and, unless the shipment is FMD, its
 * notifications. The index is the size of the whole group (ShipmentCard passes toMeList.size), not
 * this shipment's position.
 */
@Composable
fun ShipmentItem(
    shipperName: String,
    trackingNumber: String,
    nickname: String,
    navController: NavHostController,
    shipperNameCntDesc: String,
    toMeTrackingNumberCntDesc: String,
    index: Int,
    moreExpanded: MutableState<Boolean>,
    openDialog: MutableState<Boolean>,
    context: Context,
    showSnackBar: (
        text: String,
        duration: SnackbarDuration,
        nickName: String
    ) -> Unit,
    homeViewModel: HomeViewModel,
    onActionMenuClick: () -> Unit,
    coroutineScope: CoroutineScope,
    toMeShipments: ToMeShipments,
    shipperNameTestTag: String,
    toMeTrackingNumberTestTag: String,
) {

    // Status codes 147, 148 and 149 mark a shipment with an FMD issue.
    val isFmd = toMeShipments.currentStatusCode == "147" ||
        toMeShipments.currentStatusCode == "148" ||
        toMeShipments.currentStatusCode == "149"

    // The divider is drawn above every shipment, so it also separates the group header from the
    // first shipment.
    val dividerThickness = dimensionResource(2131166000)
    val dividerColor = if (!ColorHelper.isDark()) AppColors.dividerLight else AppColors.dividerDark
    HorizontalDivider(
        modifier = Modifier.padding(
            start = dimensionResource(2131165318),
            top = dimensionResource(2131165388),
            end = dimensionResource(2131165318),
        ),
        thickness = dividerThickness,
        color = dividerColor,
    )

    // Only groups of two or more make each row clickable. A group of one gets index 1, stays plain
    // here and relies on the card-level click in ToMeShipmentGroupCard, so one tap never has two
    // click handlers.
    Column(
        modifier = Modifier.wrapContentHeight().then(
            if (index > 1) {
                Modifier.clickable {
                    // Passes the nickname along even when it is empty.
                    navigateToTrackingDetails(navController, trackingNumber, nickname)
                }
            } else {
                // An empty Modifier leaves the column unchanged for single-shipment groups.
                Modifier
            }
        )
    ) {

        // The weights decide the header layout. With a non-FMD shipment that has a name, the name
        // takes all free width. With an FMD shipment that has a name, the name and the Spacer
        // split the free width half and half. With an empty name, only the Spacer fills it. In
        // each case the icon is pushed to the right.
        Row(horizontalArrangement = Arrangement.SpaceBetween) {
            // Compared against an empty literal, which here means the same as isEmpty() at the
            // next check.
            if (shipperName != "") {
                ShipperNameText(
                    shipperName = shipperName,
                    shipperNameCntDesc = shipperNameCntDesc,
                    shipperNameTestTag = shipperNameTestTag,
                    modifier = Modifier.weight(1f),
                )
            }
            if (isFmd || shipperName.isEmpty()) {
                Spacer(
                    modifier = Modifier.weight(1f),
                )
            }

            // A Box anchors the options menu and the dialog to the icon's position.
            Box {
                // isFmdIssue only changes the icon's vertical padding.
                MoreOptionsDropdown(
                    trackingNumber = trackingNumber,
                    moreExpanded = moreExpanded,
                    onActionMenuClick = onActionMenuClick,
                    isFmdIssue = isFmd,
                )

                // moreExpanded is shared by the whole group, so comparing against
                // homeViewModel.trackingNum keeps the menu from opening under every row at once.
                if (moreExpanded.value &&
                    homeViewModel.trackingNum.value ==
                    trackingNumber
                ) {
                    // Passes whether a nickname is already set, so the menu can tell a shipment
                    // with a nickname from one without.
                    val addNickNameFlag = nickname.isNotEmpty()
                    // Menu choices go to homeViewModel.onMoreOptionSelected along with this row's
                    // nickname, the snackbar callback, the shipment and the to-me tab type.
                    TrackItemMoreOptionsMenu(
                        moreExpanded,
                        addNickNameFlag,
                        { option ->
                            homeViewModel.onMoreOptionSelected(
                                option, context, coroutineScope, navController, nickname, showSnackBar, toMeShipments, TabType.TO_ME_TAB
                            )
                        },
                        TabType.TO_ME_TAB,
                        homeViewModel,
                        toMeShipments,
                    )
                }

                // openDialog is shared the same way, so the trackingNum comparison limits the
                // dialog to one row.
                if (openDialog.value &&
                    homeViewModel.trackingNum.value ==
                    trackingNumber
                ) {
                    // Takes its tracking number from the view model, which matches this row's
                    // number because of the check above.
                    ChangeDeliveryDialog(
                        openDialog,
                        context,
                        homeViewModel.trackingNum.value,
                        homeViewModel.userDataPreference.value,
                    )
                }
            }
        }

        // Shows the nickname when it is set, otherwise the tracking number. The content
        // description and test tag still come from the caller.
        ToMeTrackingNumberText(
            trackingNumber = nickname.ifEmpty { trackingNumber },
            toMeTrackingNumberCntDesc = toMeTrackingNumberCntDesc,
            toMeTrackingNumberTestTag = toMeTrackingNumberTestTag,
        )

        // FMD shipments show no notification list. The group header's warning icon marks them
        // instead.
        if (!isFmd) {
            ToMeShipmentsList(
                toMeShipments = toMeShipments,
                trackingNumber = trackingNumber,
            )
        }
    }
}

/**
 * Draws the shipment's main identifier left-aligned, with a theme-dependent colour and the
 * caller's accessibility description and test tag.
 */
@Composable
fun ToMeTrackingNumberText(
    trackingNumber: String,
    toMeTrackingNumberCntDesc: String,
    toMeTrackingNumberTestTag: String
) {
    val textStyle = MaterialTheme.typography.bodyMedium.copy(
        color = if (!ColorHelper.isDark()) AppColors.trackingNumberLight else AppColors.trackingNumberDark,
        textAlign = TextAlign.Left,
    )
    Text(
        text = trackingNumber,
        modifier =
            k_2.b(Modifier).semantics {
                contentDescription = toMeTrackingNumberCntDesc
            }.padding(start = dimensionResource(2131165318))
                .testTag(toMeTrackingNumberTestTag),
        style = textStyle,
    )
}

/**
 * Adapts one ToMeShipments to ShipmentItem by building its accessibility descriptions and test
 * tags from string resources, the shipper name and the tracking number.
 */
@Composable
fun ShipmentCard(
    item: ToMeShipments,
    navController: NavHostController,
    toMeList: List<ToMeShipments>,
    moreExpanded: MutableState<Boolean>,
    openDialog: MutableState<Boolean>,
    context: Context,
    showSnackBar: (
        text: String,
        duration: SnackbarDuration,
        nickName: String
    ) -> Unit,
    homeViewModel: HomeViewModel,
    onActionMenuClick: (ToMeShipments, String) -> Unit,
    coroutineScope: CoroutineScope
) {
    // The shipper name's accessibility description combines a resource label with the sender name.
    // If the name is empty, ShipmentItem never uses it.
    val contentDescription = joinWithUnderscore(
        stringResource(R.string.to_me_shipment) + " " + item.shipFromName
    )

    // Test tag for the shipper name, keyed on the tracking number so that it is unique within the
    // list.
    val computerDescription = appendSuffix(
        joinWithUnderscore(
            stringResource(R.string.handheld_computer),
            item.trackingNumber
        ),
        stringResource(R.string.auto_name)
    )
    // Accessibility description for the tracking-number text. It uses the tracking number even
    // when a nickname is shown.
    val accessLink = joinWithUnderscore(stringResource(R.string.tome) + " " + item.trackingNumber)


    val computerFunctionSuffix =
        appendSuffix(
            stringResource(R.string.computer),
            item.trackingNumber,
        )

    // The row's menu callback calls homeViewModel.applyStatusOption(item) with this shipment
    // before the menu is read.
    ShipmentItem(
        shipperName = item.shipFromName,
        trackingNumber = item.trackingNumber,
        nickname = item.nickname,
        navController = navController,
        shipperNameCntDesc = contentDescription,
        toMeTrackingNumberCntDesc = accessLink,
        index = toMeList.size,
        moreExpanded = moreExpanded,
        openDialog = openDialog,
        context = context,
        showSnackBar = showSnackBar,
        homeViewModel = homeViewModel,
        onActionMenuClick = { homeViewModel.applyStatusOption(item) },
        coroutineScope = coroutineScope,
        toMeShipments = item,
        shipperNameTestTag = computerDescription,
        toMeTrackingNumberTestTag = computerFunctionSuffix,
    )
}

/**
 * Draws the sender name with the caller's weight modifier first, so it shares the header row with
 * the Spacer and the icon.
 */
@Composable
fun ShipperNameText(
    shipperName: String,
    shipperNameCntDesc: String,
    shipperNameTestTag: String,
    modifier: Modifier
) {
    val textStyle = MaterialTheme.typography.titleMedium.copy(
        color = if (!ColorHelper.isDark()) AppColors.textPrimaryLight else AppColors.textPrimaryDark,
        fontSize = dpToSp(dimensionResource(2131166007)),
    )
    val topPadding = dimensionResource(2131165656)
    // lanvoTroMask is applied to the shipper name text before padding and semantics.
    Text(
        text = shipperName,
        modifier =
            modifier.lanvoTroMask()
                .padding(
                    start = dimensionResource(2131165318),
                    top = topPadding,
                    end = dimensionResource(2131165318),
                )
                .semantics {
                    contentDescription = shipperNameCntDesc
                }
                .testTag(shipperNameTestTag),
        style = textStyle,
    )
}

/**
 * Draws the group's time label in body style. Its accessibility description is built from a
 * resource prefix and the label, and its test tag is keyed by the tracking number.
 */
@Composable
fun TimeValueText(
    timeValueType: String,
    trackingNumber: String
) {
    val itemTimeValueSuffix =
        joinWithUnderscore(
            stringResource(R.string.To_ME_Shipment_Time_Value_function_suffix) + " " + timeValueType
        )
    val textStyle = MaterialTheme.typography.bodyMedium.copy(
        color = if (!ColorHelper.isDark()) AppColors.textPrimaryLight else AppColors.textPrimaryDark,
    )
    // The MaterialTextHolder label is attached to the Text call expression.
    MaterialTextHolder@ Text(
        text = timeValueType,
        modifier =
            Modifier.semantics {
                contentDescription = itemTimeValueSuffix
            }.padding(
                start = dimensionResource(2131165318),
                top = dimensionResource(2131166002),
            ).testTag(
                appendSuffix(
                    joinWithUnderscore(stringResource(2131824606), trackingNumber),
                    stringResource(R.string.auto_name)
                )
            ),
        style = textStyle,
    )
}

/**
 * Draws the group's estimated time or description in large medium-weight text. When isFmd is true,
 * an alert icon comes before it.
 */
@Composable
fun EstimatedTimeRow(
    estimatedTimeOrDescription: String,
    trackingNumber: String,
    isFmd: Boolean
) {
    val estimatedTimeText =
        joinWithUnderscore(
            stringResource(R.string.estimated_time_function_suffix) + " " + estimatedTimeOrDescription
        )
    Row(
        modifier =
            k_2.c(
                Modifier.wrapContentHeight()
                    .padding(
                        start = dimensionResource(2131165318),
                        top = dimensionResource(2131166002),
                    )
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // AnimatedVisibility animates the icon in and out when the FMD flag changes, and the text
        // moves along with it.
        AnimatedVisibility(visible = isFmd) {
            Icon(
                painter = painterResource(id = R.drawable.exclamation),
                contentDescription =
                    stringResource(R.string.warning_icon_description) + "_" + trackingNumber,
                modifier =
                    Modifier.padding(end = dimensionResource(2131166002))
                        .testTag(
                            appendSuffix(
                                joinWithUnderscore(stringResource(2131825057), trackingNumber),
                                stringResource(2131826252)
                            )
                        ),
                tint = if (ColorHelper.isDark()) AppColors.alertIconDark else AppColors.alertIconLight,
            )
        }
        // The end padding keeps long estimates away from the card's right edge.
        Text(
            text = estimatedTimeOrDescription,
            modifier =
                Modifier.padding(end = dimensionResource(2131165318))
                    .semantics { contentDescription = estimatedTimeText }
                    .testTag(
                        appendSuffix(
                            joinWithUnderscore(stringResource(2131824625), trackingNumber),
                            stringResource(R.string.auto_name)
                        )
                    ),
            style = MaterialTheme.typography.titleLarge.copy(
                color = if (!ColorHelper.isDark()) AppColors.textPrimaryLight else AppColors.textPrimaryDark,
                fontWeight = FontWeight.Medium,
                lineHeight = dpToSp(dimensionResource(2131165450)),
            ),
        )
    }
}

/**
 * Draws one group card: the time label, then the estimate row, then one ShipmentCard per item,
 * stacked by Card's column content. An empty toMeList draws only the header. A list of one makes
 * the whole card open details for that shipment.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun ToMeShipmentGroupCard(
    timeValueType: String,
    estimatedTimeOrDescription: String,
    lastScanActivity: String,
    toMeList: List<ToMeShipments>,
    navController: NavHostController,
    trackingNumber: String,
    isFmdIssue: Boolean,
    locationPermissionState: PermissionState,
    coroutineScope: CoroutineScope,
    moreExpanded: MutableState<Boolean>,
    showSnackBar: (
        text: String,
        duration: SnackbarDuration,
        nickName: String
    ) -> Unit,
    openDialog: MutableState<Boolean>,
    homeViewModel: HomeViewModel,
    state: ToMeFMDUserState?,
    onFmdEvent: (String) -> Unit,
    onActionMenuClick: (ToMeShipments, String) -> Unit,
) {
    // Logs the tracking number and the FMD flag on every composition.
    Logger.d("FMD issue : $trackingNumber : $isFmdIssue")
    val cardDescription = joinWithUnderscore(stringResource(2131826434))
    val cardColors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
    // The border uses the same thickness resource and colours as the dividers between shipments,
    // so the two stay consistent.
    val border = if (!ColorHelper.isDark()) {
        BorderStroke(dimensionResource(2131166000), AppColors.dividerLight)
    } else {
        BorderStroke(dimensionResource(2131166000), AppColors.dividerDark)
    }
    // The test tag joins a resource string with the trackingNumber argument, so each card's tag is
    // distinct when callers pass distinct numbers.
    val cardModifier =
        k_2.c(Modifier)
            .padding(
                start = dimensionResource(2131165318),
                end = dimensionResource(2131165318),
                bottom = dimensionResource(2131165318),
            )
            .fillMaxWidth()
            .semantics { contentDescription = cardDescription }
            .testTag(
                appendSuffix(
                    joinWithUnderscore(stringResource(2131826432), trackingNumber),
                    stringResource(2131826243)
                )
            )
    // A group holding a single shipment opens its details directly.
    val clickModifier = if (toMeList.size == 1) {
        Modifier.clickable {
            // first() is safe here because the size is exactly 1. The nickname comes from the
            // item, while the tracking number is the caller's parameter.
            navigateToTrackingDetails(navController, trackingNumber, toMeList.first().nickname)
        }
    } else {
        Modifier
    }
    // The click modifier is added after padding, so the clickable area is the card's bounds and
    // not the outer margin.
    Card(
        modifier = cardModifier.then(clickModifier),
        shape = MaterialTheme.shapes.medium,
        colors = cardColors,
        border = border,
    ) {
        TimeValueText(timeValueType, trackingNumber)
        EstimatedTimeRow(estimatedTimeOrDescription, trackingNumber, isFmdIssue)
        // Read once here and handed to every row, which pass it on to the menu and dialog
        // handlers.
        val context = LocalContext.current
        // Every row gets the same moreExpanded and openDialog states. The per-row trackingNum
        // checks in ShipmentItem keep these shared flags from acting on all rows.
        toMeList.forEach { item ->
            ShipmentCard(
                item = item,
                navController = navController,
                toMeList = toMeList,
                moreExpanded = moreExpanded,
                openDialog = openDialog,
                context = context,
                showSnackBar = showSnackBar,
                homeViewModel = homeViewModel,
                onActionMenuClick = onActionMenuClick,
                coroutineScope = coroutineScope,
            )
        }
    }
}

/**
 * Opens the tracking-details destination with the given number and nickname. It fills the three
 * middle arguments and the change-delivery flag with null, and sets the tab to "toMeTab".
 */
fun navigateToTrackingDetails(
    navController: NavHostController,
    trackingNumber: String,
    nickname: String
) {
    navController.navigate(
        TrackDestination.TrackingDetailsScreen(
            trackingNumber,
            nickname,
            null,
            null,
            null,
            navigateTabType = "toMeTab",
            navigateFromChangeDeliveryNotification = null,
        ),
    )
}

/**
 * Draws the more-options icon for one shipment. A tap flips the shared expanded flag and then
 * calls the row's action callback.
 */
@Composable
fun MoreOptionsDropdown(
    trackingNumber: String,
    moreExpanded: MutableState<Boolean>,
    onActionMenuClick: () -> Unit,
    isFmdIssue: Boolean,
) {
    val moreIcon = painterResource(id = R.drawable.story_more)
    // Builds the description from two resource strings plus the tracking number, separated by
    // spaces, before joinWithUnderscore turns it into the icon's content description.
    val description =
        stringResource(2131824125) + " " + stringResource(2131824648) + " " + trackingNumber
    val iconDescription = joinWithUnderscore(joinWithUnderscore(description))
    val tint = if (!ColorHelper.isDark()) AppColors.textPrimaryLight else AppColors.textPrimaryDark
    // FMD shipments use different top and bottom padding resources, which changes the icon's
    // vertical spacing in the header row.
    val topPadding = if (isFmdIssue) dimensionResource(2131165656) else dimensionResource(2131165391)
    val bottomPadding = if (isFmdIssue) dimensionResource(2131165664) else dimensionResource(2131165386)
    // The padding is applied before clickable, so the padded area is also part of the tap target.
    val iconModifier = k_2.c(
        Modifier.padding(
            top = topPadding,
            end = dimensionResource(2131165386),
            bottom = bottomPadding,
        ).testTag(
            appendSuffix(
                joinWithUnderscore(stringResource(2131824127), stringResource(2131826252)),
                trackingNumber
            )
        )
    )

    Icon(
        painter = moreIcon,
        contentDescription = iconDescription,
        modifier =
            iconModifier.clickable {
                // Toggling flips the flag both ways, so a second tap closes a menu that is open.
                // Because the flag is shared, a tap in another row also flips it.
                moreExpanded.value = !moreExpanded.value
                // Runs after the toggle. In this file it calls applyStatusOption for the row's
                // shipment, which ShipmentCard passed in.
                onActionMenuClick()
            },
        tint = tint,
    )
}
