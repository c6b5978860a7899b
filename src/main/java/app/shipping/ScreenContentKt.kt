/*
 * Compose UI for an additional-option step. ScreenContent stacks an instruction text, a check row
 * and a review button in a padded column, all fed from the user state. Depending on certifyOnly,
 * the check row shows either the certify flag or the option flag, and its toggle reports the new
 * value to the user events together with that same flag. The review button passes its coroutine
 * scope, the events and the state to an eligibility-check action, which becomes its click handler.
 * Test tags are built by joining resource strings with an underscore helper.
 */
package app.shipping

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import app.data.location.EligibilityCheckAction
import app.additionaloptions.AdditionalOptionsUserEvent
import app.additionaloptions.AdditionalOptionsUserState
import buttons.ButtonStyle
import theme.isDarkTheme
import app.ui.state.IconParams as IconSpec
import app.ui.state.ButtonText as TextSpec
import app.ui.theme2.AppColors
import app.household2.StyledIcon
import app.household2.StyledText
import app.ui.TypedButton
import app.support.dpToSp
import app.support.joinWithUnderscore
import app.support.joinWithUnderscore as toSemanticsText

/**
 * The scope from rememberCoroutineScope survives recomposition and is cancelled when this button
 * leaves the composition, so any work the click action launches is tied to the button's lifetime.
 */
@Composable
fun ReviewContent(userState: AdditionalOptionsUserState,
                  userEvents: AdditionalOptionsUserEvent) {
    val reviewButtonCoroutineScope = rememberCoroutineScope()
    val text = stringResource(id = R.string.review_restricted_item_button_label)

    TypedButton(
        label = text,
        modifier = coil3.compose.k_2.c(Modifier)
            .padding(top = dimensionResource(id = R.dimen.continue_button_padding_top))
            .testTag(stringResource(id = R.string.restricted_item).joinWithUnderscore(stringResource(id = R.string.tag_button))),
        style = ButtonStyle.FILLED,
        onClick = EligibilityCheckAction(reviewButtonCoroutineScope, userEvents, userState),
        icon = painterResource(id = R.drawable.ic_external_link_white),
        contentDescription = stringResource(id = R.string.restricted_item).joinWithUnderscore(stringResource(id = R.string.tag_control)),
        messageText = stringResource(id = R.string.tap_to_see_restricted_item, stringResource(id = R.string.restricted_item)) )
}

/**
 * The whole row acts as a single checkbox. Clicking anywhere on it calls onCheckChanged with the
 * inverse of checked. Nothing is stored here, so the caller must pass the new value back in for
 * the box to change.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun CheckRow(
    text: String,
    testTag: String,
    checked: Boolean,
    onCheckChanged: (Boolean) -> Unit,
) {
    val labelSemantics = text.toSemanticsText()
    // The row, not the checkbox, carries the toggleable semantics with the Checkbox role. The
    // inner checkbox is marked invisible to accessibility services, so the control is announced
    // once.
    Row(
        modifier = Modifier
            .padding(top = dimensionResource(id = R.dimen.standard_padding))
            .toggleable(
                value = checked,
                role = Role.Checkbox,
                onValueChange = { onCheckChanged(!checked) },
            )
            .testTag(testTag.joinWithUnderscore(stringResource(id = R.string.tag_check_row))),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The row handles toggling, so the checkbox itself takes no callback
        Checkbox(
            checked = checked,
            onCheckedChange = null,
            modifier = Modifier
                .semantics { invisibleToUser() }
                .testTag(testTag.joinWithUnderscore(stringResource(id = R.string.tag_control))),
            colors = CheckboxDefaults.colors(
                uncheckedColor = AppColors.CHECKBOX_UNCHECKED,
                checkedColor = if (isDarkTheme()) AppColors.CHECKBOX_CHECKED_DARK else AppColors.CHECKBOX_CHECKED,
                checkmarkColor = AppColors.CONTENT_ON_DARK,
            ),
        )
        // The inner row fills the remaining width and pushes its children apart. Because the label
        // has weight 1, it takes all the free space and the trailing icon stays at the end.
        Row(
            modifier = Modifier.fillMaxWidth(1f),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The label text and the icon are described through spec objects that StyledText and
            // StyledIcon render. Each spec is filled in completely before it is passed on.
            val label = TextSpec()
            label.text = text
            label.modifier(
                Modifier
                    .weight(1f)
                    .padding(start = dimensionResource(id = R.dimen.padding_six))
                    .semantics { o1.E_2.i(labelSemantics, this) }
                    .testTag(testTag.joinWithUnderscore(stringResource(id = R.string.tag_text))),
            )
            label.style = MaterialTheme.typography.titleMedium.copy(
                color = if (!isDarkTheme()) AppColors.CONTENT_DEFAULT else if (isDarkTheme()) AppColors.CONTENT_ON_DARK else AppColors.CONTENT_SECONDARY_DARK,
            )
            StyledText(label)

            val icon = IconSpec()
            icon.painter(painterResource(id = R.drawable.ic_check_row_trailing))
            icon.tint = if (!isDarkTheme()) AppColors.CONTENT_DEFAULT else AppColors.CONTENT_ON_DARK
            icon.modifier(
                Modifier
                    .padding(horizontal = dimensionResource(id = R.dimen.icon_horizontal_padding))
                    .testTag(testTag.joinWithUnderscore(stringResource(id = R.string.tag_icon))),
            )
            StyledIcon(icon)
        }
    }
}

/**
 * certifyOnly chooses which state flag the check row shows, and the same value is passed on to
 * onChangeOption so the event knows which flag to change.
 */
@Composable
fun ScreenContent(
    showSnackBar: (String, SnackbarDuration, String) -> Unit,
    userState: AdditionalOptionsUserState,
    userEvents: AdditionalOptionsUserEvent,
    navController: androidx.navigation.NavController,
    certifyOnly: Boolean = false,
) {
    val additionalOption = userState.additionalOption
    // The text is resolved here because stringResource is composable and cannot be called inside
    // the non-composable semantics block below.
    val instructionSemantics = stringResource(id = R.string.tag_instruction).toSemanticsText()
    Column(
        modifier = coil3.compose.k_2.c(Modifier)
            .padding(
                vertical = dimensionResource(id = R.dimen.stepper_screen_top_padding),
                horizontal = dimensionResource(id = R.dimen.standard_padding),
            ),
    ) {
        val instruction = TextSpec()
        instruction.label(stringResource(id = additionalOption.instructionTextResID))
        // optionTestTag is given index 2 for the instruction text; the check row below uses index
        // 3 with the same option type.
        instruction.modifier(
            Modifier
                .testTag(CancelAction.optionTestTag(additionalOption.optionsType, 2).joinWithUnderscore(stringResource(id = R.string.tag_text)))
                .semantics { o1.E_2.i(instructionSemantics, this) },
        )
        // The dp dimensions go through dpToSp so that they can drive the font size and line
        // height. For colour, light theme gets FONT_PRIMARY_COLOR; in dark theme the if gives null
        // and the elvis falls back to white.
        instruction.style = MaterialTheme.typography.titleMedium.copy(
            fontSize = dpToSp(dimensionResource(id = R.dimen.instruction_font_size)),
            fontWeight = androidx.compose.ui.text.font.FontWeight.Medium,
            color = (if (!isDarkTheme()) AppColors.FONT_PRIMARY_COLOR else null) ?: Color.White,
            lineHeight = dpToSp(dimensionResource(id = R.dimen.instruction_spacing)),
        )
        StyledText(instruction)
        // The gap below the instruction uses the same dimension as the instruction's line height.
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.instruction_spacing)))
        // For example, with certifyOnly true and isCertifyChecked false, a tap calls
        // onChangeOption(true, true). The option flag is not read in that mode.
        CheckRow(
            text = stringResource(additionalOption.checkTextResID),
            testTag = CancelAction.optionTestTag(additionalOption.optionsType, 3),
            checked = if (certifyOnly) userState.isCertifyChecked else userState.isOptionChecked,
        ) {
            userEvents.onChangeOption(it, certifyOnly)
        }
        // The review button is always shown last, whatever the checked state.
        ReviewContent(userState, userEvents)
    }
}
