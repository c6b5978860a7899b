/*
 * Draws a looping shimmer placeholder: after a spacer, two infinite animations move a gradient
 * band across the screen width, with colors chosen by the dark or light theme. Both animations use
 * the same timing, so their values stay in step each cycle.
 */
package app.storelocator.ui

import theme.DarkThemeChecker
import android.content.res.Resources
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import app.home.drawGradientBanner
import app.ui.theme2.AppColors
import evtazo.ui.addSpacer

@Composable
@JvmName("ShimmerPlaceholder")
fun ShimmerPlaceholder(
    contentWidth:  Float,
    contentHeight: Dp = dimensionResource(R.dimen.f5_0)
) {
    val config     = LocalConfiguration.current
    val sliceWidth = 40f
    // Density comes from the system resources, not the composition; e.g. 360 dp at density 3.0
    // gives 1080 px.
    val density    = Resources.getSystem().displayMetrics.density
    val screenWpx  = (config.screenWidthDp * density).toInt()

    val anim = rememberInfiniteTransition()
    // Runs one slice past the screen width, e.g. to 1080 + 40 = 1120 px, so the band fully leaves
    // the edge; each cycle waits 300 ms, moves for 1300 ms, then restarts from 0.
    val slide by anim.animateFloat(
        initialValue   = 0f,
        targetValue    = screenWpx.toFloat() + sliceWidth,
        animationSpec  = infiniteRepeatable(
            animation = tween(1_300, 300, LinearEasing),
            repeatMode = RepeatMode.Restart
        )
    )
    val slideEnd by anim.animateFloat(
        initialValue   = 0f,
        targetValue    = 240f,
        animationSpec  = infiniteRepeatable(
            animation = tween(1_300, 300, LinearEasing),
            repeatMode = RepeatMode.Restart
        )
    )

    addSpacer(R.dimen.f5_0, Modifier)

    val isDark = DarkThemeChecker.isDarkTheme()
    // Choose colors based on theme
    val baseColor = if (isDark) AppColors.shimmerColor else AppColors.shimmerLightColor
    val topColor = if (isDark) AppColors.shimmerLightColor else AppColors.shimmerDarkColor
    // The faded top color sits between two base stops, so the highlight is in the middle of the
    // band with base color at both ends.
    val colors  = listOf(baseColor, topColor.copy(alpha = .3f), baseColor)

    // contentWidth is taken as a dp value.
    drawGradientBanner(colors, slide, slideEnd, Dp(contentWidth), sliceWidth, contentHeight)
}
