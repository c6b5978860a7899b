package app.home

import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

class LazyRowItemsBuilder(
    private val startIndex: Int,
    private val itemCount: Int,
    private val startColor: Long,
    private val endColor: Long,
    private val leadingState: MutableState<Any?>,
    private val trailingState: MutableState<Any?>,
    private val items: List<Any>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val lambda = TrackListItemContent(
            itemCount,
            startIndex,
            startColor,
            endColor,
            leadingState,
            trailingState,
            items
        )
        // The key must stay fixed so Compose keeps the item content's identity across
        // recompositions.
        val composable = N0.g_2(-537398939, lambda, true)
        // startIndex is passed as the item count, so exactly that many items are emitted.
        scope.items(
            startIndex,
            null,
            itemContent = composable as @Composable LazyItemScope.(Int) -> Unit
        )
    }
}
