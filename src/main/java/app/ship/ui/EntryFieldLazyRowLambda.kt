/*
 * Fills a lazy row with one CreateNewShipmentBarGraph per ItemCarouselState in entryFields. Each
 * item also receives the whole list, the active index, and the shared coroutine scope, view model,
 * context and focus manager.
 */
package app.ship.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.focus.FocusManager
import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Row content with one item per entry field.
 */
class EntryFieldLazyRowLambda(
    private val entryFields: SnapshotStateList<ItemCarouselState>,
    private val activeFieldIndex: Int,
    private val coroutineScope: CoroutineScope,
    private val entryFieldViewModel: EntryFieldViewModel,
    private val context: Context,
    private val focusManager: FocusManager,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // No key is passed, so items are identified by position, and removing an entry shifts the
        // identity of every later item.
        scope.items(entryFields) { entryField ->
            CreateNewShipmentBarGraph(
                pkg = entryField,
                entryFields = entryFields,
                activeFieldIndex = activeFieldIndex,
                coroutineScope = coroutineScope,
                entryFieldViewModel = entryFieldViewModel,
                context = context,
                focusManager = focusManager,
            )
        }
    }
}
