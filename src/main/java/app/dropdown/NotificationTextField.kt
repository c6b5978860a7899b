/*
 * Compose dropdowns for choosing a country or a value from a list, plus plain helpers that map
 * countries to flags, localized names and phone prefixes. CountryCodeField and CountrySelector
 * both turn AppConfig.countries into a map from localized title to country code, list the titles
 * sorted, and return the code of the picked title through a callback or by writing a shared
 * MutableState. DropDownTextField measures its box, then DropDownTextBox draws a read-only field
 * and DropDownMenu opens under it at that measured width unless a minimum width is set. One
 * caller-owned isDropdown state is read and written by all three of those. The
 * NotificationTextField object forwards to the top-level prefix, localization and field functions.
 */
package app.dropdown

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil3.compose.k_2
import com.lanvotro.instrument.lanvoTroWhitelist
import com.galberio.mobile.android.R
import com.galberio.mobile.android.globalization.model.Country
import com.galberio.mobile.android.globalization.model.CustomDropDownTextProperties
import com.galberio.mobile.android.profile.lorlelio.model.GlobalCountry
import app.support.AppConfig
import app.support.AutomationStrings
import app.support.CountryData
import app.support.ResourceUtils.getStringResource
import theme.isDarkTheme as isAppInDarkTheme
import app.ui.theme2.AppColors
import app.ui.theme2.LocalPaddings
import unnamed.ExposedDropdownMenu

/**
 * Shows the given code read-only with its flag; picking a name closes the menu and passes that
 * country's code to onCountrySelected, so the caller must feed the new code back in as countryCode
 * for the field to change.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CountryCodeField(
    context: Context,
    countryCode: String,
    fieldWidth: Float,
    fieldHeight: Float,
    onCountrySelected: (String) -> Unit,
) {
    // Holds whether the menu is open; the box's expand callback, the dismiss request and each item
    // click write it.
    val selectedValue = remember { mutableStateOf(false) }
    // Rebuilt on every recomposition because it is not remembered; if two countries share a
    // localized title, the later one in the list keeps the key.
    val dropDownItems = buildCountryNameMap(context, AppConfig.countries)
    val dropDownArray = keysToArray(dropDownItems)
    // An empty code shows the US flag, and a code missing from the flag table also gets the US
    // drawable through getFlagResId.
    val flagResId = getFlagResId(if (countryCode.isEmpty()) "US" else countryCode)
    // Set from the text field's focus events, so the border below follows focus rather than
    // whether the menu is open.
    val isDropdown = remember { mutableStateOf(false) }
    val dropShape = RoundedCornerShape(8)
    val modifier = k_2.c(
        Modifier
            .width(fieldWidth.dp)
            .height(fieldHeight.dp)
    ).border(
        if (isDropdown.value) dimensionResource(2131165397) else dimensionResource(2131166000),
        if (isDropdown.value) MaterialTheme.colorScheme.primary.copy(alpha = 1f) else AppColors.unfocusedBorder,
        dropShape
    )

    Column(modifier = modifier) {
        val menuWidth = remember { mutableStateOf(0) }
        ExposedDropdownMenuBox(
            expanded = selectedValue.value,
            onExpandedChange = { selectedValue.value = it },
            modifier = Modifier
                .lanvoTroWhitelist()
                .wrapContentHeight()
                .fillMaxWidth()
                .onGloballyPositioned { menuWidth.value = it.size.width },
        ) {
            // onValueChange ignores input and readOnly is set, so the shown text only changes when
            // the caller passes a new countryCode.
            TextField(
                value = countryCode,
                onValueChange = {},
                modifier = Modifier
                    .menuAnchor()
                    .onFocusChanged { isDropdown.value = it.isFocused },
                readOnly = true,
                leadingIcon = {
                    Image(painter = painterResource(flagResId), contentDescription = null)
                },
                trailingIcon = {
                    ExposedDropdownMenuDefaults.TrailingIcon(expanded = selectedValue.value)
                },
            )
            ExposedDropdownMenu(
                expanded = selectedValue.value,
                onDismissRequest = { selectedValue.value = false },
            ) {
                // Every name here is a key of dropDownItems, so the lookup in onClick finds that
                // name's code.
                dropDownArray.forEach { countryName ->
                    DropdownMenuItem(
                        text = { Text(text = countryName) },
                        onClick = {
                            selectedValue.value = false
                            onCountrySelected(dropDownItems[countryName] ?: "")
                        },
                    )
                }
            }
        }
    }
}

/**
 * The caller owns isDropdown: the box's expand callback writes it, and the field and menu read it
 * for the border colour, the trailing icon and whether the menu shows.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DropDownTextField(
    properties: CustomDropDownTextProperties,
    isDropdown: MutableState<Boolean>,
    onDropDownValueSelected: (String) -> Unit,
    onDismissRequest: () -> Unit,
) {
    // Holds the measured width of the box, which the menu uses as its width
    val defaultSelectedIndex = remember { mutableIntStateOf(0) }
    // The content description is the current selectedValue, so accessibility services read the
    // chosen value rather than the label.
    val modifier = k_2.c(Modifier)
        .wrapContentHeight()
        .fillMaxWidth()
        .onGloballyPositioned { defaultSelectedIndex.intValue = it.size.width }
        .padding(top = dimensionResource(2131165664))
        .semantics { contentDescription = properties.selectedValue }
        .testTag("")
    ExposedDropdownMenuBox(
        expanded = isDropdown.value,
        onExpandedChange = { isDropdown.value = it },
        modifier = modifier,
    ) {
        // The measured width goes in as the first argument, which DropDownTextBox receives as
        // dropDownHeight and hands on to DropDownMenu for the menu width.
        DropDownTextBox(
            defaultSelectedIndex.intValue,
            isDropdown,
            properties,
            onDismissRequest,
            onDropDownValueSelected
        )
    }
}

/**
 * Draws the anchor field inside a Box and the menu as its sibling; both stay in the menu box
 * scope, so menuAnchor ties the menu's position to this field.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExposedDropdownMenuBoxScope.DropDownTextBox(
    dropDownHeight: Int,
    isDropdown: MutableState<Boolean>,
    dropdownProperties: CustomDropDownTextProperties,
    onDismiss: () -> Unit,
    onDropDownValueSelected: (String) -> Unit,
) {
    // Tracks focus of the field itself, kept apart from whether the menu is open.
    val isFocused = remember { mutableStateOf(false) }

    Box {
        val fieldModifier = Modifier
            .onFocusChanged { isFocused.value = it.isFocused }
            .fillMaxHeight(1f)
            .fillMaxWidth(1f)
            .menuAnchor()
        // Width depends only on focus, so an open menu on an unfocused field keeps the unfocused
        // width but still gets the primary colour below.
        val borderWidth =
            if (isFocused.value) dimensionResource(2131165397) else dimensionResource(2131166000)
        // An open menu or a focused field both give opaque primary; otherwise the border is
        // onSurface at 38% alpha.
        val borderColor = if (isDropdown.value) {
            MaterialTheme.colorScheme.primary.copy(alpha = 1f)
        } else if (isFocused.value) {
            MaterialTheme.colorScheme.primary.copy(alpha = 1f)
        } else {
            MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f)
        }
        val modifier = fieldModifier
            .border(borderWidth, borderColor, RoundedCornerShape(dimensionResource(2131165394)))
            .semantics { }
            .testTag(stringResource(2131826272))
        val labelColor = if (isAppInDarkTheme()) colorResource(2131099822) else colorResource(2131100253)
        val disabledLabelColor =
            if (isAppInDarkTheme()) colorResource(2131099822) else colorResource(2131100253)
        // Containers and indicator lines are transparent so the rounded border from the modifier
        // is the field's only outline.
        val colors = TextFieldDefaults.colors().copy(
            focusedContainerColor = Color.Transparent,
            unfocusedContainerColor = Color.Transparent,
            disabledContainerColor = Color.Transparent,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent,
            unfocusedLabelColor = labelColor,
            disabledLabelColor = disabledLabelColor,
            errorLabelColor = AppColors.errorLabel,
        )

        // readOnly blocks typing, so the text changes only when the caller updates selectedValue.
        TextField(
            value = dropdownProperties.selectedValue,
            onValueChange = { dropdownProperties.selectedValue = it },
            modifier = modifier,
            enabled = true,
            readOnly = true,
            label = { Text(text = dropdownProperties.label) },
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = isDropdown.value) },
            isError = false,
            singleLine = true,
            colors = colors
        )
    }

    // Receives the same width and isDropdown state, so the menu opens and closes with the field's
    // trailing icon.
    DropDownMenu(
        dropDownHeight,
        isDropdown,
        dropdownProperties,
        onDismiss,
        onDropDownValueSelected
    )
}

/**
 * Lists dropdownProperties.items and reports the clicked one; it never sets isDropdown itself on a
 * click, only on dismissal, after which it calls onDismissRequest.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExposedDropdownMenuBoxScope.DropDownMenu(
    dropDownHeight: Int,
    isDropdown: MutableState<Boolean>,
    dropdownProperties: CustomDropDownTextProperties,
    onDismissRequest: () -> Unit,
    onDropDownValueSelect: (String) -> Unit,
) {
    val modifier = k_2.c(Modifier)
    val localDensity = LocalDensity.current
    // Without a configured width the menu takes the measured width minus the menu inset
    val textPadding = with(localDensity) {
        // For example, a measured width of 1080 px at density 3 becomes 360 dp, minus
        // dropdownMenuInset; a minWidth of exactly 0f is what selects this branch.
        if (dropdownProperties.minWidth == 0f)
            dropDownHeight.toDp() - LocalPaddings.current.dropdownMenuInset
        else
            dropdownProperties.minWidth.dp
    }
    val menuShape = RoundedCornerShape(dimensionResource(2131166005))
    val menuBackground = if (isAppInDarkTheme()) {
        AppColors.darkMenuBackground
    } else {
        // Composited alpha is 0.29 + 0.08 × (1 − 0.29) ≈ 0.347, so the light menu background stays
        // partly see-through.
        AppColors.menuOverlay.copy(alpha = 0.29f).compositeOver(AppColors.menuBase.copy(alpha = 0.08f))
    }

    ExposedDropdownMenu(
        expanded = isDropdown.value,
        onDismissRequest = {
            isDropdown.value = false
            onDismissRequest()
        },
        modifier = modifier
            .width(textPadding)
            .background(menuBackground, menuShape),
    ) {
        // A null item list yields an empty menu instead of failing.
        val itemList = dropdownProperties.items.orEmpty()
        itemList.forEach { item ->
            val modifier = k_2.c(Modifier)
            val text: @Composable () -> Unit = {
                Text(text = item)
            }
            // Only reports the item; closing the menu and storing the value are left to the
            // caller.
            val onClick: () -> Unit = {
                onDropDownValueSelect(item)
            }

            DropdownMenuItem(
                text = text,
                onClick = onClick,
                modifier = modifier
            )
        }
    }
}

/**
 * Writes the chosen country's code straight into the shared countryCode state, so every reader of
 * that state sees the new choice.
 */
@Composable
fun CountrySelector(
    showInternationalCode: Boolean,
    fieldWidth: Float,
    context: Context,
    isShowError: Boolean = true,
    countryCode: MutableState<String>,
    isHideKeyboard: Boolean = false,
    callOnTap: () -> Unit,
) {
    val isDropDown = remember { mutableStateOf(false) }
    val dropDownItems = AppConfig.countries
    val dropDownMap = buildCountryNameMap(context, dropDownItems)
    val dropDownArray = keysToArray(dropDownMap)
    // No match, including an empty code, leaves this null, so the prefix falls back to
    // AppConfig.defaultPhoneCountryCode.
    val selectedCountry = dropDownItems.firstOrNull { it.code == countryCode.value }
    // With isHideKeyboard only the prefix shows, e.g. "+33"; otherwise, with
    // showInternationalCode, a code "FR" whose phone code is "33" shows "FR +33", else just "FR".
    val dropDownValue = if (isHideKeyboard) {

        "+" + getPhoneCountryCodeOrDefault(selectedCountry)

    } else {
        if (showInternationalCode)
            "${countryCode.value} +${getPhoneCountryCodeOrDefault(selectedCountry)}"
        else
            countryCode.value
    }
    val modifier = k_2.b(Modifier.width(fieldWidth.dp))

    Column(modifier = modifier) {
        val label = AutomationStrings.joinWithUnderscore(stringResource(R.string.country_with_asterisk))
        val accessibilityText = AutomationStrings.appendSuffix(
            stringResource(R.string.country_with_asterisk),
            stringResource(R.string.hint_text)
        )
        val height = dimensionResource(R.dimen.industry_size)
        // True only while no country code is stored; after a selection it turns false.
        val isEnabled = countryCode.value.isEmpty()

        // Both selection handlers store the picked title's code and close the menu; only the first
        // also calls callOnTap. A title absent from dropDownMap would store an empty string.
        ExposedDropdownMenu(
            dropDownArray,
            2131822781,
            "",
            label,
            dropDownValue,
            isDropDown,
            { selected: String ->
                countryCode.value = dropDownMap[selected] ?: ""
                isDropDown.value = false
                callOnTap()
            },
            { selected: String ->
                countryCode.value = dropDownMap[selected] ?: ""
                isDropDown.value = false
            },
            isShowError,
            isEnabled,
            height,
            accessibilityText,
            "",
            isShowError
        )
    }
}

/**
 * Codes not in CountryData.countryFlagResIds, including an empty one, map to the US flag drawable.
 */
fun getFlagResId(countryCode: String): Int {
    return CountryData.countryFlagResIds
        .getOrDefault(countryCode, R.drawable.us_flag)
}

/**
 * Keys are the localized titles and values the country codes; a repeated title keeps the last
 * country's code.
 */
fun buildCountryNameMap(context: Context, countries: List<Country>): HashMap<String, String> {
    return HashMap<String, String>().apply {
        for (country in countries) {
            put(
                getStringResource(context, country.countryTitleKey),
                country.code
            )
        }
    }
}


/**
 * Mutates the given objects in place, filling displayName and each supporting language's
 * languageName from string resources; nothing is returned.
 */
fun localizeCountries(context: Context, countries: List<GlobalCountry>) {
    for (globalCountry in countries) {
        globalCountry.displayName = getStringResource(context, globalCountry.countryName)

        for (supportingLanguage in globalCountry.supportingLanguage) {
            supportingLanguage.languageName = getStringResource(
                context,
                supportingLanguage.name
            )
        }
    }
}

/**
 * Sorts titles by natural string order, e.g. keys {"Spain", "Chile"} give ["Chile", "Spain"].
 */
fun keysToArray(map: HashMap<String, String>): Array<String> =
    map.keys.sortedBy { it }.toTypedArray()

/**
 * "US" gives 10; every other value, empty string included, gives 13.
 */
fun getPhoneNumberLength(countryCode: String): Int {
    return if (countryCode == "US") {
        10
    } else 13
}
/**
 * A null country or one without phoneCountryCode yields the app-wide default prefix.
 */
fun getPhoneCountryCodeOrDefault(country: Country?): String {
    return country?.phoneCountryCode
        ?: AppConfig.defaultPhoneCountryCode
}

/** The country helpers under the names that the phone and alert screens call them by. */
object NotificationTextField {
    /**
     * This and the next three functions return the same result as getPhoneCountryCodeOrDefault.
     */
    fun prefixOf(country: Country?): String = getPhoneCountryCodeOrDefault(country)

    fun prefixFor(country: Country?): String = getPhoneCountryCodeOrDefault(country)

    fun getCountryPrefix(country: Country?): String = getPhoneCountryCodeOrDefault(country)

    fun getPhonePrefix(country: Country?): String = getPhoneCountryCodeOrDefault(country)

    /**
     * Qualified with the package so the call reaches the top-level function, not this member of
     * the same name.
     */
    fun localizeCountries(context: Context, countries: List<GlobalCountry>) =
        app.dropdown.localizeCountries(context, countries)

    /** The country code field, sized in dp. */
    @Composable
    fun show(
        context: Context,
        countryCode: String,
        fieldWidth: Dp,
        fieldHeight: Dp,
        onCountrySelected: (String) -> Unit,
    ) = CountryCodeField(context, countryCode, fieldWidth.value, fieldHeight.value, onCountrySelected)
}
