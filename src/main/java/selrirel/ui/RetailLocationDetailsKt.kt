/*
 * Builds the card for one retail location in a list. The card has a header row with the day-range
 * label, the location name, a numbered marker and the formatted distance. Below that come the
 * address and a label based on today's closing time, then a row with an optional underlined link
 * and a selection button. LocationHeader places DistanceAndHoursRow, AddressSection and
 * LocationDetailsScreen in one card, and LocationDetailsScreen adds DalleNorSection and
 * ActionButtons. All sections read the same RetailLocationDetails, and clicks launch coroutines
 * that call AdlSelectedLocationNavigation with the screen state and this location.
 */
@file:JvmName("RetailLocationDetailsKt")

package selrirel.ui

import jalvirix.SelriRelScreen
import jalvirix.CardStyles
import selrirel.SelriRelDetailsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import app.location2.SelriRelMapper
import androidx.navigation.NavHostController
import app.storelocator.showDistanceMarker
import app.support.AddressHelper
import app.support.AutomationStrings as ComposableScreens
import app.support.dpToSp
import app.ui.TypedButton
import buttons.ButtonStyle
import theme.isDarkTheme as isAppInDarkTheme
import app.ui.theme2.AppColors
import coil3.compose.k_2
import com.lanvotro.instrument.lanvoTroWhitelist
import com.galberio.mobile.android.R
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.EntryPoint
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationdetails.data.model.RetailLocationDetails
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationhome.data.model.AddressType
import com.galberio.mobile.android.preferences.alternatedeliverylocation.alternatelocationhome.data.model.SelriRelAddress
import java.util.Calendar
import kotlinx.coroutines.launch

/**
 * position is the zero-based index of the card in the list and sets the marker number and the
 * first-item flag further down. The location name is passed as both the marker label and the
 * visible title.
 */
@Composable
fun LocationHeader(
    position: Int,
    details: RetailLocationDetails,
    navController: NavHostController,
    state: SelriRelDetailsState
) {
    // locationType is converted with toString(), so a null type becomes the text "null". That
    // matches no code in getDayLabel and so yields the custom-hours label.
    val date = getDayLabel(
        details.locationType.toString()
    )
    // A null locationName is shown as the text "null", because toString() on a nullable value does
    // not fall back to an empty string.
    val title = details.locationName.toString()

    Box(
        modifier = k_2.c(Modifier)
            .fillMaxWidth()
            .padding(top = dimensionResource(2131165318))
    ) {
        val border = CardStyles.cardBorder(false, false)
        Card(
            modifier = Modifier
                .lanvoTroWhitelist()
                .fillMaxWidth(),
            shape = RoundedCornerShape(dimensionResource(R.dimen.dimen_20_dp)),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
            border = border
        ) {
            // The sections stack in the card's column content in this order: header row, address
            // and hours label, then the action row.
            DistanceAndHoursRow(position, title, title, date, details)
            AddressSection(details)
            LocationDetailsScreen(state, details, title, navController)
        }
    }
}

/**
 * Lays out a left column holding the day label above the title, and a right column holding the
 * marker above the distance. hoursText here is the day-range label from getDayLabel, not a clock
 * time.
 */
@Composable
fun DistanceAndHoursRow(
    position: Int,
    markerLabel: String,
    title: String,
    hoursText: String,
    details: RetailLocationDetails
) {
    // The marker shows a one-based number, so position 0 is displayed as 1 and is also the only
    // card with isFirst true.
    val isFirst = position == 0
    val number = position + 1
    // Content descriptions are built from the displayed text. Test tags are built from fixed
    // string resources, so automation can find each element whatever the location data says.
    val titleTag = ComposableScreens.joinWithUnderscore(title)
    val titleTestTag = ComposableScreens.joinWithUnderscore(
        stringResource(2131823767),
        stringResource(2131826254)
    )
    val hoursTag = ComposableScreens.joinWithUnderscore(hoursText)
    val hoursTestTag = ComposableScreens.joinWithUnderscore(
        stringResource(2131823753),
        stringResource(2131826254)
    )

    // A distance such as ".5" is shown as "0.5"
    val numericDistance = if (!details.distance.isNullOrEmpty()) {
        if (details.distance?.startsWith(".") == true) {
            "0" + details.distance
        } else {
            details.distance ?: ""
        }
    } else {
        ""
    }
    // At most two decimals are shown
    var distance = if (numericDistance.contains(".")) {
        // Example: "12.3456" splits into "12" and "3456", keeps "34", and gives "12.34", while
        // "0.5" stays "0.5". Only the first two pieces of the split are used, so anything after a
        // second dot is dropped.
        val integerAndDecimal = numericDistance.split(".")
        val decimal =
            if (integerAndDecimal[1].length > 2) integerAndDecimal[1].substring(
                0,
                2
            ) else integerAndDecimal[1]
        integerAndDecimal[0] + "." + decimal
    } else numericDistance

    // The unit match ignores case, so "miles" and "MILES" both pick the miles label. Any other
    // unit, or a missing one, leaves the unit text empty.
    val uom = details.uom ?: ""
    val distUnit = if (uom.uppercase() == "MILES") {
        stringResource(R.string.key_alt_know_loc_alt_visit_modal_miles)
    } else if (uom.uppercase() == "KILOMETERS") {
        stringResource(R.string.key_alt_know_loc_alt_visit_modal_km)
    } else {
        ""
    }
    // Distance and unit are always joined with a space. With no unit the text ends in a space, and
    // with no distance it begins with one.
    distance = "$distance $distUnit"

    Row(
        modifier = k_2.c(Modifier).fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // The left column takes 70% of the row width. The right column fills the rest and aligns
        // its content to the end.
        Column(
            modifier = Modifier
                .fillMaxWidth(0.7f)
        ) {
            Row {
                val hoursStyle = MaterialTheme.typography.bodyLarge.copy(
                    lineHeight = dpToSp(dimensionResource(2131165980)),
                    color = if (isAppInDarkTheme()) AppColors.TEXT_PRIMARY_D else AppColors.TEXT_PRIMARY
                )
                Text(
                    text = hoursText,
                    modifier = Modifier
                        .testTag(hoursTestTag)
                        .semantics { contentDescription = hoursTag },
                    style = hoursStyle
                )
            }
            Row {
                val titleStyle = MaterialTheme.typography.titleMedium.copy(
                    fontSize = dpToSp(dimensionResource(2131165980)),
                    lineHeight = dpToSp(dimensionResource(2131166006)),
                    color = if (isAppInDarkTheme()) AppColors.TEXT_PRIMARY_D else AppColors.TEXT_PRIMARY
                )
                Text(
                    text = title,
                    modifier = Modifier
                        .testTag(titleTestTag)
                        .semantics { contentDescription = titleTag }
                        .padding(top = dimensionResource(2131165664)),
                    style = titleStyle
                )
            }
        }
        Column(
            modifier = k_2.c(Modifier.fillMaxWidth()),
            horizontalAlignment = Alignment.End
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // The marker is drawn above the distance, using the location name as label and the
                // one-based number. The last argument is true for every card.
                showDistanceMarker(isFirst, markerLabel, number, true)
                val distanceStyle = MaterialTheme.typography.bodyLarge.copy(
                    lineHeight = dpToSp(dimensionResource(2131165980)),
                    color = if (isAppInDarkTheme()) AppColors.TEXT_SECONDARY_D else AppColors.TEXT_SECONDARY
                )
                // The distance string, unit included, is also used as its own content description.
                Text(
                    text = distance,
                    modifier = Modifier
                        .padding(top = dimensionResource(2131165664))
                        .testTag(
                            ComposableScreens.joinWithUnderscore(
                                stringResource(R.string.key_distance_from_location),
                                stringResource(2131826269)
                            )
                        )
                        .semantics { contentDescription = distance },
                    style = distanceStyle
                )
            }
        }
    }
}

/**
 * Shows two rows: the formatted address with its lines merged, and below it the label worked out
 * from today's closing time and the country.
 */
@Composable
fun AddressSection(details: RetailLocationDetails) {

    val addressLineTag = ComposableScreens.joinWithUnderscore((details.address?.addressLine1).toString())
    // closeTime is "" when today's hours are unknown, and that empty value is passed to
    // ResolveLocationLabel unchanged.
    val closeTime = getTodayCloseTime(details)
    // Falls back to "US" when either the address or its country is null.
    val country = (details.address?.country) ?: "US"
    val locationLabel = SelriRelScreen.ResolveLocationLabel(closeTime, country)
    val locationLabelTag = ComposableScreens.joinWithUnderscore(locationLabel)

    val storeAvailableKey = ComposableScreens.joinWithUnderscore(
        stringResource(R.string.key_store_setup_store_available),
        stringResource(2131826269)
    )
    val unavailableKey = ComposableScreens.joinWithUnderscore(
        stringResource(R.string.key_map_store_unavailable),
        stringResource(2131826269)
    )

    Row(
        modifier = k_2.c(Modifier)
            .fillMaxWidth()
            .padding(
                top = dimensionResource(R.dimen.dimen_10_dp)
            )
    ){
        // With no address, a default SelriRelAddress is formatted. The location's type,
        // id, name and label are then not carried into the formatted text.
        val alTnateAddress = details.address?.let {
            // The mapper gets empty strings in place of a null type, id or name. todaysHours
            // carries the same label that the second row displays.
            SelriRelMapper.toSelriRelAddress(
                details = it,
                locationTypeCode = details.locationType ?: "",
                locationId = details.locationId ?: "",
                locationName = details.locationName ?: "",
                todaysHours = locationLabel
            )
        } ?: SelriRelAddress()

        // Address lines are merged into one string using the current Android context. The Text
        // below cuts it with an ellipsis when it overflows.
        val formattedAddress = AddressHelper.formatter.formatAddress(
            location = alTnateAddress,
            isShipFrom = false,
            mergeAddressLines = true,
            context = LocalContext.current
        )

        val addressStyle = MaterialTheme.typography.bodyLarge.copy(
            lineHeight = dpToSp(dimensionResource(2131165980)),
            color = if (isAppInDarkTheme()) AppColors.TEXT_SECONDARY_D else AppColors.TEXT_SECONDARY
        )
        Text(
            modifier = Modifier
                .testTag(
                    storeAvailableKey
                )
                .semantics { contentDescription = addressLineTag },
            text = formattedAddress,
            overflow = TextOverflow.Ellipsis,
            style = addressStyle
        )
    }
    Row(
        modifier = Modifier
            .lanvoTroWhitelist()
            .fillMaxWidth()
    ) {
        val labelStyle = MaterialTheme.typography.bodyLarge.copy(
            lineHeight = dpToSp(dimensionResource(2131165980)),
            color = if (isAppInDarkTheme()) AppColors.TEXT_SECONDARY_D else AppColors.TEXT_SECONDARY
        )
        // The label text also serves as its own content description, through locationLabelTag.
        Text(
            modifier = Modifier
                .testTag(
                    unavailableKey
                )
                .semantics { contentDescription = locationLabelTag },
            text = locationLabel,
            style = labelStyle
        )
    }
}

/**
 * Puts the optional link and the selection button on one row, pushed to the two ends and centered
 * vertically.
 */
@Composable
fun LocationDetailsScreen(
    state: SelriRelDetailsState,
    details: RetailLocationDetails,
    title: String,
    navController: NavHostController
) {
    Row(
        modifier = k_2.c(Modifier)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        val userDataPreference = state.userDataPreference
        // The link needs the user's preference data, so it is left out when the state has none.
        // The selection button is shown either way.
        if (userDataPreference != null) {
            // The saved address label from the screen's initial value is passed on as
            // dalleNorData.
            DalleNorSection(
                userDataPreference, details,
                state.retailLocationInitialValue.addressLabel,
                state.entryPoint,
                state.addressType,
                navController
            )
        }
        ActionButtons(state, details, title, navController)
    }
}

/**
 * Renders the single button that picks this location, with a question icon and a scaled text
 * style.
 */
@Composable
fun ActionButtons(
    state: SelriRelDetailsState,
    details: RetailLocationDetails,
    title: String,
    navController: NavHostController
) {
    val alternateText: String = stringResource(R.string.deliver_to_alt_location)
    val titleCardKey = ComposableScreens.joinWithUnderscore(alternateText)
    val labelKey = ComposableScreens.joinWithUnderscore(
        stringResource(2131825611),
        stringResource(2131826242)
    )
    val loadingLabelKey = ComposableScreens.joinWithUnderscore(
        stringResource(2131825611),
        stringResource(2131826252)
    )
    // The scope is tied to this composable, so a selection coroutine still running when the card
    // leaves composition is cancelled.
    val scope = rememberCoroutineScope()
    // Today's closing time is read during composition and captured by the click handler. It
    // therefore reflects the day on which the card was last composed, not the day of the click.
    val closeTime = getTodayCloseTime(details)
    Column(modifier = k_2.c(Modifier)) {
        TypedButton(
            text = alternateText,
            buttonStyle = ButtonStyle.SCALED_TEXT_BUTTON,
            onClick = {
                scope.launch {
                    // Navigation receives the whole screen state together with this card's
                    // details, closing time and title, which is the location-name text.
                    AdlSelectedLocationNavigation.onSelriRelSelected(
                        navController = navController,
                        state = state,
                        retailLocationDetails = details,
                        closeTime = closeTime,
                        title = title
                    )
                }
            },
            icon = painterResource(R.drawable.ic_question_orange),
            colorValue = AppColors.TEXT_PRIMARY,
            textTestTag = titleCardKey,
            testTag = loadingLabelKey,
            contentDescription = labelKey,
            backgroundColor = AppColors.BUTTON_BACKGROUND
        )
    }
}

/**
 * Draws an underlined, medium-weight text link. Clicking it passes the user data, location, saved
 * label, entry point and address type to onDalleNorSelected.
 */
@Composable
fun DalleNorSection(
    userDataPreference: UserDataPreference,
    retailLocationDetails: RetailLocationDetails,
    dalleNorData: String,
    entryPoint: EntryPoint,
    addressType: AddressType,
    navController: NavHostController
) {
    val scope = rememberCoroutineScope()
    Column {
        val deliveryText = stringResource(R.string.on_delivery_hold_title)
        val tagTitleCard = ComposableScreens.joinWithUnderscore(deliveryText)
        val title = ComposableScreens.joinWithUnderscore(
            stringResource(R.string.key_alt_know_loc_home_deliver_hold_txt),
            stringResource(2131826255)
        )

        val textStyle = MaterialTheme.typography.bodyLarge.copy(
            lineHeight = dpToSp(dimensionResource(2131165980)),
            color = if (isAppInDarkTheme()) {
                AppColors.TEXT_PRIMARY_D
            } else {
                AppColors.TEXT_PRIMARY
            },
            fontWeight = androidx.compose.ui.text.font.FontWeight.Medium,
            textDecoration = androidx.compose.ui.text.style.TextDecoration.Underline
        )

        Text(
            text = deliveryText,
            modifier = Modifier
                .lanvoTroWhitelist()
                .testTag(
                    title
                )
                .semantics {
                    contentDescription = tagTitleCard
                }
                .clickable {
                    // The handler launches in the remembered scope, so pending work is cancelled
                    // if this composable leaves composition.
                    scope.launch {
                        AdlSelectedLocationNavigation.onDalleNorSelected(
                            navController = navController,
                            userDataPreference = userDataPreference,
                            retailLocationDetails = retailLocationDetails,
                            dalleNorData = dalleNorData,
                            entryPoint = entryPoint,
                            addressType = addressType
                        )
                    }
                },
            style = textStyle
        )
    }
}

// Maps a location's opening-pattern code to its day-range label
@Composable
fun getDayLabel(day: String): String {
    // Codes are compared as exact strings, so "1" does not match "001". Codes 006 and 008 and any
    // unknown value fall through to the custom-hours label, the same text as code 007.
    return when (day) {
        "001" -> stringResource(R.string.key_ck_shipping_dropoff_weekdays)
        "002" -> stringResource(R.string.key_wd_weekdays)
        "003" -> stringResource(R.string.key_ck_shipping_dropoff_weekends)
        "004" -> stringResource(R.string.key_ck_shipping_dropoff_saturday)
        "005" -> stringResource(R.string.key_ck_shipping_dropoff_sunday)
        "007" -> stringResource(R.string.key_delivery_location_details_custom_hours)
        "009", "010", "011", "012" -> stringResource(R.string.key_sunday_thru_saturdays)
        "013", "014", "015", "016" -> stringResource(R.string.key_mon_thru_saturdays)
        "017" -> stringResource(R.string.key_sunday_thru_fridays)
        "018" -> stringResource(R.string.key_mon_thru_fridays)
        "019" -> stringResource(R.string.key_mon_thru_thursdays)
        else -> stringResource(R.string.key_delivery_location_details_custom_hours)
    }
}

// Closing time for the current day of the week, or empty when unknown
@Composable
fun getTodayCloseTime(retailLocationDetails: RetailLocationDetails): String {
    // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one gives a zero-based
    // index that treats standardHours as starting on Sunday. On a Wednesday, 4 - 1 = 3 selects the
    // fourth entry. The day comes from the device's default time zone.
    val hours = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1
    var closeTime = ""

    val standardHours = retailLocationDetails.standardHours
    if (standardHours != null && standardHours.isNotEmpty()) {
        // Only emptiness is checked, not size. A list shorter than seven entries yields null on
        // later weekdays. A missing entry, or one with no
        // closeTime, leaves the result as "".
        retailLocationDetails.standardHours?.getOrNull(hours)?.let {
            it.closeTime?.let { closeTimeValue ->
                closeTime = closeTimeValue
            }
        }
    }
    return closeTime
}
