/*
 * Adds one lazy list item per TrackedPackage, each drawn by RecentTrackedItemContent with the
 * shared itemContent callback, when invoked as LazyListScope content.
 */
package app.home.launchpad

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

class LazyRowContent(
    private val items: List<TrackedPackage>,
    private val itemContent: (TrackedPackage) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        with(scope) {
            items(items) { item ->
                RecentTrackedItemContent(item, itemContent)
            }
        }
    }
}
