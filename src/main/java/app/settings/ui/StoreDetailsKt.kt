/*
 * Builds a collapsible store card in Jetpack Compose, with StoreCard as the entry point. StoreCard
 * keeps one saveable expanded flag that drives the status icon, two mutually exclusive
 * AnimatedVisibility blocks and the trailing divider. The expanded block is StoreContent, which
 * stacks the two-line address, PhoneRow, HoursSection and ActionRow. The collapsed block shows a
 * one-line address and, when available, the hours text. formatOperatingHours returns the literal
 * "NA" when there is nothing to show, and both HoursSection and the collapsed block compare
 * against that string to hide hours. Most text and icon colors switch on isAppInDarkTheme.
 */
@file:JvmName("StoreDetailsKt")

package app.settings.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import theme.isDarkTheme as isAppInDarkTheme
import buttons.ButtonStyle as ButtonType
import coil3.compose.k_2
import com.lanvotro.instrument.lanvoTroWhitelist
import com.galberio.mobile.android.pelvavik.R
import com.galberio.mobile.android.pelvavik.storelocatore.model.DropLocationModel
import com.galberio.mobile.android.pelvavik.storelocatore.model.OperatingHoursModel
import components.IconComposable
import app.ui.TypedButton
import icons.AppIcon
import kotlinx.coroutines.CoroutineScope
import app.support.Logger2 as AppLogger
import storeviews.StoreCardHeader
import storeviews.StoreNameText
import app.ui.theme2.AppColors
import tracking.MyStoreSections
import app.storelocator.analytics.StoreLocatorTracking
import androidx.compose.ui.text.font.FontWeight
import app.support.dpToSp
import util.exceptionMessage
import util.formatAddress
import util.formatPhoneNumber
import util.uiTextOf

/**
 * Emits nothing unless the model yields a current-day deadline record; otherwise it shows a title
 * over a two-row label/time list. spaceTop is applied as start padding, not top padding.
 */
@Composable
fun PickupTimes(
    storeModel: DropLocationModel?,
    modifier: Modifier,
    spaceTop: Dp
) {
    // The safe-call chain is null if storeModel is null or if either getter returns null, and the
    // let below then skips the whole block.
    val currentDay = storeModel?.getDropOffDeadLineModel()?.getCurrentDayAirGroundDropOff()

    currentDay?.let { day ->
        val groundDeadLine = day.cutOffTime
        val airDeadLine = day.expectedDeliveryTime

        // Each pair is label to time, and DeadlineRow renders them as two columns. An exact "No
        // Pickup" value is swapped for a localized resource string, and any other value is shown
        // verbatim.
        val groundDayData = stringResource(2131820954) to if (airDeadLine == "No Pickup") stringResource(2131824388) else airDeadLine

        val airDayData = stringResource(2131823300) to if (groundDeadLine == "No Pickup") stringResource(2131824388) else groundDeadLine

        // The order here is the row order in DeadlineList, so this pair's first entry is rendered
        // first.
        var deadlinesList = listOf(groundDayData, airDayData)

        // fillMaxWidth followed by wrapContentWidth lets the column take the offered width while
        // its content is measured at its own width inside it.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .wrapContentWidth()
                .padding(start = spaceTop)
        ) {
            Text(
                text = stringResource(2131822609),
                modifier = k_2.c(Modifier),
                style = MaterialTheme.typography.titleMedium.copy(
                    color = if (isAppInDarkTheme()) AppColors.textDark else AppColors.textLight,
                    fontSize = dpToSp(dimensionResource(2131165980)),
                    fontWeight = FontWeight.Normal,
                    lineHeight = dpToSp(dimensionResource(2131166007))
                ),
                color = if (!isAppInDarkTheme()) AppColors.accentLight else AppColors.accentDark
            )
            // This list always holds two entries, so DeadlineList sizes itself to 60 dp.
            DeadlineList(deadlinesList)
        }
    }
}

/**
 * Shows a heading, then the formatted number as an underlined tappable line.
 */
@Composable
fun PhoneRow(phoneText: String) {
    Column {
        val context = LocalContext.current

        Text(
            text = stringResource(2131826183),
            modifier = k_2.c(Modifier.padding(top = dimensionResource(2131165318))),
            style = MaterialTheme.typography.titleMedium.copy(
                fontSize = dpToSp(dimensionResource(2131165980)),
                fontWeight = FontWeight.Normal,
                lineHeight = dpToSp(dimensionResource(2131166007))
            ),
            color = if (!isAppInDarkTheme()) AppColors.accentLight else AppColors.accentDark
        )

        // Number shown with the country code; tapping it opens the dialer.
        val normalText = formatPhoneNumber("1", phoneText)
        // The click handler passes the raw phoneText to dialPhone, not the formatted normalText.
        // An empty number still renders and remains clickable.
        Text(
            text = normalText,
            modifier = k_2.b(
                Modifier
                    .padding(top = dimensionResource(2131165664))
                    .clickable { dialPhone(context, phoneText) }
            ),
            textDecoration = TextDecoration.Underline,
            style = MaterialTheme.typography.titleSmall.copy(
                color = if (isAppInDarkTheme()) AppColors.textDark else AppColors.textLight,
                fontSize = dpToSp(dimensionResource(2131165276)),
                lineHeight = dpToSp(dimensionResource(2131165980))
            )
        )
    }
}

/**
 * Is composable only because it resolves strings with stringResource. The result is display text,
 * or the sentinel "NA" that callers use to hide the hours block.
 */
@Composable
fun formatOperatingHours(operatingHours: OperatingHoursModel?): String {
    // A null model gives the sentinel, so HoursSection and the collapsed summary in StoreCard both
    // drop their hours text.
    if (operatingHours == null) return "NA"

    // is24Hours is nullable, and comparing with true sends both null and false to the later
    // branches.
    val showLabelTodayOrUpcingDay = operatingHours.is24Hours == true

    return when {
        // A true 24-hour flag overrides every other field and yields a single fixed string.
        showLabelTodayOrUpcingDay ->
            stringResource(2131824504)

        // The explicit == false and == true comparisons mean a null from either check falls
        // through to the next-day branch below.
        operatingHours.isCrossedOpenUntilTime() == false && operatingHours.isNotClosedAndNextOpenTimeCrossed() == true -> {

            // An empty hours string here yields "NA" rather than a label with nothing after it.
            // For example, "9 PM" becomes the open-until label followed by " 9 PM".
            if (operatingHours.getOperatingHours().isNullOrEmpty()) "NA" else {
                val openUntil = stringResource(2131824515) + " ${operatingHours.getOperatingHours()}"
                openUntil
            }
        }

        else -> {
            // With no next-day hours at all, a fixed resource string is returned, so this path
            // never produces "NA".
            if (operatingHours.getOpenNextDayHours().isNullOrEmpty()) {
                stringResource(2131821850)
            } else {
                when {
                    // Tests "TODAY" before "UPCOMING_DAY", and both go through the same format
                    // resource. Only the prefix with its trailing space is stripped: "TODAY 8:00
                    // AM" becomes "8:00 AM", while "TODAY8:00" is passed on unchanged.
                    operatingHours.getOpenNextDayHours()?.contains("TODAY") == true -> {
                        stringResource(
                            2131821851,
                            operatingHours.getOpenNextDayHours()?.replace(
                                "TODAY ",
                                ""
                            ) ?: ""
                        )
                    }

                    // Same format string as the TODAY case, with the "UPCOMING_DAY " prefix
                    // removed, so "UPCOMING_DAY 7 AM" becomes the argument "7 AM".
                    operatingHours.getOpenNextDayHours()?.contains("UPCOMING_DAY") == true -> {
                        stringResource(
                            2131821851,
                            operatingHours.getOpenNextDayHours()?.replace(
                                "UPCOMING_DAY ",
                                ""
                            ) ?: ""
                        )
                    }

                    else -> {
                        // Any other value, with or without a NEXT_DAY tag, is appended after the
                        // label, and only the exact "NEXT_DAY " prefix is removed.
                        stringResource(2131824512) + " ${
                            operatingHours.getOpenNextDayHours()?.replace(
                                "NEXT_DAY ",
                                ""
                            ) ?: ""
                        }"
                    }
                }
            }
        }
    }
}

/**
 * Lays hours and pickup deadlines side by side, each weighted 0.5. When the hours column is
 * omitted, PickupTimes is the only weighted child, so it takes the full remaining width.
 */
@Composable
fun HoursSection(storeModel: DropLocationModel?) {
    Row(
        modifier = Modifier.padding(top = dimensionResource(2131165318))
    ) {
        // The start padding for PickupTimes depends on whether the hours column is shown, and the
        // branch below swaps in a different dimension.
        var padding = dimensionResource(2131165861)

        val operatingHoursText = formatOperatingHours(storeModel?.getOperatingHourModel())

        // String comparison against the "NA" sentinel from formatOperatingHours decides whether
        // the hours column exists at all.
        if (operatingHoursText != "NA") {
            padding = dimensionResource(2131166002)
            HoursRow(
                hours = operatingHoursText,
                modifier = Modifier.weight(0.5f)
            )
        }

        // Always called, but it draws nothing when the model has no current-day deadlines, which
        // can leave the row holding only hours.
        PickupTimes(
            storeModel,
            Modifier.weight(0.5f),
            padding
        )
    }
}

/**
 * Body-style line used for the collapsed address summary, with a top gap above it.
 */
@Composable
fun InfoText(text: String) {
    Text(
        text = text,
        modifier = k_2.c(Modifier.padding(top = dimensionResource(2131165664))),
        style = MaterialTheme.typography.titleSmall.copy(
            color = if (isAppInDarkTheme()) AppColors.textDark else AppColors.textLight,
            fontSize = dpToSp(dimensionResource(2131165276)),
            fontWeight = FontWeight.Normal,
            lineHeight = dpToSp(dimensionResource(2131165980))
        )
    )
}

/**
 * isFilled switches only the text alignment between centered and start. StoreContent passes false.
 */
@Composable
fun CaptionText(text: String, isFilled: Boolean) {
    Text(
        text = text,
        modifier = k_2.c(Modifier),
        style = MaterialTheme.typography.titleSmall.copy(
            color = if (isAppInDarkTheme()) AppColors.textDark else AppColors.textLight,
            fontSize = dpToSp(dimensionResource(2131165862)),
            fontWeight = FontWeight.Normal,
            textAlign = if (isFilled) TextAlign.Center else TextAlign.Start,
            lineHeight = dpToSp(dimensionResource(2131165276))
        )
    )
}

/**
 * Splits the width evenly between the details button and the change-store button.
 */
@Composable
fun ActionRow(
    storeDetailClick: () -> Unit,
    changeStoreClick: () -> Unit,
    isCurrentStore: Boolean
) {

    Row {
        DetailButton(
            storeDetailClick = storeDetailClick,
            modifier = Modifier.weight(0.5f)
        )

        ChangeStoreButton(
            changeStoreClick = changeStoreClick,
            modifier = Modifier.weight(0.5f),
            isCurrentStore = isCurrentStore
        )
    }

}

/**
 * Full-width outlined button with a trailing caret icon. Long labels are cut to one line with an
 * ellipsis.
 */
@Composable
fun DetailButton(
    storeDetailClick: () -> Unit,
    modifier: Modifier
) {
    TypedButton(
        text = stringResource(2131826180),
        modifier = k_2.c(modifier.fillMaxWidth()),
        buttonType = ButtonType.SMALL_OUTLINED_RIGHT_ICON,
        onClick = { storeDetailClick() },
        icon = painterResource(R.drawable.ic_caret),
        maxLines = 1,
        overflow = TextOverflow.Ellipsis
    )
}

/**
 * Its start padding separates it from DetailButton within the shared row. isCurrentStore is
 * accepted from ActionRow.
 */
@Composable
fun ChangeStoreButton(
    changeStoreClick: () -> Unit,
    modifier: Modifier,
    isCurrentStore: Boolean
) {
    TypedButton(
        modifier = k_2.c(
            modifier.padding(start = dimensionResource(2131165659))
        ),
        text = stringResource(2131824136),
        buttonType = ButtonType.SMALL_FILLED,
        onClick = { changeStoreClick() },
        icon = painterResource(R.drawable.ic_caret),
        maxLines = 1,
        overflow = TextOverflow.Ellipsis
    )
}

/**
 * Plain hours line, shared by HoursRow in the expanded view and by the collapsed summary in
 * StoreCard.
 */
@Composable
fun HoursText(hours: String) {
    Text(
        text = hours,
        modifier = k_2.c(Modifier),
        style = MaterialTheme.typography.titleSmall.copy(
            color = if (isAppInDarkTheme()) AppColors.textDark else AppColors.textLight,
            fontSize = dpToSp(dimensionResource(2131165276)),
            fontWeight = FontWeight.Normal,
            lineHeight = dpToSp(dimensionResource(2131165980))
        )
    )
}

/**
 * The heading plus HoursText stacked in a column, sized by the weight modifier HoursSection passes
 * in.
 */
@Composable
fun HoursRow(hours: String, modifier: Modifier) {
    Column(
        modifier
    ) {
        Text(
            text = stringResource(2131823772),
            modifier = k_2.c(Modifier),
            style = MaterialTheme.typography.titleMedium.copy(
                fontSize = dpToSp(dimensionResource(2131165980)),
                fontWeight = FontWeight.Normal,
                lineHeight = dpToSp(dimensionResource(2131166007))
            ),
            color = if (!isAppInDarkTheme()) AppColors.accentLight else AppColors.accentDark
        )
        HoursText(hours)
    }
}

/**
 * Shows nothing for an empty list. Otherwise the height is fixed at 30 dp per entry, such as 60 dp
 * for two, and scrolling is disabled, so the list never grows to fit taller rows.
 */
@Composable
fun DeadlineList(deadlines: List<Pair<String, String>>) {
    if (deadlines.isNotEmpty()) {
        LazyColumn(
            modifier = Modifier
                .padding(top = dimensionResource(2131165664))
                .height((deadlines.size * 30).dp),
            userScrollEnabled = false
        ) {
            items(deadlines) { pair ->
                DeadlineRow(pair)
            }
        }
    }
}

/**
 * Label and time each take half of the row's width and are centered vertically. The time gets an
 * extra start gap.
 */
@Composable
fun DeadlineRow(deadLine: Pair<String, String>) {
    Row(
        modifier = Modifier
            .wrapContentHeight()
            .padding(
                end = dimensionResource(2131165665),
                top = dimensionResource(2131165397),
                bottom = dimensionResource(2131165397)
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {

        Text(
            text = deadLine.first,
            color = if (isAppInDarkTheme()) AppColors.textDark else AppColors.textLight,
            style = MaterialTheme.typography.titleSmall.copy(
                fontSize = dpToSp(dimensionResource(2131165276)),
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start,
                lineHeight = dpToSp(dimensionResource(2131165980))
            ),
            modifier = Modifier
                .weight(0.5f)
                .align(Alignment.CenterVertically)
        )

        Text(
            text = deadLine.second,
            color = if (isAppInDarkTheme()) AppColors.textDark else AppColors.textLight,
            style = MaterialTheme.typography.titleSmall.copy(
                fontSize = dpToSp(dimensionResource(2131165276)),
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start,
                lineHeight = dpToSp(dimensionResource(2131165980))
            ),
            modifier = Modifier
                .weight(0.5f)
                .align(Alignment.CenterVertically)
                .padding(start = dimensionResource(2131165664))
        )
    }
}

/**
 * Theme-colored full-width rule. StoreCard draws it only while the card is expanded.
 */
@Composable
fun StoreDivider() {
    HorizontalDivider(
        thickness = dimensionResource(2131166000),
        color = if (isAppInDarkTheme()) AppColors.dividerDark else AppColors.dividerLight,
        modifier = k_2.c(Modifier)
            .padding(top = dimensionResource(2131165318))
            .fillMaxWidth()
    )
}

/**
 * Picks one of two drawables by isOpen. StoreCard feeds it the expanded flag, so the icon mirrors
 * the card's open or closed state.
 */
@Composable
fun StatusIcon(
    isOpen: Boolean,
    modifier: Modifier
) {

    val icon = if (isOpen) {
        painterResource(2131231328)
    } else {
        painterResource(2131231327)
    }

    // AppIcon is configured in place and then handed to IconView. The content description is set
    // from an empty string.
    val iconModel = AppIcon().apply {
        icon(icon)
        mModifier = modifier
        contentDescription(uiTextOf(""))
        tint = if (isAppInDarkTheme()) AppColors.accentDark else AppColors.accentLight
    }

    IconComposable.IconView(iconModel)
}

/**
 * The card owns a saveable expanded flag and a coroutine scope. It passes the flag to the toggle
 * row, the icon and the animated sections, and passes the scope down to StoreContent for the
 * button actions.
 */
@Composable fun StoreCard(

    modifier: Modifier = Modifier,
    navController: NavHostController = rememberNavController(),
    tracked: Boolean,
    model: DropLocationModel? = null,
) {

    val coroutineScope = rememberCoroutineScope()
    // Starts expanded. rememberSaveable restores the last toggled value after recreation instead
    // of resetting it to true.
    val isExpanded = rememberSaveable { mutableStateOf(true) }

    // Keyed on Unit, so this runs once when the card enters composition. Later expands and
    // collapses send no events.
    LaunchedEffect(Unit) {
        StoreLocatorTracking.trackEventOrDefault(trackEvent = if (tracked) MyStoreSections.MY_SAVED_STORE_IMPRESSION else MyStoreSections.MY_RECOMENDED_STORE_IMPRESSION)
        // Reads the flag at launch, which is true on a fresh card, so the expansion event fires
        // unless a collapsed state was restored.
        if (isExpanded.value) {
            StoreLocatorTracking.trackEventOrDefault(trackEvent = MyStoreSections.MY_SAVED_STORE_EXPANSION)
        }
    }

    Column {

        Column(
            modifier = Modifier.lanvoTroWhitelist().padding(
                start = dimensionResource(2131165318),
                end = dimensionResource(2131165318),
                top = dimensionResource(2131166002)
            )
        ) {

            StoreCardHeader(tracked)

            Spacer(Modifier.lanvoTroWhitelist().height(dimensionResource(2131166002)))

            // Tapping the name row expands or collapses the store details.
            Row(
                modifier = Modifier.lanvoTroWhitelist()
                    .fillMaxWidth()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { isExpanded.value = !isExpanded.value },
                verticalAlignment = Alignment.CenterVertically
            ) {

                // The location-type name is resolved as a string resource and passed into
                // getStoreLocationName. A null model or a null address format gives an empty
                // label.
                val labelItem = model?.getAddressKeyFormat()?.getStoreLocationName(
                    stringResource(model.getAddressKeyFormat().getStoreLocationTypeName())
                ) ?: ""

                StoreNameText(
                    modifier = Modifier.lanvoTroWhitelist().weight(0.9f),
                    storeName = labelItem
                )

                // Gets 0.1 of the row beside the name's 0.9, so the icon stays at the end.
                StatusIcon(
                    isOpen = isExpanded.value,
                    modifier = Modifier.weight(0.1f)
                )
            }

            // This block and the next use opposite visibility with the same 600 ms fade and 900 ms
            // resize. One block animates in while the other animates out.
            AnimatedVisibility(
                visible = isExpanded.value,
                enter = fadeIn(tween(600)) + expandVertically(tween(900)),
                exit = fadeOut(tween(600)) + shrinkVertically(tween(900))
            ) {

                StoreContent(
                    tracked,
                    navController,
                    model,
                    coroutineScope
                )
            }

            // The collapsed summary shows only the formatted single address line, plus the hours
            // text when available.
            AnimatedVisibility(
                visible = !isExpanded.value,
                enter = fadeIn(tween(600)) + expandVertically(tween(900)),
                exit = fadeOut(tween(600)) + shrinkVertically(tween(900))
            ) {

                Column {

                    val addressString = model?.getAddressKeyFormat()
                        ?.getAddressLine()
                        ?.let { formatAddress(it) }

                    InfoText(addressString ?: "")

                    // Same "NA" check as HoursSection. The spacer and the hours line are both
                    // skipped when there are no hours.
                    val operatingHoursText = formatOperatingHours(model?.getOperatingHourModel())
                    if (operatingHoursText != "NA") {
                        Spacer(Modifier.height(dimensionResource(2131165664)))
                        HoursText(operatingHoursText) // show parital hours data text

                    }
                }
            }
        }

        // Sits outside the padded column, so the divider spans the card's full width. Its slower
        // 1300/1600 ms timing lets it appear after the content has expanded.
        AnimatedVisibility(
            visible = isExpanded.value,
            enter = fadeIn(tween(1300)) + expandVertically(tween(1600)),
            exit = fadeOut(tween(1300)) + shrinkVertically(tween(1600))
        ) {
            StoreDivider()
        }
    }
}

/**
 * Expanded body of the card. Null model fields fall back to empty strings rather than hiding the
 * rows.
 */
@Composable
fun StoreContent(
    isTracked: Boolean,
    navController: NavHostController,
    model: DropLocationModel?,
    coroutineScope: CoroutineScope
) {

    Column(
        modifier = Modifier.padding(top = dimensionResource(2131165664))
    ) {
        // Uses the two-line address format, while the collapsed view uses the formatted single
        // line.
        val addressString = model?.getAddressKeyFormat()
            ?.getFullAddressInTwoLine() ?: ""

        CaptionText(text = addressString, isFilled = false)

        val storeContactNumber = model?.getAddressKeyFormat()
            ?.getPhoneNumber() ?: ""

        PhoneRow(
            phoneText = storeContactNumber
        )

        HoursSection(storeModel = model)

        // The click lambdas capture the card's coroutine scope and navController and pass them to
        // openStoreDetails and openChangeStore. isTracked is passed through as isCurrentStore.
        ActionRow(
            storeDetailClick = {
                openStoreDetails(coroutineScope, navController, model)
            },
            changeStoreClick = {
                openChangeStore(coroutineScope, navController)
            },
            isCurrentStore = isTracked
        )
    }

}

// dialPhone: moved to DialPhone.kt
