package app.home

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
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
        LazyVerticalGrid.items(6, contentType = { null }, itemContent = ComposableBlock(1408907273, itemContent, true) as @Composable LazyGridItemScope.(Int) -> Unit)
    }
}
