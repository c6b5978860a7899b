/*
 * Renders one entry row of a lazy list: it looks up the label pair at the given index, reads the
 * view model's current address flow state, and passes both to dateItemRow. The row's callback is a
 * DateSelectedHandler built from the scope, view model, index and focus requesters. It is stored
 * in the composer's slot table and rebuilt only when one of those inputs changes.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ship.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.focus.FocusRequester
import app.addressbook.viewmodel.ShipPackageViewModel
import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel
import kotlinx.coroutines.CoroutineScope
import java.util.ArrayList

/** Content of one entry field row; the row callback is remembered per index. */
class EntryFieldItemContent(
    private val items: ArrayList<Pair<String, *>>,
    private val state: ShipPackageViewModel,
    private val scope: CoroutineScope,
    private val viewModel: EntryFieldViewModel,
    private val focusRequesters: ArrayList<FocusRequester>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        var dirty = changed
        // When the caller left a parameter's flag bits unset, the composer is asked directly.
        // itemScope yields 4 if changed or 2 if not, and index yields 32 or 16.
        if (changed and 6 == 0) {
            dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
        }
        if (changed and 0x30 == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        // The body is skipped only when the masked flags equal 146. For example, dirty = 2 or 16 =
        // 18 masks to 18, so the row runs.
        if (composer.shouldExecute(dirty and 0x93 != 146, dirty and 1)) {
            val pair = items[index]
            composer.startReplaceGroup(-882676966)
            val label = pair.first
            val addressFlowState = state.addressFlowState.intValue
            composer.startReplaceGroup(-444108844)
            val indexChanged = dirty and 0x70
            // For index, flag 32 forces a rebuild. Flag 16 gives 16 xor 0x30 = 32, which is not
            // above 32, so index is ignored. Flag 0 gives 48 and falls back to
            // composer.changed(index).
            val invalid = composer.changedInstance(scope) or composer.changedInstance(state) or
                ((indexChanged xor 0x30) > 32 && composer.changed(index) || dirty and 0x30 == 32) or
                composer.changedInstance(viewModel) or composer.changedInstance(focusRequesters)
            var callback = composer.rememberedValue()
            if (invalid || callback === Composer.Empty) {
                callback = DateSelectedHandler(scope, state, index, viewModel, focusRequesters)
                composer.updateRememberedValue(callback)
            }
            composer.endReplaceGroup()
            // The index flag bits are forwarded as dateItemRow's changed flags.
            dateItemRow(label, index, addressFlowState, callback as Function1<*, *>, composer, indexChanged)
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
