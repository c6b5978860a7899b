/*
 * Supplies the Compose input widgets for a claim form: two dropdowns for the issue type and its
 * subtype, a tracking-number field with a help button, an image preview, and a digits-only ID
 * field. Every widget is stateless toward the caller: current values come in as parameters and
 * each edit goes out through a callback, so the caller must feed the new value back for the screen
 * to change. Each dropdown keeps only its own open/closed flag in remembered state. The subtype
 * dropdown depends on the issue type chosen in the other selector, because that type decides which
 * subtypes it offers.
 */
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
import com.galberio.mobile.android.claims.createclaim.model.displayLabel
import app.support.withTestTag as withTextTestTag
import app.ui.theme2.AppColors
import app.support.withTestTag
import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import modifiers.clipRounded
import app.support.decodeBase64Image
import app.support.dpToSp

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
    // Both paths end in an empty list when there is nothing to offer: a null issue type gives
    // emptyList() directly, and a type whose availableSubtypes() is empty fails takeIf and falls
    // through to the elvis.
    val subtypes: List<ProblemSubtype> = issueType?.let {
        it.availableSubtypes().takeIf { list -> list.isNotEmpty() }
    } ?: emptyList()
    // Example: issueType = Lost with two subtypes gives true; issueType = null, or a type with no
    // subtypes, gives false, and the field then greys out.
    val isEnabled = issueType != null && subtypes.isNotEmpty()

    // Remembered so the open/closed flag survives recomposition; it starts closed and only user
    // interaction or the reset below changes it.
    val expanded = remember { mutableStateOf(false) }
    val isFocused = remember { mutableStateOf(false) }

    // Shows the localized name of the chosen subtype; with no subtype the read-only field shows an
    // empty string.
    val label = subtype?.let { stringResource(it.displayLabel) } ?: ""
    // A disabled field can never stay open
    if (!isEnabled) {
        // Clearing the stored flag, and not only masking it in the expanded argument below, means
        // a field that becomes enabled again starts closed instead of reopening with a stale
        // value.
        expanded.value = false
    }

    // The box is told it is open only when the flag is set and the field is enabled, and expansion
    // requests from the anchor are ignored while disabled.
    ExposedDropdownMenuBox(
        expanded = readFlag(expanded) && isEnabled,
        onExpandedChange = { if (isEnabled) expanded.value = it },
        modifier = modifier.fillMaxWidth(),
    ) {
        // Read-only, and onValueChange drops every edit, so the only way to change the value is
        // through a menu item; menuAnchor positions the menu under this field.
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
        // Reads the flag without the isEnabled guard; this still works because the flag is reset
        // to false during composition whenever the field is disabled.
        ExposedDropdownMenu(
            expanded = readFlag(expanded),
            onDismissRequest = { expanded.value = false },
        ) {
            // Options follow the order returned by availableSubtypes(); picking one reports it to
            // the caller and closes the menu in the same click.
            subtypes.forEach { option ->
                DropdownMenuItem(
                    text = { Text(text = stringResource(option.displayLabel)) },
                    onClick = {
                        onSelect(option)
                        expanded.value = false
                    },
                )
            }
        }
    }
}

/**
 * Returns the state's current value; called during composition, this read subscribes the caller to
 * the state, so a later change triggers recomposition.
 */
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
    // Each issue type is paired with its display text; the list order is the menu order, and the
    // same pairs are used to find the label for the current selection.
    val options = listOf(
        IssueType.Lost to stringResource(2131821644),
        IssueType.Damaged to stringResource(2131821643)
    )
    // Local open/closed flag; unlike the subtype field there is no enabled gate, so any expansion
    // request is accepted.
    val expanded = remember { mutableStateOf(false) }
    val isFocused = remember { mutableStateOf(false) }
    // Looks up the text for the selected type; a null type, or a type that is not among the
    // options, shows an empty string.
    val label = (issueType?.let { type ->
        options.firstOrNull { it.first == type }?.second
    }) ?: ""

    // Expansion comes straight from the local flag, which the anchor toggles through
    // onExpandedChange.
    ExposedDropdownMenuBox(
        expanded = expanded.value,
        onExpandedChange = { expanded.value = it },
        modifier = modifier.fillMaxWidth(),
    ) {
        // Read-only field that ignores typed input; the value changes only when a menu item is
        // chosen and the caller passes the new type back.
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
            // Destructures each pair into the type to report and the text to show; a click reports
            // the type and closes the menu.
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
    // Uses white on a dark theme and the light help colour otherwise; the icon and the label share
    // this colour.
    val labelColor = if (isDarkTheme()) AppColors.white else AppColors.helpLight
    // Used both as the button's accessibility description and as its click label, so screen
    // readers announce the same text that is shown.
    val mainText = stringResource(2131825480)
    // Gives a touch target at least 56dp tall. The semantics, test tag and clickable modifiers are
    // chained after the caller's modifier, so the whole column acts as one button.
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
        // Its contentDescription is null because the enclosing column already carries the
        // description; a second one would make a screen reader announce the button twice.
        Icon(
            painter = painterResource(2131231308),
            contentDescription = null,
            modifier = Modifier.size(24.dp).withTestTag(2131826252, stringResource(2131825483)),
            tint = labelColor,
        )
        // Separates the icon from the label by a dimension resource, not a fixed dp value.
        Spacer(modifier = Modifier.height(dimensionResource(2131165315)))
        // Carries its own test tag so tests can find the label apart from the icon and the column.
        Text(
            text = mainText,
            modifier = Modifier.withTextTestTag(2131826254, stringResource(2131825482)),
            color = labelColor,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

/**
 * Renders a single-line tracking-number input beside a help button. The validation result passed
 * in drives the error state, the supporting text and the trailing icon, and the search key hides
 * the keyboard before calling onSubmit.
 */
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

    // May be null when no keyboard controller is available, which is why each use below goes
    // through a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current
    // Only one of the three flags can be true for a given result; a result that is none of these
    // types leaves all three false.
    val isError = result is TrackingValidationResult.Error
    val isLoading = result is TrackingValidationResult.Loading
    val isSuccess = result is TrackingValidationResult.Success
    // Non-null only for an Error result; it becomes the supporting text under the field, and
    // without it no supporting slot is shown.
    val errorText = (result as? TrackingValidationResult.Error)?.message

    // The text field takes all remaining width through its weight, and the help button keeps its
    // natural size to the right.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(2131165659)),
        verticalAlignment = Alignment.Top,
    ) {
        // The value is fully controlled by s; an edit shows on screen only after the caller stores
        // it and passes it back.
        TextField(
            value = s,
            onValueChange = {
                if (regex.matches(it)) {
                    // matches() must cover the whole input, so text containing any character other
                    // than ASCII letters, digits or space is dropped. Example: "AB 12" is
                    // forwarded, "AB-12" is ignored. The empty string also matches, so deleting
                    // all text still works.
                    onChange(it)
                }
            },
            modifier = Modifier.weight(1f),
            placeholder = { Text(text = "Tracking Number") },
            trailingIcon = {
                when {
                    // The branches are checked in order, so a loading spinner wins over the
                    // success tick, and the success tick wins over the clear button.
                    isLoading -> CircularProgressIndicator(modifier = Modifier.size(24.dp))
                    isSuccess -> Icon(imageVector = Icons.Filled.CheckCircle, contentDescription = null)
                    // The clear button appears only when there is text and the result is neither
                    // loading nor success; it clears the field through the same onChange path.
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

        // Hides the keyboard first and then calls onCancel, so the help button ends text entry the
        // same way the search key does before onSubmit.
        HelpButton(
            onClick = {
                keyboardController?.hide()
                onCancel()
            }
        )
    }
}

/* ============================================================
 * PUBLIC HELPERS (UTILITY FUNCTIONS)
 * ============================================================ */

fun readBoolean(state: androidx.compose.runtime.MutableState<Boolean>): Boolean = state.value

/**
 * Casts whatever the state holds to a nullable NavBackStackEntry; the state must hold an entry or
 * null, since any other value makes the cast throw ClassCastException.
 */
fun readValue(state: androidx.compose.runtime.MutableState<*>): androidx.navigation.NavBackStackEntry? = state.value as androidx.navigation.NavBackStackEntry?

/**
 * Displays an image preview block.
 *
 * - Supports dark and light themes
 * - Falls back to placeholder UI if no image is available
 */
@Composable
fun showImage(
    enabled: Boolean,
    contentDescription: String?,
    imageBytes: ByteArray? = null,
    modifier: Modifier = Modifier
) {
    // The decode is rerun only when either key changes, not on every recomposition. Raw bytes take
    // priority over the Base64 text in contentDescription, and a failed or empty decode yields
    // null through runCatching or the null return of decodeByteArray.
    val bitmap = remember(contentDescription, imageBytes) {
        when {
            // Prefer raw image bytes when provided
            imageBytes != null ->
                runCatching {
                    BitmapFactory
                        .decodeByteArray(imageBytes, 0, imageBytes.size)
                        ?.asImageBitmap()
                }.getOrNull()

            // Decode Base64 image passed via contentDescription
            !contentDescription.isNullOrEmpty() ->
                runCatching { decodeBase64Image(contentDescription) }.getOrNull()

            else -> null
        }
    }

    // Stacks the preview box and, when there is an image, a caption below it, spaced by a
    // dimension resource.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.boxpaddingMedium))
    ) {
        // Fixed 16:9 frame that fills the width, with clipped rounded corners, a theme-dependent
        // background and a themed border drawn on top.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(16f / 9f)
                .clipRounded(R.dimen.roundedHeight)
                .background(
                    color = if (isDarkTheme()) AppColors.backgroundDark else AppColors.backgroundLight,
                    shape = RectangleShape
                )
                .border(
                    dimensionResource(R.dimen.mediumPadding),
                    color = if (isDarkTheme())
                        AppColors.borderDark else
                        AppColors.borderLight,
                    RoundedCornerShape(dimensionResource(R.dimen.roundedHeight))
                ),
            contentAlignment = Alignment.Center
        ) {
            // Display actual image if available
            if (enabled && bitmap != null) {
                // Crop scaling fills the 16:9 frame without distortion by trimming whatever
                // overflows; the image is shown only when enabled is true and decoding succeeded.
                Image(
                    bitmap = bitmap,
                    contentDescription = stringResource(R.string.image_preview),
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            }
            // Empty / placeholder state
            else {
                // Placeholder shown when the preview is disabled or no bitmap could be decoded,
                // whether the input was absent or invalid.
                Column(
                    verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.boxpaddingMedium)),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Decorative icon with no description; its tint is the neutral colour at 60%
                    // alpha, whatever the theme.
                    Icon(
                        painter = painterResource(R.drawable.bag),
                        contentDescription = null,
                        modifier = Modifier.size(
                            dimensionResource(R.dimen.iconSize)
                        ),
                        tint = AppColors.neutralLight.copy(alpha = 0.6f)
                    )

                    // Neutral colour at 70% alpha, slightly stronger than the icon, so the text
                    // reads above it.
                    Text(
                        text = stringResource(R.string.no_image_available),
                        color = AppColors.neutralLight.copy(0.7f),
                        style = MaterialTheme.typography.titleMedium.copy(
                            fontWeight = FontWeight.Medium,
                        )
                    )
                }
            }


        }
        // Uses the same condition as the image branch, so the caption appears only together with a
        // real image.
        if (enabled && bitmap != null) {
            // Sizes are given in dp resources and converted with dpToSp before use as font size
            // and line height.
            Text(
                text = stringResource(R.string.image_preview),
                style = MaterialTheme.typography.titleSmall.copy(
                    color = if (isDarkTheme())
                        AppColors.secondaryTextDark else
                        AppColors.secondaryTextLight,
                    fontSize = dpToSp(dimensionResource(R.dimen.body2)),
                    lineHeight = dpToSp(dimensionResource(R.dimen.h3))
                )
            )


        }

    }
}

/**
 * Displays a numeric-only input field with labels and validation support.
 */
@Composable
fun showDigitsField(
    title: String,
    subtitle: String?,
    hint: String?,
    onChange: (String) -> Unit,
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
) {
    // Numeric-only validation (0–9)
    val textregex = remember { """^\d*$""".toRegex() }
    // Used in onDone to hide the keyboard after onClick runs. In the text field below, title is
    // the field's value and only strings matching the digits-only pattern reach onChange; the
    // empty string matches, so clearing works. A non-null subtitle is both the error text and the
    // trigger for the error state.
    val keyboardController = LocalSoftwareKeyboardController.current

    // Stacks the heading, the explanation, the input field and the optional hint, spaced evenly by
    // one dimension resource.
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.boxpaddingMedium))
    ) {
        // Heading text in bold weight, with colour chosen by the theme.
        Text(
            text = stringResource(R.string.nin_validation),
            style = MaterialTheme.typography.titleMedium.copy(
                color = if (isDarkTheme())
                    AppColors.neutralLight else
                    AppColors.backgroundLight,
                fontSize = dpToSp(dimensionResource(R.dimen.body2)),
                fontWeight = FontWeight.W700,
                lineHeight = dpToSp(dimensionResource(R.dimen.h3)),
            )
        )

        // Secondary-coloured explanation under the heading, styled the same way as the image
        // preview caption.
        Text(
            text = stringResource(R.string.please_provide_your_nationa_ID_to_verify_KYC),
            style = MaterialTheme.typography.titleSmall.copy(
                color = if (isDarkTheme())
                    AppColors.secondaryTextDark else
                    AppColors.secondaryTextLight,
                fontSize = dpToSp(dimensionResource(R.dimen.body2)),
                lineHeight = dpToSp(dimensionResource(R.dimen.h3))
            )
        )

        // TextField with keyboard actions
        OutlinedTextField(
            value = title,
            onValueChange = {
                if (it.matches(textregex)) onChange(it)
            },
            modifier = Modifier.fillMaxWidth(),
            supportingText = subtitle?.let {
                { subtitle.ColoredSupportText(color = Color.White) }
            },
            isError = subtitle != null,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done
            ),
            singleLine = true,
            keyboardActions = KeyboardActions(
                onDone = {
                    onClick()
                    keyboardController?.hide()
                }
            ), placeholder = {
                Text(text = "Input your Nin")
            },
            enabled = enabled,
            label = {
                Text(text = "Nin Number")
            },
            colors = OutlinedTextFieldDefaults.colors(
                focusedContainerColor = if (isDarkTheme()) Color.Transparent else AppColors.neutralLight,
                unfocusedContainerColor = if (isDarkTheme()) Color.Transparent else AppColors.neutralLight,
                errorContainerColor = if (isDarkTheme()) Color.Transparent else AppColors.neutralLight,
                cursorColor = if (isDarkTheme()) AppColors.neutralLight else AppColors.neutralDark,
                errorBorderColor = if (isDarkTheme()) AppColors.errorDark else AppColors.errorLight,
                errorCursorColor = if (isDarkTheme()) AppColors.errorDark else AppColors.errorLight,
                errorLabelColor = if (isDarkTheme()) AppColors.errorDark else AppColors.errorLight
            )
        )

        // Optional hint section
        if (hint != null) {
            // Shown only when hint is non-null; an icon and the hint text sit side by side,
            // centred vertically.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.boxpaddingMedium))
            ) {
                // Tinted with the error colour of the current theme so it matches the hint text
                // next to it.
                Icon(
                    painter = painterResource(R.drawable.bag),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = if (isDarkTheme())
                        AppColors.errorDark else
                        AppColors.errorLight
                )

                // Uses the h3 dimension for both font size and line height, so the hint's line
                // height equals its font size.
                Text(
                    text = hint,
                    style = MaterialTheme.typography.titleSmall.copy(
                        color = if (isDarkTheme())
                            AppColors.errorDark else
                            AppColors.errorLight,
                        fontSize = dpToSp(dimensionResource(R.dimen.h3)),
                        lineHeight = dpToSp(dimensionResource(R.dimen.h3))
                    )
                )
            }
        }
    }
}
