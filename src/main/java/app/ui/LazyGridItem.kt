/*
 * Lazy grid item content: draws the QuickActionItem at the grid index from items with the shared
 * handler, animating its placement changes.
 */
package app.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class LazyGridItem(
  val items: ArrayList<QuickActionData>,
  val itemState: QuickActionHandler
) : Function4<LazyGridItemScope, Int, Composer, Int, Unit> {
  override fun invoke(
    p0: LazyGridItemScope,
    p1: Int,
    p2: Composer,
    p3: Int
  ) {
    val item = items.get(p1)
    QuickActionItem(with(p0) { Modifier.animateItem() }, item, itemState, p2, 0)
  }
}
