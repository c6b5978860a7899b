/*
 * Builds the top part of a store-locator search screen in Jetpack Compose: a header with a back
 * action, a country/search field, and a row of filter buttons. SearchScreen is the entry point. It
 * stacks ShipperDetailsSection, then SearchField, then LocationTypeSheet when filtering is
 * allowed. SearchField places CountryButton and, for the universal-locator source, a
 * NotificationTextField country picker. Every click is forwarded to a lambda supplied by the
 * caller, while StoreLocatorState (result count, open-now flags, sheet type) decides what is
 * shown. Colors are chosen at each call site from DarkThemeChecker.isDark().
 */
package app.storelocator.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import coil3.compose.c
import com.galberio.mobile.android.pelvavik.R
import com.galberio.mobile.android.pelvavik.storelocatore.model.BottomSheetType
import app.support.CountryData
import app.support.automationId
import util.isSheetExpanded
import app.support.joinWithUnderscore
import storelocator.StoreLocatorEvents
import storelocator.StoreLocatorState
import theme.DarkThemeChecker
import app.ui.ShipperDetailsSection
import app.dropdown.NotificationTextField
import app.ui.theme2.AppColors
import app.ui.theme2.LocalPaddings

/**
 * Tints the icon with the given color. When none is given, it uses Light on a dark theme and Dark
 * on a light theme, so the icon contrasts with the background. The text is used as the content
 * description.
 */
@Composable
fun IconLabel(text: String, modifier: Modifier, painter: Painter, color: Color? = null) {
    val resolvedColor = color ?: if (DarkThemeChecker.isDark()) AppColors.Light else AppColors.Dark
    Icon(
        painter = painter,
        contentDescription = text,
        modifier = modifier,
        tint = resolvedColor
    )
}

/**
 * Follows the same color fallback as IconLabel, but copies bodyMedium with only the color
 * replaced, so the font size and weight still come from the theme.
 */
@Composable
fun ColoredLabel(text: String, modifier: Modifier, color: Color? = null) {
    Text(
        text = text,
        modifier = modifier,
        style = MaterialTheme.typography.bodyMedium.copy(color = color ?: if (DarkThemeChecker.isDark()) AppColors.Light else AppColors.Dark)
    )
}

/**
 * Draws the filter row: an "all locations" button showing the result count and a list/map icon,
 * followed by an open-now button. The scaffold state is only read here, to choose the icon
 * rotation.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LocationTypeSheet(
    source: String,
    count: Int,
    locationTypeBottomSheetScaffoldState: BottomSheetScaffoldState,
    state: StoreLocatorState,
    events: StoreLocatorEvents,
    onAllLocationsClicked: () -> Unit,
    onOpenNowClicked: () -> Unit,
    ) {
    // Resolved once at the top of the composable so the open-now button content can reuse it.
    val openNowLabel = stringResource(R.string.text_open_now).joinWithUnderscore()
    Box(modifier = Modifier.wrapContentSize()) {
        Row(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .wrapContentSize()
                .padding(vertical = dimensionResource(R.dimen.landing_spacing)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Clicking is handled entirely by onAllLocationsClicked. The test tag is built by
            // joining two string resources.
            OutlinedButton(
                onClick = onAllLocationsClicked,
                modifier = Modifier
                    .wrapContentSize()
                    .padding(start = dimensionResource(2131165318))
                    .testTag(stringResource(2131825611) + stringResource(2131826242)),
                shape = RoundedCornerShape(32),
                colors = ButtonDefaults.outlinedButtonColors(
                    containerColor = if (DarkThemeChecker.isDark()) AppColors.DarkContainer else AppColors.Light,
                    contentColor = if (DarkThemeChecker.isDark()) AppColors.Light else AppColors.Dark
                ),
                border = BorderStroke(1.dp, if (DarkThemeChecker.isDark()) AppColors.Neutral else AppColors.Light)
            ) {
                // The count picks the wording. For example, count 5 with source
                // "FROM_UPS_STORE_LOCATOR" formats textAllLocationsResults with 5, while count 0
                // uses textNolocation with no number. Any other source uses the "ForYour" variants
                // of both strings.
                val textAllLocation = if (count >= 1)
                    String.format(stringResource(if (source == "FROM_UPS_STORE_LOCATOR") R.string.textAllLocationsResults else R.string.textAllLocationsResultsForYour), count)
                else
                    stringResource(if (source == "FROM_UPS_STORE_LOCATOR") R.string.textNolocation else R.string.textNolocationForYour)
                ColoredLabel(
                    modifier = Modifier
                        .testTag(automationId(stringResource(2131825611), stringResource(2131826248)) + stringResource(2131826271))
                        .padding(
                            start = dimensionResource(2131165454),
                            top = dimensionResource(2131165454),
                            bottom = dimensionResource(2131165454)
                        )
                        .align(Alignment.CenterVertically),
                    text = textAllLocation,
                )
                // Rotated 0 degrees when isSheetExpanded reports the scaffold state as expanded,
                // and 180 degrees otherwise. The list drawable is shown while sheetState is
                // LOCATION_LIST, and the map drawable for any other sheet type.
                IconLabel(
                    text = stringResource(R.string.location_list).joinWithUnderscore(),
                    modifier = Modifier
                        .testTag(automationId(stringResource(2131825611), stringResource(2131826248)) + stringResource(2131826252))
                        .align(Alignment.CenterVertically)
                        .padding(start = dimensionResource(2131165966))
                        .rotate(if (isSheetExpanded(locationTypeBottomSheetScaffoldState)) 0f else 180f),
                    painter = if (state.sheetState.value == BottomSheetType.LOCATION_LIST) {
                        painterResource(R.drawable.ic_location_list)
                    } else {
                        painterResource(R.drawable.ic_location_map)
                    }
                )
            }
            // Reads false until the flow first emits, then recomposes this row on each new value.
            val openNowSelected = state.isOpenNowSelected.collectAsState(false).value
            // Four cases: dark and selected gives SelectedDark, dark and unselected gives
            // DarkContainer, light and selected gives SelectedLight, and light and unselected
            // gives Light.
            val openNowColor = if (DarkThemeChecker.isDark()) {
                if (openNowSelected) AppColors.SelectedDark else AppColors.DarkContainer
            } else {
                if (openNowSelected) AppColors.SelectedLight else AppColors.Light
            }
            // The open-now button exists only while state.isOpenNow.value is true, and it animates
            // in and out when that value changes.
            AnimatedVisibility(visible = state.isOpenNow.value) {
                OutlinedButton(
                    onClick = onOpenNowClicked,
                    modifier = Modifier
                        .wrapContentSize()
                        .testTag(stringResource(2131824507) + stringResource(2131826242))
                        .padding(start = dimensionResource(2131165318)),
                    shape = RoundedCornerShape(32),
                    colors = ButtonDefaults.outlinedButtonColors(
                        containerColor = openNowColor,
                        contentColor = if (DarkThemeChecker.isDark()) AppColors.Light else AppColors.Dark
                    ),
                    border = BorderStroke(1.dp, if (DarkThemeChecker.isDark()) AppColors.Neutral else AppColors.Light)
                ) {
                    // When selected, the label is forced to Light so it stays readable on the
                    // selected fill. When not selected, null lets ColoredLabel fall back to its
                    // theme color.
                    ColoredLabel(
                        text = openNowLabel,
                        modifier = Modifier,
                        color = if (openNowSelected) AppColors.Light else null
                    )
                }
            }
            // Always hidden: visibility is fixed to false
            AnimatedVisibility(visible = false) {
                Column(
                    modifier = Modifier
                        .weight(0.4f)
                        .clickable { }
                        .testTag(stringResource(2131823124) + stringResource(2131826242)),
                    horizontalAlignment = Alignment.End
                ) {
                    Icon(
                        painter = painterResource(2131231254),
                        contentDescription = stringResource(2131823123).joinWithUnderscore(),
                        modifier = Modifier
                            .testTag(stringResource(2131823124) + stringResource(2131826252))
                            .padding(end = dimensionResource(2131165318)),
                        tint = Color.Unspecified
                    )
                }
            }
        }
    }
}

/**
 * Draws a bordered, rounded, single-line tappable box that shows the current country text and
 * calls onClick when tapped.
 */
@Composable
fun CountryButton(
    text: String,
    modifier: Modifier,
    source: String,
    countryCode: String,
    onClick: () -> Unit,
) {
    // The width is 70% for the universal-locator source, leaving room for the picker box that
    // SearchField places beside it, and full width otherwise. clip comes before clickable and
    // background, so both the ripple and the fill are confined to the rounded shape that the
    // border outlines.
    Box(
        modifier = modifier
            .fillMaxWidth(if (source == "FROM_UNIVERSAL_LOCATOR") 0.7f else 1f)
            .border(dimensionResource(R.dimen.size_1), AppColors.Border, shape = RoundedCornerShape(8))
            .clip(RoundedCornerShape(8))
            .height(dimensionResource(R.dimen.padding_12dp))
            .clickable(
                onClick = { onClick() },
            )
            .background(if (DarkThemeChecker.isDark()) Color.Transparent else AppColors.Light,
                shape = RoundedCornerShape(8)
            )
    ) {
        // Limited to one ellipsized line so a long country name cannot grow past the box's fixed
        // padding_12dp height.
        Text(
            text = text,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = dimensionResource(R.dimen.landing_spacing))
                .testTag(stringResource(2131825534) + stringResource(2131826271)),
            style = MaterialTheme.typography.titleMedium.copy(
                color = if (DarkThemeChecker.isDark()) AppColors.LightText else AppColors.Neutral,
                lineHeight = 18.sp
            ),
            textAlign = TextAlign.Left,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
/**
 * Stacks the header, the search field and the optional filter row, and reports the column's
 * measured height to onSizeChange.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchScreen(
    navController: NavController,
    source: String,
    countryCode: String,
    countryName: String?,
    state: StoreLocatorState,
    events: StoreLocatorEvents,
    onCountrySelected: (String) -> Unit,
    onClickSearchField: () -> Unit,
    onAllLocationsClicked: () -> Unit,
    onOpenNowClicked: () -> Unit,
    hideLocationFilter: Boolean,
    onSizeChange: (Int) -> Unit
) {
    // Remembered here so the same state survives recomposition. It is passed to LocationTypeSheet
    // only so that the icon rotation can be read from it.
    val locationTypeBottomSheetScaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberModalBottomSheetState()
    )
    // Looks up NAVIGATING_FROM on the current back-stack entry first and on the previous entry
    // second. The result is null when neither entry holds it.
    val navigationSource: String? = navController.currentBackStackEntry?.savedStateHandle?.get(
        "NAVIGATING_FROM"
    ) ?: navController.previousBackStackEntry?.savedStateHandle?.get("NAVIGATING_FROM")

    // onSizeChanged calls back with the height in pixels whenever the layout size changes, for
    // example when the filter row appears or disappears.
    Column(
        modifier = Modifier
            .c()
            .fillMaxWidth()
            .background(if (DarkThemeChecker.isDark()) AppColors.Dark else AppColors.LightBackground)
            .onSizeChanged { onSizeChange(it.height) }
    ) {
        // The header's back action calls popBackStack when a NAVIGATING_FROM value was found, and
        // navigateUp otherwise.
        ShipperDetailsSection(
            text = stringResource(R.string.locator_title).joinWithUnderscore(),
            key = stringResource(R.string.search_box).joinWithUnderscore(),
            icon = painterResource(R.drawable.ic_search),
            iconContentDescription = stringResource(R.string.search_box),
            onClick = {
                if (navigationSource != null) navController.popBackStack() else navController.navigateUp()
            },
            searchBoxPlaceholder = stringResource(R.string.search_placeholder),
            searchBoxHint = stringResource(2131823133)
        )
        // A null or empty countryName falls back to the text_not_required string.
        SearchField(
            text = if (!countryName.isNullOrEmpty()) countryName else stringResource(R.string.text_not_required),
            source = source,
            countryCode =  countryCode,
            onClickSearchField = onClickSearchField,
            onCountrySelected = onCountrySelected,
            )
        // When hideLocationFilter is true, the row is skipped entirely and the count flow is not
        // collected.
        if (!hideLocationFilter) {
            val count = state.count.collectAsState(0).value
            // The row appears only for a country code outside CountryData.specialCountryCodes, and
            // only when there is at least one result or a filter is applied. So with a filter
            // applied and count 0, the row still shows the no-location text and the open-now
            // toggle.
            if (!(CountryData.specialCountryCodes.contains(countryCode)) && (count >= 1 || state.isFilterApplied.value)) {
                LocationTypeSheet(source = source,
                    count = count,
                    locationTypeBottomSheetScaffoldState = locationTypeBottomSheetScaffoldState,
                    state = state,
                    events = events,
                    onAllLocationsClicked = onAllLocationsClicked,
                    onOpenNowClicked = onOpenNowClicked)
            }
        }
    }


}

/**
 * Lays out CountryButton and, only when the source is "FROM_UNIVERSAL_LOCATOR", a fixed-size box
 * holding the NotificationTextField country picker.
 */
@Composable
fun SearchField( text: String, source: String, countryCode: String,
                 onClickSearchField: () -> Unit,
                 onCountrySelected: (String) -> Unit,) {
    Row (modifier = Modifier
        .fillMaxWidth()
        .padding(vertical = dimensionResource(R.dimen.landing_spacing))){

        // LocalContext can only be read during composition, so it is captured here and handed to
        // NotificationTextField.show.
        val context = LocalContext.current
        CountryButton(text = text, modifier = Modifier.padding(start = LocalPaddings.current.defaultPadding, end = LocalPaddings.current.mediumPadding), source = source, countryCode = countryCode, onClick = onClickSearchField)

        // The box uses the same padding_12dp height as CountryButton so the two line up, and the
        // same width and height are passed on to show.
        if (source == "FROM_UNIVERSAL_LOCATOR") {
            Box(modifier = Modifier
                .padding(end = LocalPaddings.current.defaultPadding)
                .width(dimensionResource(R.dimen.spacing_normal))
                .height(dimensionResource(R.dimen.padding_12dp))
                .background(if (DarkThemeChecker.isDark()) Color.Transparent else AppColors.Light, RoundedCornerShape(8)),){
            // Receives the context, the current countryCode, the box dimensions and
            // onCountrySelected, which is passed through unchanged.
            NotificationTextField.show(
                context,
                countryCode,
                dimensionResource(R.dimen.spacing_normal), dimensionResource(R.dimen.padding_12dp),
                onCountrySelected,
            )
        }
    }  }
}
