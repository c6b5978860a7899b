/*
 * Draws a banner made of a diagonal linear gradient with three equal rounded panels in the theme's
 * surface colour laid over it. The outer column adds the horizontal inset, a shared vertical
 * padding and a semantics description built from a string resource. Inside it, a clipped surface
 * holds a box filled with the gradient. A column padded by the inset stacks the panels with
 * spacers, so the gradient shows around and between them.
 */
package app.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import app.support.AutomationStrings
import app.ui.theme2.AppColors
import theme.isDarkTheme
import app.ui.modifiers.ResourceModifiers

@Composable
fun drawGradientBanner(colors: List<Color>, x: Float, y: Float, padding: Dp, offset: Float, inset: Dp) {
    val containerColor = if (isDarkTheme()) AppColors.surfaceDark else AppColors.surfaceLight
    // The gradient runs from (x - offset, y - offset) to (x, y).
    val gradient = Brush.linearGradient(colors, start = Offset(x - offset, y - offset), end = Offset(x, y))
    val description = AutomationStrings.joinWithUnderscore(stringResource(2131825741))
    val bannerModifier = coil3.compose.k_2.c(Modifier)
        .padding(
            start = inset,
            top = dimensionResource(2131165861),
            end = inset,
            bottom = dimensionResource(2131165861),
        )
        .semantics { o1.E_2.i(description, this) }
    Column(ResourceModifiers.withResource(2131826243, currentComposer, stringResource(2131825740), bannerModifier)) {
        Surface(modifier = Modifier.clip(RoundedCornerShape(dimensionResource(2131165315)))) {
            // The box height comes from the padding parameter. Start and end differ by the same
            // offset on both axes, so the gradient runs at 45 degrees: offset 100 with (x, y) =
            // (300, 200) spans (200, 100) to (300, 200), and the end colours extend past that
            // segment.
            Box(Modifier.fillMaxWidth().height(padding).background(gradient)) {
                Column(Modifier.fillMaxSize().padding(inset)) {
                    // Each of the three panels has weight 1, so they split whatever height is left
                    // after the inset and both spacers. For example, a 200.dp box with a 16.dp
                    // inset and 8.dp spacers leaves 152.dp, about 50.7.dp per panel.
                    Surface(modifier = Modifier.weight(1f).clip(RoundedCornerShape(dimensionResource(2131165315)))) {
                        Box(Modifier.fillMaxSize().background(containerColor))
                    }
                    Spacer(Modifier.height(dimensionResource(2131165315)))
                    Surface(modifier = Modifier.weight(1f).clip(RoundedCornerShape(dimensionResource(2131165315)))) {
                        Box(Modifier.fillMaxSize().background(containerColor))
                    }
                    Spacer(Modifier.height(dimensionResource(2131165315)))
                    Surface(modifier = Modifier.weight(1f).clip(RoundedCornerShape(dimensionResource(2131165315)))) {
                        Box(Modifier.fillMaxSize().background(containerColor))
                    }
                }
            }
        }
    }
}
