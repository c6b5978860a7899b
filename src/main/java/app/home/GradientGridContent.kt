/*
 * Fills a lazy grid scope with gradient tiles. Each call adds six items, and each item's content
 * is a GradientItemContent built from the title, gradient, corner radius and grid width.
 */
package app.home

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.LinearGradient
import androidx.compose.runtime.internal.composableLambdaInstance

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
        // contentType returns null for every index, so all six items share one content type for
        // reuse.
        LazyVerticalGrid.items(6, contentType = { null }, itemContent = composableLambdaInstance(1408907273, true, itemContent) as @Composable LazyGridItemScope.(Int) -> Unit)
    }
}
