/*
 * Renders one row of a lazy promo list. It takes the item at the given index, draws it with
 * PromoItemContent, and adds a spacer above the first row and below every row except the one at
 * sizes.size - 1. Receiver and index changes feed a mask that lets the composer skip the row.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.profile3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import components.ComposeLayoutHelpers
import app.promo.model.PromoDiscountItem

class LazyListItemContent(
    private val items: List<PromoDiscountItem>,
    private val sizes: List<*>
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(receiver: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Bits 6 and 0x30 hold the receiver and index state. When those bits are unset, the
        // composer is asked: a change gives 4 or 32, no change gives 2 or 16.
        val mask = (if ((changed and 6) == 0) {
            val scopeVisible = if (composer.changed(receiver)) 4 else 2
            changed or scopeVisible
        } else {
            changed
        }) or (if ((changed and 0x30) == 0) {
            val indexVisible = if (composer.changed(index)) 32 else 16
            changed or indexVisible
        } else {
            changed
        })

        // The row is skipped only when mask and 0x93 equals 146 and bit 1 is clear. For example,
        // changed = 128 with both inputs unchanged gives 128 | 2 | 16 = 146.
        if (composer.shouldExecute((mask and 0x93) != 146, mask and 1)) {
            val item = items[index]
            // The replace groups wrap the optional spacers, so the group structure is the same
            // whether or not a spacer is emitted.
            composer.startReplaceGroup(932682535)
            composer.startReplaceGroup(-1355386973)
            if (index == 0) {
                ComposeLayoutHelpers.verticalSpacer(R.dimen.thirty_two_dp, composer, Modifier, composer)
            }
            composer.endReplaceGroup()
            PromoItemContent(item, composer, 0)
            composer.startReplaceGroup(-1355381239)
            if (index != sizes.size - 1) {
                ComposeLayoutHelpers.verticalSpacer(R.dimen.thirty_two_dp, composer, Modifier, composer)
            }
            composer.endReplaceGroup()
            composer.endReplaceGroup()
            return
        }

        composer.skipToGroupEnd()
    }
}
