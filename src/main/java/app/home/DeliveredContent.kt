/*
 * Renders the home screen card for delivered shipments with Jetpack Compose.
 * DeliveredTrackingSection builds the accessibility and test-tag strings and passes them, with its
 * own arguments, to DeliveredCard. DeliveredCard shows an optional date and time header, then one
 * ShipFromRow per track item. Each row shows either a ship-from name with a shortened label, or
 * one plain label, and always a more-options icon from DeliveredActionButton. Taps go to
 * HomeViewModel: the whole card opens details when there is exactly one item, each row does when
 * there are several, and the icon toggles the shared moreExpanded state that the menu reads
 * together with homeViewModel.footerTextCopy.
 */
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
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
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
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.navigation.NavController
import com.galberio.mobile.android.R
import com.galberio.mobile.android.tracking.home.model.HomePageTrackItem
import theme.DarkThemeChecker
import kotlinx.coroutines.CoroutineScope
import app.support.TabType
import app.support.appendSuffix
import app.support.joinWithUnderscore
import app.support.withStringTag
import app.support.dpToSp as withAlpha
import app.ui.theme2.AppColors
import app.account3.HomeViewModel

/**
 * Resolves the string resources for the header's state descriptions and test tags here, then
 * delegates all drawing to DeliveredCard.
 */
@Composable
fun DeliveredTrackingSection(
    deliveredDate: String,
    deliveredTime: String,
    trackItem: List<HomePageTrackItem>,
    coroutineScope: CoroutineScope,
    onActionMenuClick: (String) -> Unit,
    navController: NavController,
    moreExpanded: MutableState<Boolean>,
    homeViewModel: HomeViewModel,
    context: Context,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    openDialog: MutableState<Boolean>
) {
    // Only the first item's tracking number goes into the header tags; an empty list gives an
    // empty string, so the tags are still built, just without a number.
    val trackingNumber = if (trackItem.isNotEmpty()) trackItem[0].trackingNumber else ""
    val deliveredDateCntDesc = stringResource(R.string.label_delivery_date).joinWithUnderscore()
    val deliveredTimeCntDesc = stringResource(R.string.txt_will_be_delivered_early_morning).joinWithUnderscore()
    // Each tag is the resource text joined with the tracking number and ending in the home suffix,
    // so every card on the home screen gets its own tag.
    val deliveredDateTestTag = stringResource(R.string.shipment_delivered_date_title_text).joinWithUnderscore(trackingNumber).appendSuffix(stringResource(R.string.home_text))
    val deliveredTimeTestTag = stringResource(R.string.tv_home_delivered_msg_early_morning_detailed).joinWithUnderscore(trackingNumber).appendSuffix(stringResource(R.string.home_text))
    DeliveredCard(deliveredDate, deliveredTime, trackItem, coroutineScope, onActionMenuClick, navController, moreExpanded, homeViewModel, context, showSnackBar, openDialog, deliveredDateCntDesc, deliveredTimeCntDesc, deliveredDateTestTag, deliveredTimeTestTag)
}

@Composable
fun DeliveredCard(
    deliveredDate: String,
    deliveredTime: String,
    trackItem: List<HomePageTrackItem>,
    coroutineScope: CoroutineScope,
    onActionMenuClick: (String) -> Unit,
    navController: NavController,
    moreExpanded: MutableState<Boolean>,
    homeViewModel: HomeViewModel,
    context: Context,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    openDialog: MutableState<Boolean>,
    deliveredDateCntDesc: String,
    deliveredTimeCntDesc: String,
    deliveredDateTestTag: String,
    deliveredTimeTestTag: String
) {
    // Derived again from the list, in the same way as the caller, because DeliveredCard receives
    // only the list and not the number.
    val trackingNumber = if (trackItem.isNotEmpty()) trackItem[0].trackingNumber else ""
    val cardDescription = (stringResource(R.string.ups_surepost) + " " + stringResource(R.string.label_delivered)).joinWithUnderscore()
    val cardBgColor = MaterialTheme.colorScheme.surface
    // The border and the row dividers share this dark/light choice, so the card outline and the
    // separators always match.
    val cardBorderColor = if (DarkThemeChecker.isDarkTheme()) AppColors.borderDark else AppColors.borderLight

    Card(
        colors = CardDefaults.cardColors(containerColor = cardBgColor),
        border = BorderStroke(dimensionResource(R.dimen.dp_1), cardBorderColor),
        modifier = Modifier
            .padding(
                start = dimensionResource(R.dimen.dp_12),
                end = dimensionResource(R.dimen.dp_12),
                bottom = dimensionResource(R.dimen.dp_12)
            )
            .run {
                // The whole card is tappable only with exactly one item. With several items,
                // createClickableModifier makes each row tappable instead (count > 1). With zero
                // items, nothing is tappable.
                if (trackItem.size == 1) clickable {
                    // The single item's nickName is passed as the display name, whether or not
                    // secondary data has loaded.
                    homeViewModel.onTrackItemClick(coroutineScope, navController, trackItem[0], trackItem[0].nickName)
                } else this
            }
            .fillMaxWidth()
            .semantics(mergeDescendants = false) { stateDescription = cardDescription }
            .withStringTag(R.string.shipment_delivered_page, stringResource(R.string.des_delivered_status_info).joinWithUnderscore(trackingNumber)),
        shape = MaterialTheme.shapes.medium,
    ) {
        // Only start and top padding are set; the rows and the time text add their own end
        // padding, and the trailing Spacer adds the bottom gap.
        Column(modifier = Modifier.padding(start = dimensionResource(R.dimen.dp_12), top = dimensionResource(R.dimen.dp_12))) {
            // An empty date string leaves out the date line completely, and an empty time string
            // below does the same for the time row, so the card can start straight at the rows.
            if (deliveredDate != "") {
                DeliveredDateText(deliveredDate, deliveredDateCntDesc, deliveredDateTestTag)
            }
            if (deliveredTime != "") {
                // hasDcoTrack is checked against the whole list, not one item. Its result decides
                // whether DeliveredTimeRow shows the labeled content before the time.
                val isHidden = homeViewModel.hasDcoTrack(trackItem)
                DeliveredTimeRow(deliveredTime, deliveredTimeCntDesc, deliveredTimeTestTag, trackingNumber, isHidden)
            }
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.dp_12)))
            trackItem.forEach { item ->
                val trackingNumberItem = item.trackingNumber
                // Until secondary data has loaded, the row shows nickNameUnknownUser; after that
                // it shows nickName. This value also feeds the menu and the navigation calls.
                val shipFrom = if (homeViewModel.isSecondaryDataLoaded.value) item.nickName else item.nickNameUnknownUser
                // The row's onClick reports this item's tracking number, so the parent learns
                // which row's menu icon was tapped.
                ShipFromRow(trackItem.size, moreExpanded, openDialog, navController, context, item, coroutineScope, trackingNumberItem, shipFrom, {
                    onActionMenuClick(item.trackingNumber)
                }, showSnackBar, homeViewModel)
            }
        }
    }
}

@Composable
fun ShipFromRow(
    count: Int,
    moreExpanded: MutableState<Boolean>,
    openDialog: MutableState<Boolean>,
    navController: NavController,
    context: Context,
    item: HomePageTrackItem,
    coroutineScope: CoroutineScope,
    trackingNumber: String,
    shipFrom: String,
    onClick: () -> Unit,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    homeViewModel: HomeViewModel
) {
    // A divider is drawn above every row, including the first, so it also separates the header
    // from the list.
    val dividerColor = (if (DarkThemeChecker.isDarkTheme()) AppColors.borderDark else AppColors.borderLight)
    HorizontalDivider(thickness = dimensionResource(R.dimen.dp_1), color = dividerColor, modifier = Modifier.padding(end = dimensionResource(R.dimen.dp_12)))
    // The two-part layout needs both load flags and a non-empty shipFromName. If any of the three
    // fails, the else branch shows a single label.
    if (homeViewModel.isSecondaryDataLoaded.value && homeViewModel.isPrimaryDataLoaded.value && item.shipFromName.isNotEmpty()) {
        val shipFromText = item.shipFromName
        val shipFromLabel = stringResource(R.string.tv_ship_from).joinWithUnderscore()
        val shipFromCntDesc = stringResource(R.string.tv_ship_from_tag).joinWithUnderscore(trackingNumber).appendSuffix(stringResource(R.string.home_text))

        // Shortened tracking number, shown when there is no ship-from name
        val trimmedText = trackingNumber.take(2) + "..." + trackingNumber.takeLast(5)
        // Examples: an empty shipFrom with tracking number "AB1234567890" gives "AB...67890". A
        // 20-character shipFrom is cut to its first 15 characters plus "...". A tracking number
        // shorter than five characters shows whole on both sides of the dots.
        var shipFromName = if (shipFrom.isNotEmpty()) shipFrom else trimmedText
        if (shipFrom.length > 15) {
            shipFromName = shipFrom.take(15) + "..."
        }
        // shipFromName is set to shipFrom or trimmedText on every path, and it is never empty.
        val deliveredLabel = if (shipFromName.isNotEmpty()) shipFromName else trimmedText
        // The text of footerLabel is passed as InfoText's state description, while footerCntDesc
        // becomes its test tag.
        val footerLabel = stringResource(R.string.bottom_nav_text_track) + trackingNumber
        val footerCntDesc = stringResource(R.string.track_test_tag).appendSuffix(trackingNumber)
        Row(
            modifier = createClickableModifier(navController, homeViewModel, coroutineScope, count, shipFrom, trackingNumber),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the ship-from name all the width left over, so the Box with the
            // label and the icon keeps its natural size at the end.
            ItemText(Modifier.weight(1f), shipFromText, shipFromLabel, shipFromCntDesc)
            Box {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    InfoText(deliveredLabel, footerLabel, footerCntDesc)
                    DeliveredActionButton(moreExpanded, openDialog, navController, context, item, coroutineScope, trackingNumber, shipFrom, onClick, showSnackBar, homeViewModel)
                }
            }
        }
    } else {
        // With no display name, the raw tracking number is shown in full, not the shortened form
        // used in the other branch.
        val footerLabel = if (shipFrom.isNotEmpty()) shipFrom else trackingNumber
        val footerLabelCntDesc = stringResource(R.string.bottom_nav_text_track) + trackingNumber
        val footerTestTag = stringResource(R.string.track_test_tag).appendSuffix(trackingNumber)
        Row(
            modifier = createClickableModifier(navController, homeViewModel, coroutineScope, count, shipFrom, trackingNumber),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = footerLabel,
                style = MaterialTheme.typography.bodyMedium.copy(color = if (DarkThemeChecker.isDarkTheme()) AppColors.textPrimaryDark else AppColors.textPrimary),
                modifier = coil3.compose.k_2.b(Modifier).semantics {
                    stateDescription = footerLabelCntDesc
                }.testTag(footerTestTag)
            )
            // The weighted Spacer pushes the action icon toward the row's end, even though the row
            // uses Center arrangement.
            Spacer(modifier = Modifier.weight(0.5f))
            Box {
                DeliveredActionButton(moreExpanded, openDialog, navController, context, item, coroutineScope, trackingNumber, shipFrom, onClick, showSnackBar, homeViewModel)
            }
        }
    }
}

/**
 * Draws the more-options icon for one row and, when it is selected, the options menu anchored in
 * the same Box.
 */
@Composable
fun DeliveredActionButton(
    moreExpanded: MutableState<Boolean>,
    openDialog: MutableState<Boolean>,
    navController: NavController,
    context: Context,
    item: HomePageTrackItem,
    coroutineScope: CoroutineScope,
    trackingNumber: String,
    shipFrom: String,
    onClick: () -> Unit,
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    homeViewModel: HomeViewModel
) {
    val moreIcon = painterResource(id = R.drawable.ic_more_high_emphasis)
    val actionMenuCntDesc = (stringResource(R.string.label_delivery_details) + " " + stringResource(R.string.action_menu) + " " + trackingNumber).joinWithUnderscore().joinWithUnderscore()
    val iconTint = if (DarkThemeChecker.isDarkTheme()) AppColors.textPrimaryDark else AppColors.textPrimary
    val paddingModifier = Modifier.padding(top = dimensionResource(R.dimen.dp_8), end = dimensionResource(R.dimen.dp_8), bottom = dimensionResource(R.dimen.dp_8))
    // The padding is applied before clickable, so the padded area is part of the touch target.
    val iconModifier = paddingModifier
        .clickable {
            // The state is toggled first and onClick runs after it, so the tap both opens or
            // closes the menu and reports which tracking number was tapped.
            moreExpanded.value = !moreExpanded.value
            onClick()
        }

    Icon(
        painter = moreIcon,
        contentDescription = actionMenuCntDesc,
        modifier = iconModifier.testTag(
            stringResource(R.string.more_options_icon).joinWithUnderscore(stringResource(R.string.icon_test_tag)).appendSuffix(trackingNumber)
        ),
        tint = iconTint
    )
    // moreExpanded is one state shared by every row. The menu opens only in the row whose tracking
    // number equals homeViewModel.footerTextCopy, so at most one row's menu shows at a time.
    if (moreExpanded.value && homeViewModel.footerTextCopy.value == trackingNumber) {
        TrackItemMoreOptionsMenu(
            moreExpanded, shipFrom.isNotEmpty(), { selectedOption ->
                homeViewModel.onMoreOptionSelected(
                    selectedOption,
                    context,
                    coroutineScope,
                    navController,
                    shipFrom,
                    showSnackBar,
                    item,
                    TabType.DELIVERED_TAB
                )
            }, TabType.DELIVERED_TAB, homeViewModel, item
        )
    }
}

@Composable
fun DeliveredDateText(deliveredDate: String, deliveredDateCntDesc: String, testTag: String) {
    // The date is styled titleMedium in the theme's primary text color, and its description is
    // exposed to accessibility as the state description.
    Text(deliveredDate, style = MaterialTheme.typography.titleMedium.copy(color = if (DarkThemeChecker.isDarkTheme()) AppColors.textPrimaryDark else AppColors.textPrimary), modifier = Modifier.testTag(testTag).semantics {
        stateDescription = deliveredDateCntDesc
    }
    )
}

/**
 * Shows the delivered time, led by the labeled content for this tracking number when isHidden is
 * true.
 */
@Composable
fun DeliveredTimeRow(
    deliveredTime: String,
    deliveredTimeCntDesc: String,
    deliveredTimeTestTag: String,
    trackingNumber: String,
    isHidden: Boolean
) {
    Row(modifier = Modifier.wrapContentWidth(), verticalAlignment = Alignment.CenterVertically) {
        // Despite the name, isHidden set to true makes the labeled content visible, and false
        // animates it out.
        AnimatedVisibility(visible = isHidden) {
            LabeledTextContent(trackingNumber).Content()
        }
        // The line height is built by converting the dp resource with withAlpha, and the same call
        // sets the ship-from font size in ItemText.
        Text(deliveredTime, style = MaterialTheme.typography.titleLarge.copy(color = if (DarkThemeChecker.isDarkTheme()) AppColors.textPrimaryDark else AppColors.textPrimary, fontWeight = FontWeight.W500, lineHeight = dimensionResource(R.dimen.dp_0_3).withAlpha()), modifier = Modifier
            .semantics {
                stateDescription = deliveredTimeCntDesc
            }
            .testTag(deliveredTimeTestTag)
            .padding(top = dimensionResource(R.dimen.dp_6), end = dimensionResource(R.dimen.dp_12))
        )
    }
}

/**
 * Draws the secondary-colored, left-aligned label at the end of a ship-from row.
 */
@Composable
fun InfoText(text: String, contentDescription: String, testTag: String) {
    Text(
        text, style = MaterialTheme.typography.bodyMedium.copy(color = if (DarkThemeChecker.isDarkTheme()) AppColors.textSecondaryDark else AppColors.textSecondary, textAlign = TextAlign.Left), modifier = coil3.compose.k_2.b(
            Modifier.padding(
                top = dimensionResource(R.dimen.dp_3),
                end = dimensionResource(R.dimen.dp_3),
                bottom = dimensionResource(R.dimen.dp_3)
            )
                .semantics {
                    stateDescription = contentDescription
                }
                .testTag(testTag)
        )
    )
}

/**
 * Draws the ship-from name in primary color with its own font size and line height, on top of the
 * weighted modifier passed in by the row.
 */
@Composable
private fun ItemText(modifier: Modifier, text: String, contentDescription: String, testTag: String) {
    // The row's weight modifier comes first and the padding is appended after it, so the weight
    // still controls how much width the text gets.
    val clickableModifier = coil3.compose.k_2.b(modifier)
        .padding(
            top = dimensionResource(R.dimen.dp_3),
            end = dimensionResource(R.dimen.dp_3),
            bottom = dimensionResource(R.dimen.dp_3)
        )
    Text(
        text,
        style = MaterialTheme.typography.titleMedium.copy(color = if (DarkThemeChecker.isDarkTheme()) AppColors.textPrimaryDark else AppColors.textPrimary, fontSize = dimensionResource(R.dimen.ship_from_text_size).withAlpha(), lineHeight = dimensionResource(R.dimen.dp_0_5).withAlpha()),
        modifier = coil3.compose.k_2.b(
            clickableModifier
                .semantics {
                    stateDescription = contentDescription
                }
                .testTag(testTag)
        )
    )
}

/**
 * Returns a clickable Modifier only when the card lists more than one item, and returns the plain
 * Modifier otherwise. This complements the card-level click, which handles the single-item case.
 */
@Composable
fun createClickableModifier(
    navController: NavController,
    homeViewModel: HomeViewModel,
    coroutineScope: CoroutineScope,
    count: Int,
    nickName: String,
    trackingNumber: String
): Modifier {
    return Modifier.run {
        if (count > 1) {
            // The display name shown for the row is passed to navigation with the tracking number,
            // so the details screen receives the same name.
            clickable { homeViewModel.navigateToTrackingDetails(navController, trackingNumber, nickName) }
        } else {
            this
        }
    }
}
