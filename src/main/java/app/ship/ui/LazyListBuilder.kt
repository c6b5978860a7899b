/*
 * Fills a lazy list with one row per service card. The key argument is null, so each row falls
 * back to its position as the key. ServiceCardLookup is passed as the content-type function, and
 * ServiceCardItemContent draws each row using the view model, the selection callback and the
 * scope.
 */
package app.ship.ui

import androidx.compose.foundation.lazy.LazyListScope
import com.galberio.mobile.android.ship.model.ServiceCardItem
import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel
import kotlinx.coroutines.CoroutineScope

class LazyListBuilder(
    private val items: List<ServiceCardItem>,
    private val viewModel: EntryFieldViewModel,
    private val onSelect: (Any?) -> Unit,
    private  val scope: CoroutineScope
) : Function1<LazyListScope, Unit> {
    override fun invoke(listScope: LazyListScope) {
        val size = items.size
        listScope.items(
            size,
            null,
            ServiceCardLookup(items),
            ServiceCardItemContent(items, viewModel, onSelect,scope)
        )
    }
}
