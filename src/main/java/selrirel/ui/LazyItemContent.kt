/*
 * Renders AddressCard from the state's initial value as a lazy list item, unless the flags and the
 * composer let the whole group be skipped.
 */
package selrirel.ui

import selrirel.SelriRelDetailsState
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

class LazyItemContent(
    val callbacks: SelriRelDetailsState
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, composer: Composer, flags: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((flags and 17) == 16 && composer.skipping) {
            // For example, flags 16 may skip here, while flags 17 gives 17 and always renders.
            composer.skipToGroupEnd()
        } else {
            AddressCard(callbacks.selriRelInitialValue, composer, 0)
        }
    }
}
