/*
 * Renders the home screen's shipment tracking cards with Jetpack Compose. showTrackItemCard
 * forwards to showTrackingCard, which draws a clickable bordered Card and hands a display label
 * (nickname, or tracking number when the nickname is empty) to showShipmentDetails. That function
 * lays out a header row with the label and a more-options icon, picks delivery date and time text
 * from the item's status code, and then shows either notifications or plain spacing. The dropdown
 * and change-delivery dialog are driven by HomeViewModel state shared by every card, and each card
 * compares pressedTrackNumber with its own number to decide whether to show them.
 */
@file:JvmName("ShipmentCards")

package app.home

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
import androidx.compose.ui.text.style.TextOverflow
import com.galberio.mobile.android.tracking.home.model.HomePageTrackItem
import com.galberio.mobile.android.tracking.home.model.Notifications
import kotlinx.coroutines.CoroutineScope
import androidx.navigation.NavController
import app.support.TabType
import app.support.dpToSp
import app.support.appendSuffix as joinLabel
import app.support.joinWithUnderscore as withTestTag
import app.moremenu.actions.isStatus003WithoutDate
import app.moremenu.actions.isNotStatus003WithEmptyDate
import app.ui.theme2.AppColors
import app.account3.HomeViewModel
import theme.DarkThemeChecker

@Composable
fun showCriticalNotification(criticalNotification: Notifications, trackingNumber: String?) {
    // With a null tracking number, the string template inserts the text "null" here, while the
    // test tags below use an empty string instead.
    val flag = "${stringResource(id = R.string.critical_flag)}_${trackingNumber}"
    Row(
        modifier = Modifier
            .padding(bottom = dimensionResource(R.dimen.padding_notification)),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The warning icon's tint is chosen from DarkThemeChecker.isDark() on each composition, so
        // it follows the current theme.
        Icon(
            painter = painterResource(id = R.drawable.ic_warning),
            contentDescription = flag,
            modifier = Modifier
                .size(dimensionResource(R.dimen.critical_icon_size))
                .testTag(joinLabel(stringResource(R.string.critical_icon_tag), trackingNumber ?: "")),
            tint = if (DarkThemeChecker.isDark()) AppColors.criticalIconDark else AppColors.criticalIconLight,
        )
        // Used only as the accessibility description of the message text, so screen readers
        // announce this label instead of the message itself.
        val description = "${stringResource(R.string.critical_description)}_$trackingNumber".withTestTag()
        // Long messages are cut to three lines and end with an ellipsis.
        Text(
            text = criticalNotification.message,
            modifier = Modifier
                .semantics { contentDescription = description }
                .testTag(
                    joinLabel(
                        stringResource(R.string.critical_text_tag).withTestTag(trackingNumber ?: ""),
                        stringResource(R.string.text_role_suffix)
                    )
                )
                .padding(
                    start = dimensionResource(R.dimen.critical_text_padding_start),
                    end = dimensionResource(R.dimen.padding_default)
                ),
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = MaterialTheme.typography.titleSmall.copy(
                color = if (DarkThemeChecker.isDark()) AppColors.textDark else AppColors.textLight
            )
        )
    }
}

/**
 * Draws the date line only for a non-empty date, and the time line only when isDelivered is true
 * and the time is non-empty; deliveryDay is accepted but not read here.
 */
@Composable
fun showDeliveryDateTime(
    deliveryDate: String,
    deliveryTime: String,
    deliveryDay: String?,
    isDelivered: Boolean,
    trackingNumber: String?,
    showTime: Boolean,
) {
    // An empty date draws no date line at all; the Spacer in the else branch keeps the card's
    // vertical rhythm for items that are not flagged as delivered.
    if (deliveryDate != "") {
        val date = "${stringResource(R.string.delivery_flag)}_$trackingNumber".withTestTag()
        val deliveryday = joinLabel(
            stringResource(R.string.delivery_day).withTestTag(trackingNumber ?: ""),
            stringResource(R.string.text_role_suffix)
        )
        // The date text, its description and its test tag are passed on; the rendering is done by
        // CountryLookup.
        CountryLookup.showDeliveryDate(deliveryDate, date, deliveryday)
    } else {
        if (!isDelivered) Spacer(modifier = Modifier.size(dimensionResource(R.dimen.padding_default)))
    }
    
    // Both conditions are needed; for example, a non-empty time with isDelivered false draws
    // nothing.
    if (isDelivered && deliveryTime != "") {
        val time = "${stringResource(R.string.deliveryTime_flag)}_$trackingNumber".withTestTag()
        val deliveryTimeTag = joinLabel(
            stringResource(R.string.delivery_time).withTestTag(trackingNumber ?: ""),
            stringResource(R.string.text_role_suffix)
        )
        // showTime is forwarded unchanged, so the caller's status-code check decides how the time
        // is presented.
        CountryLookup.showDeliveryTime(
            deliveryTime,
            time,
            deliveryTimeTag,
            trackingNumber,
            showTime
        )
    }
}

/**
 * Owns the card's frame, border and click target and decides which label the card shows; content
 * layout is delegated to showShipmentDetails.
 */
@Composable
fun showTrackingCard(
    navController: NavController,
    onActionMenuClick: () -> Unit,
    trackItem: HomePageTrackItem?,
    homeViewModel: HomeViewModel,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    coroutineScope: CoroutineScope,
    isEnabled: Boolean,
) {
    // Logged-in users see nickName and other users see nickNameUnknownUser; a null item gives a
    // null nickname.
    val nickName =
        if (homeViewModel.isLoggedIn.value) trackItem?.nickName else trackItem?.nickNameUnknownUser
    // This description has no tracking number in it, so every card is announced with the same
    // text.
    val cardLabelValue =
        "${stringResource(R.string.n_tracking_number_prefix)} ${stringResource(R.string.n_button_view_details_prefix)}".withTestTag()
    val cardColors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
    // The border width is the same in both themes; only the color changes with
    // DarkThemeChecker.isDark().
    val border = if (!DarkThemeChecker.isDark()) {
        BorderStroke(dimensionResource(R.dimen.border_width), AppColors.borderLight)
    } else {
        BorderStroke(dimensionResource(R.dimen.border_width), AppColors.borderDark)
    }
    
    // Padding is applied on the start, end and bottom only, so the bottom padding is what
    // separates stacked cards.
    Card(
        modifier = Modifier
            .padding(
                start = dimensionResource(R.dimen.padding_default),
                end = dimensionResource(R.dimen.padding_default),
                bottom = dimensionResource(R.dimen.padding_default)
            )
            .wrapContentHeight()
            .clickable {
                // The click passes the same login-dependent nickname that decided the card's
                // label, along with the possibly null item.
                homeViewModel.onTrackItemClick(coroutineScope, navController, trackItem, nickName)
            }
            .fillMaxWidth()
            .semantics { contentDescription = cardLabelValue }
            .testTag(
                joinLabel(
                    stringResource(R.string.tracking_card_tag),
                    stringResource(R.string.card_role_suffix)
                )
            ),
        shape = MaterialTheme.shapes.medium,
        colors = cardColors,
        border = border
    ) {
        // An empty nickname falls back to the tracking number
        showShipmentDetails(
            trackingNumber = nickName?.let { if (it.isEmpty()) trackItem?.trackingNumber else it },
            item = trackItem,
            isEnabled = isEnabled,
            onActionMenuClick = onActionMenuClick,
            homeViewModel = homeViewModel,
            showSnackBar = showSnackBar,
            coroutineScope = coroutineScope,
            navController = navController
        )
    }
}

/**
 * Builds the card body from top to bottom: header row, delivery date and time, then either a
 * divider with notifications or a spacer. Here trackingNumber is the display label chosen by the
 * caller and may be a nickname; a null label leaves the header without text.
 */
@Composable
fun showShipmentDetails(
    trackingNumber: String?,
    item: HomePageTrackItem?,
    isEnabled: Boolean,
    onActionMenuClick: () -> Unit,
    homeViewModel: HomeViewModel,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    coroutineScope: CoroutineScope,
    navController: NavController
) {
   
    // Only start padding is set on the Column; the end spacing comes from the padding on each
    // child.
    Column(
        modifier = Modifier
            .padding(start = dimensionResource(R.dimen.padding_default))
            .wrapContentHeight()
    ) {
        
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // ==== TRACK NUMBER ====
            trackingNumber?.let { showTrackingNumber(it) }
            
            // This is the only weighted child in the Row, so it takes all the remaining width and
            // pushes the more-options icon to the far end.
            Spacer(modifier = Modifier.weight(0.5f))
            
            // Repeats the login-dependent nickname choice; showTrackLink uses it only to tell the
            // menu whether a nickname exists.
            val buttonText =
                if (homeViewModel.isLoggedIn.value) item?.nickName else item?.nickNameUnknownUser
            // ==== TRACK LINK ====
            showTrackLink(
                onActionMenuClick,
                homeViewModel,
                item?.trackingNumber,
                showSnackBar,
                coroutineScope,
                navController,
                buttonText,
                item
            )
        }
        
        // Status codes 147, 148 and 149 set this flag, which is passed as showTime and also hides
        // the notifications below.
        val showDate = item?.currentStatusCode in listOf("147", "148", "149")

// Determine delivery date text
        val deliveryDateValue = when {
            // For status "040" the milestone description wins over the display date; for example,
            // milestone "A" and date "B" give "A".
            item?.currentStatusCode == "040" -> {
                when {
                    item.milestoneDescription.isNotEmpty() -> item.milestoneDescription
                    item.displayDateValue.isNotEmpty() -> item.displayDateValue
                    else -> ""
                }
            }

            // A null item also lands here, because null is not equal to "011", and then yields "".
            // For codes other than "040" and "011" the order is reversed, so the display date wins
            // and milestone "A" with date "B" gives "B".
            item?.currentStatusCode != "011" -> {
                when {
                    !item?.displayDateValue.isNullOrEmpty() -> item?.displayDateValue.orEmpty()
                    !item?.milestoneDescription.isNullOrEmpty() -> item?.milestoneDescription.orEmpty()
                    else -> ""
                }
            }

            else -> {
                // Status "011" always shows the fixed delivery_date resource, whatever the item's
                // own fields contain.
                stringResource(R.string.delivery_date)
            }
        }

// Determine delivery time text
        val deliveryTimeValue = when {
            // For "040" the time line is cleared when the milestone equals the current status
            // description, since the date line already prefers the milestone and the same text
            // would appear twice.
            item?.currentStatusCode == "040" -> {
                if (item.milestoneDescription != item.currentStatusDescription) {
                    when {
                        item.currentStatusDescription.isNotEmpty() -> item.currentStatusDescription
                        item.displayTimeValue.isNotEmpty() -> item.displayTimeValue
                        else -> ""
                    }
                } else ""
            }

            // The display time is used directly only when neither status-003 helper matches and
            // the time is non-empty; the null check lets the smart cast read
            // item.displayTimeValue.
            !isStatus003WithoutDate(item) && !isNotStatus003WithEmptyDate(item) && item != null && !item.displayTimeValue.isNullOrEmpty() -> {
                item.displayTimeValue
            }

            // Otherwise the current status description is shown, falling back to the display time,
            // but only when it differs from the milestone; a null item makes both sides null, so
            // it falls to the empty else.
            item?.milestoneDescription != item?.currentStatusDescription -> {
                when {
                    !item?.currentStatusDescription.isNullOrEmpty() -> item?.currentStatusDescription.orEmpty()
                    !item?.displayTimeValue.isNullOrEmpty() -> item?.displayTimeValue.orEmpty()
                    else -> ""
                }
            }

            else -> ""
        }

        val finalDeliveryDay = item?.lastActivityDateTime

        // The card's isEnabled flag is what showDeliveryDateTime treats as isDelivered.
        showDeliveryDateTime(
            deliveryDate = deliveryDateValue,
            deliveryTime = deliveryTimeValue,
            deliveryDay = finalDeliveryDay,
            isDelivered = isEnabled,
            trackingNumber = trackingNumber,
            showTime = showDate
        )
        
        // A null item or a null notification list is treated as an empty list.
        val notifications = item?.notifications ?: emptyList()
        // Notifications appear only when there are some and the status is not one of the showDate
        // codes; every other case gets a fixed spacer of the same padding_default size.
        if (notifications.isNotEmpty() && showDate.not()) {
            // Divider for notifications
            showDivider()
            
            // Notifications UI
            showNotifications(notifications, trackingNumber)
            Spacer(modifier = Modifier.size(dimensionResource(R.dimen.spacer_notifications_bottom)))
        } else {
            Spacer(modifier = Modifier.size(dimensionResource(R.dimen.padding_default)))
        }
    }
}

/**
 * The divider uses the card border's thickness and theme-dependent color, with no start padding so
 * it lines up with the Column's start inset.
 */
@Composable
fun showDivider() {
    HorizontalDivider(
        modifier = Modifier.padding(
            top = dimensionResource(R.dimen.padding_notification),
            end = dimensionResource(R.dimen.padding_default),
            bottom = dimensionResource(R.dimen.padding_notification)
        ),
        thickness = dimensionResource(R.dimen.border_width),
        color = if (DarkThemeChecker.isDark()) AppColors.borderDark else AppColors.borderLight
    )
}

/**
 * Critical notifications are drawn first in list order, followed by the informational ones
 * numbered from 1. For example, [info, critical, info] shows the critical one, then the two infos
 * as 1 and 2, because numbering counts informational items only.
 */
@Composable
fun showNotifications(
    notifications: List<Notifications>,
    title: String?,
) {
    // Each list is filtered separately, so the original order is kept inside each group.
    val criticalNotifications = notifications.filter { it.critical }
    val informationNotifications = notifications.filter { !it.critical }
    
    criticalNotifications.forEach { criticalNotification ->
        showCriticalNotification(
            criticalNotification,
            title
        )
    }
    
    informationNotifications.forEachIndexed { index, informationNotification ->
        showInformationNotification(title = title, informationNotification = informationNotification, index = index)
    }
}


/**
 * Both the tracking label and the count go into the test tag, but the content description holds
 * only the label, so items on one card share the same spoken description.
 */
@Composable
fun showItemCountLabel(trackingNumber: String?, count: Int) {
    val infoFlag = "${stringResource(id = R.string.numeric_flag)}_${trackingNumber}"
    Icon(
        painter = painterResource(id = R.drawable.ic_info_numeric),
        contentDescription = infoFlag,
        modifier = Modifier
            .testTag(
                joinLabel(
                    stringResource(R.string.numeric_icon_tag).withTestTag(trackingNumber ?: "", count.toString()),
                    stringResource(R.string.image_role_suffix)
                )
            )
            .padding(
                end = dimensionResource(R.dimen.numeric_icon_padding_end),
            ),
        tint = if (DarkThemeChecker.isDark()) AppColors.textDark else AppColors.infoIconLight,
    )
}

/**
 * The one-based number is passed to both the icon and TextComposable so the icon's tag and the
 * text match.
 */
@Composable
fun showInformationNotification(
    title: String?,
    informationNotification: Notifications,
    index: Int,
) {
    Row(
        modifier = Modifier
            .wrapContentHeight()
            .padding(bottom = dimensionResource(R.dimen.padding_notification)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        
        // ---- Numeric Icon ----
        showItemCountLabel(title, index + 1)
        
        // ---- Notification Text ----
        TextComposable(informationNotification.message, title, index + 1)
        
    }
}

/**
 * Draws the more-options icon and, on the card whose real tracking number matches
 * pressedTrackNumber, the options dropdown and the change-delivery dialog. The number here is
 * item?.trackingNumber and never the nickname.
 */
@Composable
fun showTrackLink(
    onActionMenuClick: () -> Unit,
    homeViewModel: HomeViewModel,
    trackingNumber: String?,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    coroutineScope: CoroutineScope,
    navController: NavController,
    nickName: String?,
    item: HomePageTrackItem?,
) {
    // The context is read during composition because LocalContext is not readable from the
    // non-composable menu callback that needs it.
    val context = LocalContext.current
    Box(modifier = Modifier) {
        
        // More options icon
        Icon(
            painter = painterResource(id = R.drawable.ic_more_options),
            contentDescription = "${stringResource(R.string.more_options_prefix)} ${stringResource(R.string.more_options_label)} $trackingNumber"
                .withTestTag()
                .withTestTag(),
            modifier = Modifier
                .padding(
                    top = dimensionResource(R.dimen.padding_default),
                    end = dimensionResource(R.dimen.padding_default)
                )
                .clickable {
                    // The shared tabMoreOptionState is passed in; that is the same state read
                    // below to decide whether this card's dropdown is open.
                    homeViewModel.onMoreOptionsClick(
                        coroutineScope,
                        homeViewModel.tabMoreOptionState,
                        onActionMenuClick
                    )
                }
                .testTag(
                    joinLabel(
                        stringResource(R.string.more_options_tag).withTestTag(trackingNumber ?: ""),
                        stringResource(R.string.image_role_suffix)
                    )
                ),
            tint = if (DarkThemeChecker.isDark()) AppColors.textDark else AppColors.textLight
        )
        
        // More Options Dropdown
        if (homeViewModel.tabMoreOptionState.value && homeViewModel.pressedTrackNumber.value == trackingNumber) {
            // The menu and its selection callback both need a non-null item, so a card without one
            // never shows the dropdown.
            if (item != null) {
                // isNicknameAdded is null when nickName is null and false when it is empty.
                TrackItemMoreOptionsMenu(
                    expanded = homeViewModel.tabMoreOptionState,
                    isNicknameAdded = nickName?.isNotEmpty(),
                    onMoreMenuClicked = { option ->
                        homeViewModel.onMoreOptionSelected(
                            option,
                            context,
                            coroutineScope,
                            navController,
                            nickName,
                            showSnackBar,
                            item
                        )
                    },
                    tabType = TabType.TRACK_TAB,
                    homeViewModel = homeViewModel,
                    trackItem = item
                )
            }
        }
        
        when {
            // The dialog is driven by view-model state rather than by this card. Only the card
            // whose number matches pressedTrackNumber renders it, so it appears once.
            homeViewModel.showOneZDialog.value && homeViewModel.pressedTrackNumber.value == trackingNumber -> {
                // The dialog gets the showOneZDialog state itself along with the pressed number
                // and the user's data preference from the view model.
                ChangeDeliveryDialog(
                    homeViewModel.showOneZDialog,
                    context,
                    homeViewModel.pressedTrackNumber.value,
                    homeViewModel.userDataPreference.value
                )
            }
        }
        
    }
}

/**
 * Forwards every argument to showTrackingCard under the same meaning; isEnabled ends up as the
 * isDelivered flag of the delivery time line.
 */
@Composable
fun showTrackItemCard(
    isEnabled: Boolean,
    navController: NavController,
    onActionMenuClick: () -> Unit,
    item: HomePageTrackItem?,
    homeViewModel: HomeViewModel,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    coroutineScope: CoroutineScope,
) {
    showTrackingCard(
        navController = navController,
        onActionMenuClick = onActionMenuClick,
        trackItem = item,
        homeViewModel = homeViewModel,
        showSnackBar = showSnackBar,
        coroutineScope = coroutineScope,
        isEnabled = isEnabled
    )
}

/**
 * Draws the card's header label in bold titleLarge, with a line height converted from a dimension
 * resource through dpToSp.
 */
@Composable
fun showTrackingNumber(
    trackingNumber: String,
) {
    // Unlike the other descriptions in this file, the resource text and the number are joined
    // without an underscore.
    val description = "${stringResource(R.string.tracking_number_description)}$trackingNumber"
    val label = joinLabel(
        stringResource(R.string.n_tracking_number).withTestTag(trackingNumber),
        stringResource(R.string.text_role_suffix)
    )
    // The width comes from a dimension resource, so a long label wraps within it instead of
    // widening the header row.
    Text(
        text = trackingNumber,
        modifier = Modifier
            .semantics { contentDescription = description }
            .width(dimensionResource(R.dimen.tracking_number_width))
            .heightIn(min = dimensionResource(R.dimen.tracking_number_min_height))
            .padding(
                top = dimensionResource(R.dimen.padding_default),
                end = dimensionResource(R.dimen.padding_default)
            )
            .testTag(label)
            .wrapContentWidth(),
        style = MaterialTheme.typography.titleLarge.copy(
            color = if (DarkThemeChecker.isDark()) AppColors.textDark else AppColors.textLight,
            fontWeight = FontWeight.Bold,
            lineHeight = dpToSp(dimensionResource(R.dimen.tracking_number_line_height))
        )
    )
    
}
