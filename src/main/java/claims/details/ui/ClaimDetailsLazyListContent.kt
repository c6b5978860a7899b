/*
 * Adds five fixed items to a lazy list: four separate gradient bars followed by one shimmer item.
 * All five receive the same colors, the animated length and offset states, the height and the
 * corner value, so they draw and animate in step.
 */
package claims.details.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State

fun LazyListScope.ClaimDetailsLazyListContent(
    shimmerColors: List<androidx.compose.ui.graphics.Color>,
    animatedLength: State<Float>,
    horizontalOffset: State<Float>,
    shimmerHeight: Float,
    corner: Float,
) {
    item {
        GradientBarItemOne(shimmerColors, animatedLength, horizontalOffset, shimmerHeight, corner)
    }
    item {
        GradientBarItemTwo(shimmerColors, animatedLength, horizontalOffset, shimmerHeight, corner)
    }
    item {
        GradientBarItemThree(shimmerColors, animatedLength, horizontalOffset, shimmerHeight, corner)
    }
    item {
        GradientBarItemFour(shimmerColors, animatedLength, horizontalOffset, shimmerHeight, corner)
    }
    item {
        ShimmerLazyItem(shimmerColors, animatedLength, horizontalOffset, shimmerHeight, corner)
    }
}
