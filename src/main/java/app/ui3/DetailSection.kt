/*
 * Renders the payment part of the receipt detail: a fixed delivery heading, the payment text, and
 * an email line for method 2 when an email is stored. The payment text starts as the stored card
 * text, becomes the PayPal string for method 2, and becomes the no-online-payment string for a
 * zero total with premium selected or eligible; that last check runs later, so it wins. Each text
 * gets a test tag built with the shared format string and a content description from
 * AutomationStrings.joinWithUnderscore. Colors switch on DarkThemeChecker.
 */
package app.ui3

import androidx.compose.foundation.layout.Column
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
import receipt.ReceiptUserState
import app.support.AutomationStrings
import app.support.ColorHelper
import app.ui.theme2.AppColors
import theme.DarkThemeChecker
import app.ui.state.ButtonText
import app.ui.AppText as StyledText

object DetailSection {

    @JvmStatic
    @Composable
    fun Content(state: ReceiptUserState) {
        val details = state.initialValue
        // Built from the same string resource as the visible heading, so the description follows
        // the displayed text in any locale.
        val deliveryLabel = AutomationStrings.joinWithUnderscore(stringResource(R.string.order_delivery))
        Column(modifier = Modifier.padding(top = dimensionResource(R.dimen.theme2_spacing_medium))) {
            // Typography is read once, and each text copies titleMedium with its own color, size,
            // weight and line height.
            val type = MaterialTheme.typography
            StyledText(
                ButtonText(
                    text = stringResource(R.string.order_delivery),
                    modifier = Modifier
                        .testTag(stringResource(R.string.test_tag_format, stringResource(R.string.automation_payment_title)))
                        .semantics { contentDescription = deliveryLabel },
                    style = type.titleMedium.copy(
                        color = if (DarkThemeChecker.isDarkTheme()) Color.White else AppColors.headerText,
                        fontSize = ColorHelper.withAlpha(dimensionResource(R.dimen.theme2_font_a)),
                        fontWeight = FontWeight.Medium,
                        lineHeight = ColorHelper.withAlpha(dimensionResource(R.dimen.theme2_line_height_a))
                    )
                )
            )

            // Declared var because up to two later checks replace it. The free-order check runs
            // last, so its string wins over the PayPal one.
            var paymentText = details.paymentCard

            // Override for PayPal payment method
            if (details.paymentMethod == 2) {
                paymentText = stringResource(R.string.payment_method_paypal)
            }
            val paymentLabel = AutomationStrings.joinWithUnderscore(paymentText)

            // Free order: replace the payment text for premium orders
            if (state.initialValue.calculateTotal() == 0.0) {
                // Either flag is enough; with both false the text stays unchanged even at a zero
                // total.
                if (details.isPremiumUpgradeSelected || details.isPremiumUpgradeEligible) {
                    paymentText = stringResource(R.string.cart_premium_order_no_online_payment)
                }
            }

            StyledText(
                ButtonText(
                    text = paymentText,
                    style = type.titleMedium.copy(
                        color = if (DarkThemeChecker.isDarkTheme()) AppColors.bodyTextDark else AppColors.bodyText,
                        fontSize = ColorHelper.withAlpha(dimensionResource(R.dimen.theme2_font_b)),
                        fontWeight = FontWeight.Medium,
                        lineHeight = ColorHelper.withAlpha(dimensionResource(R.dimen.theme2_line_height_b))
                    ),
                    modifier = Modifier
                        .padding(top = dimensionResource(R.dimen.theme2_spacing_large))
                        .testTag(stringResource(R.string.test_tag_format, stringResource(R.string.automation_payment_method)))
                        .semantics { contentDescription = paymentLabel }
                )
            )

            // The email line depends only on the method and a non-empty email, so it still appears
            // under the free-order text when both apply.
            if (details.paymentMethod == 2 &&
                details.paypalEmail.length > 0
            ) {
                val subLabel = AutomationStrings.joinWithUnderscore(details.paypalEmail)
                StyledText(
                    ButtonText(
                        text = details.paypalEmail,
                        style = type.titleMedium.copy(
                            color = if (DarkThemeChecker.isDarkTheme()) AppColors.bodyTextDark else AppColors.bodyText,
                            fontSize = ColorHelper.withAlpha(dimensionResource(R.dimen.theme2_font_b)),
                            fontWeight = FontWeight.Medium,
                            lineHeight = ColorHelper.withAlpha(dimensionResource(R.dimen.theme2_line_height_b))
                        ),
                        modifier = Modifier
                            .padding(top = dimensionResource(R.dimen.theme2_spacing_small))
                            .testTag(stringResource(R.string.test_tag_format, stringResource(R.string.automation_payment_email)))
                            .semantics { contentDescription = subLabel }
                    )
                )
            }
        }
    }
}
