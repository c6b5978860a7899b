package app.home

import androidx.compose.foundation.lazy.grid.E_2
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.ui.graphics.LinearGradient
import N0.g_2 as ComposableBlock

/**
 * Lazy grid content that lays out gradient items built from one title, gradient, corner radius and
 * width.
 */
class GradientGridContent(
    val title: String,
    val gradient: LinearGradient,
    val cornerRadius: Float,
    val gridWidth: Long
) : Function1<LazyGridScope, Unit> {

    override fun invoke(LazyVerticalGrid: LazyGridScope) {
        val itemContent = GradientItemContent(
            title = title,
            gradient = gradient,
            cornerRadius = cornerRadius,
            gridWidth = gridWidth,
        )
        // Every grid item shares the same gradient content.
        LazyVerticalGrid.c(6, E_2.a, ComposableBlock(1408907273, itemContent, true))
    }
}
