package app.ship.ui

import accessibility.AccessibilityModifiers
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth as e
import androidx.compose.foundation.layout.heightIn as i
import androidx.compose.foundation.layout.size as p
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn as v
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.ui.theme2.AppColors
import app.ui.theme2.Paddings
import theme.ThemeState
import app.support.AutomationStrings
import app.support.TextUnits

object AddressEntryScreens {

    /**
     * The same description is used for the price text, the icon's spoken label and the icon's test
     * tag, so a blank value leaves the icon announcing only its fixed label.
     */
    @Composable
    fun deliveryPriceCard(
        deliveryPriceCntDesc: String,
        modifier: Modifier,
        shipPrice: String,
        deliveryPriceTestTag: String
    ) {
        Card(
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
            shape = RoundedCornerShape(Paddings().bottomTextPadding),
            elevation = CardDefaults.cardElevation(defaultElevation = dimensionResource(2131165861)),
            modifier = modifier
                .v(dimensionResource(2131165902))
                .i(dimensionResource(2131165901))
                .padding(dimensionResource(2131165664))
        ) {
            // The box fills the card's full width so the price background spans edge to edge
            // inside the card padding.
            Box(
                modifier = Modifier
                    .e(1f)
                    .background(AppColors.priceBoxBackground, RectangleShape)
                    .padding(dimensionResource(2131165665)),
                contentAlignment = Alignment.Center
            ) {
                Row(
                    modifier = Modifier
                        .e(1f),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top
                ) {
                    // One color is shared by the price text and the icon tint, so both always
                    // match; change it here rather than in either child.
                    val mainTextColor = Color.Black
                    val mainTextStyle = MaterialTheme.typography.titleMedium.copy(color = mainTextColor)

                    Text(
                        text = shipPrice,
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .semantics { contentDescription = deliveryPriceCntDesc }
                            .testTag(deliveryPriceTestTag),
                        textAlign = TextAlign.Center,
                        style = mainTextStyle
                    )
                    // The description joins the price description with a fixed label so a screen
                    // reader announces the icon as its own element after the price; the test tag
                    // is derived from the same price description, so changing it changes the
                    // icon's tag too.
                    Icon(
                        painter = painterResource(2131231406),
                        contentDescription = deliveryPriceCntDesc + " " + stringResource(2131823182),
                        modifier = Modifier
                            .p(dimensionResource(2131165660))
                            .padding(PaddingValues(start = dimensionResource(2131165397)))
                            .align(Alignment.CenterVertically)
                            // The icon's test tag is built from the description and a fixed label
                            .testTag(
                                AutomationStrings.appendSuffix(
                                    AutomationStrings.appendSuffix(
                                        deliveryPriceCntDesc,
                                        stringResource(2131823180)
                                    ),
                                    ""
                                )
                            ),
                        tint = mainTextColor
                    )
                }
            }
        }
    }

    @Composable
    fun sectionHeader(modifier: Modifier) {
        val headerDescription = AutomationStrings.joinWithUnderscore(stringResource(2131825625))

        // The same string resource feeds the visible title and, normalized, the spoken
        // description, so the two can only diverge through normalization.
        val toolbarTitle = stringResource(2131825625)

        // Font size and line height come from dimension resources converted to sp, so they scale
        // with the dimension values rather than the theme's text sizes.
        val headerStyle = MaterialTheme.typography.titleSmall.copy(
            fontSize = TextUnits.dpToSp(dimensionResource(2131166007)),
            fontWeight = FontWeight(400),
            lineHeight = TextUnits.dpToSp(dimensionResource(2131165453))
        )
        // The header color follows the theme state when this composes; the color is picked per
        // theme because the style is copied without one.
        val headerColor = if (ThemeState.isDarkTheme()) AppColors.darkHeaderText else AppColors.lightHeaderText

        // The heading semantics let screen readers jump to this title; the explicit description
        // replaces the read-aloud text with the normalized title.
        Text(
            text = toolbarTitle,
            modifier = AccessibilityModifiers.withDescription(
                2131826254,
                stringResource(2131825627),
                modifier
                    .padding(end = dimensionResource(2131166002))
                    .semantics { contentDescription = headerDescription }
                    .semantics { heading() }
            ),
            color = headerColor,
            style = headerStyle
        )
    }
}
