/*
 * Renders the fee and disclaimer section of a payment confirmation from the payment data inside a
 * PaymentConfirmationUserState. A column holds up to two optional blocks: a row with the
 * additional fee name and amount, and a disclaimer text. Each block appears only when its own
 * string is non-empty. Every text goes through the same steps: build a description with
 * joinWithUnderscore, fill a TextParams holder, and pass it to StyledText. Colours switch on
 * isDarkTheme.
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
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import app.support.AutomationStrings
import resources.DimensionResources
import app.ui.AppText as StyledText
import app.ui.state.ButtonText as TextParams
import theme.isDarkTheme
import app.ui.theme2.AppColors
import coil3.compose.k_2
import com.lanvotro.instrument.lanvoTroWhitelist
import paymentconfirmation.PaymentConfirmationUserState

@Composable
fun renderContent(item: PaymentConfirmationUserState) {
    // The fields are read once at the top of composition. Only additionalFeeName and disclaimer
    // decide what is shown, so an empty fee amount or currency symbol still renders whenever the
    // fee name is set.
    val model = item.initialValue.paymentData
    val additionalFeeName = model.additionalFeeName
    val additionalFee = model.additionalFee
    val currencySymbol = model.currencySymbol
    val disclaimer = model.disclaimer

    // When both the fee name and the disclaimer are empty, this Column still composes with its top
    // padding but has no children.
    Column(
        modifier = k_2.c(Modifier.padding(top = dimensionResource(2131165318)))
    ) {

        // Fee name on the left, currency and amount on the right
        if (additionalFeeName.isNotEmpty()) {
            val feeNameDescription = AutomationStrings.joinWithUnderscore(additionalFeeName)
            // SpaceBetween combined with fillMaxWidth pushes the name to the start of the row and
            // the amount to the end.
            Row(
                modifier = k_2.c(Modifier.fillMaxWidth()),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                val feeNameText = TextParams()
                feeNameText.text = additionalFeeName
                // The name and the amount carry the same test tag, so automation has to tell them
                // apart by their content description.
                feeNameText.modifier = Modifier.lanvoTroWhitelist()
                    .testTag(AutomationStrings.appendSuffix(stringResource(2131820869), stringResource(2131826271)))
                    .semantics { contentDescription = feeNameDescription }
                feeNameText.style = MaterialTheme.typography.titleMedium.copy(
                    fontSize = DimensionResources.dpToSp(dimensionResource(2131165276)),
                    fontWeight = FontWeight.Medium,
                    color = if (isDarkTheme()) AppColors.secondaryTextDark else AppColors.secondaryTextLight,
                    lineHeight = DimensionResources.dpToSp(dimensionResource(2131165317))
                )
                StyledText(feeNameText)

                // The amount is plain concatenation with no separator or formatting. For example,
                // a symbol of "$" and a fee of "4.50" give "$4.50", and that same string feeds
                // both the description and the text.
                val feeDescription = AutomationStrings.joinWithUnderscore(currencySymbol + additionalFee)
                val feeText = TextParams()
                feeText.text = currencySymbol + additionalFee
                feeText.modifier = Modifier.lanvoTroWhitelist()
                    .testTag(AutomationStrings.appendSuffix(stringResource(2131820869), stringResource(2131826271)))
                    .semantics { contentDescription = feeDescription }
                feeText.style = MaterialTheme.typography.titleMedium.copy(
                    fontSize = DimensionResources.dpToSp(dimensionResource(2131165276)),
                    fontWeight = FontWeight.Medium,
                    color = if (isDarkTheme()) AppColors.secondaryTextDark else AppColors.secondaryTextLight,
                    lineHeight = DimensionResources.dpToSp(dimensionResource(2131165317))
                )
                StyledText(feeText)
            }
        }

        // The disclaimer sits below the fee row, or directly under the column's top padding when
        // the fee row is skipped. Its own top padding adds spacing in both cases.
        if (disclaimer.isNotEmpty()) {
            val disclaimerDescription = AutomationStrings.joinWithUnderscore(disclaimer)
            val disclaimerText = TextParams()
            disclaimerText.text = disclaimer
            disclaimerText.modifier = k_2.c(Modifier)
                .padding(top = dimensionResource(2131166002))
                .testTag(AutomationStrings.appendSuffix(stringResource(2131822504), stringResource(2131826271)))
                .semantics { contentDescription = disclaimerDescription }
            // The disclaimer uses a different font size resource from the fee row, but follows the
            // same dark and light colour rule.
            disclaimerText.style = MaterialTheme.typography.titleMedium.copy(
                fontSize = DimensionResources.dpToSp(dimensionResource(2131165862)),
                fontWeight = FontWeight.Medium,
                color = if (isDarkTheme()) AppColors.secondaryTextDark else AppColors.secondaryTextLight,
                lineHeight = DimensionResources.dpToSp(dimensionResource(2131165318))
            )
            StyledText(disclaimerText)
        }

    }
}
