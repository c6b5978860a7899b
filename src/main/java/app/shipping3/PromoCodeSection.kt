/*
 * Renders the promo-code area of a review-and-pay screen with Compose and sends promo-code
 * requests from it. savingsSection decides whether a savings card or promoCodeContent is shown.
 * promoCodeContent then picks one of three views from ReviewAndPayInitialUserState: a tappable
 * header, the editor, or a chip for an applied code. The editor's Apply text and the chip's close
 * icon both call applyPromoCode, which passes the code to the event object with one callback for
 * success and one for error. The field text, error flag, expanded flag and applied options are all
 * read from state, so what is shown changes only when those values change.
 */
package app.shipping3

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.InputChip
import androidx.compose.material3.InputChipDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import app.ui.theme2.AppColors
import com.lanvotro.instrument.lanvoTroWhitelist
import com.galberio.mobile.android.R
import com.galberio.mobile.android.login.userlogin.model.UserDataPreference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.payment.shipping.ReviewAndPayEvent
import app.payment.shipping.ReviewAndPayInitialUserState
import app.util.StringChecks
import app.support.AutomationStrings
import app.support.dpToSp
import theme.isDarkTheme as isDarkMode
import widgets.TextFieldConfig as InputFieldData
import app.ui.state.ButtonText as TextData
import app.ui.AppText as ShippingDataTextHeader
import components.AppTextField as TransparentHintInputField

/**
 * Each of the three views has its own condition. The header shows only while the editor is
 * collapsed and no code is applied. The editor shows only while expanded. The chip shows only when
 * both the applied code and its alias are non-empty. If a code is applied but its alias is null or
 * empty, no header or chip is shown, and nothing at all appears while the editor is collapsed.
 */
@Composable
fun promoCodeContent(
    state: ReviewAndPayInitialUserState,
    event: ReviewAndPayEvent,
    showSnackbar: (String, SnackbarDuration, String?) -> Unit
) {
    val addPromoCodeExpanded = state.addPromoCodeExpanded
    val appliedOptions = state.appliedOptions
    // This scope is tied to this composable's place in the composition, so coroutines launched
    // from the header click are cancelled if promoCodeContent leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    // promoHeader is used only as the header's accessibility description; the visible header text
    // is the raw string resource.
    val promoHeader = AutomationStrings.joinWithUnderscore(stringResource(id = R.string.pm_promo_code))
    val focusManager = LocalFocusManager.current

    // Example: addPromoCodeExpanded false and appliedPromoCode null gives visible true, so the
    // header shows. Setting either one (expanded true, or a non-empty applied code) hides it with
    // an animation.
    AnimatedVisibility(visible = !addPromoCodeExpanded && !StringChecks.isNotNullOrEmpty(appliedOptions.value.appliedPromoCode)) {
        val header = TextData()
        header.text = stringResource(id = R.string.pm_promo_code)
        val headerModifier = coil3.compose.k_2.c(Modifier)
            .semantics { contentDescription = promoHeader }
            .testTag(
                AutomationStrings.appendSuffix(
                    stringResource(id = R.string.pm_promo_code_tag),
                    stringResource(id = R.string.automation_text)
                )
            )
        // The click runs expandPromoCodeEditor in the remembered scope rather than calling it
        // directly, so it is called from a coroutine. The editor appears once that call sets
        // addPromoCodeExpanded and the screen recomposes.
        header.modifier = headerModifier.clickable(onClick = {
            coroutineScope.launch { state.expandPromoCodeEditor() }
        })
        val typography = MaterialTheme.typography
        // Both dimensions are read as dp resources and converted with dpToSp for use as text
        // metrics; the same pair is used by the chip message and the Apply text.
        val lineHeight = dpToSp(dimensionResource(id = R.dimen.promo_line_height))
        val fontSize = dpToSp(dimensionResource(id = R.dimen.promo_text_size))
        header.style = typography.bodyMedium.copy(
            color = if (isDarkMode()) AppColors.accent else AppColors.link,
            fontSize = fontSize,
            fontWeight = androidx.compose.ui.text.font.FontWeight.Medium,
            textDecoration = androidx.compose.ui.text.style.TextDecoration.Underline,
            lineHeight = lineHeight
        )
        ShippingDataTextHeader(header)
    }
    // A plain if is used here, so the editor enters and leaves without animation at this level;
    // its own AnimatedVisibility is always visible.
    if (addPromoCodeExpanded) {
        promoCodeEditor(state, event, focusManager, coroutineScope, showSnackbar)
    }

    // A null alias becomes an empty string so that the non-empty check below treats a missing
    // alias the same as no applied code.
    val alias = appliedOptions.value.appliedPromoCodeAlias ?: ""
    // The Context is read during composition because the dismiss lambda below is not composable
    // and cannot read LocalContext itself.
    val context = LocalContext.current
    val hasPromoCodeBeenAddedPreviously =
        StringChecks.isNotNullOrEmpty(appliedOptions.value.appliedPromoCode) && StringChecks.isNotNullOrEmpty(alias)
    AnimatedVisibility(visible = hasPromoCodeBeenAddedPreviously) {
        appliedPromoChip(
            alias,
            onDismiss = {
                applyPromoCode(context, focusManager, "", showSnackbar, event, state)
            }
        )
    }

}

/**
 * The savings card shows only when three checks all pass: snackBarKey.autoPromoCode is null or
 * empty, termsValidationError is false, and savingsForMyChoiceUserStr is non-null. In every other
 * case promoCodeContent is rendered. The auto-promo check reads snackBarKey, not state, even
 * though both have the same type.
 */
@Composable
fun savingsSection(
    state: ReviewAndPayInitialUserState,
    event: ReviewAndPayEvent,
    showSnackbar: (String, SnackbarDuration, String?) -> Unit,
    snackBarKey: ReviewAndPayInitialUserState
) {
    val coroutineScope = rememberCoroutineScope()
    if (!StringChecks.isNotNullOrEmpty(snackBarKey.autoPromoCode.value)) {
        if (!state.termsValidationError.value) {
            // The elvis fallback runs only when the savings string (or the whole strings object)
            // is null. savingsCard returns Unit, which is never null, so once the card has been
            // shown the fallback cannot also run.
            state.autoPromoDisplayableStringsState.value?.savingsForMyChoiceUserStr?.let { value ->
                savingsCard(
                    text = value,
                    link = state.autoPromoDisplayableStringsState.value?.termsApplyURLStr,
                    coroutineScope = coroutineScope,
                    userPreference = state.userPreference.value
                )
            } ?: promoCodeContent(state, event, showSnackbar)
        } else {
            promoCodeContent(state, event, showSnackbar)
        }
    } else {
        promoCodeContent(state, event, showSnackbar)
    }

}

/**
 * Draws one line of small error-coloured text with start padding. It is used by showErrorMessage
 * after the info icon.
 */
@Composable
fun messageText(message: String) {
    // The accessibility description is taken from a fixed resource, not from the message argument,
    // so screen readers announce the same label whatever message is shown.
    val accessibilityHTMLText = AutomationStrings.joinWithUnderscore(stringResource(id = R.string.pm_accessibility_promo_info_label))
    val promoInfoLabel = AutomationStrings.appendSuffix(
        stringResource(id = R.string.pm_promo_code_info_label),
        stringResource(id = R.string.automation_text)
    )
    val messageData = TextData()
    messageData.text = message
    val modifier = Modifier.padding(start = dimensionResource(id = R.dimen.promo_message_start_padding))
    messageData.modifier = modifier
        .semantics { contentDescription = accessibilityHTMLText }
        .testTag(promoInfoLabel)
    messageData.style = MaterialTheme.typography.bodySmall.copy(color = AppColors.errorText)
    ShippingDataTextHeader(messageData)
}

/**
 * Lays out the info icon and the message side by side, centred vertically, with top and end
 * spacing so the row sits apart from the text field above it.
 */
@Composable
fun showErrorMessage(errorMessage: String) {
    Row(
        modifier = Modifier
            .padding(
                top = dimensionResource(id = R.dimen.spacing_small),
                end = dimensionResource(id = R.dimen.spacing_medium)
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        infoMessage()
        messageText(errorMessage)
    }

}

/**
 * SpaceBetween puts the chip at the start of the row and the added-code message at the end.
 */
@Composable
fun appliedPromoChip(alias: String, onDismiss: () -> Unit) {
    Row(
        modifier = coil3.compose.k_2.c(Modifier)
            .padding(top = dimensionResource(id = R.dimen.spacing_top))
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val chipColors = InputChipDefaults.inputChipColors(
            containerColor = if (isDarkMode()) AppColors.darkSurface else AppColors.chipBackground,
            labelColor = if (isDarkMode()) AppColors.accent else AppColors.textPrimary,
            trailingIconColor = if (isDarkMode()) AppColors.accent else AppColors.textPrimary
        )
        // The chip's onClick is empty, so tapping the chip body does nothing; only the clickable
        // close icon calls onDismiss.
        InputChip(
            selected = false,
            onClick = {},
            label = {
                Text(text = alias)
            },
            modifier = Modifier,
            trailingIcon = {
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = "Localized description",
                    modifier = Modifier
                        .size(dimensionResource(id = R.dimen.close_icon_size))
                        .clickable(onClick = { onDismiss() })
                )
            },
            colors = chipColors
        )
        val addedMessage = stringResource(id = R.string.pm_promo_added_message)
        val typography = MaterialTheme.typography
        val fontSize = dpToSp(dimensionResource(id = R.dimen.promo_text_size))
        val lineHeight = dpToSp(dimensionResource(id = R.dimen.promo_line_height))
        Text(
            text = addedMessage,
            style = typography.bodyMedium.copy(
                color = if (isDarkMode()) AppColors.darkTextSecondary else AppColors.textSecondary,
                fontSize = fontSize,
                fontWeight = androidx.compose.ui.text.font.FontWeight.Normal,
                textAlign = TextAlign.Right,
                lineHeight = lineHeight
            )
        )
    }

}


/**
 * The field is rebuilt from state.promoCode.value on each recomposition, and edits go to
 * event.onPromoCodeChange. The text shown therefore follows state.promoCode rather than anything
 * held inside the field. Apply reads the same value, so what is sent is what state holds when
 * Apply is tapped.
 */
@Composable
fun promoCodeEditor(
    state: ReviewAndPayInitialUserState,
    event: ReviewAndPayEvent,
    focusManager: FocusManager,
    coroutineScope: CoroutineScope,
    showSnackbar: (String, SnackbarDuration, String?) -> Unit
) {
    // visible is the constant true, so this AnimatedVisibility shows its content as soon as the
    // editor is composed. The editor only disappears when promoCodeContent stops calling it.
    AnimatedVisibility(visible = true) {
        Column(modifier = Modifier) {
            Row(
                modifier = Modifier
                    .lanvoTroWhitelist()
                    .padding(top = dimensionResource(id = R.dimen.spacing_top))
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                val promoHint = AutomationStrings.joinWithUnderscore(stringResource(id = R.string.pm_promo_code_label))
                val errorContentDescription = AutomationStrings.appendSuffix(
                    stringResource(id = R.string.check_it_not_blank_label),
                    stringResource(R.string.pm_error))
                val promoInfoLayoutContentDescription = AutomationStrings.joinWithUnderscore(stringResource(id = R.string.pm_promo_info_layout_label))
                val promoInfoLayoutTag = AutomationStrings.appendSuffix(
                    stringResource(id = R.string.pm_promo_info_layout_tag),
                    stringResource(id = R.string.automation_button))

                val promoCodeField = InputFieldData(state.promoCode.value)
                promoCodeField.onValueChange = { event.onPromoCodeChange(it) }
                // The test tag for the input is built from the not-blank label and the error
                // string, not from the promo-code label.
                promoCodeField.modifier = Modifier.testTag(errorContentDescription)
                promoCodeField.hint = promoHint
                promoCodeField.labelRes = R.string.pm_promo_code_label
                // WelviNixSubmitter is placed as the field's trailing icon and is given the
                // info-layout description and tag built above.
                promoCodeField.trailingIcon = {
                    WelviNixSubmitter(state, event, promoInfoLayoutContentDescription, promoInfoLayoutTag)
                }
                // The field's error styling and the error message below the row both read
                // promoCodeErrorState, so they always appear and clear together.
                promoCodeField.isError = state.promoCodeErrorState.value
                promoCodeField.singleLine = true
                promoCodeField.keyboardOptions = androidx.compose.foundation.text.KeyboardOptions.Default
                val errorColor = AppColors.errorText
                // Focused and unfocused containers get the same colour (transparent in dark theme,
                // accent in light), so focus changes only the indicator and cursor, not the
                // background.
                val focusedContainerColor = if (isDarkMode()) Color.Transparent else AppColors.accent
                val unfocusedContainerColor = if (isDarkMode()) Color.Transparent else AppColors.accent
                promoCodeField.colors = TextFieldDefaults.colors(
                    focusedContainerColor = focusedContainerColor,
                    unfocusedContainerColor = unfocusedContainerColor,
                    errorCursorColor = errorColor,
                    errorIndicatorColor = errorColor,
                    errorLabelColor = errorColor
                )
                TransparentHintInputField(promoCodeField)

                val applyTag = AutomationStrings.appendSuffix(
                    stringResource(id = R.string.pm_apply_tag),
                    stringResource(id = R.string.automation_button))
                val applyContentDescription = AutomationStrings.joinWithUnderscore(stringResource(id = R.string.pm_apply))
                // The Context is captured here for the same reason as in promoCodeContent: the
                // Apply click lambda cannot read composition locals.
                val context = LocalContext.current
                val applyText = stringResource(id = R.string.pm_apply)
                val typography = MaterialTheme.typography
                val fontSize = dpToSp(dimensionResource(id = R.dimen.promo_text_size))
                val lineHeight = dpToSp(dimensionResource(id = R.dimen.promo_line_height))
                Text(
                    text = applyText,
                    modifier = Modifier
                        .testTag(applyTag)
                        .semantics { contentDescription = applyContentDescription }
                        .clickable(onClick = {
                            coroutineScope.launch {
                                // state.promoCode.value is read inside the coroutine at click
                                // time, not during composition, so the latest typed code is sent
                                // even if the screen has not recomposed since.
                                applyPromoCode(context, focusManager, state.promoCode.value, showSnackbar, event, state)
                            }
                        }),
                    style = typography.bodyMedium.copy(
                        color = if (isDarkMode()) AppColors.accent else AppColors.link,
                        fontSize = fontSize,
                        fontWeight = androidx.compose.ui.text.font.FontWeight.Medium,
                        textDecoration = androidx.compose.ui.text.style.TextDecoration.Underline,
                        textAlign = TextAlign.Right,
                        lineHeight = lineHeight
                    )
                )
            }
            // The message is placed under the input row, inside the same Column, so it pushes
            // later content down instead of overlapping the field.
            if (state.promoCodeErrorState.value) {
                showErrorMessage(stringResource(id = R.string.pm_accessibility_promo_label))
            }
        }
    }
}


/**
 * Draws the info drawable with an accessibility label and test tag. Color.Unspecified keeps the
 * drawable's own colours instead of tinting it.
 */
@Composable
fun infoMessage() {
    val promoInfoLabel = AutomationStrings.joinWithUnderscore(stringResource(id = R.string.pm_accessibility_promo_label))
    val promoInfoLabel2 = AutomationStrings.appendSuffix(
        stringResource(id = R.string.pm_promo_code_info_label),
        stringResource(id = R.string.automation_image)
    )

    Icon(
        painter = painterResource(R.drawable.info_symbol),
        contentDescription = promoInfoLabel,
        modifier = Modifier.testTag(promoInfoLabel2),
        tint = Color.Unspecified
    )

}

/**
 * Draws the savings text in a bordered card and adds a terms link when a link is given.
 * userPreference and coroutineScope are passed only to openTermsLink.
 */
@Composable
fun savingsCard(text: String, link: String?, coroutineScope: CoroutineScope, userPreference: UserDataPreference) {
    val colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
    // Only the border colour depends on the theme; the container colour comes from the colour
    // scheme's surface in both themes.
    val border = if (!isDarkMode()) {
        BorderStroke(dimensionResource(id = R.dimen.card_border_width), AppColors.border)
    } else {
        BorderStroke(dimensionResource(id = R.dimen.card_border_width), AppColors.darkSurface)
    }
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.medium,
        colors = colors,
        border = border
    ) {
        Row(
            modifier = Modifier.padding(dimensionResource(id = R.dimen.spacing_medium))
        ) {
            // weight(1f) gives the savings text all width left over in the row, which keeps the
            // terms link at the end of the card even when the text is short.
            val textModifier = Modifier
                .weight(1f)
                .semantics { contentDescription = text }
                .testTag(
                    AutomationStrings.appendSuffix(
                        stringResource(id = R.string.pm_savings_info),
                        stringResource(id = R.string.automation_label)
                    )
                )
            val typography = MaterialTheme.typography
            val fontSize = dpToSp(dimensionResource(id = R.dimen.promo_text_size))
            val lineHeight = dpToSp(dimensionResource(id = R.dimen.savings_line_height))
            Text(
                text = text,
                modifier = textModifier,
                style = typography.titleMedium.copy(
                    color = if (!isDarkMode()) AppColors.textPrimary else AppColors.accent,
                    fontSize = fontSize,
                    fontWeight = androidx.compose.ui.text.font.FontWeight.Medium,
                    lineHeight = lineHeight
                )
            )
            // The terms text is only composed when the link is non-empty. Example: a null or empty
            // termsApplyURLStr shows the savings text alone across the full width.
            if (StringChecks.isNotNullOrEmpty(link)) {
                val context = LocalContext.current
                val termsText = stringResource(id = R.string.pm_terms_apply)
                val termsModifier = Modifier
                    .padding(start = dimensionResource(id = R.dimen.spacing_small))
                    .align(Alignment.CenterVertically)
                    .semantics { contentDescription = termsText }
                    .testTag(
                        AutomationStrings.appendSuffix(
                            stringResource(id = R.string.pm_terms_apply_tag),
                            stringResource(id = R.string.automation_link)
                        )
                    )
                    .clickable(onClick = {
                        openTermsLink(context, userPreference, coroutineScope, link)
                    })
                val termsTypography = MaterialTheme.typography
                val termsFontSize = dpToSp(dimensionResource(id = R.dimen.promo_text_size))
                val termsLineHeight = dpToSp(dimensionResource(id = R.dimen.savings_line_height))
                Text(
                    text = termsText,
                    modifier = termsModifier,
                    style = termsTypography.titleMedium.copy(
                        color = if (!isDarkMode()) AppColors.textPrimary else AppColors.accent,
                        fontSize = termsFontSize,
                        fontWeight = androidx.compose.ui.text.font.FontWeight.Medium,
                        textDecoration = androidx.compose.ui.text.style.TextDecoration.Underline,
                        lineHeight = termsLineHeight
                    )
                )
            }


        }
    }

}


/**
 * This is a plain function, not a composable, so it can run from click lambdas and coroutines with
 * the Context and FocusManager captured earlier. It starts one onPromoCodeRequest and does nothing
 * else itself; all further work happens in the two callbacks it passes.
 */
fun applyPromoCode(
    context: Context,
    focusManager: FocusManager,
    promoCodeAlias: String,
    showSnackbar: (String, SnackbarDuration, String?) -> Unit,
    event: ReviewAndPayEvent,
    state: ReviewAndPayInitialUserState
) {
    // The arguments are the constant 5, the code to send, a success callback and an error
    // callback. When and on which thread the callbacks run depends on the event object.
    event.onPromoCodeRequest(
        5,
        promoCodeAlias,
        {
            // Focus is cleared before onPromoCodeApplied, so the keyboard and field focus are
            // released before the applied state is handled.
            focusManager.clearFocus()
            event.onPromoCodeApplied(state)
        },
        { errorMessage ->
            state.onPromoCodeError(errorMessage, context, showSnackbar)
        }
    )
}
