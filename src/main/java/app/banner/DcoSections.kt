/*
 * Renders a fee section for the payment confirmation screen in three variants. Each variant is a
 * Compose column whose first row puts a title at the start and a currency amount at the end,
 * followed by one or two full-width lines of text. All three read fee data from
 * state.option.initialValue and apply the same waiver rule: when isFeeWaived is true and
 * remainingCDWCount is not zero, the shown amount becomes "0.00". Each text element gets a
 * lanvoTroWhitelist modifier, a test tag formatted through tag_format and a content description
 * from AutomationStrings.joinWithUnderscore. The functions hold no state, so each recomposition
 * derives everything again from the parameters.
 */
package app.banner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import paymentconfirmation.PaymentConfirmationUserState
import app.support.AutomationStrings
import app.support.TextSizes
import theme.DarkThemeChecker as ThemeMode
import app.ui.AppText as StyledText
import app.ui.state.ButtonText as TextElement
import app.ui.theme2.AppColors
import coil3.compose.k_2
import com.lanvotro.instrument.lanvoTroWhitelist

/**
 * Summary variant: a title and amount row, then the description that state.descriptionRes picks
 * for the current option. Its top padding comes from body_size, while the other two variants use
 * margin_top.
 */
@Composable
fun drawDcoSummary(
    state: PaymentConfirmationUserState,
    isFeeWaived: Boolean
) {
    // stringResource is composable and cannot be called inside the non-composable semantics block,
    // so the description string is resolved here and captured by the lambda below.
    val titleDescription = AutomationStrings.joinWithUnderscore(stringResource(R.string.dco_title))
    val fee =
        state.option.initialValue
    Column(
        modifier = k_2.c(Modifier.padding(top = dimensionResource(R.dimen.body_size)))
    ) {
        // SpaceBetween in a full-width row pushes the title to the start edge and the amount to
        // the end edge.
        Row(
            modifier = k_2.c(Modifier.fillMaxWidth()),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The element is configured inside apply, so its text, modifier and style are all set
            // before StyledText receives it.
            StyledText(
                TextElement(0).apply {
                    text(stringResource(R.string.dco_title))
                    // tag_format is a format string and the automation name is its argument. Here
                    // the title uses dco_title_automation, while the other two variants pass the
                    // visible dco_title string itself.
                    modifier(
                        Modifier.lanvoTroWhitelist()
                            .testTag(stringResource(R.string.tag_format, stringResource(R.string.dco_title_automation)))
                            .semantics { contentDescription = titleDescription }
                    )
                    // In dark mode takeUnless gives null, so the title falls back to Color.White; in
                    // light mode it uses AppColors.titleText.
                    style = MaterialTheme.typography.titleMedium.copy(
                        fontSize = TextSizes.fromDp(dimensionResource(R.dimen.body_size)),
                        fontWeight = FontWeight.Medium,
                        color = AppColors.titleText.takeUnless { ThemeMode.isDark() } ?: Color.White,
                        lineHeight = TextSizes.fromDp(dimensionResource(R.dimen.line_height_body))
                    )
                }
            )
            val currency =
                fee.currencySymbol
            // The fallback is an exact string match: surePostFee "0.00" with changeDeliveryFee
            // "3.50" shows "3.50", "4.99" is kept as is, and a value such as "0" or "0.0" does not
            // trigger the fallback. It is a var so the waiver step below can replace it.
            var amount =
                fee.surePostFee.takeIf { it != "0.00" } ?: fee.changeDeliveryFee
            val amountDescription =
                AutomationStrings.joinWithUnderscore(currency + amount)
            // Worked cases: isFeeWaived true with remainingCDWCount 2 shows "0.00", and with
            // remainingCDWCount 0 the fee stays, for example "4.99". When isFeeWaived is false,
            // the count is not read and the amount is unchanged.
            if (isFeeWaived) {
                amount = if (state.option.initialValue.remainingCDWCount == 0) {
                    amount
                } else {
                    "0.00"
                }
            }
            StyledText(
                TextElement(0).apply {
                    // Symbol and amount are joined with no separator, so "$" and "0.00" read
                    // "$0.00".
                    text(currency + amount)
                    modifier(
                        Modifier.lanvoTroWhitelist()
                            .testTag(stringResource(R.string.tag_format, stringResource(R.string.dco_value_automation)))
                            .semantics { contentDescription = amountDescription }
                    )
                    // Amount and body lines use valueTextDark in dark mode and valueText
                    // otherwise, the reverse of the title pattern, where the dark-mode fallback is
                    // Color.White.
                    style = MaterialTheme.typography.titleMedium.copy(
                        fontSize = TextSizes.fromDp(dimensionResource(R.dimen.body_size)),
                        fontWeight = FontWeight.Medium,
                        color = AppColors.valueTextDark.takeIf { ThemeMode.isDark() } ?: AppColors.valueText,
                        lineHeight = TextSizes.fromDp(dimensionResource(R.dimen.line_height_body))
                    )
                }
            )
        }
        // The resource id is looked up from state for state.option, and the -1 check below decides
        // whether any text is resolved.
        val descriptionRes = state.descriptionRes(state.option)
        // -1 means the option has no description text
        val description = if (descriptionRes != -1) {
            // Passing -1 to stringResource would throw Resources.NotFoundException, so only real
            // ids reach it. Otherwise the text element is still emitted, with empty text.
            stringResource(descriptionRes)
        } else {
            ""
        }
        val descriptionTag = AutomationStrings.joinWithUnderscore(description)
        StyledText(
            TextElement(0).apply {
                text(description)
                modifier(
                    Modifier.lanvoTroWhitelist()
                        .testTag(stringResource(R.string.tag_format, stringResource(R.string.description_automation)))
                        .semantics { contentDescription = descriptionTag }
                )
                style = MaterialTheme.typography.titleMedium.copy(
                    fontSize = TextSizes.fromDp(dimensionResource(R.dimen.body_size)),
                    fontWeight = FontWeight.Medium,
                    color = AppColors.valueTextDark.takeIf { ThemeMode.isDark() } ?: AppColors.valueText,
                    lineHeight = TextSizes.fromDp(dimensionResource(R.dimen.line_height_body))
                )
            }
        )
    }
}

/**
 * Details variant: a title and amount row, then the waiver label and a line showing the caller's
 * dcoType. Unlike the summary, it shows surePostFee directly with no changeDeliveryFee fallback,
 * so a "0.00" fee is displayed as "0.00".
 */
@Composable
fun drawDcoDetails(
    state: PaymentConfirmationUserState,
    isFeeWaived: Boolean,
    dcoType: String,
    dcoTypeTestTag: String
) {
    val fee =
        state.option.initialValue
    val titleDescription = AutomationStrings.joinWithUnderscore(stringResource(R.string.dco_title))
    Column(
        modifier = k_2.c(Modifier.padding(top = dimensionResource(R.dimen.margin_top)))
    ) {
        Row(
            modifier = k_2.c(Modifier.fillMaxWidth()),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            StyledText(
                TextElement(0).apply {
                    text(stringResource(R.string.dco_title))
                    // This tag and the waiver label tag format the visible strings themselves, so
                    // editing those strings also changes the tags that automation looks up.
                    modifier(
                        Modifier.lanvoTroWhitelist()
                            .testTag(stringResource(R.string.tag_format, stringResource(R.string.dco_title)))
                            .semantics { contentDescription = titleDescription }
                    )
                    style = MaterialTheme.typography.titleMedium.copy(
                        fontSize = TextSizes.fromDp(dimensionResource(R.dimen.body_size)),
                        fontWeight = FontWeight.Medium,
                        color = AppColors.titleText.takeUnless { ThemeMode.isDark() } ?: Color.White,
                        lineHeight = TextSizes.fromDp(dimensionResource(R.dimen.line_height_body))
                    )
                }
            )
            // The amount is taken straight from surePostFee, then adjusted only by the waiver
            // step.
            var amount = fee.surePostFee
            val amountDescription = AutomationStrings.joinWithUnderscore(
                fee.currencySymbol + amount
            )
            // Same waiver rule as the summary: a nonzero remainingCDWCount turns the amount into
            // "0.00", and a count of 0 keeps surePostFee.
            if (isFeeWaived) {
                amount = if (state.option.initialValue.remainingCDWCount == 0) {
                    amount
                } else {
                    "0.00"
                }
            }
            StyledText(
                TextElement(0).apply {
                    text(fee.currencySymbol + amount)
                    // total_automation is also used for the footer's amount, so both variants
                    // expose their amount under the same tag.
                    modifier(
                        Modifier.lanvoTroWhitelist()
                            .testTag(stringResource(R.string.tag_format, stringResource(R.string.total_automation)))
                            .semantics { contentDescription = amountDescription }
                    )
                    style = MaterialTheme.typography.titleMedium.copy(
                        fontSize = TextSizes.fromDp(dimensionResource(R.dimen.body_size)),
                        fontWeight = FontWeight.Medium,
                        color = AppColors.valueTextDark.takeIf { ThemeMode.isDark() } ?: AppColors.valueText,
                        lineHeight = TextSizes.fromDp(dimensionResource(R.dimen.line_height_body))
                    )
                }
            )
        }
        // Resolved outside the semantics lambda for the same reason as titleDescription.
        val labelDescription = AutomationStrings.joinWithUnderscore(stringResource(R.string.waiver_label))
        StyledText(
            TextElement(0).apply {
                text(stringResource(R.string.waiver_label))
                modifier(
                    Modifier.lanvoTroWhitelist()
                        .testTag(stringResource(R.string.tag_format, stringResource(R.string.waiver_label)))
                        .semantics { contentDescription = labelDescription }
                )
                style = MaterialTheme.typography.titleMedium.copy(
                    fontSize = TextSizes.fromDp(dimensionResource(R.dimen.body_size)),
                    fontWeight = FontWeight.Medium,
                    color = AppColors.valueTextDark.takeIf { ThemeMode.isDark() } ?: AppColors.valueText,
                    lineHeight = TextSizes.fromDp(dimensionResource(R.dimen.line_height_body))
                )
            }
        )
        // dcoType is shown as given. Its underscore-joined form becomes the content description,
        // while the tag is built from dcoTypeTestTag, so the tag stays the same when dcoType
        // changes.
        val typeDescription = AutomationStrings.joinWithUnderscore(dcoType)
        StyledText(
            TextElement(0).apply {
                label = dcoType
                // Uses its own description, so screen readers announce dcoType here.
                modifier(
                    Modifier.lanvoTroWhitelist()
                        .testTag(stringResource(R.string.tag_format, dcoTypeTestTag))
                        .semantics { contentDescription = typeDescription }
                )
                style = MaterialTheme.typography.titleMedium.copy(
                    fontSize = TextSizes.fromDp(dimensionResource(R.dimen.body_size)),
                    fontWeight = FontWeight.Medium,
                    color = AppColors.valueTextDark.takeIf { ThemeMode.isDark() } ?: AppColors.valueText,
                    lineHeight = TextSizes.fromDp(dimensionResource(R.dimen.line_height_body))
                )
            }
        )
    }
}

/**
 * Footer variant: the same title and surePostFee row as the details variant, with margin_top
 * padding, followed by the waiver_note line.
 */
@Composable
fun drawDcoFooter(
    state: PaymentConfirmationUserState,
    isFeeWaived: Boolean
) {
    val fee =
        state.option.initialValue
    // Resolved before the Column because the semantics block below cannot call stringResource.
    val titleDescription = AutomationStrings.joinWithUnderscore(stringResource(R.string.dco_title))
    Column(
        modifier = k_2.c(Modifier.padding(top = dimensionResource(R.dimen.margin_top)))
    ) {
        Row(
            modifier = k_2.c(Modifier.fillMaxWidth()),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            StyledText(
                TextElement(0).apply {
                    text(stringResource(R.string.dco_title))
                    modifier(
                        Modifier.lanvoTroWhitelist()
                            .testTag(stringResource(R.string.tag_format, stringResource(R.string.dco_title)))
                            .semantics { contentDescription = titleDescription }
                    )
                    // This title style sets no fontWeight, so it keeps the weight from
                    // typography.titleMedium, unlike the titles in the other two sections.
                    style = MaterialTheme.typography.titleMedium.copy(
                        fontSize = TextSizes.fromDp(dimensionResource(R.dimen.body_size)),
                        color = AppColors.titleText.takeUnless { ThemeMode.isDark() } ?: Color.White,
                        lineHeight = TextSizes.fromDp(dimensionResource(R.dimen.line_height_body))
                    )
                }
            )
            // No changeDeliveryFee fallback here either; only the waiver step can change this
            // value.
            var amount = fee.surePostFee
            val amountDescription = AutomationStrings.joinWithUnderscore(
                fee.currencySymbol + amount
            )
            // Waiver example: isFeeWaived true with remainingCDWCount 1 shows "0.00", and with a
            // count of 0 the surePostFee value stays.
            if (isFeeWaived) {
                amount = if (state.option.initialValue.remainingCDWCount == 0) {
                    amount
                } else {
                    "0.00"
                }
            }
            StyledText(
                TextElement(0).apply {
                    // Concatenated like the other variants, for example "$" and "4.99" give
                    // "$4.99".
                    text(fee.currencySymbol + amount)
                    modifier(
                        Modifier.lanvoTroWhitelist()
                            .testTag(stringResource(R.string.tag_format, stringResource(R.string.total_automation)))
                            .semantics { contentDescription = amountDescription }
                    )
                    style = MaterialTheme.typography.titleMedium.copy(
                        fontSize = TextSizes.fromDp(dimensionResource(R.dimen.body_size)),
                        fontWeight = FontWeight.Medium,
                        color = AppColors.valueTextDark.takeIf { ThemeMode.isDark() } ?: AppColors.valueText,
                        lineHeight = TextSizes.fromDp(dimensionResource(R.dimen.line_height_body))
                    )
                }
            )
        }
        // The note's content description is its underscore-joined text, while its tag comes from
        // total_footer_automation rather than from the note text.
        val noteDescription = AutomationStrings.joinWithUnderscore(stringResource(R.string.waiver_note))
        StyledText(
            TextElement(0).apply {
                text(stringResource(R.string.waiver_note))
                modifier(
                    Modifier.lanvoTroWhitelist()
                        .testTag(stringResource(R.string.tag_format, stringResource(R.string.total_footer_automation)))
                        .semantics { contentDescription = noteDescription }
                )
                // The note uses the same value colour rule as the amount, valueTextDark in dark
                // mode and valueText otherwise.
                style = MaterialTheme.typography.titleMedium.copy(
                    fontSize = TextSizes.fromDp(dimensionResource(R.dimen.body_size)),
                    fontWeight = FontWeight.Medium,
                    color = AppColors.valueTextDark.takeIf { ThemeMode.isDark() } ?: AppColors.valueText,
                    lineHeight = TextSizes.fromDp(dimensionResource(R.dimen.line_height_body))
                )
            }
        )
    }
}
