/*
 * Lazy-list item content for the filter menu: it reads the caption list, expanded flag and status
 * filter items from Compose state and passes them, with two handlers bound to viewModel, to
 * LazyItemList.
 */
package app.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.account3.HomeViewModel
import app.ui.lambdas2.FilterLambda
import com.galberio.mobile.android.tracking.home.model.StatusFilterMenuItem

private class FilterMenuItemContent(
    private val viewModel: HomeViewModel,
    private val items: MutableState<List<Any>>,
    private val expanded: State<Boolean>,
    private val filterItems: State<List<StatusFilterMenuItem>?>,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        val filterCaptionList = items.value
        // Both handlers are remembered keyed on viewModel, so they are rebuilt only when a
        // different view model is passed, not on every recomposition.
        val filterHandler = remember(viewModel) { FromMeButtonClickHandler(viewModel) }
        val isExpanded = expanded.value
        val statusList = filterItems.value
        val onClick = remember(viewModel) { FilterLambda(viewModel) }
        LazyItemList(filterCaptionList, filterHandler, isExpanded, statusList, onClick)
    }
}
