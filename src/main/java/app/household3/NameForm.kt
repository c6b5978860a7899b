/*
 * Builds the last-name row of a household form: a text field for the last name next to a suffix
 * picker drawn as an exposed dropdown. showNameFields fills a ComposeLabel with the value,
 * callbacks, tags and colors, then lays it out in a Row beside showSuffixField. showSuffixField
 * opens an ExposedDropdownMenuBox whose content, showSuffixDropdown, draws the suffix field and a
 * DropdownMenu whose rows come from showSuffixItems. The caller owns lastName, suffix and
 * lastNameErrorState, and this code writes to them when the user types, clears or picks. The
 * expanded flag is held by showSuffixField and passed down to the menu and each of its items.
 */
package app.household3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import app.support.AutomationStrings
import app.forms.FieldComposables.ClearButtonForField as FieldIcon
import app.forms.FieldComposables.EditableTextField as LabeledTextField
import app.ui.state.ComposeLabel
import app.ui.state.IconParams
import household.edit.StateHolder
import household.edit.SuffixListState
import app.ui.theme2.AppColors
import app.screen.compose.DataStateHandler
import theme.isDarkTheme

@Composable
internal fun showSuffixItems(
    expanded: MutableState<Boolean>,
    suffix: MutableState<String>,
    suffixes: StateHolder<SuffixListState>
) {
    // The suffix rows are emitted by the third lambda given to DataStateHandler together with the
    // list's dataState; the other callbacks passed here are empty and one argument is null.
    DataStateHandler(suffixes.value.dataState, {}, {
        // A null suffix list is treated as empty, so no rows are drawn. withIndex pairs each
        // suffix with its position, so the second entry gets index 1, which is passed to
        // FieldLabel along with its text.
        for ((item, item2) in (suffixes.value.suffixes ?: emptyList<String>()).withIndex()) {
            // Choosing a row writes its text into suffix and closes the menu by clearing expanded,
            // the same flag that the box and the menu read.
            DropdownMenuItem(
                text = {
                    FieldLabel(text = item2, index = item)()
                },
                onClick = {
                    suffix.value = item2
                    expanded.value = false
                }
            )
        }
    }, null, {})
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ExposedDropdownMenuBoxScope.showSuffixDropdown(
    expanded: MutableState<Boolean>,
    suffix: MutableState<String>,
    suffixes: StateHolder<SuffixListState>
) {
    // The field gets the same suffix state that item clicks write, so a pick reaches it on the
    // next recomposition.
    SuffixField(suffix = suffix)
    // The menu background is a tint composited over MenuTint at 8% alpha. In the dark theme the
    // top layer is MenuTint at 41% alpha, and in the light theme it is MenuTintLight at 29%.
    val backgroundColor = if (isDarkTheme()) {
        AppColors.MenuTint.copy(alpha = 0.41f)
            .compositeOver(AppColors.MenuTint.copy(alpha = 0.08f))
    } else {
        AppColors.MenuTintLight.copy(alpha = 0.29f)
            .compositeOver(AppColors.MenuTint.copy(alpha = 0.08f))
    }
    // Dismissing the menu only clears expanded and leaves the chosen suffix unchanged.
    DropdownMenu(
        expanded = expanded.value,
        onDismissRequest = { expanded.value = false },
        modifier = Modifier.background(backgroundColor, RectangleShape)
    ) {
        showSuffixItems(expanded, suffix, suffixes)
    }
}

@Composable
internal fun showNameFields(
    lastName: MutableState<String>,
    suffix: MutableState<String>,
    suffixes: StateHolder<SuffixListState>,
    lastNameErrorState: MutableState<Boolean>
) {
    // The automation strings below are built from string resources through the AutomationStrings
    // helpers. They are then used as content descriptions and test tags on the field, the clear
    // icon and the supporting text.
    val lastNameLabelDesc = AutomationStrings.joinWithUnderscore("")
    val sectionLabel = AutomationStrings.appendSuffix(
        stringResource(2131821762),
        stringResource(2131826272)
    )
    val clearButtonContentDesc = AutomationStrings.joinWithUnderscore(
        stringResource(2131821760)
    )
    val formattedClearContentDesc = AutomationStrings.appendSuffix(
        stringResource(2131821762),
        stringResource(2131826242)
    )
    val errorHintText = AutomationStrings.joinWithUnderscore(
        stringResource(2131823663)
    )
    val errorLabelDesc = AutomationStrings.appendSuffix(
        stringResource(2131823543),
        stringResource(2131826252)
    )
    val formattedErrorDesc = AutomationStrings.joinWithUnderscore(
        stringResource(2131823663)
    )
    val errorHelperText = AutomationStrings.appendSuffix(
        stringResource(2131823543),
        stringResource(2131826271)
    )

    val fieldParams = ComposeLabel(value = lastName.value)
    // Typing stores the new text and clears the error flag, so an error shown after validation
    // disappears as soon as the user edits.
    fieldParams.onValueChange = {
        lastName.value = it
        lastNameErrorState.value = false
    }
    // testTagsAsResourceId exposes the test tag as a resource id to UI automation. The field takes
    // 59% of the row width, and the suffix picker takes the rest.
    fieldParams.modifier = Modifier
        .semantics { testTagsAsResourceId = true }
        .fillMaxWidth(0.59f)
        .semantics { contentDescription = lastNameLabelDesc }
        .testTag(sectionLabel)
    fieldParams.labelRes = 2131823662
    fieldParams.keyboardOptions = KeyboardOptions(
        capitalization = KeyboardCapitalization.Words,
        keyboardType = KeyboardType.Text,
        imeAction = ImeAction.Next
    )
    fieldParams.singleLine = true
    fieldParams.enabled = true

    // The clear icon is attached only while the last name is non-empty. Clicking it empties
    // lastName, and the next recomposition then drops the icon again. Unlike typing, clearing does
    // not touch the error flag.
    if (lastName.value.length > 0) {
        fieldParams.trailingIcon = {
            val iconParams = IconParams()
            iconParams.painter = painterResource(2131231351)
            iconParams.modifier = Modifier
                .padding(end = dimensionResource(2131165428))
                .clickable { lastName.value = "" }
                .testTag(formattedClearContentDesc)
            iconParams.contentDescription = clearButtonContentDesc
            FieldIcon(iconParams)
        }
    }

    // isError and hasError both follow the caller's error flag, so they always agree.
    fieldParams.isError = lastNameErrorState.value
    fieldParams.hasError = lastNameErrorState.value
    fieldParams.singleLine = true

    // The supporting text switches between two string resources depending on the error flag, and
    // it is recomputed on each recomposition.
    val errorText = if (lastNameErrorState.value) {
        stringResource(2131823663)
    } else {
        stringResource(2131822781)
    }
    fieldParams.supportingText = errorText
    fieldParams.supportingTextTag = formattedErrorDesc
    fieldParams.labelTag = errorHelperText
    fieldParams.errorTag = errorHintText
    fieldParams.fieldTag = errorLabelDesc
    fieldParams.keyboardOptions = KeyboardOptions(
        capitalization = KeyboardCapitalization.Words,
        keyboardType = KeyboardType.Text,
        imeAction = ImeAction.Next
    )
    fieldParams.singleLine = true
    val placeholderColor = AppColors.FieldAccent
    // Only the error indicator, error label and error supporting text colors are set to
    // FieldAccent; every other color keeps the TextFieldDefaults value.
    fieldParams.colors = TextFieldDefaults.colors(
        errorIndicatorColor = placeholderColor,
        errorLabelColor = placeholderColor,
        errorSupportingTextColor = placeholderColor
    )

    // SpaceBetween pushes the suffix picker to the far end of the full-width row, and
    // Alignment.Top aligns both children at their tops.
    Row(
        modifier = Modifier
            .fillMaxWidth(1.0f)
            .padding(top = dimensionResource(2131165317)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        LabeledTextField(fieldParams)
        showSuffixField(suffix, suffixes)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun showSuffixField(
    suffix: MutableState<String>,
    suffixes: StateHolder<SuffixListState>
) {
    // remember keeps the open or closed flag across recompositions of this picker. It starts
    // closed and is shared with the dropdown and its items.
    val expanded = remember { mutableStateOf(false) }
    val dropdownContentDesc = AutomationStrings.joinWithUnderscore(
        stringResource(2131826278)
    )
    Box(
        modifier = Modifier.padding(
            start = dimensionResource(2131165318),
            top = dimensionResource(2131166002)
        )
    ) {
        Column(modifier = Modifier.fillMaxWidth(1.0f)) {
            // onExpandedChange copies the state the box requests straight into expanded, so the
            // box, the menu and the item clicks all act on one flag.
            ExposedDropdownMenuBox(
                expanded = expanded.value,
                onExpandedChange = { expanded.value = it },
                modifier = Modifier
                    .fillMaxWidth(1.0f)
                    .fillMaxHeight(1.0f)
                    .onGloballyPositioned { }
                    .semantics { contentDescription = dropdownContentDesc }
                    .testTag(
                        AutomationStrings.appendSuffix(
                            stringResource(2131824219),
                            stringResource(2131826271)
                        )
                    )
            ) {
                showSuffixDropdown(expanded, suffix, suffixes)
            }
        }
    }
}
