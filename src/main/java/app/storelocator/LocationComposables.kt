/*
 * Draws the pickup-location list: showLocationList lays out one showLocationCard per
 * LocationModel. Each card stacks a header with type, name and address beside a numbered distance
 * marker, then opening-time text, an optional service notice and a select button. Tapping a card
 * hands its model to the optional PickUpLocationViewModel and then pops the NavController back
 * stack, while the button only opens a map view of the address. No state is held here: colours ask
 * DarkThemeChecker.isDark() at each composition, and each visible text gets a semantics
 * description and test tag built from string resources.
 */
@file:JvmName("LocationComposables")

package app.storelocator

import android.content.Intent
import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.navigation.NavController
import com.galberio.mobile.android.tracking.changedelivery.findlocation.model.LocationModel
import app.ui.AppButton as ActionButton
import components.getMarkerIcon
import com.galberio.mobile.android.pelvavik.storelocatore.model.LocationType as LocationCategory
import app.ui.theme2.AppColors
import pickup.PickUpLocationViewModel
import theme.DarkThemeChecker
import app.support.AddressHelper.formatter as FormContent
import app.support.dpToSp
import app.support.joinWithUnderscore as joinForAccessibility
import app.support.testTagOf
import buttons.ButtonStyle as ButtonType
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

/**
 * Emits three Text lines (type label, store name, formatted address) with no container of its own,
 * so the caller's layout decides how they stack; showLocationCard places them in a weighted
 * Column.
 */
@Composable
fun showLocationHeader(it: LocationModel) {
    val context = LocalContext.current
    // The accessibility strings are built once per composition and captured by the semantics
    // lambdas below.
    val storeNameDescription = joinForAccessibility(it.storeName)
    // Uses the same formatAddress arguments as showSelectButton, so the address shown here matches
    // the one sent to the maps app.
    val formattedAddress = FormContent.formatAddress(it, false, true, context)
    val addressDescription = joinForAccessibility(formattedAddress)

    // Maps the location type code to a label. Any code not listed, including a blank one, yields
    // an empty string, so the type line still takes its top padding but shows no text.
    val locationTypeName =
        when (it.locationType) {
            "001" -> {
                stringResource(2131826653)
            }

            "002" -> {
                stringResource(2131826718)
            }

            "003" -> {
                stringResource(2131826654)
            }

            "004" -> {
                stringResource(2131821120)
            }

            "007" -> {
                stringResource(2131820977)
            }

            "018" -> {
                stringResource(2131820682)
            }

            else -> {
                ""
            }
        }

    // The primary text colour flips with the theme. Font size and line height come from dimension
    // resources converted through dpToSp.
    val typeStyle = MaterialTheme.typography.titleMedium.copy(
        color = if (DarkThemeChecker.isDark()) AppColors.lightText else AppColors.darkText,
        fontSize = dpToSp(dimensionResource(2131165980)),
        lineHeight = dpToSp(dimensionResource(2131166007))
    )

    // The type label carries the type name as its accessibility text, so screen readers announce
    // the type on this line and the name on the next.
    Text(
        text = locationTypeName,
        modifier = Modifier
            .padding(top = dimensionResource(2131166002))
            .semantics { contentDescription = joinForAccessibility(locationTypeName) }
            .testTag(
                testTagOf(
                    stringResource(2131826178),
                    joinForAccessibility(stringResource(2131826271), it.locationType)
                )
            ),
        style = typeStyle
    )

    // Uses the same size, letter spacing and line height as the address and opening-time styles
    // below. It differs from the address style only in using the primary rather than the secondary
    // text colour.
    val storeNameStyle = MaterialTheme.typography.titleMedium.copy(
        color = if (DarkThemeChecker.isDark()) AppColors.lightText else AppColors.darkText,
        fontSize = dpToSp(dimensionResource(2131165276)),
        letterSpacing = dpToSp(dimensionResource(2131165282)),
        lineHeight = dpToSp(dimensionResource(2131166007))
    )

    Text(
        text = it.storeName,
        modifier = Modifier
            .padding(top = dimensionResource(2131166002))
            .semantics { contentDescription = storeNameDescription }
            .testTag(testTagOf(stringResource(2131826178), stringResource(2131826271))),
        style = storeNameStyle
    )

    // The secondary text colour sets the address apart from the store name above it.
    val addressStyle = MaterialTheme.typography.titleMedium.copy(
        color = if (DarkThemeChecker.isDark()) AppColors.lightSecondaryText else AppColors.darkSecondaryText,
        fontSize = dpToSp(dimensionResource(2131165276)),
        letterSpacing = dpToSp(dimensionResource(2131165282)),
        lineHeight = dpToSp(dimensionResource(2131166007))
    )

    Text(
        text = formattedAddress,
        modifier = Modifier
            .padding(top = dimensionResource(2131166002))
            .semantics { contentDescription = addressDescription }
            .testTag(testTagOf(stringResource(2131823745), stringResource(2131826271))),
        style = addressStyle
    )
}

@Composable
fun showSelectButton(locationModel: LocationModel) {
    // The label resource is read twice: once here for the accessibility text and once as the
    // button label.
    val selectButtonDescription = joinForAccessibility(stringResource(2131822493))
    val context = LocalContext.current
    // Computed at composition and captured by the onClick lambda, so a click uses the address from
    // the last recomposition.
    val addressLine2 = FormContent.formatAddress(locationModel, false, true, context)

    // This Column only centres the single button within the space the caller's Row leaves it.
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ActionButton(
            label = stringResource(2131822493),
            modifier = Modifier
                .semantics { contentDescription = selectButtonDescription }
                .testTag(testTagOf(stringResource(2131822495), stringResource(2131826242))),
            buttonType = ButtonType.SCALED_TEXT_BUTTON,
            onClick = {
                // Shows the location's address in a maps app
                context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(addressLine2)))
                )
            },
            icon = painterResource(2131231406),
            contentColor = if (DarkThemeChecker.isDark()) AppColors.darkText else AppColors.lightText,
            backgroundColor = AppColors.buttonBackground
        )
    }
}

/**
 * Picks one of three texts from openUntilTime. The exact value "0000" gets its own resource. Any
 * other non-empty value is appended after a prefix and one space, so "2100" gives the prefix, a
 * space, then 2100. Null or empty gets a fallback resource.
 */
@Composable
fun showOpenUntil(it: LocationModel) {
    val open: String
    val closedHrs = it.openUntilTime

    // This test must come before the non-empty test, because "0000" is non-empty and would
    // otherwise fall into the prefix branch.
    if (closedHrs == "0000") {
        open = stringResource(2131824504)
    } else if (closedHrs.isNullOrEmpty().not()) {
        open = stringResource(2131826200) + " " + closedHrs
    } else {
        open = stringResource(2131821850)
    }
    val openDescription = joinForAccessibility(open)

    val openStyle = MaterialTheme.typography.titleMedium.copy(
        color = if (DarkThemeChecker.isDark()) AppColors.lightSecondaryText else AppColors.darkSecondaryText,
        fontSize = dpToSp(dimensionResource(2131165276)),
        letterSpacing = dpToSp(dimensionResource(2131165282)),
        lineHeight = dpToSp(dimensionResource(2131166007))
    )

    // Only bottom padding is set, because the caller places the service notice directly below this
    // text.
    Text(
        text = open,
        modifier = Modifier
            .padding(bottom = dimensionResource(2131165398))
            .semantics { contentDescription = openDescription }
            .testTag(testTagOf(stringResource(2131824509), stringResource(2131826271))),
        style = openStyle
    )
}

/**
 * Builds one selectable card with two Rows: the top Row holds the header and the distance marker,
 * and the bottom Row holds the opening time, the service notice and the select button.
 */
@Composable
fun showLocationCard(
    locationModel: LocationModel,
    navController: NavController,
    pickUpViewModel: PickUpLocationViewModel?
) {
    // Rounds the distance to two decimals with half-up rounding, then converts back to Double,
    // which drops trailing zeros: 3.456 becomes 3.46, and 2.5 stays 2.5 rather than 2.50.
    val distVal = BigDecimal(locationModel.distance).setScale(2, RoundingMode.HALF_UP).toDouble()
    // Locale.ROOT makes the lowercase unit the same under every device locale, so locale-specific
    // case rules cannot change a letter.
    val kmUmVal = locationModel.distanceUOM.lowercase(Locale.ROOT)

    val cardColors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
    // The border width is the same in both themes; only its colour follows the theme.
    val cardBorder = if (!DarkThemeChecker.isDark()) {
        BorderStroke(dimensionResource(2131165400), AppColors.lightThemeBorder)
    } else {
        BorderStroke(dimensionResource(2131165400), AppColors.darkThemeBorder)
    }

    // The whole card surface is clickable, including the area around the select button.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = dimensionResource(2131165318),
                end = dimensionResource(2131165318),
                bottom = dimensionResource(2131165318)
            )
            .clickable {
                // Selection is reported before the pop, so the view model already holds the choice
                // when the previous screen returns. With a null view model, a tap only navigates
                // back.
                pickUpViewModel?.onLocationSelected(locationModel)
                navController.popBackStack()
            },
        shape = MaterialTheme.shapes.medium,
        colors = cardColors,
        border = cardBorder
    ) {
        // IntrinsicSize.Max makes the Row as tall as its tallest child. That gives the distance
        // Column a definite height for SpaceAround to spread within.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Max)
                .padding(
                    top = dimensionResource(2131165318),
                    start = dimensionResource(2131165318),
                    bottom = dimensionResource(2131165398)
                )
        ) {
            // weight(1f) lets the header take all the width the distance column leaves, so long
            // names wrap instead of pushing the distance off the card.
            Column(modifier = Modifier.weight(1f)) {
                showLocationHeader(locationModel)
            }

            // The visible text and its description use the same "distance unit" string, for
            // example "3.46 km".
            val distanceDescription = joinForAccessibility("$distVal $kmUmVal")

            Column(
                modifier = Modifier.padding(horizontal = dimensionResource(2131165318)),
                verticalArrangement = Arrangement.SpaceAround,
                horizontalAlignment = Alignment.End
            ) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // The model's index is shown unchanged as the marker number.
                    val selectedIndex = locationModel.index
                    // selectedState is passed as false, so the icon comes from getMarkerIcon and
                    // the number colour depends on the selected flag.
                    showDistanceMarker(locationModel.selected, locationModel.locationType, selectedIndex, false)

                    val distanceStyle = MaterialTheme.typography.titleMedium.copy(
                        color = if (DarkThemeChecker.isDark()) AppColors.lightText else AppColors.darkText,
                        fontSize = dpToSp(dimensionResource(2131165862)),
                        lineHeight = dpToSp(dimensionResource(2131166006))
                    )

                    Text(
                        text = "$distVal $kmUmVal",
                        modifier = Modifier
                            .padding(top = dimensionResource(2131165318))
                            .semantics { contentDescription = distanceDescription }
                            .testTag(testTagOf(stringResource(2131823752), stringResource(2131826271))),
                        style = distanceStyle
                    )
                }
            }
        }

        // This second Row sits below the header row. Alignment.Bottom lines the button up with the
        // bottom of the text column.
        Row(
            modifier = Modifier.padding(
                start = dimensionResource(2131165318),
                end = dimensionResource(2131165318),
                bottom = dimensionResource(2131165318)
            ),
            verticalAlignment = Alignment.Bottom
        ) {
            // The weighted text column takes the remaining width, leaving the select button at its
            // natural size at the end.
            Column(
                modifier = Modifier
                    .padding(end = dimensionResource(2131166002))
                    .weight(1f)
            ) {
                showOpenUntil(locationModel)
                showServiceNotice(locationModel.locationType)
            }

            showSelectButton(locationModel)
        }
    }
}

/**
 * Shows at most one notice, because the two visibility conditions test disjoint type codes. "002"
 * shows the first icon and text, "003" or "018" shows the second, and any other code shows
 * neither.
 */
@Composable
fun showServiceNotice(locationType: String) {

    // Both descriptions are built before the rows, although the first icon builds its own
    // description again from the same resource.
    val webNoticeDescription = joinForAccessibility(stringResource(2131826194))
    val noticeDescription = joinForAccessibility(stringResource(2131825382))

    Row(
        modifier = Modifier.wrapContentSize(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The outer Row wraps its content, so when neither notice is visible it takes up no space.
        AnimatedVisibility(visible = locationType == "002") {
            Row(
                modifier = Modifier.wrapContentSize(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(2131231401),
                    contentDescription = joinForAccessibility(stringResource(2131826194)),
                    modifier = Modifier.testTag(testTagOf(stringResource(2131823099), stringResource(2131826252))),
                    tint = if (DarkThemeChecker.isDark()) AppColors.lightText else AppColors.highlight
                )
                Text(
                    text = stringResource(2131826194),
                    modifier = Modifier
                        .padding(start = dimensionResource(2131165664))
                        .semantics { contentDescription = webNoticeDescription }
                        .testTag(testTagOf(stringResource(2131823098), stringResource(2131826271))),
                    style = MaterialTheme.typography.titleSmall.copy(
                        color = if (DarkThemeChecker.isDark()) AppColors.lightText else AppColors.darkText,
                        fontWeight = FontWeight.Medium,
                        lineHeight = dpToSp(dimensionResource(2131165443))
                    )
                )
            }
        }

        AnimatedVisibility(visible = locationType == "003" || locationType == "018") {
            Row(
                modifier = Modifier.wrapContentSize(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(2131231510),
                    contentDescription = noticeDescription,
                    modifier = Modifier.testTag(testTagOf(stringResource(2131825381), stringResource(2131826252))),
                    tint = if (DarkThemeChecker.isDark()) AppColors.lightText else AppColors.highlight
                )
                Text(
                    text = stringResource(2131825382),
                    modifier = Modifier
                        .padding(start = dimensionResource(2131165664))
                        .semantics { contentDescription = noticeDescription }
                        .testTag(testTagOf(stringResource(2131825380), stringResource(2131826271))),
                    style = MaterialTheme.typography.titleSmall.copy(
                        color = if (DarkThemeChecker.isDark()) AppColors.lightText else AppColors.darkText,
                        fontWeight = FontWeight.Medium,
                        lineHeight = dpToSp(dimensionResource(2131165443))
                    )
                )
            }
        }
    }
}

/**
 * Draws a marker icon with the location's index centred on top. selectedState picks the icon
 * source: true uses fixed drawables chosen by category and theme, while false defers to
 * getMarkerIcon with the category, the theme and the selected flag.
 */
@Composable
fun showDistanceMarker(
    selected: Boolean,
    locationType: String,
    index: Int,
    selectedState: Boolean = false
) {
    val markerDescription = joinForAccessibility("")

    val iconResId = if (selectedState) {
        // Only type "002" maps to LocationCategory.PelvaVik. Every other code, including unknown
        // ones, maps to AccessPoint; the false branch below uses the same mapping.
        val category = if (locationType == "002") LocationCategory.PelvaVik else LocationCategory.AccessPoint
        val isDark = DarkThemeChecker.isDark()
        // The PelvaVik drawable ignores the theme; only the AccessPoint branch has separate dark
        // and light drawables.
        when (category) {
            LocationCategory.PelvaVik -> 2131231686
            else -> if (isDark) 2131231649 else 2131231651
        }
    } else {
        getMarkerIcon(
            if (locationType == "002") LocationCategory.PelvaVik else LocationCategory.AccessPoint,
            DarkThemeChecker.isDark(),
            selected
        )
    }

    Box(contentAlignment = Alignment.Center) {
        // Color.Unspecified applies no tint, so the drawable's own colours are drawn unchanged.
        Icon(
            painter = painterResource(iconResId),
            contentDescription = markerDescription,
            modifier = Modifier.testTag(testTagOf(stringResource(2131823751), stringResource(2131826252))),
            tint = Color.Unspecified
        )

        // The marker number sits in a fixed-size box on top of the pin
        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .size(dimensionResource(2131165439)),
            contentAlignment = Alignment.TopCenter
        ) {
            // The number is highlighted only when selected is true and selectedState is false. For
            // example, selected=true with selectedState=true gives white, and selected=false also
            // gives white.
            Text(
                text = index.toString(),
                color = if (selected && !selectedState) AppColors.highlight else Color.White,
                style = MaterialTheme.typography.titleMedium.copy(
                    fontSize = dpToSp(dimensionResource(2131165276)),
                    lineHeight = dpToSp(dimensionResource(2131165660))
                )
            )
        }
    }
}

/**
 * Lays out each location as a card in a lazily composed list, so only visible cards are composed.
 * An empty list composes no cards.
 */
@Composable
fun showLocationList(
    storeLocations: List<LocationModel>,
    navController: NavController,
    pickUpViewModel: PickUpLocationViewModel?
) {
    // Resolved once, outside the item lambda, so every item reports the same content type.
    val locationContentType = stringResource(2131826201)
    LazyColumn {
        // A single shared content type lets the list reuse any card's composition for any other
        // card. Because no key is given, items are tracked by their position in the list.
        items(storeLocations, contentType = { locationContentType }) { store ->
            showLocationCard(store, navController, pickUpViewModel)
        }
    }
}
