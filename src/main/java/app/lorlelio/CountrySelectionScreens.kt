/*
 * Builds the country-picker screen in Compose: a search row with a text field and a cancel label,
 * and a scrolling list of countries with a check mark on the selected one. CountrySearchScaffold
 * calls callbacks.onRetry when it enters composition, then passes the controller, a shared
 * FocusRequester, the state and the callbacks to CountrySelectionContent inside
 * ThemedScaffoldHelper's scaffold. Text typed in SearchField goes out through
 * callbacks.onKeyValueChanged, while CountryList only reads
 * countrySearchState.filteredCountryList, so filtering happens in whatever handles that callback.
 * Row taps are reported through onCountySelected, and colors follow DarkThemeChecker.isDark()
 * throughout.
 */
@file:JvmName("CountrySelectionScreens")

package app.lorlelio

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.material3.SnackbarDuration
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.lambda.CountrySearchState
import app.lambda.PreferenceCallbacks
import app.support.AutomationStrings
import app.ui.ThemedScaffoldHelper
import theme.DarkThemeChecker
import app.ui.theme2.AppColors
import app.ui.theme2.LocalPaddings as PaddingsLocal
import coil3.compose.k_2
import com.galberio.mobile.android.R
import com.galberio.mobile.android.profile.lorlelio.model.GlobalCountry

// Composable screens for country/global selection functionality.

@Composable
fun NavigationTopBar(navController : NavController){
    // Computed once per composition so the semantics block below can use it; screen readers and
    // automation get the AutomationStrings.joinWithUnderscore form of the cancel text, not the
    // visible label.
    val joinedCancelText = AutomationStrings.joinWithUnderscore(stringResource(R.string.common_cancel))
    Text(
        text = stringResource(R.string.common_cancel),
        modifier = k_2.c(Modifier.padding(end = dimensionResource(R.dimen.default_padding))
            .clickable {
                // Only leaves the screen; no callback runs, so cancelling reports no selection.
                navController.popBackStack()
            }.semantics {
                contentDescription = joinedCancelText
                // Set through semantics because clickable is given no role here, so the plain Text
                // is announced as a button.
                role = Role.Button
            }.testTag(AutomationStrings.appendSuffix(stringResource(R.string.common_cancel_tag), stringResource(R.string.button_tag_suffix)))),
        style = MaterialTheme.typography.bodyLarge.copy(color = Color.White, textAlign = TextAlign.Center)
    )
}

/**
 * Shows a lazy list of the filtered countries and renders nothing at all when the filtered list is
 * empty, so a search with no matches leaves a blank area with no message.
 */
@Composable
fun  CountryList(
    countrySearchState: CountrySearchState, onCountySelected: (GlobalCountry)-> Unit
){
    val selectCountry = stringResource(R.string.select_country)
    if(countrySearchState.filteredCountryList.value.isNotEmpty()) {
        LazyColumn(modifier = k_2.c(Modifier).background(if (DarkThemeChecker.isDark()) colorResource(R.color.country_list_dark_background) else AppColors.light)
            .semantics {
                contentDescription = selectCountry
            }) {
            // Each row is marked selected when its countryCode equals selectedCountry, so the
            // check mark follows the code, not the object or the shown name.
            items(countrySearchState.filteredCountryList.value) { country ->
                CountryRow(
                    country = country,
                    name = country.displayName,
                    selected = countrySearchState.selectedCountry == country.countryCode
                ) {
                    // Passes the row's own country straight to the caller's handler.
                    onCountySelected(it)
                }


            }
        }
    }
}


/**
 * Composable function to display a row with country name and a check mark when selected
 *
 */
@Composable
fun CountryRow(
    country: GlobalCountry?, name: String, selected: Boolean, onCountySelected: (GlobalCountry)-> Unit
) {
    // Built from countryName, while the visible text is the separate name argument, so the two can
    // differ; the non-null assertion means a null country throws here before anything is drawn.
    val labelCountryRow = AutomationStrings.joinWithUnderscore(country!!.countryName)

    Column(modifier = k_2.c(Modifier.padding(dimensionResource(R.dimen.default_padding))
        .toggleable(value = selected, role = Role.Checkbox) {
            onCountySelected(country!!)
        }.fillMaxWidth())) {
        Row(modifier = Modifier.fillMaxWidth().align(Alignment.Start)) {
            Text(text = name, color =  if (DarkThemeChecker.isDark()) AppColors.light else AppColors.dark, modifier = Modifier.padding(start = PaddingsLocal.current.defaultPadding).wrapContentWidth().semantics {
                contentDescription = labelCountryRow
            }.testTag(AutomationStrings.appendSuffix(stringResource(R.string.country_row_tag), stringResource(R.string.text_tag_suffix))))
            // The weighted Spacer pushes the check icon to the row's end; unselected rows have
            // just the left-aligned text.
            if (selected) {
                Spacer(Modifier.weight(1f))
                Icon(
                    painterResource(R.drawable.ic_selected),
                    contentDescription = null,
                    modifier = Modifier.padding(end = PaddingsLocal.current.iconPadding, bottom = PaddingsLocal.current.iconPadding)
                        .size(dimensionResource(R.dimen.selected_icon_size)),
                    tint = (if (DarkThemeChecker.isDark()) null else AppColors.dark) ?: Color.White
                )
            }
        }
    }
}


/**
 * Hosts the country search screen and triggers the initial load through callbacks.onRetry.
 */
@Composable
fun CountrySearchScaffold(
    navController: NavController,
    countrySearchState: CountrySearchState,
    callbacks: PreferenceCallbacks,
    showSnackBar: (String, SnackbarDuration, String) -> Unit
) {
    val focusRequester = remember { FocusRequester() }
    val lifecycleOwner = LocalLifecycleOwner.current

    // Keyed on Unit, so onRetry runs once each time this composable enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) {
        callbacks.onRetry()
    }
    DisposableEffect(lifecycleOwner) {
        onDispose { }
    }
    // navController must really be a NavHostController, or the cast inside content throws
    // ClassCastException.
    ThemedScaffoldHelper.showThemedScaffold(
        topContent = {
        },
        content =  {
            CountrySelectionContent(navController as NavHostController, focusRequester, countrySearchState, callbacks)(it)
        }

    )
}


/**
 * Search field composable with focus management
 */
@Composable
fun SearchField(
    focusRequester: FocusRequester,
    countrySearchState: CountrySearchState,
    callbacks: PreferenceCallbacks
) {
    // The typed text is held locally and survives configuration changes through rememberSaveable;
    // after a restore it is shown again but not re-sent to onKeyValueChanged until the next edit.
    val keyword = rememberSaveable { mutableStateOf("") }
    val showClearButton = rememberSaveable { mutableStateOf(false) }
    val enterLocationLabel = AutomationStrings.joinWithUnderscore(stringResource(R.string.common_enter_location))

    // Recomputed on every composition from the text length: "" hides the clear button, "a" shows
    // it.
    if (keyword.value.length == 0) {
        showClearButton.value = false
    } else if (keyword.value.length > 0) {
        showClearButton.value = true
    }
    val containerColor = if (DarkThemeChecker.isDark()) AppColors.darkFieldBackground else AppColors.light
    val textColor = if (DarkThemeChecker.isDark()) AppColors.darkFieldText else AppColors.lightFieldText

    Column(k_2.c(Modifier)) {

        // Transparent indicators remove the outline, and one container color is used for every
        // state, so the field looks the same focused or not.
        val colors = OutlinedTextFieldDefaults.colors().copy(
            focusedTextColor = textColor,
            unfocusedTextColor = textColor,
            focusedContainerColor = containerColor,
            unfocusedContainerColor = containerColor,
            disabledContainerColor = containerColor,
            errorContainerColor = containerColor,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent
        )

        // Each change updates the local text first, then forwards the full new string, not a
        // delta, to onKeyValueChanged.
        OutlinedTextField(
            value = keyword.value,
            onValueChange = {
                keyword.value = it
                callbacks.onKeyValueChanged(it)
            },
            modifier = Modifier
                .focusRequester(focusRequester)
                .padding(dimensionResource(R.dimen.search_field_padding))
                .background(
                    if (DarkThemeChecker.isDark()) AppColors.darkFieldBackground else AppColors.light,
                    RoundedCornerShape(dimensionResource(R.dimen.search_field_corner_radius))
                ),
            textStyle = MaterialTheme.typography.bodyLarge,
            placeholder = { Text(stringResource(R.string.common_enter_location)) },
            leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
            trailingIcon = {
                if (showClearButton.value) {
                    // Clearing resets both the shown text and the search by sending "" through the
                    // same callback a keystroke uses.
                    IconButton(
                        onClick = {
                            keyword.value = ""
                            callbacks.onKeyValueChanged("")
                        },
                        modifier = Modifier.semantics { contentDescription = enterLocationLabel }
                    ) {
                        // The icon has no description of its own; the enter-location label set on
                        // the IconButton is what accessibility reads.
                        Icon(Icons.Default.Clear, contentDescription = null)
                    }
                }
            },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
            singleLine = true,
            maxLines = 1,
            colors = colors
        )

    }
}

/**
 * Main search bar row composable containing both search field and cancel button
 */
@Composable
fun SearchBar(
    navController: NavController,
    focusRequester: FocusRequester,
    preferencesState: CountrySearchState,
    callbacks: PreferenceCallbacks
) {
    // Places the search field and the cancel label side by side on a themed background.
    Row(
        k_2.c(Modifier
            .fillMaxWidth()
            .background(if (DarkThemeChecker.isDark()) AppColors.darkSearchBar else AppColors.lightSearchBar)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Search Field takes most of the width
        Box(Modifier.weight(1f)) {
            // Wrapped in a weighted Box so the field takes whatever width remains after the cancel
            // label is measured.
            SearchField(
                focusRequester = focusRequester,
                countrySearchState = preferencesState,
                callbacks = callbacks
            )
        }

        // Cancel Button
        NavigationTopBar(navController)

    }
}
