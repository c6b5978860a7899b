/*
 * Lays out a promo card as one full-width clickable row: a text column on the left capped at half
 * the width, and a fixed-size action box pinned to the bottom right. A tap anywhere on the row
 * runs onClickToNavigateTo. The route, controller, in-app flag and source screen are used only as
 * keys for remembering that click handler. promoButtonText feeds both the header headline and the
 * action's button text, while buttonText1 goes to the header and buttonText2 to the action's
 * description.
 */
package app.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.ui.theme2.AppColors
import androidx.navigation.NavHostController
import coil3.compose.k_2
import com.lanvotro.instrument.lanvoTroWhitelist
import com.galberio.mobile.android.util.SourceScreenName

@Composable
fun ColumnScope.CardContent(
    route: String,
    onClickToNavigateTo: () -> Unit,
    navController: NavHostController,
    navigateInApp: Boolean,
    sourceScreen: SourceScreenName,
    buttonText1: String,
    promoButtonText: String,
    buttonText2: String,
) {
    // The card is at least card_min_height tall and grows past it when its content is taller.
    val cardModifier = k_2.c(Modifier)
        .heightIn(min = dimensionResource(R.dimen.card_min_height))
        .fillMaxWidth()
    val clickLabel = stringResource(R.string.promo_card_click_label)
    // The handler only calls onClickToNavigateTo, yet it is rebuilt whenever route, controller,
    // in-app flag, source screen or the callback itself changes.
    val onCardClick = remember(route, onClickToNavigateTo, navController, navigateInApp, sourceScreen) {
        { onClickToNavigateTo() }
    }
    Row(
        modifier = cardModifier
            .clickable(enabled = true, onClickLabel = clickLabel, onClick = onCardClick),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // Capping this column at half the row width leaves the rest for the action box, which
        // SpaceBetween pushes to the far end.
        Column(
            modifier = Modifier
                .lanvoTroWhitelist()
                .padding(
                    start = dimensionResource(R.dimen.card_horizontal_padding),
                    top = dimensionResource(R.dimen.card_top_padding),
                    end = dimensionResource(R.dimen.card_horizontal_padding)
                )
                .fillMaxWidth(0.5f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            showPromoHeader(headline = promoButtonText, DisplayText = buttonText1)
            // A short bar below the header, spacing_small wide and separator_height tall, filled
            // with the separator colour.
            Box(
                modifier = Modifier
                    .width(dimensionResource(R.dimen.spacing_small))
                    .height(dimensionResource(R.dimen.separator_height))
                    .background(AppColors.separator, RectangleShape)
            )
        }
        val actionModifier = Modifier
            .width(dimensionResource(R.dimen.promo_action_width))
            .height(dimensionResource(R.dimen.promo_action_height))
        // The padding comes after the fixed width and height, so it is taken out of that size
        // rather than added to it; align(Bottom) overrides the row's top alignment for this box
        // only.
        Box(
            modifier = k_2.c(actionModifier)
                .align(Alignment.Bottom)
                .padding(
                    top = dimensionResource(R.dimen.max_spacing),
                    end = dimensionResource(R.dimen.max_spacing)
                ),
            contentAlignment = Alignment.BottomEnd
        ) {
            // The same fixed-size modifier is reused for the action inside, anchored at the bottom
            // end of the padded box.
            showPromoAction(
                modifier = actionModifier,
                description = buttonText2,
                buttonText = promoButtonText
            )
        }
    }
}
