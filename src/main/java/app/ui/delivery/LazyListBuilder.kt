/*
 * For kind 0, applies a semantics string through SemanticsHelper.i. For any other kind, adds one
 * lazy-list item per element of the captured list to the LazyListScope.
 */
package app.ui.delivery

import androidx.compose.foundation.lazy.LazyListScope
import app.settings.ui.IndexedItemGetter
import app.settings.ui.LazyPageItemContent
import composition.ComposableLambda
import o1.E_2 as SemanticsHelper
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
class LazyListBuilder(
    val items: Any,
    val kind: Int,
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any =
        if (kind == 0) {
            SemanticsHelper.i(items as String, p1 as SemanticsPropertyReceiver)
        } else {
            val list = items as List<*>
            val scope = p1 as LazyListScope
            // A null key means items are keyed by position. Both helpers get the same list, and an
            // empty list adds no items.
            scope.items(list.size, key = null, contentType = IndexedItemGetter(list), itemContent = ComposableLambda(802480018, LazyPageItemContent(list), true))
        }
}
