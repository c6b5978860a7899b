@file:JvmName("AddressComposables")

package fe

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import theme.isDarkTheme
import com.galberio.mobile.android.claims.createclaim.model.IssueType
import com.galberio.mobile.android.claims.createclaim.model.ProblemSubtype
import com.galberio.mobile.android.claims.createclaim.model.TrackingValidationResult
import com.galberio.mobile.android.claims.createclaim.model.availableSubtypes
import com.galberio.mobile.android.claims.createclaim.model.getDisplayLabel
import app.support.withTestTag as withTextTestTag
import app.ui.theme2.AppColors
import app.support.withTestTag

// Subtype dropdown

/**
 * Dropdown field for selecting a problem subtype.
 * The dropdown options are determined by the selected IssueType.
 * Disabled until an IssueType with available subtypes is selected;
 * the label is empty while no subtype is selected.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProblemSubtypeField(
    issueType: IssueType?,
    subtype: ProblemSubtype?,
    onSelect: (ProblemSubtype?) -> Unit,
    modifier: Modifier = Modifier,
) {
    // An IssueType with no subtypes yields an empty list, the same as no IssueType, which keeps
    // the field disabled in both cases.
    val subtypes: List<ProblemSubtype> = issueType?.let {
        availableSubtypes(it).takeIf { list -> list.isNotEmpty() }
    } ?: emptyList()
    val isEnabled = issueType != null && subtypes.isNotEmpty()

    val expanded = remember { mutableStateOf(false) }
    val isFocused = remember { mutableStateOf(false) }

    val label = subtype?.let { stringResource(getDisplayLabel(it)) } ?: ""
    // A disabled field can never stay open
    if (!isEnabled) {
        // Clearing the flag here means a field that becomes enabled again later opens closed, not
        // in whatever state it held when its IssueType was removed.
        expanded.value = false
    }

    // The box is gated on isEnabled too, so clicks on a disabled field never open the menu even in
    // the composition before the reset above takes effect.
    ExposedDropdownMenuBox(
        expanded = readFlag(expanded) && isEnabled,
        onExpandedChange = { if (isEnabled) expanded.value = it },
        modifier = modifier.fillMaxWidth(),
    ) {
        TextField(
            value = label,
            onValueChange = {},
            modifier = Modifier
                .menuAnchor()
                .fillMaxWidth()
                .onFocusChanged { isFocused.value = it.isFocused },
            enabled = isEnabled,
            readOnly = true,
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = readFlag(expanded)) },
        )
        // The menu lists only subtypes of the current IssueType; the passed-in subtype is not
        // checked against that list, so the label can show a value no longer offered.
        ExposedDropdownMenu(
            expanded = readFlag(expanded),
            onDismissRequest = { expanded.value = false },
        ) {
            // Choosing an option reports it before closing the menu; the field shows the new label
            // only once the caller passes that subtype back in.
            subtypes.forEach { option ->
                DropdownMenuItem(
                    text = { Text(text = stringResource(getDisplayLabel(option))) },
                    onClick = {
                        onSelect(option)
                        expanded.value = false
                    },
                )
            }
        }
    }
}

fun readFlag(state: MutableState<Boolean>): Boolean {
    return state.value
}

// IssueType selector

/**
 * Dropdown field for selecting the issue type (Lost or Damaged).
 * Always enabled.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun IssueTypeSelector(
    issueType: IssueType?,
    onSelect: (IssueType?) -> Unit,
    modifier: Modifier = Modifier,
) {
    val options = listOf(
        IssueType.Lost to stringResource(2131821644),
        IssueType.Damaged to stringResource(2131821643)
    )
    val expanded = remember { mutableStateOf(false) }
    // Focus is recorded but not read anywhere in this selector.
    val isFocused = remember { mutableStateOf(false) }
    // An IssueType outside the two listed options shows an empty label, the same as null.
    val label = (issueType?.let { type ->
        options.firstOrNull { it.first == type }?.second
    }) ?: ""

    ExposedDropdownMenuBox(
        expanded = expanded.value,
        onExpandedChange = { expanded.value = it },
        modifier = modifier.fillMaxWidth(),
    ) {
        TextField(
            value = label,
            onValueChange = {},
            modifier = Modifier
                .menuAnchor()
                .fillMaxWidth()
                .onFocusChanged { isFocused.value = it.isFocused },
            readOnly = true,
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value) },
        )
        ExposedDropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false },
        ) {
            // Selection order in the menu follows the options list: Lost first, then Damaged.
            options.forEach { (type, text) ->
                DropdownMenuItem(
                    text = { Text(text = text) },
                    onClick = {
                        onSelect(type)
                        expanded.value = false
                    },
                )
            }
        }
    }
}

// Info / help button

/**
 * Clickable help button: an icon above a label.
 */
@Composable
fun HelpButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The icon and the label share one color so both switch together with the theme.
    val labelColor = if (isDarkTheme()) AppColors.white else AppColors.helpLight
    val mainText = stringResource(2131825480)
    // The visible text is also the content description and click label, so screen readers announce
    // the same words users see.
    Column(
        modifier = coil3.compose.k_2.c(modifier)
            .heightIn(min = 56.dp)
            .padding(top = dimensionResource(2131165966))
            .semantics(mergeDescendants = false) { contentDescription = mainText }
            .withTestTag(2131826242, stringResource(2131825482))
            .clickable(onClickLabel = mainText, role = Role.Button, onClick = onClick),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The icon has no description of its own because the column already describes the whole
        // button.
        Icon(
            painter = painterResource(2131231308),
            contentDescription = null,
            modifier = Modifier.size(24.dp).withTestTag(2131826252, stringResource(2131825483)),
            tint = labelColor,
        )
        Spacer(modifier = Modifier.height(dimensionResource(2131165315)))
        Text(
            text = mainText,
            modifier = Modifier.withTextTestTag(2131826254, stringResource(2131825482)),
            color = labelColor,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

@Composable
fun TrackingNumberField(
    s: String,
    result: TrackingValidationResult,
    onChange: (String) -> Unit,
    onSubmit: () -> Unit,
    onCancel: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Allows alphabets number and space
    val regex = remember { Regex("[a-zA-Z0-9 ]*$") }

    val keyboardController = LocalSoftwareKeyboardController.current
    val isError = result is TrackingValidationResult.Error
    val isLoading = result is TrackingValidationResult.Loading
    val isSuccess = result is TrackingValidationResult.Success
    // Only the Error result carries a message; every other result leaves the supporting text
    // absent.
    val errorText = (result as? TrackingValidationResult.Error)?.message

    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(2131165659)),
        verticalAlignment = Alignment.Top,
    ) {
        // Capitalization only affects the soft keyboard; lowercase letters can still arrive and
        // are passed on unchanged.
        TextField(
            value = s,
            onValueChange = {
                if (regex.matches(it)) {
                    // Only edits made wholly of ASCII letters, digits and spaces reach the caller;
                    // any other edit is dropped, so the field keeps its previous text rather than
                    // a filtered copy.
                    onChange(it)
                }
            },
            modifier = Modifier.weight(1f),
            placeholder = { Text(text = "Tracking Number") },
            trailingIcon = {
                when {
                    // Loading takes priority over Success, and both hide the clear button, so the
                    // text cannot be cleared while a check is running or after it passed.
                    isLoading -> CircularProgressIndicator(modifier = Modifier.size(24.dp))
                    isSuccess -> Icon(imageVector = Icons.Filled.CheckCircle, contentDescription = null)
                    // Clearing goes through onChange with an empty string, which matches the
                    // allowed pattern, so the caller sees it like any other edit.
                    s.isNotEmpty() -> IconButton(onClick = { onChange("") }) {
                        Icon(imageVector = Icons.Filled.Clear, contentDescription = null)
                    }
                }
            },
            supportingText = errorText?.let { message -> { Text(text = message) } },
            isError = isError,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Characters,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Search,
            ),
            keyboardActions = KeyboardActions(
                onSearch = {
                    keyboardController?.hide()
                    onSubmit()
                }
            ),
            singleLine = true,
            colors = TextFieldDefaults.colors(
                // Background
                focusedContainerColor = if (isDarkTheme()) Color.Transparent else AppColors.white,
                unfocusedContainerColor = if (isDarkTheme()) Color.Transparent else AppColors.white,
                errorContainerColor = if (isDarkTheme()) Color.Transparent else AppColors.white,
                // Cursor
                cursorColor = if (isDarkTheme()) AppColors.white else AppColors.cursorLight,
                // Error
                errorCursorColor = if (isDarkTheme()) AppColors.errorDark else AppColors.errorLight,
                errorIndicatorColor = if (isDarkTheme()) AppColors.errorDark else AppColors.errorLight,
                errorLabelColor = if (isDarkTheme()) AppColors.errorDark else AppColors.errorLight,
            ),
        )

        // The help button also hides the keyboard before calling onCancel.
        HelpButton(
            onClick = {
                keyboardController?.hide()
                onCancel()
            }
        )
    }
}
