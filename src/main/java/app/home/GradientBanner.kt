/*
 * Draws a loading placeholder: a scrollable column of blocks plus a small circle in the top-end
 * corner, all painted with one diagonal gradient brush driven by an infinite animation. The theme
 * check picks the base and highlight colours. The gradient runs base, half-transparent highlight,
 * base, so a soft band sweeps across the shapes. All shapes share the one brush, so the band
 * crosses them together, and the animation restarts from zero at the end of each cycle.
 */
package app.home

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.dimensionResource
import app.ui.theme2.AppColors
import theme.DarkThemeChecker

/**
 * Shimmer placeholder painted with an animated linear gradient.
 */
internal object GradientBanner {
    /**
     * Renders the placeholder shapes, all filled with the moving gradient.
     */
    @Composable
    fun RenderBanner() {
        val darkTheme = DarkThemeChecker.isDarkTheme()
        // Base and highlight are re-read on every recomposition from the theme check, but they
        // only reach the brush through the colour list remembered below.
        val baseColor = if (darkTheme) {
            AppColors.shimmerBaseDark
        } else {
            AppColors.shimmerBaseLight
        }

        val highlightColor = if (darkTheme) {
            AppColors.shimmerHighlightDark
        } else {
            AppColors.shimmerHighlightLight
        }

        // Keyed on darkTheme alone, so the list is rebuilt when the theme flips. The highlight at
        // half alpha between two base stops keeps the band faint.
        val colors = remember(darkTheme) {
            listOf(
                baseColor,
                highlightColor.copy(alpha = 0.5f),
                baseColor
            )
        }

        val transition = androidx.compose.animation.core.rememberInfiniteTransition()
        // translate rises linearly from 0 to 1120 over 1200 ms, about 0.93 px per ms, then jumps
        // back to 0 because of RepeatMode.Restart rather than reversing.
        val translate by transition.animateFloat(
            initialValue = 0f,
            targetValue = 1120f,
            animationSpec = androidx.compose.animation.core.infiniteRepeatable(
                animation = androidx.compose.animation.core.tween(1200, easing = LinearEasing),
                repeatMode = androidx.compose.animation.core.RepeatMode.Restart
            )
        )

        // Start and end both sit on the diagonal 120 px apart and move with translate. At
        // translate = 500 the gradient runs from (380, 380) to (500, 500). Outside that segment
        // the default clamp tiling extends the end colours, which are both the base colour.
        val brush = Brush.linearGradient(
            colors = colors,
            start = Offset(translate - 120f, translate - 120f),
            end = Offset(translate, translate)
        )

        Box(modifier = Modifier.fillMaxWidth()) {
            // The vertical scroll lets the column grow taller than the space it is given.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(dimensionResource(2131165378))
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Box(
                    modifier = Modifier
                        .size(dimensionResource(2131165950))
                        .clip(RoundedCornerShape(dimensionResource(2131165659)))
                        .background(brush)
                )
                Spacer(Modifier.height(dimensionResource(2131165317)))

                // The bars share a height and differ only in width fraction (0.8, 0.7, then 0.6,
                // 0.9 below), which gives them uneven lengths.
                Box(modifier = Modifier.height(dimensionResource(2131165435)).fillMaxWidth(0.8f).background(brush))
                Spacer(Modifier.height(dimensionResource(2131166002)))

                Box(modifier = Modifier.height(dimensionResource(2131165435)).fillMaxWidth(0.7f).background(brush))
                Spacer(Modifier.height(dimensionResource(2131165390)))

                Box(modifier = Modifier.height(dimensionResource(2131165386)).fillMaxWidth(0.6f).background(brush))
                Spacer(Modifier.height(dimensionResource(2131165390)))

                Box(modifier = Modifier.height(dimensionResource(2131165386)).fillMaxWidth(0.9f).background(brush))
                Spacer(Modifier.height(dimensionResource(2131165378)))

                Box(
                    modifier = Modifier
                        .height(dimensionResource(2131165959))
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(dimensionResource(2131165271)))
                        .background(brush)
                )
            }
            // This circle is declared after the Column inside the outer Box, so it is drawn on top
            // of the column at the top-end corner.
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(dimensionResource(2131165389))
                    .size(dimensionResource(2131165390))
                    .clip(CircleShape)
                    .background(brush)
            )
        }
    }
}
