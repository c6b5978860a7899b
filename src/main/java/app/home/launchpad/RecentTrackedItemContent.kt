/*
 * Looks up the entry at a lazy list index, caches a TrackedItemClick for it in the composer, and
 * composes RecentTrackedItem. The card is skipped when the flags show that neither the item scope
 * nor the index changed.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.home.launchpad

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.galberio.mobile.android.tracking.home.model.RecentlyTracked

/**
 * Lazy list item content that renders one recently tracked entry and reports clicks on it.
 */
class RecentTrackedItemContent(
  val list: List<RecentlyTracked>,
  val onClick: (RecentlyTracked) -> Unit,
) : (LazyItemScope, Int, Composer, Int) -> Unit {

  override fun invoke(
    itemScope: LazyItemScope,
    index: Int,
    composer: Composer,
    changed: Int,
  ) {
    // The item scope sits in the 4/2 bits and the index in the 32/16 bits. Each pair is filled
    // only when the caller left it empty.
    var dirty = if ((changed and 6) == 0) {
      (if (composer.changed(itemScope)) 4 else 2) or changed
    } else {
      changed
    }
    if ((changed and 0x30) == 0) {
      dirty = dirty or (if (composer.changed(index)) 32 else 16)
    }
    // shouldExecute gets false only when the masked flags equal 146, that is 2, 16 and 128 set and
    // 1 clear.
    if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
      val trackedItem = list[index]
      composer.startReplaceGroup(-317106689)
      composer.startReplaceGroup(128321091)
      val clickHandler = onClick
      val inputsChanged = composer.changed(clickHandler) or composer.changed(trackedItem)
      var itemClick = composer.rememberedValue()
      // Composer.Empty marks first composition; a new click object is also built when onClick or
      // the entry changed.
      if (inputsChanged || itemClick === Composer.Empty) {
        itemClick = TrackedItemClick(clickHandler, trackedItem)
        composer.updateRememberedValue(itemClick)
      }
      composer.endReplaceGroup()
      RecentTrackedItem(trackedItem, itemClick as () -> Unit, composer, 0)
      composer.endReplaceGroup()
    } else {
      composer.skipToGroupEnd()
    }
  }
}
