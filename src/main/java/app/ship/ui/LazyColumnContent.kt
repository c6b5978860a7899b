/*
 * Builds the lazy list body with one row per element of items and no item keys. ListItemGetter
 * supplies each row's content type, and EntryFieldItemContent, wrapped in a composable lambda,
 * renders it. The size is read on each invocation, so an empty list emits no rows.
 */
package app.ship.ui

import androidx.compose.foundation.lazy.LazyListScope
import app.addressbook.viewmodel.ShipPackageViewModel
import com.galberio.mobile.android.ship.viewModel.EntryFieldViewModel
import androidx.compose.runtime.internal.ComposableLambda
import kotlinx.coroutines.CoroutineScope
class LazyColumnContent(
    private val items: ArrayList<*>,
    private val state: ShipPackageViewModel,
    private val scope: CoroutineScope,
    private val viewModel: EntryFieldViewModel
) : (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope) {
        val size = items.size
        val contentType = ListItemGetter(items)
        val itemContent = EntryFieldItemContent(items, state, scope, viewModel, items)
        val composableLambda = ComposableLambda(2039820996, itemContent, true)
        lazyColumn.items(size, null, contentType, composableLambda)
    }
}
