/*
 * Builds two text-field specs from the caller's MutableState values and lays them out side by side
 * in one row. Each spec's onValueChange writes back into those states, and recomposition rebuilds
 * the specs with fresh values, so the caller owns the text and the first name error flag. The
 * error flag changes only through edits to the first name field. Clear buttons are attached only
 * while a field holds text, and they reset that field's state to "".
 */
package app.household3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import app.ui.state.IconParams as IconSpec
import app.ui.state.ComposeLabel as TextFieldSpec
import app.support.AutomationStrings
import app.forms.FieldComposables as ComposeElementsKt
import app.ui.theme2.AppColors

/**
 * Row with the first name field and the middle initial field.
 *
 * - The first name field shows an error hint while [firstNameErrorState] is true, otherwise a regular hint.
 * - Each field gets a clear button once it holds text.
 */
@Composable
fun NameFields(
    fistName: MutableState<String>,
    middleInitial: MutableState<String>,
    firstNameErrorState: MutableState<Boolean>
) {
    // ---------- First Name ----------
    val firstNameDescription = AutomationStrings.joinWithUnderscore("")
    // Tests find the first name field by this tag, which is built from two string resources.
    val firstNameTag = AutomationStrings.appendSuffix(
        stringResource(2131823166),
        stringResource(2131826272)
    )
    // This description and the tag below are read only inside the trailing icon lambda, so they
    // take effect only when the clear button exists.
    val clearFirstNameDescription = AutomationStrings.joinWithUnderscore(stringResource(2131821734))
    val clearFirstNameTag = AutomationStrings.appendSuffix(
        stringResource(2131821752),
        stringResource(2131826242)
    )
    val firstNameErrorDescription = AutomationStrings.joinWithUnderscore(stringResource(2131823162))
    val firstNameErrorTag = AutomationStrings.appendSuffix(
        stringResource(2131823542),
        stringResource(2131826252)
    )
    val firstNameErrorText = AutomationStrings.joinWithUnderscore(stringResource(2131823162))
    val firstNameSupportingTag = AutomationStrings.appendSuffix(
        stringResource(2131823542),
        stringResource(2131826271)
    )
    // TextFieldSpec is the alias for ComposeLabel, and it is filled in property by property before
    // being passed to EditableTextField.
    val firstNameField = TextFieldSpec(fistName.value, 6)
    // Each edit stores the text and recomputes the error flag from it. For example, "" or "  "
    // sets the flag true and "Ann" sets it false. A field that was never edited keeps whatever
    // flag the caller passed in.
    firstNameField.onValueChange = {
        fistName.value = it
        firstNameErrorState.value = it.isBlank()
    }
    // The field fills 0.59 of the row width, so a 400dp row gives it about 236dp. Row measures
    // unweighted children in order, so the middle initial box gets what is left.
    firstNameField.modifier = Modifier
        .fillMaxWidth(0.59f)
        .padding(top = dimensionResource(2131165317))
        .semantics { contentDescription = firstNameDescription }
        .testTag(firstNameTag)
    firstNameField.labelRes = 2131823161
    firstNameField.enabled = true
    // The spec is rebuilt on every recomposition, so emptying the field drops the clear button on
    // the next pass.
    if (fistName.value.isNotEmpty()) {
        // Clicking the icon sets fistName to "" but leaves firstNameErrorState unchanged. Clearing
        // the field this way does not raise the error the way deleting the text by typing does.
        firstNameField.trailingIcon = {
            val clearIcon = IconSpec()
            clearIcon.painter = painterResource(2131231351)
            clearIcon.modifier = Modifier
                .padding(end = dimensionResource(2131165428))
                .clickable { fistName.value = "" }
                .testTag(clearFirstNameTag)
            clearIcon.contentDescription = clearFirstNameDescription
            ComposeElementsKt.ClearButtonForField(clearIcon)
        }
    }
    // Both error properties read the same state, so the error look and the highlight always switch
    // together.
    firstNameField.isError = firstNameErrorState.value
    firstNameField.errorHighlighted = firstNameErrorState.value
    firstNameField.singleLine = true
    // The hint is picked at composition time, so it follows the error flag on the next
    // recomposition after each edit.
    firstNameField.supportingText = if (firstNameErrorState.value) {
        stringResource(2131823162)
    } else {
        stringResource(2131822781)
    }
    firstNameField.errorText = firstNameErrorText
    firstNameField.supportingTextTag = firstNameSupportingTag
    firstNameField.errorDescription = firstNameErrorDescription
    firstNameField.errorTag = firstNameErrorTag
    firstNameField.keyboardOptions = KeyboardOptions(
        capitalization = KeyboardCapitalization.Words,
        keyboardType = KeyboardType.Text,
        imeAction = ImeAction.Next
    )
    firstNameField.singleLine = true
    // Only the cursor, border and label colors in the error state are overridden with
    // AppColors.Error. All other colors keep the OutlinedTextFieldDefaults values.
    firstNameField.colors = OutlinedTextFieldDefaults.colors(
        errorCursorColor = AppColors.Error,
        errorBorderColor = AppColors.Error,
        errorLabelColor = AppColors.Error
    )

    // ---------- Middle Initial ----------
    val middleInitialDescription = AutomationStrings.joinWithUnderscore("")
    val clearMiddleInitialDescription = AutomationStrings.joinWithUnderscore(stringResource(2131821767))
    val middleInitialField = TextFieldSpec(middleInitial.value, 6)
    // Any value longer than one character is ignored, not cut down. Typing "o" after "J" gives
    // "Jo", which is rejected, so "J" stays. Deleting back to "" is accepted.
    middleInitialField.onValueChange = { if (it.length <= 1) middleInitial.value = it }
    middleInitialField.maxLength = 1
    // fillMaxWidth here fills the surrounding Box, which only gets the row width left over after
    // the first name field.
    middleInitialField.modifier = Modifier
        // semantics node without properties of its own
        .semantics { }
        .fillMaxWidth()
        .padding(top = dimensionResource(2131165317))
        .semantics { contentDescription = middleInitialDescription }
        .testTag(
            AutomationStrings.appendSuffix(
                stringResource(2131824062),
                stringResource(2131826272)
            )
        )
    middleInitialField.labelRes = 2131824111
    middleInitialField.enabled = true
    middleInitialField.keyboardOptions = KeyboardOptions(
        capitalization = KeyboardCapitalization.Words,
        keyboardType = KeyboardType.Text,
        imeAction = ImeAction.Next
    )
    middleInitialField.singleLine = true
    // The middle initial field has no error state, so its clear button only resets the text.
    if (middleInitial.value.isNotEmpty()) {
        middleInitialField.trailingIcon = {
            val clearIcon = IconSpec()
            clearIcon.painter = painterResource(2131231351)
            clearIcon.modifier = Modifier
                .padding(end = dimensionResource(2131165428))
                .clickable { middleInitial.value = "" }
                .testTag(
                    AutomationStrings.appendSuffix(
                        stringResource(2131821768),
                        stringResource(2131826242)
                    )
                )
            clearIcon.contentDescription = clearMiddleInitialDescription
            ComposeElementsKt.ClearButtonForField(clearIcon)
        }
    }

    // SpaceBetween pushes the two fields to opposite edges. Top alignment keeps their tops level
    // whatever their heights.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // This field is placed first, so it claims its 0.59 share before the Box is measured.
        ComposeElementsKt.EditableTextField(firstNameField)
        // The start padding keeps a gap between the two fields inside the leftover width.
        Box(modifier = Modifier.padding(start = dimensionResource(2131165317))) {
            ComposeElementsKt.ShortEditableTextField(middleInitialField)
        }
    }
}
