/*
 * Wraps a call to TrackListItemContent as a LazyListScope lambda, so the captured values can be
 * handed to a lazy list builder.
 */
package app.home

import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

class LazyRowItemsBuilder(
    private val startIndex: Int,
    private val itemCount: Int,
    private val startColor: Color,
    private val endColor: Color,
    private val leadingState: MutableState<String>,
    private val trailingState: MutableState<Boolean>,
    private val items: List<Int>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Passes itemCount before startIndex, the reverse of the constructor's order.
        scope.TrackListItemContent(
            itemCount,
            startIndex,
            startColor,
            endColor,
            leadingState,
            trailingState,
            items
        )
    }
}
