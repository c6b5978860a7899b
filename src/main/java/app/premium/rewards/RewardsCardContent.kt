/*
 * Draws a full-width card with a theme-dependent gradient background. The card holds three
 * equal-width amount columns separated by faint vertical dividers. The three texts given at
 * construction fill the columns in order, and each is paired with its own icon and label resource.
 */
package app.premium.rewards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.ui.theme2.AppColors
import theme.DarkThemeChecker

class RewardsCardContent(
    val firstText: String,
    val secondText: String,
    val thirdText: String,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // The dark theme uses a three-stop gradient. The light theme repeats one background color
        // three times, so the same linearGradient call renders a flat fill.
        val gradient = if (DarkThemeChecker.isDark()) listOf(AppColors.darkGradientStart, AppColors.darkGradientMiddle, AppColors.darkGradientEnd) else listOf(AppColors.lightCardBackground, AppColors.lightCardBackground, AppColors.lightCardBackground)
        // The background is applied before padding, so the bottom padding area is painted with the
        // gradient too.
        Box(
            modifier = Modifier.fillMaxWidth().background(Brush.linearGradient(gradient)).padding(bottom = dimensionResource(2131165378)),
            contentAlignment = Alignment.TopStart,
        ) {
            // Start, top and end share one dimension, while the bottom spacing comes from the
            // outer Box.
            Column(
                modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(start = dimensionResource(2131165318), top = dimensionResource(2131165318), end = dimensionResource(2131165318)),
            ) {
                // IntrinsicSize.Max makes the row as tall as its tallest column, which gives the
                // fillMaxHeight dividers a finite height to stretch to.
                Row(modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Max), horizontalArrangement = Arrangement.SpaceBetween) {
                    // With weight 1f on each column, the three split the width left after the
                    // dividers equally.
                    RewardsAmountRow(2131231479, stringResource(2131824921), firstText, Modifier.wrapContentHeight().weight(1f), false, false, AppColors.cardContent)
                    // The divider uses the card content color at 20% alpha, so it reads as a faint
                    // line in the same tone as the text.
                    VerticalDivider(modifier = Modifier.fillMaxHeight().width(dimensionResource(2131165373)), color = AppColors.cardContent.copy(alpha = 0.2f))
                    RewardsAmountRow(2131231480, stringResource(2131824923), secondText, Modifier.wrapContentHeight().weight(1f), true, true, AppColors.cardContent)
                    VerticalDivider(modifier = Modifier.fillMaxHeight().width(dimensionResource(2131165373)), color = AppColors.cardContent.copy(alpha = 0.2f))
                    RewardsAmountRow(2131231481, stringResource(2131824925), thirdText, Modifier.wrapContentHeight().weight(1f), true, false, AppColors.cardContent)
                }
            }
        }
    }
}
