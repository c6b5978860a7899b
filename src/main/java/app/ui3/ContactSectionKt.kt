/*
 * Renders two receipt sections in Compose. Each one is a column with a full-width row holding a
 * header label and a dollar amount, followed by one more text line beneath the row. Every text
 * goes through the buttonText builder into AppText. Each gets an automation tag from a string
 * resource, and its content description is the shown string passed through
 * AutomationStrings.joinWithUnderscore. All lines share the same titleMedium-based style, and the
 * amount line gets a strike-through when its flag on the state value is set.
 */
package app.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import app.R
import app.support.automationTag
import app.support.AutomationStrings
import app.support.ColorHelper
import app.support.dpToSp
import app.ui.AppText
import app.ui.theme2.AppColors
import binding.buttonText
import receipt.ReceiptUserState

/**
 * Shows the contact section, with padding above taken from a dimension resource. The third line is
 * whatever initialValue.formatValue produces for the current value.
 */
@Composable
fun ContactRows(initialValue: ReceiptUserState) {
    // Built from the same localized header string that is displayed at 42, so the description
    // follows the app's language instead of being a fixed key.
    val headerDescription = AutomationStrings.joinWithUnderscore(stringResource(R.string.contact_information_section_header))
    // Read once and reused for the amount text, its strike-through flag and the formatValue call,
    // so all three draw from one value object.
    val value = initialValue.value
    Column(
        modifier = Modifier.padding(top = dimensionResource(R.dimen.receipt_section_contact_label_top_spacing))
    ) {
        // Header on the start side, amount on the end side.
        Row(
            modifier = Modifier.fillMaxWidth(1f),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Sits on the start side because of the SpaceBetween arrangement. The amount AppText
            // that follows is pushed to the end side of the full-width row.
            AppText(
                buttonText {
                    text(stringResource(R.string.contact_information_section_header))
                    // Setting mergeDescendants to false keeps this node's contentDescription
                    // separate rather than merging child semantics into it.
                    modifier(
                        Modifier.automationTag(
                            R.string.automation_tag_format,
                            stringResource(R.string.contact_information_section_header_tag)
                        ).semantics(mergeDescendants = false) { contentDescription = headerDescription }
                    )
                    // When ColorHelper.colorOrNull returns null for AppColors.accentText, the
                    // elvis falls back to AppColors.defaultText, so the color is never null.
                    style = MaterialTheme.typography.titleMedium.copy(
                        fontSize = dpToSp(dimensionResource(R.dimen.receipt_section_contact_label_top_spacing)),
                        fontWeight = FontWeight.Medium,
                        color = ColorHelper.colorOrNull(AppColors.accentText) ?: AppColors.defaultText,
                        lineHeight = dpToSp(dimensionResource(R.dimen.receipt_section_line_height))
                    )
                }
            )
            // The dollar sign is joined directly onto value.amount's string form with no number
            // formatting here. For example, an amount that prints as 12.5 shows as "$12.5". The
            // description is derived from the same string, so it matches the visible text.
            val amountDescription = AutomationStrings.joinWithUnderscore("$" + value.amount)
            AppText(
                buttonText {
                    text("$" + value.amount)
                    modifier(
                        Modifier.automationTag(
                            R.string.automation_tag_format,
                            stringResource(R.string.contact_amount_tag)
                        ).semantics(mergeDescendants = false) { contentDescription = amountDescription }
                    )
                    // The if gives LineThrough when value.decorateAmount is true and null
                    // otherwise. The elvis then turns that null into TextDecoration.None, so false
                    // always ends up as no decoration.
                    style = MaterialTheme.typography.titleMedium.copy(
                        fontSize = dpToSp(dimensionResource(R.dimen.receipt_section_contact_label_top_spacing)),
                        fontWeight = FontWeight.Medium,
                        color = ColorHelper.colorOrNull(AppColors.accentText) ?: AppColors.defaultText,
                        textDecoration = (if (value.decorateAmount) TextDecoration.LineThrough else null) ?: TextDecoration.None,
                        lineHeight = dpToSp(dimensionResource(R.dimen.receipt_section_line_height))
                    )
                }
            )
        }
        // formatValue receives the value read at 31, and both the visible text and its description
        // come from this one result.
        val formatted = initialValue.formatValue(value)
        val formattedDescription = AutomationStrings.joinWithUnderscore(formatted)
        // Placed after the Row inside the Column, so it is drawn on its own line below the header
        // and amount.
        AppText(
            buttonText {
                text(formatted)
                modifier(
                    Modifier.automationTag(
                        R.string.automation_tag_format,
                        stringResource(R.string.contact_formatted_value_tag)
                    ).semantics(mergeDescendants = false) { contentDescription = formattedDescription }
                )
                style = MaterialTheme.typography.titleMedium.copy(
                    fontSize = dpToSp(dimensionResource(R.dimen.receipt_section_contact_label_top_spacing)),
                    fontWeight = FontWeight.Medium,
                    color = ColorHelper.colorOrNull(AppColors.accentText) ?: AppColors.defaultText,
                    lineHeight = dpToSp(dimensionResource(R.dimen.receipt_section_line_height))
                )
            }
        )
    }
}

/**
 * Same layout as ContactRows with a few differences: a different top padding dimension,
 * secondaryAmount and decorateSecondaryAmount in place of amount and decorateAmount, and a fixed
 * brand label instead of a formatted value.
 */
@Composable
fun LinkRows(receiptUserState: ReceiptUserState) {
    val value = receiptUserState.value
    // Like the contact header, the description comes from the localized header string that is
    // displayed at 113.
    val headerDescription = AutomationStrings.joinWithUnderscore(stringResource(R.string.link_section_header))
    Column(
        modifier = Modifier.padding(top = dimensionResource(R.dimen.receipt_section_modal_scrollable_content_vertical_padding))
    ) {
        // Header on the start side, amount on the end side.
        Row(
            modifier = Modifier.fillMaxWidth(1f),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            AppText(
                buttonText {
                    text(stringResource(R.string.link_section_header))
                    modifier(
                        Modifier.automationTag(
                            R.string.automation_tag_format,
                            stringResource(R.string.link_section_header_tag)
                        ).semantics(mergeDescendants = false) { contentDescription = headerDescription }
                    )
                    style = MaterialTheme.typography.titleMedium.copy(
                        fontSize = dpToSp(dimensionResource(R.dimen.receipt_section_contact_label_top_spacing)),
                        fontWeight = FontWeight.Medium,
                        color = ColorHelper.colorOrNull(AppColors.accentText) ?: AppColors.defaultText,
                        lineHeight = dpToSp(dimensionResource(R.dimen.receipt_section_line_height))
                    )
                }
            )
            // As in the contact section, the dollar sign is concatenated onto secondaryAmount
            // unformatted, and the description mirrors the shown text.
            val amountDescription = AutomationStrings.joinWithUnderscore("$" + value.secondaryAmount)
            AppText(
                buttonText {
                    text("$" + value.secondaryAmount)
                    modifier(
                        Modifier.automationTag(
                            R.string.automation_tag_format,
                            stringResource(R.string.link_amount_tag)
                        ).semantics(mergeDescendants = false) { contentDescription = amountDescription }
                    )
                    // The strike-through depends only on decorateSecondaryAmount. A false flag
                    // gives null from the if, which the elvis replaces with TextDecoration.None.
                    style = MaterialTheme.typography.titleMedium.copy(
                        fontSize = dpToSp(dimensionResource(R.dimen.receipt_section_contact_label_top_spacing)),
                        fontWeight = FontWeight.Medium,
                        color = ColorHelper.colorOrNull(AppColors.accentText) ?: AppColors.defaultText,
                        textDecoration = (if (value.decorateSecondaryAmount) TextDecoration.LineThrough else null) ?: TextDecoration.None,
                        lineHeight = dpToSp(dimensionResource(R.dimen.receipt_section_line_height))
                    )
                }
            )
        }
        // The brand label comes only from a string resource and does not depend on
        // receiptUserState, so this line looks the same whatever the state holds.
        val brandDescription = AutomationStrings.joinWithUnderscore(stringResource(R.string.payment_card_brand_apple_pay))
        AppText(
            buttonText {
                text(stringResource(R.string.payment_card_brand_apple_pay))
                modifier(
                    Modifier.automationTag(
                        R.string.automation_tag_format,
                        stringResource(R.string.payment_card_brand_apple_pay_tag)
                    ).semantics(mergeDescendants = false) { contentDescription = brandDescription }
                )
                // Uses the same size, weight, color fallback and line height as the other lines,
                // with no decoration because the brand line has no strike-through flag.
                style = MaterialTheme.typography.titleMedium.copy(
                    fontSize = dpToSp(dimensionResource(R.dimen.receipt_section_contact_label_top_spacing)),
                    fontWeight = FontWeight.Medium,
                    color = ColorHelper.colorOrNull(AppColors.accentText) ?: AppColors.defaultText,
                    lineHeight = dpToSp(dimensionResource(R.dimen.receipt_section_line_height))
                )
            }
        )
    }
}
