/*
 * Renders the additional-details step of claim creation in Compose: a yes/no selector for whether
 * a replacement was sent, a tracking number field shown only when it was, an optional reference
 * number field and a full-width button. AdditionalDetailsContent reads every shown value from the
 * AdditionalDetailsState it receives and turns each user action into a CreateClaimEvent by
 * wrapping dispatch in callback adapters, so the child composables keep no field values of their
 * own. The text fields get the dark-theme flag from their parent as enabled, while the selector
 * reads it again itself.
 */
@file:JvmName("AdditionalDetailsComposables")

package createclaim.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import com.galberio.mobile.android.claims.R
import com.galberio.mobile.android.claims.createclaim.model.AdditionalDetailsState
import com.galberio.mobile.android.claims.createclaim.model.CreateClaimEvent
import common.StringEventCallback
import app.address.ClaimEventCallback
import app.address.ClickActionLambda
import app.changedelivery2.TextOrEventCallback
import kotlin.Unit
import app.ui.theme2.AppColors
import buttons.ButtonStyle as ButtonVariant
import theme.DarkThemeChecker
import app.support.dpToSp as textSizeFromDp
import app.ui.AppButton

/**
 * Lays the step out as one vertically scrolling column with equal spacing between children. It
 * keeps no state of its own, so the screen changes only when the caller passes a new state after
 * handling a dispatched event.
 */
@Composable
fun AdditionalDetailsContent(state: AdditionalDetailsState, dispatch: (CreateClaimEvent) -> Unit) {
    // Read once here and passed as enabled to both text fields, so there true picks the dark color
    // set in textFieldColors and in their labels, not whether input is allowed.
    val isDarkTheme = DarkThemeChecker.isDark()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = dimensionResource(2131165318)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(2131165318)),
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.padding(top = dimensionResource(2131166002)))
        Text(
            text = stringResource(R.string.cc_label_replacement_tracking_number),
            style = MaterialTheme.typography.titleMedium.copy(
                color = if (isDarkTheme) AppColors.White else AppColors.TextOnLight,
                fontSize = textSizeFromDp(dimensionResource(2131165276)),
                fontWeight = FontWeight.W700,
                lineHeight = textSizeFromDp(dimensionResource(2131165452))
            )
        )
        // The selector reports a Boolean, and ClaimEventCallback adapts dispatch to that
        // signature, so a tap becomes a CreateClaimEvent rather than a local state change.
        ReplacementSentSelector(
            checked = state.replacementSent,
            onChange = ClaimEventCallback(dispatch, 2)
        )
        // The tracking field is composed only while replacementSent is true. Choosing No removes
        // it from the screen, but nothing here clears state.trackingNumber.
        if (state.replacementSent) {
            TrackingNumberField(
                trackingNumber = state.trackingNumber,
                error = state.trackingNumberError,
                enabled = isDarkTheme,
                onChange = StringEventCallback(dispatch, 3)
            )
        }
        // Shown whatever the selector says. Its text goes to dispatch through TextOrEventCallback
        // with no character filter.
        ReferenceNumberField(
            referenceNumber = state.referenceNumber,
            onChange = TextOrEventCallback(dispatch, 1),
            enabled = isDarkTheme
        )
        Spacer(modifier = Modifier.padding(top = dimensionResource(2131165664)))
        // The click action is also built from dispatch, so pressing the button only emits an
        // event; whoever handles dispatch decides what follows.
        AppButton(
            stringResource(2131822149),
            Modifier.fillMaxWidth().heightIn(min = dimensionResource(2131165962)),
            ButtonVariant.FILLED,
            ClickActionLambda(dispatch, 3) as () -> Unit,
            painterResource(2131231406)
        )
        // Leaves space below the button at the end of the scrollable content.
        Spacer(modifier = Modifier.padding(bottom = dimensionResource(2131165318)))
    }
}

/**
 * Single-line tracking input. When error is non-null, its label, supporting text and indicator
 * switch to the accent color.
 */
@Composable
fun TrackingNumberField(
    trackingNumber: String,
    error: String?,
    enabled: Boolean,
    onChange: (String) -> Unit
) {
    // Only letters, digits and spaces are accepted as input.
    val regex = remember { Regex("[a-zA-Z0-9 ]*$") }
    // The controller may be null when no software keyboard controller is available, hence the safe
    // call in onNext. Pressing Next hides the keyboard instead of moving focus.
    val keyboardController = LocalSoftwareKeyboardController.current
    // Any non-null error string, whatever its text, puts the field into its error state.
    val isError = error != null
    TextField(
        value = trackingNumber,
        onValueChange = { input ->
            if (regex.matches(input)) {
                // Input that fails the pattern is dropped and onChange is not called. Because
                // value comes from the caller's state, the field keeps its previous text. Example:
                // with AB shown, typing AB- is rejected and AB stays. Deleting everything gives an
                // empty string, which matches and is passed on.
                onChange(input)
            }
        },
        modifier = Modifier.fillMaxWidth(),
        label = {
            Text(
                text = stringResource(id = R.string.cc_label_tracking_number),
                style = MaterialTheme.typography.bodyLarge.copy(
                    color = if (isError) {
                        // enabled picks the dark (true) or light (false) variant, as it does
                        // everywhere else in this file.
                        if (enabled) AppColors.AccentOnDark else AppColors.AccentOnLight
                    } else {
                        if (enabled) AppColors.MutedOnDark else AppColors.MutedOnLight
                    }
                )
            )
        },
        supportingText = if (error != null) {
            {
                val color = if (enabled) AppColors.AccentOnDark else AppColors.AccentOnLight
                Text(
                    text = error,
                    color = color,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        } else {
            // Passing null instead of a lambda leaves out the supporting text slot entirely when
            // there is no error.
            null
        },
        isError = isError,
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Characters,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Next
        ),
        keyboardActions = KeyboardActions(onNext = { keyboardController?.hide() }),
        singleLine = true,
        colors = textFieldColors(enabled)
    )
}

/**
 * Optional reference input. Unlike TrackingNumberField, it forwards every edit unchanged and has
 * no error state. The Done action hides the keyboard through the same nullable controller.
 */
@Composable
fun ReferenceNumberField(referenceNumber: String, onChange: (String) -> Unit, enabled: Boolean) {
    val keyboardController = LocalSoftwareKeyboardController.current
    TextField(
        value = referenceNumber,
        onValueChange = onChange,
        modifier = Modifier.fillMaxWidth(),
        label = { Text(
            text = stringResource(id = R.string.cc_label_reference_number_optional),
            style = MaterialTheme.typography.bodyLarge.copy(
                color = if (enabled) AppColors.MutedOnDark else AppColors.MutedOnLight
            )
        ) },
        keyboardOptions = KeyboardOptions(
            capitalization = KeyboardCapitalization.Sentences,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
        singleLine = true,
        colors = textFieldColors(enabled)
    )
}

/**
 * Two-row yes/no radio group. checked is the current answer, and onChange receives the Boolean of
 * the tapped row, even when that row is already selected.
 */
@Composable
fun ReplacementSentSelector(checked: Boolean, onChange: (Boolean) -> Unit) {
    val isDarkTheme = DarkThemeChecker.isDark()
    // Each pair holds the Boolean an option stands for and its label, so selecting a row only
    // means comparing that Boolean with checked.
    val options = listOf(
        true to stringResource(id = R.string.cc_option_yes),
        false to stringResource(id = R.string.cc_option_no)
    )

    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(dimensionResource(2131165659)))
            .background(color = if (isDarkTheme) AppColors.SurfaceOnDark else AppColors.White)
    ) {
        // Example: checked = false selects the No row, which gets the stronger border, a filled
        // radio and W700 text. The Yes row gets the subtler border and Medium weight.
        options.forEach { (isOptionTrue, label) ->
            val isSelected = isOptionTrue == checked
            // The whole card is the click target with radio-button semantics. That is why the
            // inner RadioButton gets onClick = null: it only draws the state and takes no taps
            // itself.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .selectable(
                        selected = isSelected,
                        role = Role.RadioButton,
                        onClick = { onChange(isOptionTrue) }
                    ),
                shape = RoundedCornerShape(dimensionResource(2131165655)),
                border = BorderStroke(
                    width = dimensionResource(2131165278),
                    color = if (isSelected) {
                        if (isDarkTheme) AppColors.MutedOnDark else AppColors.BorderMedium
                    } else {
                        if (isDarkTheme) AppColors.BorderMedium else AppColors.BorderSubtle
                    }
                )
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(dimensionResource(2131165318)),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    RadioButton(
                        selected = isSelected,
                        onClick = null,
                        colors = RadioButtonDefaults.colors(
                            selectedColor = if (isDarkTheme) AppColors.SelectedOnDark else AppColors.SelectedOnLight,
                            unselectedColor = if (isDarkTheme) AppColors.MutedOnDark else AppColors.MutedOnLight
                        )
                    )
                    Spacer(modifier = Modifier.width(dimensionResource(2131165659)))
                    Text(
                        text = label,
                        style = MaterialTheme.typography.titleMedium.copy(
                            color = if (isDarkTheme) AppColors.White else AppColors.TextOnLight,
                            fontSize = textSizeFromDp(dimensionResource(2131165276)),
                            fontWeight = if (isSelected) FontWeight.W700 else FontWeight.Medium,
                            lineHeight = textSizeFromDp(dimensionResource(2131165452))
                        )
                    )
                }
            }
        }
    }
}

// Field colors for the dark and the light theme.
@Composable
private fun textFieldColors(enabled: Boolean): TextFieldColors {
    // Only the container, cursor and error colors are overridden; every other color keeps its
    // TextFieldDefaults value. In dark mode the container is transparent, so whatever lies behind
    // shows through. In light mode it is white.
    return TextFieldDefaults.colors(
        focusedContainerColor = if (enabled) Color.Transparent else AppColors.White,
        unfocusedContainerColor = if (enabled) Color.Transparent else AppColors.White,
        errorContainerColor = if (enabled) Color.Transparent else AppColors.White,
        cursorColor = if (enabled) AppColors.White else AppColors.CursorOnLight,
        errorCursorColor = if (enabled) AppColors.AccentOnDark else AppColors.AccentOnLight,
        errorIndicatorColor = if (enabled) AppColors.AccentOnDark else AppColors.AccentOnLight,
        errorLabelColor = if (enabled) AppColors.AccentOnDark else AppColors.AccentOnLight
    )
}
