/*
 * Provides reusable Compose UI pieces: a refresh icon, a labeled or unlabeled dropdown built on
 * Material3's exposed dropdown menu box, two text rows with an optional trailing image, a plain
 * themed text and a status icon. Each picks its colors by calling isSystemInDarkTheme during
 * composition and reads sizes from dimension resources. The dropdown holds no selection of its
 * own: the caller owns the expanded state and the selected text, gets picks through
 * onDropDownValueSelected, and must pass the new value back in as selectedValue for the field to
 * show it. The menu's width comes from the box's measured width unless a fixed width is passed.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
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
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.isSystemInDarkTheme
import coil3.compose.k_2
import com.lanvotro.instrument.lanvoTroWhitelist
import app.ui.theme2.AppColors
import app.ui.theme2.LocalPaddings as LocalSpacing
import app.ui.theme2.appSpacing
import app.support.dpToSp
import app.support.joinWithUnderscore as toContentDescription
import app.support.automationTag as accessibilityTag

/**
 * Draws the reverse refresh drawable at the refresh icon size, tinted white in dark theme and
 * IconTint otherwise; its content description is the refresh string passed through
 * toContentDescription.
 */
@Composable
fun LoadingIndicator() {
    Icon(
        painter = painterResource(id = R.drawable.refresh_reverse_icon),
        contentDescription = toContentDescription(stringResource(id = R.string.refresh)),
        modifier = Modifier
            .size(dimensionResource(id = R.dimen.refresh_icon_size))
            .accessibilityTag(R.string.refresh_accessibility, ""),
        tint = if (isSystemInDarkTheme()) AppColors.White
        else AppColors.IconTint
    )
}

/**
 * Dropdown whose index is a string resource id: if that resource resolves to an empty string the
 * field has no label, otherwise the label is the label argument or, when that is empty, the
 * resource text. The caller owns expanded, which the box flips on each anchor tap and the menu
 * sets to false on dismiss. The readOnly argument only changes the border color,
 * showPasswordToggle only decides whether the trailing arrow is drawn, and weight is a fixed menu
 * width, with 0.dp meaning the measured width is used.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@JvmName("ExposedDropdownMenu")
fun ExposedDropdownMenu(
    dropDownItems: Array<String>,
    index: Int,
    label: String = "",
    contentDesc: String,
    selectedValue: String,
    expanded: MutableState<Boolean>,
    onDropDownValueSelected: (String) -> Unit,
    onTextFieldValueChange: (String) -> Unit,
    enabled: Boolean,
    readOnly: Boolean,
    weight: Dp = 0.dp,
    initialText: String = "",
    tag: String = "",
    showPasswordToggle: Boolean = true,
    onDone: () -> Unit = {}
) {

    // Measured width of the anchor, used for the menu when no width is given
    val textFieldWidth = remember { mutableIntStateOf(0) }

    // Each expand request inverts expanded and then calls onDone, so onDone runs on opening and on
    // closing alike. The width is recorded before the top padding is applied, so it is the box's
    // full width. The top padding is the smaller one only when contentDesc equals the converted
    // primary description string. The test tag is taken from initialText, not from tag.
    ExposedDropdownMenuBox(
        expanded = expanded.value,
        onExpandedChange = {
            expanded.value = !expanded.value
            onDone()
        },
        modifier = k_2.c(Modifier)
            .fillMaxWidth()
            .fillMaxHeight()
            .onGloballyPositioned { textFieldWidth.intValue = it.size.width }
            .padding(
                top = dimensionResource(
                    id = if (contentDesc == toContentDescription(stringResource(id = R.string.dropdown_primary_description)))
                        R.dimen.dropdown_top_padding_small else R.dimen.dropdown_top_padding
                )
            )
            .semantics { contentDescription = contentDesc }
            .testTag(initialText)
    ) {
        // Remembered inside the box content and written by onFocusChanged on the anchor field;
        // both branches read it to pick border width and color.
        val isFocused = remember { mutableStateOf(false) }

        // An index whose string resolves to empty selects the unlabeled field; any non-empty
        // string selects the labeled field below.
        if (stringResource(id = index).isEmpty()) {
            val borderWidth = if (isFocused.value) dimensionResource(id = R.dimen.border_width_focused)
            else dimensionResource(id = R.dimen.border_width)
            // readOnly takes precedence over focus, so a read-only field keeps the error color
            // even while focused; otherwise a focused field gets primary at full alpha and an
            // unfocused one primary at 0.38 alpha.
            val borderColor = if (readOnly) {
                if (isSystemInDarkTheme()) AppColors.ErrorDark else AppColors.ErrorLight
            } else if (isFocused.value) {
                MaterialTheme.colorScheme.primary.copy(alpha = 1f)
            } else {
                MaterialTheme.colorScheme.primary.copy(alpha = 0.38f)
            }
            // menuAnchor links this field to the box so taps on it reach onExpandedChange. The
            // field is always read-only, so the text shown is whatever selectedValue holds. The
            // indicator lines are transparent, so the only outline is the border modifier;
            // containers are transparent in dark theme and white in light.
            TextField(
                value = selectedValue,
                onValueChange = {
                    onTextFieldValueChange(it)
                },
                modifier = k_2.c(Modifier)
                    .onFocusChanged { isFocused.value = it.isFocused }
                    .menuAnchor()
                    .background(Color.Transparent)
                    .fillMaxWidth()
                    .border(
                        borderWidth,
                        borderColor,
                        RoundedCornerShape(dimensionResource(id = R.dimen.text_field_corner_radius))
                    )
                    .accessibilityTag(R.string.dropdown_accessibility, ""),
                enabled = enabled,
                readOnly = true,
                trailingIcon = {
                    if (showPasswordToggle) {
                        // The arrow's up or down state follows expanded.value, and it is drawn
                        // only when showPasswordToggle is true.
                        ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value)
                    }
                },
                singleLine = true,
                colors = TextFieldDefaults.colors(
                    disabledTextColor = MaterialTheme.colorScheme.primary.copy(alpha = 1f),
                    focusedContainerColor = if (isSystemInDarkTheme()) Color.Transparent else AppColors.White,
                    unfocusedContainerColor = if (isSystemInDarkTheme()) Color.Transparent else AppColors.White,
                    disabledContainerColor = if (isSystemInDarkTheme()) Color.Transparent else AppColors.White,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent,
                    disabledLabelColor = MaterialTheme.colorScheme.primary.copy(alpha = 1f)
                )
            )
        } else {
            // The starting modifier differs only when index is exactly dropdown_wide_label; this
            // branch also omits the transparent background the unlabeled field has.
            val anchorModifier = if (index == R.string.dropdown_wide_label) k_2.c(Modifier) else k_2.b(Modifier)
            // Same width and color rules as the unlabeled branch: the focused width while focused,
            // and readOnly first for the color.
            val borderWidth = if (isFocused.value) dimensionResource(id = R.dimen.border_width_focused)
            else dimensionResource(id = R.dimen.border_width)
            val borderColor = if (readOnly) {
                if (isSystemInDarkTheme()) AppColors.ErrorDark else AppColors.ErrorLight
            } else if (isFocused.value) {
                MaterialTheme.colorScheme.primary.copy(alpha = 1f)
            } else {
                MaterialTheme.colorScheme.primary.copy(alpha = 0.38f)
            }
            // The label falls back to the resource text: with label "" and an index resolving to
            // "Country", the field shows "Country"; with label "Region" it shows "Region".
            TextField(
                value = selectedValue,
                onValueChange = {
                    onTextFieldValueChange(it)
                },
                modifier = anchorModifier
                    .onFocusChanged { isFocused.value = it.isFocused }
                    .menuAnchor()
                    .fillMaxWidth()
                    .border(
                        borderWidth,
                        borderColor,
                        RoundedCornerShape(dimensionResource(id = R.dimen.text_field_corner_radius))
                    )
                    .accessibilityTag(R.string.dropdown_accessibility, ""),
                enabled = enabled,
                readOnly = true,
                label = { Text(text = label.ifEmpty { stringResource(id = index) }) },
                trailingIcon = {
                    if (showPasswordToggle) {
                        ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value)
                    }
                },
                singleLine = true,
                colors = TextFieldDefaults.colors(
                    disabledTextColor = MaterialTheme.colorScheme.primary.copy(alpha = 1f),
                    focusedContainerColor = if (isSystemInDarkTheme()) Color.Transparent else AppColors.White,
                    unfocusedContainerColor = if (isSystemInDarkTheme()) Color.Transparent else AppColors.White,
                    disabledContainerColor = if (isSystemInDarkTheme()) Color.Transparent else AppColors.White,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    disabledIndicatorColor = Color.Transparent,
                    disabledLabelColor = MaterialTheme.colorScheme.primary.copy(alpha = 1f)
                )
            )
        }

        // The menu is composed only when enabled, so a disabled dropdown shows its field but never
        // a list, even if expanded.value is true.
        if (enabled) {
            // Density converts the stored pixel width into dp for the menu's width.
            val density = LocalDensity.current
            // compositeOver blends the first color over the second, giving alpha a + b(1 - a): in
            // dark theme 0.41 + 0.08 × 0.59 ≈ 0.457, in light theme 0.29 + 0.08 × 0.71 ≈ 0.347.
            val menuColor = if (isSystemInDarkTheme()) {
                AppColors.Overlay.copy(alpha = 0.41f).compositeOver(AppColors.Overlay.copy(alpha = 0.08f))
            } else {
                AppColors.White.copy(alpha = 0.29f).compositeOver(AppColors.Overlay.copy(alpha = 0.08f))
            }
            // These arguments match the box scope's menu, not this file's function of the same
            // name. Width example: weight 0.dp with a measured 720 px at density 2.0 gives 360.dp;
            // a weight of 200.dp is used as given.
            ExposedDropdownMenu(
                expanded = expanded.value,
                onDismissRequest = { expanded.value = false },
                modifier = k_2.c(Modifier)
                    .width(if (weight == 0.dp) with(density) { textFieldWidth.intValue.toDp() } else weight)
                    .background(menuColor)
            ) {
                // Each item passes its own string to onDropDownValueSelected; the click does not
                // touch expanded, so whether the menu closes is up to the caller's callback.
                dropDownItems.forEach { item ->
                    DropdownMenuItem(
                        text = { Text(text = item) },
                        onClick = { onDropDownValueSelected(item) }
                    )
                }
            }
        }
    }

}

/**
 * A padded row with a leading icon, the text and an optional trailing image, followed by a
 * divider. The images have null content descriptions, so contentDesc and testTag apply to the text
 * alone.
 */
@Composable
fun InfoRow(
    text: String,
    iconRes: Int,
    showArrow: Boolean,
    contentDesc: String,
    testTag: String
) {
    // Both spacing values come from appSpacing(): medium around the column here, and small or
    // extraSmall inside the row.
    Column(
        modifier = k_2.c(k_2.c(Modifier).padding(appSpacing().medium))
    ) {

        Row {
            // The leading icon uses the row icon size with small end and bottom padding; the
            // trailing image below repeats that sizing.
            Image(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                modifier = Modifier
                    .lanvoTroWhitelist()
                    .padding(end = appSpacing().small, bottom = appSpacing().small)
                    .size(dimensionResource(id = R.dimen.row_icon_size))
            )
            // Font size and line height are dimension resources converted with dpToSp; FontWeight
            // built from Normal's numeric weight is the same weight as FontWeight.Normal.
            Text(
                text = text,
                modifier = Modifier
                    .lanvoTroWhitelist()
                    .padding(start = appSpacing().extraSmall)
                    .semantics { contentDescription = contentDesc }
                    .testTag(testTag),
                color = if (isSystemInDarkTheme()) AppColors.White
                else AppColors.PrimaryText,
                fontSize = dpToSp(dimensionResource(id = R.dimen.row_text_size)),
                fontWeight = FontWeight(FontWeight.Normal.weight),
                lineHeight = dpToSp(dimensionResource(id = R.dimen.row_line_height))
            )
            // The weighted Spacer takes all remaining row width, pushing the trailing image to the
            // right edge; when showArrow is false nothing follows the text.
            if (showArrow) {
                Spacer(modifier = Modifier.lanvoTroWhitelist().weight(1f))
                Image(
                    painter = painterResource(id = R.drawable.row_trailing_icon),
                    contentDescription = null,
                    modifier = Modifier
                        .lanvoTroWhitelist()
                        .padding(end = appSpacing().small, bottom = appSpacing().small)
                        .size(dimensionResource(id = R.dimen.row_icon_size))
                )
            }
        }

        // The divider sits under the row inside the same padded column, colored Secondary in dark
        // theme and IconTint in light.
        HorizontalDivider(
            color = if (isSystemInDarkTheme()) AppColors.Secondary
                    else AppColors.IconTint
        )
    }

}

/**
 * A single Text in the theme's primary text color, with contentDesc as its semantics description
 * and testTag for tests.
 */
@Composable
fun SelectableText(
    text: String,
    contentDesc: String,
    testTag: String,
    selectedValue: String
) {
    Text(
        text = text,
        modifier = k_2.c(Modifier)
            .semantics { contentDescription = contentDesc }
            .testTag(testTag),
        color = if (isSystemInDarkTheme()) AppColors.White
                else AppColors.PrimaryText,
        fontWeight = FontWeight.Normal
    )
}

/**
 * Like InfoRow but with no leading icon and no divider, and with its spacing read from
 * LocalSpacing.current.
 */
@Composable
fun TextRowWithIcon(
    text: String,
    contentDesc: String,
    testTag: String,
    showIcon: Boolean
) {
    Column(
        modifier = k_2.c(k_2.c(Modifier).padding(LocalSpacing.current.medium))
    ) {
        Row {
            Text(
                text = text,
                modifier = Modifier
                    .lanvoTroWhitelist()
                    .semantics { contentDescription = contentDesc }
                    .testTag(testTag),
                color = if (isSystemInDarkTheme()) AppColors.White else AppColors.PrimaryText,
                fontWeight = FontWeight.Normal
            )
            // The same weighted Spacer pushes the trailing image to the row's end; this image has
            // end padding only.
            if (showIcon) {
                Spacer(modifier = Modifier.lanvoTroWhitelist().weight(1f))
                Image(
                    painter = painterResource(id = R.drawable.row_trailing_icon),
                    contentDescription = null,
                    modifier = Modifier
                        .lanvoTroWhitelist()
                        .padding(end = LocalSpacing.current.small)
                        .size(dimensionResource(id = R.dimen.row_icon_size))
                )
            }
        }
    }
}

/**
 * Shows the enabled or disabled status drawable based on isEnabled, tinted StatusDark in dark
 * theme and Secondary otherwise, with both accessibility tag arguments taken from string
 * resources.
 */
@Composable
fun StatusIcon(isEnabled: Boolean) {
    Icon(
        painter = painterResource(id = if (isEnabled) R.drawable.status_enabled else R.drawable.status_disabled),
        contentDescription = toContentDescription(stringResource(id = R.string.current_status)),
        modifier = k_2.c(Modifier)
            .padding(end = dimensionResource(id = R.dimen.status_icon_end_padding))
            .accessibilityTag(R.string.status_accessibility, stringResource(id = R.string.status_test_tag)),
        tint = if (isSystemInDarkTheme()) AppColors.StatusDark else AppColors.Secondary
    )
}
