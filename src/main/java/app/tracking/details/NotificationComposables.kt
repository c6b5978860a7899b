package app.tracking.details

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import app.ui.theme2.AppColors
import theme.isDarkTheme
import app.support.AutomationStrings
import app.support.ActionIds
import com.galberio.mobile.android.tracking.trackingdetails.model.Notifications

/**
 * Renders the icon shown for a critical notification.
 */
@Composable
fun AlertIcon() {
    // The single label passes through joinWithUnderscore, so the spoken description is the
    // transformed string rather than the raw resource text.
    val contentDescription = AutomationStrings.joinWithUnderscore(
        stringResource(R.string.txt_alert_icon),
    )

    Icon(
        painter = painterResource(R.drawable.ic_out_for_delivery),
        contentDescription = contentDescription,
        modifier = Modifier.padding(end = dimensionResource(R.dimen.two_dp))
            .semantics {
                // Set again through semantics so the same label is exposed even where the Icon's
                // own description is merged or overridden.
                this.contentDescription = contentDescription
            }
            .testTag(
                AutomationStrings.appendSuffix(
                    stringResource(R.string.txt_notification_icon_tag),
                    stringResource(R.string.txt_icon_tag_suffix),
                ),
            ),
        tint = AppColors.primary,
    )
}

/**
 * Renders the extra content of a notification, chosen by its type.
 * Types without extra content render nothing.
 *
 * @param notification Data model containing the notification type.
 * @param color Text color of the content.
 */
@Composable
@JvmName("NotificationContent")
fun NotificationContent(
    notification: Notifications,
    color: Color,
) {
    // Notification type codes
    when (notification.type) {
        // Types not listed here fall through with no branch and add no extra content under the
        // message.
        10 -> {
            SectionHeader(color)
        }

        // Type 36 matches describeType, which tags it with txt_system, the same base SupportNote
        // uses for its own tag.
        36 -> {
            SupportNote(color)
        }

        // These types share one bold informational message; 23, 29 and 30 get the signature
        // confirmation text in normal weight instead.
        19, 20, 21, 22, 24, 25, 26, 27, 28 -> {
            TaggedMessageText(
                stringResource(R.string.txt_message_state_info),
                stringResource(R.string.txt_content_description_notification_alert_common_message),
                color,
                true,
            )
        }

        23, 29, 30 -> {
            TaggedMessageText(
                stringResource(R.string.txt_message_signature_confirmation),
                stringResource(R.string.txt_content_description_notification_signature_confirmation),
                color,
            )
        }
    }
}

/**
 * Renders an underlined header text.
 *
 * @param color Text color of the header.
 */
@Composable
@JvmName("SectionHeader")
fun SectionHeader(color: Color) {
    val headerText = stringResource(R.string.txt_notifications_details)
    Text(
        text = headerText,
        modifier = Modifier.semantics {
            contentDescription = headerText
        }.testTag(
            AutomationStrings.appendSuffix(
                stringResource(R.string.txt_notifications_details_tag),
                stringResource(R.string.txt_text_tag_suffix),
            ),
        ),
        style = MaterialTheme.typography.bodyMedium.copy(
            color = color,
            textDecoration = TextDecoration.Underline,
        ),
    )
}

/**
 * Renders the selection row followed by the expandable list of notifications.
 *
 * @param isSelected Current selection state of the group.
 * @param notifications Notifications of the group.
 * @param isExpanded Whether the list is shown.
 * @param onSelectItem Called with the type of a clicked row.
 * @param onItemChange Called with the type of each notification once it is shown.
 */
@Composable
fun NotificationList(
    isSelected: Boolean,
    notifications: ArrayList<Notifications>,
    isExpanded: Boolean,
    onSelectItem: (Int) -> Unit,
    onItemChange: (Int) -> Unit,
) {
    SelectionRow(
        isSelected = isSelected,
        notificationListSize = notifications.size,
        isExpanded = isExpanded,
        onSelectItem = onSelectItem,
    )
    // The list sits in its own Column below the header so AnimatedVisibility can expand and
    // collapse it without moving the selection row.
    Column(modifier = Modifier) {
        AnimatedVisibility(visible = isExpanded) {
            Column {
                // All notifications compose only while expanded; collapsing removes them, so their
                // LaunchedEffect runs again on the next expand.
                notifications.forEachIndexed { index, notification ->
                    NotificationItem(
                        notification = notification,
                        index = index,
                        onSelectItem = onSelectItem,
                        onItemChange = onItemChange,
                    )
                }
            }
        }
    }
}

/**
 * The line between two notifications of a list: the theme's divider colour at the list's divider
 * thickness.
 */
@Composable
fun NotificationDivider() {
    HorizontalDivider(
        thickness = dimensionResource(2131165397),
        color = if (isDarkTheme()) AppColors.dividerDark else AppColors.dividerLight,
    )
}

/**
 * Clickable header row of a notification group showing the status icon, the
 * notification count and the expand icon.
 *
 * @param isSelected Current selection state of the group.
 * @param notificationListSize Number of notifications in the group.
 * @param isExpanded Whether the group is expanded.
 * @param onSelectItem Called with -2 when selected, else -1.
 */
@Composable
fun SelectionRow(
    isSelected: Boolean,
    notificationListSize: Int,
    isExpanded: Boolean,
    onSelectItem: (Int) -> Unit,
) {
    val countText = stringResource(R.string.txt_notification_count, notificationListSize)
    val selectedCountText = stringResource(R.string.txt_selected_notification_count, notificationListSize)
    // The group row reports -2 or -1 through onSelectItem, which share the callback with
    // notification rows; these negative values keep it apart from real notification types, which
    // are all positive in describeType.
    val type = if (isSelected) -2 else -1
    // The else branch cannot be reached because type is only ever -2 or -1 here.
    val summary = when (type) {
        -2 -> AutomationStrings.joinWithUnderscore(stringResource(R.string.txt_selected_notification_summary))
        -1 -> AutomationStrings.joinWithUnderscore(stringResource(R.string.txt_notification_summary))
        else -> ""
    }
    // describeType maps -2 and -1 to the selected and unselected group tags.
    val testTag = describeType(type)

    Row(
        modifier = Modifier
            .clickable { onSelectItem(type) }
            .padding(dimensionResource(R.dimen.small_padding))
            .fillMaxWidth(1f)
            .semantics {
                contentDescription = summary
            }
            .testTag(testTag),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        StatusIcon(isSelected)
        Text(
            text = if (isSelected) selectedCountText else countText,
            modifier = Modifier.weight(1f),
            color = if (isDarkTheme() && !isSelected) AppColors.white else AppColors.primary,
            style = MaterialTheme.typography.bodyMedium,
        )
        ExpandIcon(
            isExpanded = isExpanded,
            isSelected = isSelected,
            modifier = Modifier,
        )
    }
}

/**
 * Renders the position label of a notification, e.g. "2.".
 *
 * @param index Number shown in the label.
 * @param modifier Layout parameters for this composable.
 * @param color Text color of the label.
 */
@Composable
@JvmName("NumberLabel")
fun NumberLabel(
    index: Int,
    modifier: Modifier,
    color: Color,
) {
    Text(
        text = "$index.",
        modifier = modifier.padding(end = dimensionResource(id = R.dimen.sixteen_dp)),
        color = color,
        style = MaterialTheme.typography.bodyMedium,
    )
}

/**
 * Renders one notification row. The first row shows a status icon instead of
 * a number label and is highlighted when critical.
 *
 * @param notification Data model containing message and type details.
 * @param index Position in the list.
 * @param onSelectItem Called with the notification type when the row is clicked.
 * @param onItemChange Called with the notification type once the row is shown.
 */
@Composable
fun NotificationItem(
    notification: Notifications,
    index: Int,
    onSelectItem: (Int) -> Unit,
    onItemChange: (Int) -> Unit,
) {
    // Only index 0 counts as the lead row: it gets the status icon, tighter vertical padding and
    // the highlight colour, while every later row gets a number label.
    val isSingleItem = index == 0
    val defaultColor = if (isDarkTheme()) AppColors.surface else AppColors.white
    val criticalColor = if (isSingleItem) AppColors.highlight else defaultColor
    val cardColor =
        if (isDarkTheme()) AppColors.surface else AppColors.card
    // Critical styling of text colour needs both the critical flag and the lead position; a
    // critical notification further down keeps the ordinary dark-theme text colour.
    val isCritical = notification.critical && isSingleItem
    val contentColor = if (isDarkTheme() && !isCritical) AppColors.white else AppColors.primary
    val description: String = describeType(notification.type)

    // Keyed on Unit, so onItemChange fires once per row entering composition, not on every
    // recomposition; a row leaving and re-entering (collapse then expand) reports its type again.
    LaunchedEffect(Unit) {
        onItemChange(notification.type)
    }

    Row(
        modifier = Modifier
            .clickable(enabled = notification.hasCTA) { onSelectItem(notification.type) }
            .background(if (!notification.critical) cardColor else criticalColor, RectangleShape)
            .padding(
                horizontal = dimensionResource(R.dimen.small_padding),
                vertical = if (isSingleItem) {
                    dimensionResource(R.dimen.small_padding)
                } else {
                    dimensionResource(R.dimen.medium_padding)
                },
            )
            .fillMaxWidth(1f)
            .testTag(description),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (isSingleItem) {
            StatusIcon(notification.critical)
        } else {
            // The label shows the raw zero-based index, and index 0 never reaches here, so visible
            // numbering starts at "1." for the second row.
            NumberLabel(index, Modifier.align(Alignment.Top), contentColor)
        }
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = notification.message,
                color = contentColor,
                style = MaterialTheme.typography.bodyMedium,
            )
            NotificationContent(notification, contentColor)
        }

        // Rows without a call to action get no trailing icon and their click is disabled, so
        // onSelectItem is never called with their type.
        if (notification.hasCTA) {
            // Types in ActionIds.ctaLinkTypes get the external-link icon; every other actionable
            // type gets the chevron.
            if (notification.type in ActionIds.ctaLinkTypes) {
                LinkIcon(contentColor)
            } else {
                SecondaryIcon(contentColor)
            }
        }
    }
}

/**
 * Selects the status icon of a notification.
 *
 * @param isAlteredNotification If true, renders an [AlertIcon]; otherwise an [InfoIcon].
 */
@Composable
fun StatusIcon(
    isAlteredNotification: Boolean,
) {
    // Chooses the icon from the flag alone; NotificationItem passes the critical flag and
    // SelectionRow passes the selection state.
    if (isAlteredNotification) AlertIcon() else InfoIcon()
}

/**
 * Renders an underlined full-width note.
 *
 * @param color Text color of the note.
 */
@Composable
@JvmName("SupportNote")
fun SupportNote(color: Color) {
    val noteText = stringResource(R.string.txt_system_message)
    val noteTag = AutomationStrings.appendSuffix(
        stringResource(R.string.txt_system),
        stringResource(R.string.txt_link_tag_suffix),
    )
    Text(
        text = noteText,
        modifier = Modifier
            .fillMaxWidth(1f)
            .semantics {
                contentDescription = noteText
            }
            .testTag(noteTag),
        style = MaterialTheme.typography.bodyMedium.copy(
            color = color,
            fontWeight = FontWeight.Normal,
            textDecoration = TextDecoration.Underline,
            textAlign = TextAlign.Left,
        ),
    )
}

/**
 * Chevron indicating whether a notification group is expanded.
 *
 * @param isExpanded True if the group is currently expanded.
 * @param isSelected True if the group is selected; affects the tint in dark theme.
 * @param modifier Layout parameters for this composable.
 */
@Composable
fun ExpandIcon(
    isExpanded: Boolean,
    isSelected: Boolean,
    modifier: Modifier,
) {
    val contentDescriptionCollapsed = AutomationStrings.joinWithUnderscore(
        stringResource(R.string.btn_content_description_collapsed),
    )
    val contentDescriptionExpanded = AutomationStrings.joinWithUnderscore(
        stringResource(R.string.btn_content_description_expanded),
    )
    // When expanded the up chevron is shown and described as "collapsed", and the reverse when
    // collapsed, so the description names the state a tap leads to.
    if (isExpanded) {
        Icon(
            painter = painterResource(id = R.drawable.ic_nested_chevron_up),
            contentDescription = contentDescriptionCollapsed,
            modifier = modifier.testTag(
                AutomationStrings.appendSuffix(
                    stringResource(R.string.btn_content_description_collapsed_tag),
                    stringResource(R.string.txt_icon_tag_suffix),
                ),
            ),
            tint = if (isDarkTheme() && !isSelected) AppColors.white else AppColors.primary,
        )
    } else {
        Icon(
            painter = painterResource(id = R.drawable.ic_nested_chevron_down),
            contentDescription = contentDescriptionExpanded,
            modifier = modifier.testTag(
                AutomationStrings.appendSuffix(
                    stringResource(R.string.btn_content_description_expanded_tag),
                    stringResource(R.string.txt_icon_tag_suffix),
                ),
            ),
            tint = if (isDarkTheme() && !isSelected) AppColors.white else AppColors.primary,
        )
    }
}

/**
 * Full-width message text of a notification.
 *
 * @param messageText The content string to display.
 * @param testTag Base of the test tag; the text tag suffix is appended.
 * @param color Text color.
 * @param isBold If true, uses a bold font weight.
 */
@Composable
@JvmName("TaggedMessageText")
fun TaggedMessageText(
    messageText: String,
    testTag: String,
    color: Color,
    isBold: Boolean = false,
) {
    // The text doubles as its own accessibility description, so a change to the message changes
    // what is announced.
    Text(
        text = messageText,
        modifier = Modifier
            .fillMaxWidth(1f)
            .semantics {
                contentDescription = messageText
            }
            .testTag(
                AutomationStrings.appendSuffix(
                    testTag,
                    stringResource(R.string.txt_text_tag_suffix),
                ),
            ),
        style = MaterialTheme.typography.bodyMedium.copy(
            color = color,
            fontWeight = if (isBold) FontWeight.Bold else FontWeight.Normal,
            textAlign = TextAlign.Left,
        ),
    )
}

/**
 * Renders the icon shown for a non-critical notification, tinted for the
 * current theme.
 */
@Composable
fun InfoIcon() {
    // Uses the same description and test tag as AlertIcon, so tests and screen readers tell the
    // two icons apart only by drawable and tint.
    val contentDescription = AutomationStrings.joinWithUnderscore(
        stringResource(R.string.txt_alert_icon),
    )

    Icon(
        painter = painterResource(R.drawable.ic_info_blue),
        contentDescription = contentDescription,
        modifier = Modifier.padding(end = dimensionResource(R.dimen.two_dp))
            .semantics {
                this.contentDescription = contentDescription
            }
            .testTag(
                AutomationStrings.appendSuffix(
                    stringResource(R.string.txt_notification_icon_tag),
                    stringResource(R.string.txt_icon_tag_suffix),
                ),
            ),
        tint = if (isDarkTheme()) AppColors.white else AppColors.secondary,
    )
}

/**
 * Renders the call-to-action icon for notification types in [ActionIds.ctaLinkTypes].
 *
 * @param color Tint of the icon.
 */
@Composable
@JvmName("LinkIcon")
fun LinkIcon(color: Color) {
    // Described by the result of joining an empty string, not by a resource label.
    Icon(
        painter = painterResource(R.drawable.ic_external_link),
        contentDescription = AutomationStrings.joinWithUnderscore(""),
        modifier = Modifier.padding(start = dimensionResource(id = R.dimen.sixteen_dp))
            .testTag(
                AutomationStrings.appendSuffix(
                    stringResource(R.string.txt_arrow_icon),
                    stringResource(R.string.txt_icon_tag_suffix),
                ),
            ),
        tint = color,
    )
}

/**
 * Renders a forward-navigation chevron for notification actions.
 *
 * @param color Tint of the icon.
 */
@Composable
@JvmName("SecondaryIcon")
fun SecondaryIcon(color: Color) {
    val contentDescription = stringResource(R.string.txt_arrow_icon)

    Icon(
        painter = painterResource(R.drawable.ic_chevron),
        contentDescription = contentDescription,
        modifier = Modifier.padding(start = dimensionResource(id = R.dimen.sixteen_dp))
            .testTag(
                AutomationStrings.appendSuffix(
                    stringResource(R.string.txt_arrow_icon_tag),
                    stringResource(R.string.txt_icon_tag_suffix),
                ),
            ),
        tint = color,
    )
}

/**
 * Renders the container card for a group of notifications.
 *
 * @param notifications Notifications included in this group.
 * @param isSelected Selection state; a selected card is highlighted.
 * @param isExpanded Whether the list of notifications is shown.
 * @param onSelectItem Called with the type of a clicked row.
 * @param onItemChange Called with the type of each notification once it is shown.
 */
@Composable
fun NotificationCard(
    notifications: ArrayList<Notifications>,
    isSelected: Boolean,
    isExpanded: Boolean,
    onSelectItem: (Int) -> Unit,
    onItemChange: (Int) -> Unit,
) {
    // Unselected cards follow the theme; a selected card always uses the highlight colour whatever
    // the theme.
    val defaultColor: Color = if (isDarkTheme()) AppColors.surface else AppColors.card
    val selectedColor = AppColors.highlight
    val cardColor =
        if (isSelected) selectedColor else defaultColor
    Card(
        modifier = Modifier.padding(
            horizontal = dimensionResource(R.dimen.small_padding),
            vertical = dimensionResource(R.dimen.sixteen_dp),
        ),
        shape = RoundedCornerShape(
            dimensionResource(R.dimen.dimen_8_dp),
        ),
        colors = CardDefaults.cardColors(containerColor = cardColor),
    ) {
        // Arguments are passed by position in NotificationList's parameter order; reordering
        // either signature without updating this call would silently swap the two Boolean flags.
        NotificationList(
            isSelected,
            notifications,
            isExpanded,
            onSelectItem,
            onItemChange,
        )
    }
}

/**
 * Builds the test tag for a notification type: the type's label followed by
 * the description tag suffix. Unknown types use an empty label.
 *
 * @param type The numeric notification type; -2 and -1 stand for a selected
 * and an unselected group row.
 * @return The test tag for the type.
 */
@Composable
fun describeType(type: Int): String {
    // Types 11 to 13 and anything above 38 have no label and fall to else, so their tag is the
    // bare suffix; distinct unknown types then share one tag.
    val descriptionName = when (type) {
        -2 -> stringResource(R.string.txt_selected_notification_tag)
        -1 -> stringResource(R.string.txt_notification_icon_tag)
        1 -> stringResource(R.string.txt_notification_type_1)
        2 -> stringResource(R.string.txt_notification_type_2)
        3 -> stringResource(R.string.txt_notification_type_3)
        4 -> stringResource(R.string.txt_notification_type_4)
        5 -> stringResource(R.string.txt_notification_type_5)
        6 -> stringResource(R.string.txt_notification_type_6)
        7 -> stringResource(R.string.txt_notification_type_7)
        8 -> stringResource(R.string.txt_notification_type_8)
        9 -> stringResource(R.string.txt_notification_type_9)
        10 -> stringResource(R.string.txt_notification_type_10)
        14 -> stringResource(R.string.txt_notification_type_14)
        15 -> stringResource(R.string.txt_notification_type_15)
        16 -> stringResource(R.string.txt_notification_type_16)
        17 -> stringResource(R.string.txt_notification_type_17)
        18 -> stringResource(R.string.txt_notification_type_18)
        19 -> stringResource(R.string.txt_notification_type_19)
        20 -> stringResource(R.string.txt_notification_type_20)
        21 -> stringResource(R.string.txt_notification_type_21)
        22 -> stringResource(R.string.txt_notification_type_22)
        23 -> stringResource(R.string.txt_notification_type_23)
        24 -> stringResource(R.string.txt_notification_type_24)
        25 -> stringResource(R.string.txt_notification_type_25)
        26 -> stringResource(R.string.txt_notification_type_26)
        27 -> stringResource(R.string.txt_notification_type_27)
        28 -> stringResource(R.string.txt_notification_type_28)
        29 -> stringResource(R.string.txt_notification_type_29)
        30 -> stringResource(R.string.txt_notification_type_30)
        31 -> stringResource(R.string.txt_notification_type_31)
        32 -> stringResource(R.string.txt_notification_type_32)
        33 -> stringResource(R.string.txt_notification_type_33)
        34 -> stringResource(R.string.txt_notification_type_34)
        35 -> stringResource(R.string.txt_notification_type_35)
        // Type 36 reuses the txt_system string rather than a numbered type string.
        36 -> stringResource(R.string.txt_system)
        37 -> stringResource(R.string.txt_notification_type_37)
        38 -> stringResource(R.string.txt_notification_type_38)
        else -> ""
    }
    // The suffix is always appended, even to an empty label; for example type 12 yields just the
    // description tag suffix.
    return AutomationStrings.appendSuffix(
        descriptionName,
        stringResource(R.string.txt_description_tag_suffix),
    )
}
