/*
 * Renders a promo block in a top-aligned column. It shows a bold title label, then a card label
 * for premium users, then the payment-method item unless the total charge is "0.00". Every value
 * comes from one read of `state.initialValue.model`. Each label is created first and then given
 * its modifier, semantics and style. Only after that is it passed to `LabelText` to draw. The
 * semantics lambdas are kept with `remember`, keyed on their description text, so they are rebuilt
 * only when that text changes.
 */
package app.banner

import accessibility.DescriptionSemanticsLambda
import address.setTextContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import app.compose.slots.PaymentItemView
import app.compose.slots.PaymentMethodModel
import app.ui.theme2.AppColors
import labels.labelFor
import labels.newLabel
import labelview.LabelText
import paymentconfirmation.PaymentConfirmationUserState
import textsupport.ComposableScreens
import app.support.TextUnits
import themestate.IsDarkTheme

object PromoBanner {
    @Composable
    fun Content(state: PaymentConfirmationUserState) {
        // The description comes from the same string resource as the title text, and it is the key
        // for the remembered title semantics below.
        val description = ComposableScreens.joinDescription(stringResource(R.string.promo_banner_description))
        // This one snapshot supplies `isPremium`, the charge check and all five payment fields.
        val uiState = state.initialValue.model
        val isPremium = uiState.isPremiumUser
        Column(
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.space_10)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Text, modifier and style are all set on this label before `LabelText(title)` renders
            // it.
            val title = newLabel()
            title.setText(stringResource(R.string.promo_banner_description))
            // The modifier returned here, built on `CoilImageModifiers.labelBase`, is then
            // extended with the semantics block.
            val modifier = applyStringTag(
                R.string.promo_label,
                stringResource(R.string.promo_title),
                CoilImageModifiers.labelBase(Modifier),
            )
            // Keyed on `description`, so recompositions with unchanged text reuse this object; the
            // mode passed is 1.
            val titleSemantics = remember(description) { DescriptionSemanticsLambda(description, 1) }
            // With `mergeDescendants = false`, the semantics of child nodes are not merged into
            // this node.
            title.setModifier(modifier.semantics(mergeDescendants = false, properties = titleSemantics))
            val typography = MaterialTheme.typography
            val fontSize = TextUnits.fromDp(dimensionResource(R.dimen.promo_title_text_size))
            // In dark theme the title keeps the style's own color
            val titleColor = if (!IsDarkTheme.isDark()) AppColors.promoTitle else null
            // Only color, size, weight and line height are replaced; every other attribute keeps
            // the `bodyLarge` value.
            title.style = typography.bodyLarge.copy(
                color = titleColor ?: Color.Unspecified,
                fontSize = fontSize,
                fontWeight = FontWeight.Bold,
                lineHeight = TextUnits.fromDp(dimensionResource(R.dimen.promo_title_line_height)),
            )
            LabelText(title)
            // A `Column` stacks top to bottom, so this row sits between the title and the payment
            // item.
            if (isPremium) {
                TitleRow()
            }
            // Payment details are only shown when something was charged
            if (uiState.totalCharge != "0.00") {
                // Card, PayPal email, account name, account number and method type all come from
                // the same snapshot.
                PaymentItemView.PaymentItemContent(
                    PaymentMethodModel(
                        paymentCard = uiState.paymentCard,
                        paypalEmail = uiState.paypalEmail,
                        accountName = uiState.accountName,
                        accountNumber = uiState.accountNumber,
                        paymentMethod = uiState.paymentMethod,
                    ),
                )
            }
        }
    }

    @Composable
    fun TitleRow() {
        // The one resolved string serves both as the description source and as the key for
        // `labelFor`.
        val key = stringResource(R.string.promo_card_title)
        val enhancedDescription = ComposableScreens.joinDescription(key)
        val card = labelFor(key)
        val modifier = CoilImageModifiers.labelBase(Modifier)
        // The mode is 0, but every mode of `TextSemanticsLambda` makes the same call, so the value
        // does not change the outcome.
        val cardSemantics = remember(enhancedDescription) { TextSemanticsLambda(enhancedDescription, 0) }
        // The card's style is assigned after this call and before `LabelText(card)`.
        setTextContent(
            R.string.promo_label,
            stringResource(R.string.price_value_polaroid),
            modifier.semantics(mergeDescendants = false, properties = cardSemantics),
            card,
        )
        val typography = MaterialTheme.typography
        val fontSize = TextUnits.fromDp(dimensionResource(R.dimen.promo_card_text_size))
        val lineHeight = TextUnits.fromDp(dimensionResource(R.dimen.promo_card_line_height))
        // Unlike the title, the card chooses an explicit color for both light and dark theme.
        card.style = typography.bodyLarge.copy(
            color = if (IsDarkTheme.isDark()) AppColors.labelDark else AppColors.labelLight,
            fontSize = fontSize,
            fontWeight = FontWeight.Bold,
            lineHeight = lineHeight,
        )
        LabelText(card)
    }
}
