/*
 * Fills a lazy list with one summary item and then three card items. All four share the same
 * colours, the same two state objects and the same paddings, so a change to either state affects
 * every item.
 */
package claims.details.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

class ClaimListContent(
    private val colors: List<Color>,
    private val progressStart: State<Float>,
    private val progressEnd: State<Float>,
    private val topPadding: Float,
    private val bottomPadding: Float
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // progressStart and progressEnd are passed as the first and second state. topPadding and
        // bottomPadding become the start and end paddings.
        lazyListScope.item(
            content = GradientItemContent(
                colors,
                progressStart,
                progressEnd,
                topPadding,
                bottomPadding
            )
        )
        lazyListScope.items(
            count = 3,
            key = null,
            itemContent = GradientItemsContent(
                colors,
                progressStart,
                progressEnd,
                topPadding,
                bottomPadding
            )
        )
    }
}
