/*
 * Picks its work by mode: 0 builds a PreferenceDisposer for a view model, and any other value
 * fills a lazy grid from a list.
 */
package app.navigation.screens

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import app.sysator.PreferenceViewModel

class LazyGridContentFunction1(
    val receiver: Any?,
    val mode: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return if (mode == 0) {
            PreferenceDisposer(receiver as PreferenceViewModel)
        } else {
            val allItems = receiver as List<Any?>
            val scope = p1 as LazyGridScope 
            // Each list element becomes one grid cell drawn by GridItem.
            scope.items(allItems) { item ->
                GridItem(item)
            }
        }
    }


}
