/*
 * Builds an animated shimmer placeholder row sized from its enclosing BoxWithConstraints. It
 * converts the constraints, minus padding, to pixels and runs two looping float animations across
 * that width and height. It then picks theme-dependent shimmer colors and hands all of these to a
 * StartFetchCallback, which supplies the LazyRow's items, spaced by the same padding.
 */
package claims.details.ui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import theme.DarkThemeChecker
import app.ui.theme2.AppColors

// Shimmer placeholder row; the gradient travels across the space left inside the box constraints.
class ShimmerLazyRowContent(private val padding: Dp) : @Composable BoxWithConstraintsScope.() -> Unit {
    @Composable
    override fun invoke(scope: BoxWithConstraintsScope) {
        val maxW = scope.maxWidth
        val maxH = scope.maxHeight
        val density = LocalDensity.current
        // For example, 360dp wide with 16dp padding at density 2 gives w = (360 - 32) × 2 = 656px,
        // and 120dp high gives h = (120 - 16) × 2 = 208px and strip = 41.6px.
        val w = with(density) { (maxW - padding * 2).toPx() }
        val h = with(density) { (maxH - padding).toPx() }
        val strip = h * 0.2f
        val t = rememberInfiniteTransition()
        // Both animations run linearly for 1300 ms after a 300 ms delay, then restart from 0, and
        // each one goes past its dimension by one strip.
        val start = t.animateFloat(0f, w + strip, infiniteRepeatable(tween(1300, 300, LinearEasing), RepeatMode.Restart))
        val end = t.animateFloat(0f, h + strip, infiniteRepeatable(tween(1300, 300, LinearEasing), RepeatMode.Restart))
        val dark = DarkThemeChecker.isDarkTheme()
        val cs = if (dark) AppColors.shimmerBaseDark else AppColors.shimmerMid
        val ce = if (dark) AppColors.shimmerMid else AppColors.shimmerBaseLight
        val colors = listOf(cs, ce.copy(alpha = 0.3f), cs)
        val content = remember(colors, start, end, strip, padding) { StartFetchCallback(colors, start, end, strip, padding) }
        LazyRow(horizontalArrangement = Arrangement.spacedBy(padding), content = content)
    }
}
