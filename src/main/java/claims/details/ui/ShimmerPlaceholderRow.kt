/*
 * Fills its constraints with a padded LazyColumn of shimmer placeholders whose content comes from
 * ShimmerListContent. It measures the space in pixels and derives two offsets that loop from just
 * past the width and the height back to zero. It also picks a three-stop gradient by theme, and
 * all of these feed the remembered list content.
 */
package claims.details.ui

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.ui.theme2.AppColors
import theme.isDarkTheme

@Suppress("LongMethod")
@Composable
fun ShimmerPlaceholderRow(padding: Float) = BoxWithConstraints {
    // Width loses padding on both sides but height loses it only once; for example, 360 by 200 dp
    // with padding 16 at density 2 gives 656 px and 368 px.
    val columnWidth = with(LocalDensity.current) { (maxWidth - 2 * padding.dp).toPx() }
    val shimmerHeight = with(LocalDensity.current) { (maxHeight - padding.dp).toPx() }
    val infiniteTransition = rememberInfiniteTransition()
    // The 20% overshoot lets each offset start beyond the far edge; with 368 px of height, delta
    // is 73.6, so shift starts at 729.6.
    val delta = shimmerHeight * 0.2f
    val shift = infiniteTransition.animateFloat(
        initialValue = columnWidth + delta,
        targetValue = 0f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1300,
                delayMillis = 300,
                easing = FastOutSlowInEasing
            ), repeatMode = RepeatMode.Restart
        )
    )
    val secondShift = infiniteTransition.animateFloat(
        initialValue = shimmerHeight + delta,
        targetValue = 0f,
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = 1300,
                delayMillis = 300,
                easing = FastOutSlowInEasing
            ), repeatMode = RepeatMode.Restart
        )
    )

    // Dark theme sweeps the light base over the dark base, while light theme uses the light
    // highlight; the middle stop is dimmed to 30% alpha.
    val colorFirst = if (isDarkTheme()) AppColors.ShimmerBaseDark else AppColors.ShimmerBaseLight
    val colorSecond = if (isDarkTheme()) AppColors.ShimmerBaseLight else AppColors.ShimmerHighlightLight
    val gradientColors = listOf(colorFirst, colorSecond.copy(alpha = 0.3f), colorFirst)

    LazyColumn(
        modifier = Modifier.padding(padding.dp),
        verticalArrangement = Arrangement.spacedBy(padding.dp),
        content = remember(gradientColors, shift, secondShift, delta, padding) {
            // The keys are the State objects, not their values, and listOf compares by content, so
            // the content is rebuilt only when size, theme or padding change, not on every frame.
            ShimmerListContent(gradientColors, shift, secondShift, delta, padding)
        }
    )
}
